package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads one element of the children list, handing the nested object to Child's reader.
 */
internal object ChildrenReader : Function1<ResponseReader.ListItemReader,
    SignUpWithEmailAndPhoneV2Mutation.Child> {
  public override fun invoke(reader: ResponseReader.ListItemReader):
      SignUpWithEmailAndPhoneV2Mutation.Child = reader.run {
    readObject<SignUpWithEmailAndPhoneV2Mutation.Child> { SignUpWithEmailAndPhoneV2Mutation.Child(it) }
  }
}
