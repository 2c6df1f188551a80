/*
 * Apollo callback for the user selection update mutation that only logs: a failure prints its
 * stack trace and message, and a response logs its returned data without acting on it.
 */
package com.telvanex.xplorao2o.activity

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.telvanex.xplorao2o.queries.review.UpdateUserSelectionMutation

class UpdateUserSelectionCallback: ApolloCall.Callback<UpdateUserSelectionMutation.Data>() {
    override fun onFailure(e: ApolloException) {
        e.printStackTrace()
        MainActivity.Log.e("MainActivity", "updateUserSelection:failure:" + e.message)
    }

    override fun onResponse(response: Response<UpdateUserSelectionMutation.Data>) {
        MainActivity.Log.v("MainActivity", "updateUserSelection:onResponse:data=" + response.data)
    }
}
