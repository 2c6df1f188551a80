/*
 * Serialises the eight string variables of the SignUpWithEmailAndPhoneMutation held at
 * construction into an Apollo input writer, reading each value from that mutation when marshal
 * runs.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class VariablesMarshaller(private val mutation: SignUpWithEmailAndPhoneMutation) : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
        // The keys are the variable names sent with the request, each value is passed to
        // writeString unchanged, and the writes follow this fixed order.
        writer.writeString("countryPhoneCode", mutation.countryPhoneCode)
        writer.writeString("phoneNumber", mutation.phoneNumber)
        writer.writeString("password", mutation.password)
        writer.writeString("name", mutation.name)
        writer.writeString("emailAddress", mutation.emailAddress)
        writer.writeString("phoneVerificationCode", mutation.phoneVerificationCode)
        writer.writeString("emailVerificationCode", mutation.emailVerificationCode)
        writer.writeString("verificationToken", mutation.verificationToken)
    }
}
