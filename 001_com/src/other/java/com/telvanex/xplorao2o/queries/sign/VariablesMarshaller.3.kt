/*
 * Writes the sign-up mutation's input variables to an Apollo input field writer, each under its
 * GraphQL variable name.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class VariablesMarshaller(private val mutation: SignUpWithEmailAndPhoneV2Mutation) :
    InputFieldMarshaller {
  override fun marshal(writer: InputFieldWriter) {
    writer.writeString("countryPhoneCode", mutation.countryPhoneCode)
    writer.writeString("emailAddress", mutation.emailAddress)
    // Optional inputs are written only when defined, so an unset one is left out entirely, while
    // the other five are written every time.
    if (mutation.emailConsent.defined) {
      writer.writeInt("emailConsent", mutation.emailConsent.value)
    }
    if (mutation.firstName.defined) {
      writer.writeString("firstName", mutation.firstName.value)
    }
    if (mutation.lastName.defined) {
      writer.writeString("lastName", mutation.lastName.value)
    }
    writer.writeString("name", mutation.name)
    writer.writeString("password", mutation.password)
    writer.writeString("phoneNumber", mutation.phoneNumber)
  }
}
