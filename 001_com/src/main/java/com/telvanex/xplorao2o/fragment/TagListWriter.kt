/*
 * Writes each tag of a nullable list through the tag's marshaller; a null list writes nothing and
 * null tags write null objects.
 */
package com.telvanex.xplorao2o.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

private object TagListWriter : Function2<List<CampaignFragment.Tag?>?, ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(value: List<CampaignFragment.Tag?>?, listItemWriter: ResponseWriter.ListItemWriter) {
        value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
    }
}
