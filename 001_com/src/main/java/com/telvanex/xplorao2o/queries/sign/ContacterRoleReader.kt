/*
 * Function-object form of Role2.invoke(reader); ContacterRoleListReader calls it to parse each
 * role found inside a list.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object ContacterRoleReader : (ResponseReader) -> SignUpWithEmailAndPhoneV2Mutation.Role2 {
  override fun invoke(reader: ResponseReader): SignUpWithEmailAndPhoneV2Mutation.Role2 =
      SignUpWithEmailAndPhoneV2Mutation.Role2.invoke(reader)
}
