/*
 * Function object form of UserSteps.invoke, for callers that take a (ResponseReader) -> UserSteps
 * reader.
 */
package com.telvanex.xplorao2o.queries.family

import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.queries.family.FamilyInfoQuery.UserSteps

internal object UserStepsReader : Function1<ResponseReader, UserSteps> {
  override operator fun invoke(reader: ResponseReader): UserSteps = UserSteps.invoke(reader)
}
