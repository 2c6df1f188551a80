/*
 * Sends the Connect360 GraphQL mutation through a client from GraphQLHandler and reports the
 * outcome through two optional callbacks. Create it with newInstance, which sets the context that
 * connect360 later casts to MainActivity.
 */
package com.telvanex.xplorao2o.fragment.sign

import android.content.Context
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Error
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.handler.GraphQLHandler
import com.telvanex.xplorao2o.queries.sign.Connect360Mutation
import com.telvanex.xpushapi.common.AppLog

class LoginPresenter {

    /**
     * Set only by newInstance; connect360 throws if it is unset or is not a MainActivity.
     */
    private lateinit var context: Context

    val log = AppLog.getInstance()


    /**
     * Read only when the reply arrives, so callers may assign them after calling connect360; a
     * null handler drops that outcome.
     */
    var onSuccess: ((Response<Connect360Mutation.Data>?) -> Unit)? = null
    var onError: ((ApolloException?, List<Error>?) -> Unit)? = null

    fun connect360() {

        val query = Connect360Mutation()
        val handler = GraphQLHandler.attachActivity(context as MainActivity)

        val callback = object : ApolloCall.Callback<Connect360Mutation.Data>() {
            override fun onFailure(e: ApolloException) {

                LogHelper.logDebug("connect360 onFailure ", e.message, log, TAG)

                // Transport failures pass the exception and a null error list.
                onError?.invoke(e, null)

            }

            override fun onResponse(response: Response<Connect360Mutation.Data>) {

                log.d(TAG, "connect360 Response " + response)

                // GraphQL errors go to onError with a null exception, even if data also came back;
                // only error-free responses reach onSuccess.
                if (response.hasErrors()) {

                    onError?.invoke(null, response.errors)

                } else {

                    onSuccess?.invoke(response)

                }

            }

        }

        // The mutation is only sent when a signed-in session is available
        if (handler.hasAccessToken()){

            val apolloClient = handler.createClient(false)

            // Without a token nothing is enqueued, and neither callback ever runs.
            apolloClient.mutate(query).enqueue(callback)

        }

    }



    companion object {

        private val TAG = "LoginFragment"

        fun newInstance(context: Context): LoginPresenter{

            val presenter = LoginPresenter()
            presenter.context = context

            return presenter

        }

    }

}
