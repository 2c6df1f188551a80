package com.telvanex.xplorao2o.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.telvanex.xplorao2o.queries.watch.DeleteAlertMutation
import com.telvanex.xplorao2o.queries.watch.ModifyAlertMutation
import com.telvanex.xplorao2o.type.YesOrNo
import javax.inject.Inject

/**
 * Alerts are removed in two steps: modifyAlert sets the watch's alert setting to NO, and only when
 * that succeeds does deleteAlert remove the alert record.
 */
class WatchRepository @Inject constructor(private val apolloClient: ApolloClient) {
    /**
     * Carries no data; a posted value only signals that a delete request got a response, so
     * observers should not read its content.
     */
    private val event = MutableLiveData<String>()

    /**
     * Perform mutation for changing alert setting to No , so that to deleting alert of the device
     * @param rid corresponding alert id
     * @param watchId ID of tapped device watch
     *
     */
    fun modifyAlert(rid: String, watchId: String) {
        val mutation = ModifyAlertMutation(watchId, YesOrNo.NO)
        apolloClient.mutate(mutation).enqueue(object : ApolloCall.Callback<ModifyAlertMutation.Data?>() {
            override fun onFailure(e: ApolloException) {
                e.printStackTrace()
            }

            override fun onResponse(response: Response<ModifyAlertMutation.Data?>) {
                if (!response.hasErrors()) {
                    // Runs on the Apollo callback thread, so the delete is chained from here
                    // rather than awaited; a failed or error response stops the chain and the
                    // alert record is kept.
                    deleteAlert(rid)
                }
            }
        })
    }


    /**
     * Perform mutation for deleting alert of the device, then notify the event
     * @param rid corresponding alert id
     *
     */
    fun deleteAlert(rid: String) {
        val mutation = DeleteAlertMutation(rid)
        apolloClient.mutate(mutation).enqueue(object : ApolloCall.Callback<DeleteAlertMutation.Data?>() {
            override fun onFailure(e: ApolloException) {
                e.printStackTrace()
            }

            override fun onResponse(response: Response<DeleteAlertMutation.Data?>) {
                if (response.hasErrors()) {
                }
                // Posted whether or not the response has errors, and postValue is used because
                // callbacks arrive off the main thread; a network failure posts nothing.
                event.postValue("")
            }
        })
    }

    /**
     * LiveData to notify event has completed
     * @return LiveData
     */
    val eventNotifier: LiveData<String>
        get() = event

}
