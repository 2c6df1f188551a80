/*
 * Writes the variables of an UpdateMyInfoMutation into an Apollo InputFieldWriter when the request
 * body is built. Each optional input is checked on its own. Only the variables the caller marked
 * as defined are sent, and they go out in the fixed order of the checks below. Undefined inputs
 * are left out of the payload entirely.
 */
package com.telvanex.xplorao2o.queries.myInfo

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class UpdateMyInfoVariablesMarshaller(
  private val mutation: UpdateMyInfoMutation
) : InputFieldMarshaller {
  /**
   * An input that is defined but holds null is still written, as an explicit null, and that is
   * different from leaving it out: a defined address2 of null is sent as null, while an undefined
   * address2 is absent.
   */
  override fun marshal(writer: InputFieldWriter) {
    if (mutation.name.defined) {
      writer.writeString("name", mutation.name.value)
    }
    if (mutation.emailAddress.defined) {
      writer.writeString("emailAddress", mutation.emailAddress.value)
    }
    // birthday is sent as an integer, while birthStr below carries a separate string value.
    if (mutation.birthday.defined) {
      writer.writeInt("birthday", mutation.birthday.value)
    }
    if (mutation.birthStr.defined) {
      writer.writeString("birthStr", mutation.birthStr.value)
    }
    // The enum is sent by its rawValue; a defined null gender becomes a null string through the
    // safe call.
    if (mutation.gender.defined) {
      writer.writeString("gender", mutation.gender.value?.rawValue)
    }
    if (mutation.height.defined) {
      writer.writeString("height", mutation.height.value)
    }
    if (mutation.weight.defined) {
      writer.writeString("weight", mutation.weight.value)
    }
    if (mutation.profileId.defined) {
      writer.writeString("profileId", mutation.profileId.value)
    }
    if (mutation.oldPassword.defined) {
      writer.writeString("oldPassword", mutation.oldPassword.value)
    }
    if (mutation.newPassword.defined) {
      writer.writeString("newPassword", mutation.newPassword.value)
    }
    if (mutation.address1.defined) {
      writer.writeString("address1", mutation.address1.value)
    }
    if (mutation.address2.defined) {
      writer.writeString("address2", mutation.address2.value)
    }
    if (mutation.city.defined) {
      writer.writeString("city", mutation.city.value)
    }
    if (mutation.postCode.defined) {
      writer.writeString("postCode", mutation.postCode.value)
    }
    if (mutation.countryCode.defined) {
      writer.writeString("countryCode", mutation.countryCode.value)
    }
    if (mutation.emailVerificationCode.defined) {
      writer.writeString("emailVerificationCode", mutation.emailVerificationCode.value)
    }
    if (mutation.verificationToken.defined) {
      writer.writeString("verificationToken", mutation.verificationToken.value)
    }
    // emailConsent is written as an Int, like birthday; every other input here is written as a
    // string.
    if (mutation.emailConsent.defined) {
      writer.writeInt("emailConsent", mutation.emailConsent.value)
    }
  }
}
