/*
 * Writes every element of a Connect360Mutation.Child3 list as one object item via its marshaller;
 * a null list writes nothing, and a null element passes a null marshaller.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseWriter

internal object UserProfileChildrenWriter : Function2<List<Connect360Mutation.Child3?>?, ResponseWriter.ListItemWriter, Unit> {
  override operator fun invoke(value: List<Connect360Mutation.Child3?>?, listItemWriter:
      ResponseWriter.ListItemWriter) {
    value?.forEach { it ->
              listItemWriter.writeObject(it?.marshaller())
            }
      }
}
