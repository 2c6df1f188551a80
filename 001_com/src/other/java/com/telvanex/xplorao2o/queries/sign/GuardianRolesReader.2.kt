/*
 * Reads one list entry as a nested object and hands its object reader to GuardianRoleReader, which
 * builds the Role1.
 */
package com.telvanex.xplorao2o.queries.sign

import com.apollographql.apollo.api.internal.ResponseReader

internal object GuardianRolesReader :
    Function1<ResponseReader.ListItemReader, SignInWithEmailOrPhoneMutation.Role1> {
  override operator fun invoke(reader: ResponseReader.ListItemReader): SignInWithEmailOrPhoneMutation.Role1 = reader.readObject {
      reader ->
    GuardianRoleReader.invoke(reader)
  }
}
