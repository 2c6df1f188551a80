/*
 * Singleton function form of Contacts.invoke, usable wherever a (ResponseReader) -> Contacts
 * reader is expected.
 */
package com.telvanex.xplorao2o.queries.family

import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.queries.family.FamilyInfoQuery.Contacts

internal object ContactsReader : Function1<ResponseReader, Contacts> {
  override operator fun invoke(reader: ResponseReader): Contacts = Contacts.invoke(reader)
}
