/*
 * Works the same way as DataMapper: each map call hands the ResponseReader to Data.invoke and
 * returns the resulting Data.
 */
package com.telvanex.xplorao2o.queries.family

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.queries.family.FamilyInfoQuery.Data

class DataResponseMapper : ResponseFieldMapper<Data> {
  override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
}
