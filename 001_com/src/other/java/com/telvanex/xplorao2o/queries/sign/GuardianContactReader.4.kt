/*
 * Adapts Contact parsing to a plain function type by passing the given ResponseReader straight to
 * Contact.invoke.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.queries.sign.SignUpWithEmailAndPhoneV2Mutation.Contact

internal object GuardianContactReader : Function1<ResponseReader, Contact> {
  override operator fun invoke(reader: ResponseReader): Contact = Contact.invoke(reader)
}
