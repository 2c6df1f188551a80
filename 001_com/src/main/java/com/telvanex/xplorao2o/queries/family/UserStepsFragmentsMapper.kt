/*
 * ResponseFieldMapper for FamilyInfoQuery.UserSteps.Fragments. map passes the reader straight to
 * Fragments.invoke and returns its result.
 */
package com.telvanex.xplorao2o.queries.family

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.queries.family.FamilyInfoQuery.UserSteps.Fragments

class UserStepsFragmentsMapper : ResponseFieldMapper<Fragments> {
  override fun map(responseReader: ResponseReader): Fragments = Fragments.invoke(responseReader)
}
