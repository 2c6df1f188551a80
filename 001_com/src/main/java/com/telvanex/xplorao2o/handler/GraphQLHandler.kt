package com.telvanex.xplorao2o.handler

import android.app.Activity
import android.util.Base64
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.telvanex.xpushapi.common.AppLog
import java.security.GeneralSecurityException
import java.security.MessageDigest
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import okio.Buffer
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

/**
 * The app's GraphQL client bound to the current activity (the newer form of GQLHandler; some
 * screens call it PermissionHelper). Requests go to AppConfig2.BASE_URL + "/api/" with the
 * H-Date, H-Tid and H-BackDoor-Authorization headers.
 */
class GraphQLHandler {
    val TAG: String = "GraphQLHandler"
    private val Log = AppLog.getInstance()

    @get:JvmName("logValue")
    val log: AppLog get() = Log

    @get:JvmName("tagValue")
    val tag: String get() = TAG

    fun getLog(): AppLog = Log

    fun getTag(): String = TAG

    var accessToken = ""

    interface DataReturnOneCallback<T> {
        fun onFinish(`object`: T?)
        fun onError(e: Exception)
    }

    companion object {
        private val mInstance: GraphQLHandler = GraphQLHandler()
        var mActivity: Activity? = null

        val instance: GraphQLHandler get() = mInstance

        fun attachActivity(activity: Activity?): GraphQLHandler {
            mActivity = activity
            return mInstance
        }

        fun getInstance(activity: Activity?): GraphQLHandler = attachActivity(activity)

        fun getInstanceNotUI(activity: Activity?): GraphQLHandler = attachActivity(activity)

        fun getClient(activity: Activity?): GraphQLHandler = attachActivity(activity)

        private val RFC1123_DATE_TIME_FORMATTER = DateTimeFormat
            .forPattern("EEE, dd MMM yyyy HH:mm:ss 'GMT'")
            .withZoneUTC()
            .withLocale(Locale.US)

        fun calculateHMAC(secret: String, data: String): String {
            val signingKeySecret = secret.toByteArray(charset("UTF-8"))
            try {
                val signingKey = SecretKeySpec(signingKeySecret, "HmacSHA256")
                val mac = Mac.getInstance("HmacSHA256")
                mac.init(signingKey)
                val rawHmac = mac.doFinal(data.toByteArray(charset("UTF-8")))
                return Base64.encodeToString(rawHmac, Base64.NO_WRAP)
            } catch (e: GeneralSecurityException) {
                throw IllegalArgumentException()
            }
        }

        /** Hex MD5 of the body, as AppUtil.getMD5 makes it. */
        private fun md5(input: String): String =
            MessageDigest.getInstance("MD5").digest(input.toByteArray())
                .joinToString("") { String.format("%02x", it.toInt() and 0xFF) }

        fun getAuthorization(isOpen: Boolean, token: String, date: String, contentType: String, requestBody: String): String {
            val config = AppConfig2.getInstance()
            val md5 = if (requestBody.isNotEmpty()) md5(requestBody) else ""
            val text = "POST\n$md5\n$contentType\n$date\n/"
            val signature = calculateHMAC(config.API_SECRET, text)
            return if (isOpen) {
                "Open ${config.API_KEY}:${config.API_SECRET}"
            } else {
                "Bearer $token:$signature"
            }
        }

        /**
         * The OkHttp client of every server call: each request gets H-Date, H-Tid, the JSON content
         * type and H-BackDoor-Authorization (Open key:secret, or Bearer token:HMAC of the request).
         */
        fun makeHttpClient(isOpen: Boolean, token: () -> String): OkHttpClient = makeHttpClient({ isOpen }, token)

        fun makeHttpClient(isOpen: () -> Boolean, token: () -> String): OkHttpClient {
            val logInterceptor = HttpLoggingInterceptor()
            logInterceptor.level = HttpLoggingInterceptor.Level.HEADERS

            return OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .addNetworkInterceptor(object : Interceptor {
                    override fun intercept(chain: Interceptor.Chain): Response {
                        val original = chain.request()
                        val request = original.newBuilder()
                            .method(original.method, original.body)

                        val now = RFC1123_DATE_TIME_FORMATTER.print(DateTime.now())
                        val timeStamp = (System.currentTimeMillis() / 1000).toString()
                        val contentType = "application/json; charset=UTF-8"
                        val body = Buffer().also { original.body?.writeTo(it) }.readUtf8()

                        request.header("H-Date", now)
                        request.header("H-Tid", timeStamp)
                        if (original.body?.contentType()?.subtype != "form-data") {
                            request.header("Content-Type", contentType)
                        }
                        request.header("H-BackDoor-Authorization", getAuthorization(isOpen(), token(), now, contentType, body))

                        return chain.proceed(request.build())
                    }
                })
                .addInterceptor(logInterceptor)
                .build()
        }
    }

    fun hasAccessToken(): Boolean {
        return accessToken.isNotEmpty()
    }

    fun isReady(): Boolean = hasAccessToken()

    /** bAuth: the open client (API key), for calls made before sign-in. */
    fun createClient(bAuth: Boolean): ApolloClient {
        return ApolloClient
            .builder()
            .serverUrl(AppConfig2.getInstance().BASE_URL + "/api/")
            .okHttpClient(makeHttpClient(bAuth) { accessToken })
            .build()
    }

    fun getApolloClient(bAuth: Boolean): ApolloClient = createClient(bAuth)

    fun <D : Operation.Data, T, V : Operation.Variables> query(query: Query<D, T, V>, callback: ApolloCall.Callback<T>) {
        createClient(!hasAccessToken()).query(query).enqueue(callback)
    }

    fun <D : Operation.Data, T, V : Operation.Variables> mutate(mutation: Mutation<D, T, V>, callback: ApolloCall.Callback<T>) {
        createClient(!hasAccessToken()).mutate(mutation).enqueue(callback)
    }

    fun <D : Operation.Data, T, V : Operation.Variables> enqueueMutation(mutation: Mutation<D, T, V>, callback: ApolloCall.Callback<T>) {
        mutate(mutation, callback)
    }
}
