/*
 * Function form of Child parsing, passing the given reader to Child.invoke and returning the Child
 * it produces.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object ChildReader : Function1<ResponseReader, SignUpWithEmailAndPhoneV2Mutation.Child> {
  public override fun invoke(reader: ResponseReader): SignUpWithEmailAndPhoneV2Mutation.Child =
      reader.run {
    SignUpWithEmailAndPhoneV2Mutation.Child.invoke(this)
  }
}
