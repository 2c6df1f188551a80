/*
 * Maps a FamilyInfoQuery.UserSteps object for Apollo by handing the ResponseReader to
 * UserSteps.invoke.
 */
package com.telvanex.xplorao2o.queries.family

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.queries.family.FamilyInfoQuery.UserSteps

class UserStepsMapper : ResponseFieldMapper<UserSteps> {
  override fun map(responseReader: ResponseReader): UserSteps = UserSteps.invoke(responseReader)
}
