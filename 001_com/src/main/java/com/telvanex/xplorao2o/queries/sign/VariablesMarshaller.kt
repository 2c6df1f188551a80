/*
 * Writes the sign-in mutation's variables into an Apollo input writer as named string fields, in a
 * fixed order, skipping optional inputs that were never defined.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class VariablesMarshaller(private val mutation: SignInWithEmailOrPhoneMutation): InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
        // Optional inputs are only written when they were explicitly defined
        if (mutation.countryPhoneNumber.defined) {
            // The String? cast lets an input that was defined as null reach the writer as null,
            // with no cast failure.
            writer.writeString("countryPhoneNumber", mutation.countryPhoneNumber.value as String?)
        }
        if (mutation.phoneNumber.defined) {
            writer.writeString("phoneNumber", mutation.phoneNumber.value as String?)
        }
        // password, userLang and timeZone have no defined check, so they are written on every
        // call.
        writer.writeString("password", mutation.password)
        if (mutation.emailAddress.defined) {
            writer.writeString("emailAddress", mutation.emailAddress.value as String?)
        }
        // client is written as its rawValue string rather than as the object itself.
        writer.writeString("client", mutation.client.rawValue)
        writer.writeString("userLang", mutation.userLang)
        writer.writeString("timeZone", mutation.timeZone)
    }

}
