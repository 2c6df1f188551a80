/*
 * Parses one menu object by delegating to Menu.invoke; Role4MenusReader supplies it to readObject
 * for each list element.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object Role4MenuReader : Function1<ResponseReader,
    SignUpWithEmailAndPhoneV2Mutation.Menu> {
  public override fun invoke(reader: ResponseReader): SignUpWithEmailAndPhoneV2Mutation.Menu =
      reader.run {
    SignUpWithEmailAndPhoneV2Mutation.Menu.invoke(this)
  }
}
