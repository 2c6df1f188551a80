/*
 * Writes an SsoMicrosoftMutation into a GraphQL input writer: accessToken is always written, and
 * each of the four optional Input fields only when defined.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class SsoMicrosoftMutationMarshaller(
    private val mutation: SsoMicrosoftMutation
) : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
        writer.writeString("accessToken", mutation.accessToken)
        // An absent Input is left out entirely, so the server sees the variable as omitted; a
        // defined null is written as null.
        if (mutation.countryCode.defined) {
            writer.writeString("countryCode", mutation.countryCode.value as String?)
        }
        if (mutation.phoneNumber.defined) {
            writer.writeString("phoneNumber", mutation.phoneNumber.value as String?)
        }
        if (mutation.verificationToken.defined) {
            writer.writeString("verificationToken", mutation.verificationToken.value as String?)
        }
        if (mutation.verifyCode.defined) {
            writer.writeString("verifyCode", mutation.verifyCode.value as String?)
        }
    }
}
