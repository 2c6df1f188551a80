/*
 * A function object that turns a response reader into a FileFragment through FileFragment.invoke.
 */
package com.telvanex.xplorao2o.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object CampaignFragmentLgProfileFileReader : (ResponseReader) -> FileFragment {
    override operator fun invoke(reader: ResponseReader): FileFragment = FileFragment.invoke(reader)
}
