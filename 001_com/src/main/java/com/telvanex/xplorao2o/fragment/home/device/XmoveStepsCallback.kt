/*
 * Acts as a Retrofit callback for a steps request. On any response, including HTTP errors, it
 * records a last-update time in MainActivity's xmoveDBHelper for the user id held in the shared
 * Ref. Failures are only logged.
 */
package com.telvanex.xplorao2o.fragment.home.device

import com.google.gson.JsonObject
import com.telvanex.xplorao2o.activity.MainActivity
import kotlin.jvm.internal.Ref
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class XmoveStepsCallback (private val userId : Ref.ObjectRef<String>, private val fragment : FamilyFragment) : Callback<JsonObject> {
    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        fragment.log.v(fragment.TAG, "NewGETSTEP: Error $t")
    }

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        // userId is a Ref, so its value is read when the response arrives, not at construction. A
        // null element skips the update.
        val element = userId.element
        if(element != null){
            // fragment.activity is null while the fragment is not attached, so the update is
            // skipped then.
            if(fragment.activity != null){
                (fragment.activity as MainActivity).xmoveDBHelper.checkInsertLastUpdateTime(element)
            }
        }
        fragment.log.v(fragment.TAG, "NewGETSTEP: response $response")
    }
}
