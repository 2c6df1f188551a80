/*
 * Singleton reader that turns a ResponseReader into a UserStepsFragment by passing it to
 * UserStepsFragment.invoke.
 */
package com.telvanex.xplorao2o.queries.family

import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.fragment.UserStepsFragment

internal object UserStepsFragmentReader : Function1<ResponseReader, UserStepsFragment> {
  override operator fun invoke(reader: ResponseReader): UserStepsFragment =
      UserStepsFragment.invoke(reader)
}
