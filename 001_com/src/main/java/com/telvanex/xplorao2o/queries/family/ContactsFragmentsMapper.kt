/*
 * Plugs FamilyInfoQuery.Contacts.Fragments into Apollo's ResponseFieldMapper contract. map does no
 * reading itself and only forwards the reader to Fragments.invoke.
 */
package com.telvanex.xplorao2o.queries.family

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.telvanex.xplorao2o.queries.family.FamilyInfoQuery.Contacts.Fragments

class ContactsFragmentsMapper : ResponseFieldMapper<Fragments> {
  override fun map(responseReader: ResponseReader): Fragments = Fragments.invoke(responseReader)
}
