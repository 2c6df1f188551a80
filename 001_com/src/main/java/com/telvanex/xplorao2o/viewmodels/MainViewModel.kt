/*
 * Runs the GraphQL calls behind the main screen: reading the user's info and renewing the session
 * tokens. readMyInfo starts a query in viewModelScope and passes the response to a callback, but
 * only when no exception is thrown. refreshToken sends the stored user id and refresh token
 * through the OpenApi client and stores the new tokens in AppUserData and CryptoPrefsManager. Only
 * after that does it run Connect360 on the other client and save the user data and w360 value that
 * come back.
 */
package com.telvanex.xplorao2o.viewmodels

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo.ApolloClient
import com.telvanex.xplorao2o.ext.OperationDataJsonSerializer.serialize
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.coroutines.await
import com.google.gson.JsonParser
import com.telvanex.xplorao2o.PrefsManager
import com.telvanex.xplorao2o.di.OpenApi
import com.telvanex.xplorao2o.ext.AppLogger
import com.telvanex.xplorao2o.model.XPToken
import com.telvanex.xplorao2o.network.apolllo.ErrorUtil
import com.telvanex.xplorao2o.queries.myInfo.ReadMyInfoWithCampaignProfileQuery
import com.telvanex.xplorao2o.queries.sign.Connect360Mutation
import com.telvanex.xplorao2o.queries.sign.RefreshTokenMutation
import com.telvanex.xplorao2o.storage.AppUserData
import com.telvanex.xplorao2o.storage.CryptoPrefsManager
import com.telvanex.xplorao2o.storage.UserDatabase
import com.telvanex.xpushapi.common.AppLog
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class MainViewModel @Inject constructor (
    private val application: Application,
    private val appUserData: AppUserData,
    private val prefsManager: PrefsManager,
    private val userDatabase: UserDatabase,
    private val cryptoPrefsManager: CryptoPrefsManager,
    @OpenApi private val openApolloClient : ApolloClient,
    private val apolloClient: ApolloClient,
) : ViewModel() {
    private val TAG = "MainViewModel"
    val Log: AppLog = AppLog.getInstance()

    fun readMyInfo(
        onResponse: (response: Response<ReadMyInfoWithCampaignProfileQuery.Data>) -> Unit
    ) {
        Log.d(TAG, "API_CALLING : readMyInfo")
        // The coroutine is cancelled together with the view model, so onResponse may never run if
        // the screen goes away before the query finishes.
        viewModelScope.launch {
            try {
                val response = apolloClient.query(ReadMyInfoWithCampaignProfileQuery()).await()
                Log.i(TAG, "API_SUCCESS : readMyInfo SUCCESS")
                // Responses that carry GraphQL errors still reach onResponse; only thrown
                // exceptions are caught here.
                onResponse(response)
            } catch (e: Exception) {
                Log.e(TAG, "API_FAILED : readMyInfo " + e.message)
                e.printStackTrace()
            }
        }
    }

    /**
     * Returns true only when the server reports E000021 or only one of the stored id and refresh
     * token is there. Every other path returns false, including success, no stored id and refresh
     * token, other errors and exceptions.
     */
    suspend fun refreshToken(): Boolean {
        try {
            val userId = userDatabase.getUserData()?.id
            val refreshToken = cryptoPrefsManager.refreshToken
            Log.v(TAG, "userId : " + userId + " , refreshToken : " + (if (refreshToken != null) "***" else null))
            if (userId == null && refreshToken == null) {
                return false
            }
            // With only one of them the session can't be refreshed, as the server's E000021 says.
            if (userId == null || refreshToken == null) return true
            // A thrown network or parse error at this point goes to the catch below and ends in
            // false.
            val response = openApolloClient.mutate(RefreshTokenMutation(userId.toString(), refreshToken.toString())).await()

            Log.v(TAG, "RefreshToken RESPONSE hasErrors : " + response.hasErrors())

            // Errors other than E000021 do not stop the flow: if the response also carries data,
            // the tokens below are still replaced.
            if (response.hasErrors()) {
                // Each error response is logged as an event named after its error code, before the
                // E000021 check.
                AppLogger.logEvent(application, "refreshToken_e_" + ErrorUtil.errorCode(response.errors))
                //"E000021": "Token Expired"
                if (ErrorUtil.hasError(response.errors, "E000021")) {
                    Log.e(TAG, "RefreshToken Expired")
                    return true
                }
            }

            // If the response carries no data, the stored tokens are kept as they are.
            val newToken = response.data?.refreshToken ?: return false
            // newToken is not null here, so each ?. goes through, and token and refreshToken are
            // assigned exactly as the response holds them.
            appUserData.accesstoken = newToken?.token
            cryptoPrefsManager.token = newToken?.token
            cryptoPrefsManager.refreshToken = newToken?.refreshToken

            Log.v(TAG, "RESPONSE NEW_ACCESS_TOKEN : " + (if (newToken?.token != null) "***" else null))

            //토큰 교체 하였으니 연결 진행
            val response360 = apolloClient.mutate(Connect360Mutation()).await()
            Log.v(TAG, "response360 " + response360)
            // If Connect360 reports errors, the new tokens stay stored but the user data and w360
            // are left as they were, and false is still returned.
            if (!response360.hasErrors()) {
                // Walks data, then connect360, in the re-parsed JSON; if a key is missing, get()
                // gives null, the next asJsonObject throws, and the catch turns that into false.
                val data = JsonParser.parseString(response360.data?.serialize())
                        .asJsonObject.get("data").asJsonObject.get("connect360").asJsonObject

                val userData = XPToken(data)

                userDatabase.updateUserData(userData.user)
                cryptoPrefsManager.w360 = userData.w360.toString()
            }
        } catch (e: Exception) {
            Log.v(TAG, "RefreshToken " + e.message)
            e.printStackTrace()
        }

        return false
    }
}
