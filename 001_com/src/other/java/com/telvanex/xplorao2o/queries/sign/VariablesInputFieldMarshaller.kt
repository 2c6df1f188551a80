/*
 * Copies the sign-up values held by a SignUpWithEmailMutation into Apollo's InputFieldWriter, so
 * each one is sent as a string variable under its own key.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class VariablesInputFieldMarshaller(private val mutation: SignUpWithEmailMutation) : InputFieldMarshaller {
    /**
     * The seven keys are written in this fixed order, and each value is passed to writeString just
     * as the mutation holds it, without any check or change here.
     */
    override fun marshal(writer: InputFieldWriter) {
        writer.writeString("countryPhoneCode", mutation.countryPhoneCode)
        writer.writeString("phoneNumber", mutation.phoneNumber)
        writer.writeString("password", mutation.password)
        writer.writeString("name", mutation.name)
        writer.writeString("emailAddress", mutation.emailAddress)
        writer.writeString("emailVerificationCode", mutation.emailVerificationCode)
        writer.writeString("verificationToken", mutation.verificationToken)
    }
}
