/*
 * Maps a FamilyInfoQuery Contacts object for Apollo by passing the whole ResponseReader to
 * Contacts.invoke, with no checks of its own.
 */
package com.telvanex.xplorao2o.queries.family

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.queries.family.FamilyInfoQuery.Contacts

class ContactsMapper : ResponseFieldMapper<Contacts> {
  override fun map(responseReader: ResponseReader): Contacts = Contacts.invoke(responseReader)
}
