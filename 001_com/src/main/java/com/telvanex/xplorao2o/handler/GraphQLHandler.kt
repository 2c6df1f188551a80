/*
 * Builds Apollo GraphQL clients on an OkHttp stack that stamps each request with a date, a seconds
 * timestamp and a signed authorization header. The class also wraps the app's server operations in
 * methods that read AppNotifyData fields, check some of them and enqueue the call. One instance
 * lives in the companion, and attachActivity changes the activity whose signed-in user supplies
 * the token. Methods for signed-in operations first call setAccessToken and, when no token can be
 * found, log an error and return without calling the callback. Otherwise they build a new Bearer
 * client with makeHeader(false), store it in mApolloClient and enqueue. Calls made before sign-in
 * use makeHeader(true), the open client. Results reach the caller only through its Apollo
 * callback.
 */
package com.telvanex.xplorao2o.handler

import android.app.Activity
import android.os.Build
import android.util.Base64
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.telvanex.xplorao2o.model.MemberDB
import com.telvanex.xplorao2o.queries.Conv360IDToO2OIDQuery
import com.telvanex.xplorao2o.queries.FollowRequestWatchCountQuery
import com.telvanex.xplorao2o.queries.campaign.IsSubscribedCampaignQuery
import com.telvanex.xplorao2o.queries.campaign.SubscribeCampaignMutation
import com.telvanex.xplorao2o.queries.campaign.SubscribedCampaignQuery
import com.telvanex.xplorao2o.queries.campaign.avatar.AvatarsQuery
import com.telvanex.xplorao2o.queries.card.CardGroupsQuery
import com.telvanex.xplorao2o.queries.family.FamilyInfoQuery
import com.telvanex.xplorao2o.queries.fcm.SetFCMTokenMutation
import com.telvanex.xplorao2o.queries.myInfo.CampaignUserProfilesQuery
import com.telvanex.xplorao2o.queries.myInfo.GetMyTotalInfoQuery
import com.telvanex.xplorao2o.queries.myInfo.ModifyCampaignUserProfileMutation
import com.telvanex.xplorao2o.queries.myInfo.MyInfoWithCoinHistoryQuery
import com.telvanex.xplorao2o.queries.myInfo.ReadMyInfoQuery
import com.telvanex.xplorao2o.queries.myInfo.ReadMyInfoWithCampaignProfileQuery
import com.telvanex.xplorao2o.queries.myInfo.UpdateMyInfoMutation
import com.telvanex.xplorao2o.queries.myInfo.UpsertCampaignUserProfileMutation
import com.telvanex.xplorao2o.queries.review.GetReviewStatusQuery
import com.telvanex.xplorao2o.queries.review.UpdateUserFeedbackMutation
import com.telvanex.xplorao2o.queries.review.UpdateUserSelectionMutation
import com.telvanex.xplorao2o.queries.sign.ExpireTokenMutation
import com.telvanex.xplorao2o.queries.sign.IssueTokenMutation
import com.telvanex.xplorao2o.queries.sign.SignUpMutation
import com.telvanex.xplorao2o.queries.step.AddStepMutation
import com.telvanex.xplorao2o.queries.step.UserStepsQuery
import com.telvanex.xplorao2o.queries.utils.CountriesQuery
import com.telvanex.xplorao2o.queries.utils.IssueCodeMutation
import com.telvanex.xplorao2o.queries.utils.ResetPasswordMutation
import com.telvanex.xplorao2o.queries.watch.AskWatchLocateQuery
import com.telvanex.xplorao2o.queries.watch.CheckWatchByQrCodeQuery
import com.telvanex.xplorao2o.queries.watch.ConfirmWatchMutation
import com.telvanex.xplorao2o.queries.watch.CreateWatchMutation
import com.telvanex.xplorao2o.queries.watch.DenyWatchMutation
import com.telvanex.xplorao2o.queries.watch.LocHistoryQuery
import com.telvanex.xplorao2o.queries.watch.RebootMutation
import com.telvanex.xplorao2o.queries.watch.RemoveWatchMutation
import com.telvanex.xplorao2o.queries.watch.ResetWatchMutation
import com.telvanex.xplorao2o.queries.watch.SetWatchInfoMutation
import com.telvanex.xplorao2o.queries.watch.ShutDownMutation
import com.telvanex.xplorao2o.queries.watch.TrackWatchQuery
import com.telvanex.xplorao2o.queries.watch.UpdateWatchMutation
import com.telvanex.xplorao2o.queries.watch.UserUnitSettingsMutation
import com.telvanex.xplorao2o.queries.watch.WatchLastLocateQuery
import com.telvanex.xplorao2o.queries.watch.WatchStateQuery
import com.telvanex.xplorao2o.queries.watch.WatchesQuery
import com.telvanex.xplorao2o.queries.watch.alarm.AddAlarmMutation
import com.telvanex.xplorao2o.queries.watch.alarm.AlarmsQuery
import com.telvanex.xplorao2o.queries.watch.alarm.ModifyAlarmMutation
import com.telvanex.xplorao2o.queries.watch.alarm.RemoveAlarmMutation
import com.telvanex.xplorao2o.queries.watch.chat.ChatsQuery
import com.telvanex.xplorao2o.queries.watch.chat.FetchChatImageQuery
import com.telvanex.xplorao2o.queries.watch.chat.FetchChatMp3Query
import com.telvanex.xplorao2o.queries.watch.chat.FetchChatShortVideoCoverQuery
import com.telvanex.xplorao2o.queries.watch.chat.FetchChatShortVideoQuery
import com.telvanex.xplorao2o.queries.watch.chat.FetchChatVoiceQuery
import com.telvanex.xplorao2o.queries.watch.chat.SendChatEmoticonMutation
import com.telvanex.xplorao2o.queries.watch.chat.SendChatImageMutation
import com.telvanex.xplorao2o.queries.watch.chat.SendChatMp3Mutation
import com.telvanex.xplorao2o.queries.watch.chat.SendChatTextMutation
import com.telvanex.xplorao2o.queries.watch.chat.SendChatVoiceMutation
import com.telvanex.xplorao2o.queries.watch.chat.SetReadChatMsgMutation
import com.telvanex.xplorao2o.queries.watch.contact.AddContactMutation
import com.telvanex.xplorao2o.queries.watch.contact.ContactsQuery
import com.telvanex.xplorao2o.queries.watch.contact.ModifyContactMutation
import com.telvanex.xplorao2o.queries.watch.contact.RemoveContactMutation
import com.telvanex.xplorao2o.queries.watch.sZone.AddSafeZoneMutation
import com.telvanex.xplorao2o.queries.watch.sZone.RemoveSafeZoneMutation
import com.telvanex.xplorao2o.queries.watch.sZone.SafeZoneGroupsQuery
import com.telvanex.xplorao2o.queries.watch.sZone.SafeZonesQuery
import com.telvanex.xplorao2o.queries.watch.silent.AddSilentTimeMutation
import com.telvanex.xplorao2o.queries.watch.silent.ModifySilentTimeMutation
import com.telvanex.xplorao2o.queries.watch.silent.RemoveSilentTimeMutation
import com.telvanex.xplorao2o.queries.watch.silent.SetEnableSlientTimeMutation
import com.telvanex.xplorao2o.queries.watch.silent.SlientTimesQuery
import com.telvanex.xplorao2o.queries.watch.wifi.AddWiFiMutation
import com.telvanex.xplorao2o.queries.watch.wifi.GetWifisQuery
import com.telvanex.xplorao2o.queries.watch.wifi.RemoveWiFiMutation
import com.telvanex.xplorao2o.queries.xcoin.CoinHistoryQuery
import com.telvanex.xplorao2o.queries.xcoin.TransferCoinMutation
import com.telvanex.xplorao2o.queries.xmove.RemindersQuery
import com.telvanex.xplorao2o.type.ChatEmoticonType
import com.telvanex.xplorao2o.type.Gender
import com.telvanex.xplorao2o.type.NormalStatus
import com.telvanex.xplorao2o.type.VerificationType
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.common.AppUtil
import com.telvanex.xpushapi.core.AppNotifyData
import java.security.GeneralSecurityException
import java.security.MessageDigest
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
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
 * The app's GraphQL client bound to the current activity (GQLHandler joined in; some screens call
 * it PermissionHelper). Requests go to AppConfig2.BASE_URL + "/api/" with the H-Date, H-Tid and
 * H-BackDoor-Authorization headers; createClient(true) is the open (API key) client.
 */
class GraphQLHandler {
    val TAG: String = "GraphQLHandler"
    private val Log = AppLog.getInstance()

    /**
     * The JVM names logValue and tagValue keep these property getters from clashing with the
     * explicit getLog and getTag functions below, which would otherwise get the same JVM
     * signatures.
     */
    @get:JvmName("logValue")
    val log: AppLog get() = Log

    @get:JvmName("tagValue")
    val tag: String get() = TAG

    fun getLog(): AppLog = Log

    fun getTag(): String = TAG

    /**
     * Token sent in the Bearer header. Empty means not known yet, and hasAccessToken then tries to
     * fill it from the attached activity's user. issueToken clears it. The lambda given by
     * createClient reads it on every request.
     */
    var accessToken = ""

    /**
     * Single-result callback. The Boolean overload of updateUserSelection uses it to report
     * success or an exception.
     */
    interface DataReturnOneCallback<T> {
        fun onFinish(`object`: T?)
        fun onError(e: Exception)
    }

    companion object {
        /**
         * The one shared instance, created when the companion is first used. Its constructor
         * already builds an open client for mApolloClient.
         */
        private val mInstance: GraphQLHandler = GraphQLHandler()
        /**
         * Set by every accessor below, even to null; hasAccessToken and issueToken read it. Being
         * static, it keeps the last activity referenced until another call replaces it.
         */
        var mActivity: Activity? = null

        val instance: GraphQLHandler get() = mInstance

        /**
         * All accessors return the same instance; passing null clears the attached activity rather
         * than leaving the old one.
         */
        fun attachActivity(activity: Activity?): GraphQLHandler {
            mActivity = activity
            return mInstance
        }

        fun getInstance(activity: Activity?): GraphQLHandler = attachActivity(activity)

        fun getInstanceNotUI(activity: Activity?): GraphQLHandler = attachActivity(activity)

        fun getClient(activity: Activity?): GraphQLHandler = attachActivity(activity)

        /**
         * RFC 1123 style, always in UTC with English day and month names whatever the device
         * locale; a time of 14:05:09 UTC prints its time part as "14:05:09 GMT".
         */
        private val RFC1123_DATE_TIME_FORMATTER = DateTimeFormat
            .forPattern("EEE, dd MMM yyyy HH:mm:ss 'GMT'")
            .withZoneUTC()
            .withLocale(Locale.US)

        /**
         * Keys HMAC-SHA256 with the secret's UTF-8 bytes, signs the data's UTF-8 bytes and returns
         * the result as Base64 without line breaks, so it fits in one header value. The 32-byte
         * MAC always encodes to 44 characters.
         */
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

        /**
         * The signed text has five lines: "POST", the hex MD5 of the body (empty when there is no
         * body), the content type, the date and "/". For an empty JSON body this is "POST", a
         * blank line, "application/json; charset=UTF-8", the date and "/". With isOpen true, the
         * signature is computed but not used.
         */
        fun getAuthorization(isOpen: Boolean, token: String, date: String, contentType: String, requestBody: String): String {
            val config = AppConfig2.getInstance()
            val md5 = if (requestBody.isNotEmpty()) md5(requestBody) else ""
            // The method line is always POST and the path line is always "/", whatever the
            // request's real method and URL are.
            val text = "POST\n$md5\n$contentType\n$date\n/"
            val signature = calculateHMAC(config.API_SECRET, text)
            // Open calls send "Open key:secret". Signed-in calls send "Bearer token:signature",
            // where the signature comes from the date and body of this very request.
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

        /**
         * isOpen and token are functions that are called for each request, so the values used are
         * those current when a request is sent, not when the client was built.
         */
        fun makeHttpClient(isOpen: () -> Boolean, token: () -> String): OkHttpClient {
            val logInterceptor = HttpLoggingInterceptor()
            // Logs request and response headers but not bodies. As an application interceptor it
            // sees the request before the network interceptor adds the H- headers, so those do not
            // appear in its request log.
            logInterceptor.level = HttpLoggingInterceptor.Level.HEADERS

            // 15 seconds to connect and 15 seconds for each read; other timeouts keep OkHttp's
            // defaults.
            return OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .addNetworkInterceptor(object : Interceptor {
                    override fun intercept(chain: Interceptor.Chain): Response {
                        val original = chain.request()
                        val request = original.newBuilder()
                            .method(original.method, original.body)

                        val now = RFC1123_DATE_TIME_FORMATTER.print(DateTime.now())
                        // Whole seconds since the epoch, truncated; 12,345,678 ms gives "12345".
                        val timeStamp = (System.currentTimeMillis() / 1000).toString()
                        // a file upload keeps its multipart type and is signed without its body
                        val isForm = original.body?.contentType()?.subtype == "form-data"
                        // A multipart body keeps its own full type, boundary included. Every other
                        // request is declared JSON with UTF-8, whatever type its body had.
                        val contentType = if (isForm) original.body!!.contentType().toString() else "application/json; charset=UTF-8"
                        // The whole body is copied into memory to be hashed. Multipart uploads are
                        // hashed as empty, so their MD5 line in the signed text is blank.
                        val body = if (isForm) "" else Buffer().also { original.body?.writeTo(it) }.readUtf8()

                        request.header("H-Date", now)
                        request.header("H-Tid", timeStamp)
                        // header() replaces any earlier value with this name instead of adding a
                        // second one.
                        request.header("Content-Type", contentType)
                        // The token and the open/Bearer choice are read here, once per request.
                        request.header("H-BackDoor-Authorization", getAuthorization(isOpen(), token(), now, contentType, body))

                        return chain.proceed(request.build())
                    }
                })
                .addInterceptor(logInterceptor)
                .build()
        }
    }

    /**
     * Fills accessToken only while it is empty, taking it from the user of the attached activity.
     * When that activity is null or not a MainActivity, or when it has no user or token, the field
     * stays empty and false is returned. Once set, the token is kept even if another activity is
     * attached.
     */
    fun hasAccessToken(): Boolean {
        if (accessToken.isEmpty()) {
            // Not set yet: the signed-in user of the attached activity carries the token.
            accessToken = (mActivity as? MainActivity)?.user?.accessToken ?: ""
        }
        return accessToken.isNotEmpty()
    }

    fun isReady(): Boolean = hasAccessToken()

    /** bAuth: the open client (API key), for calls made before sign-in. */
    fun createClient(bAuth: Boolean): ApolloClient {
        // Each call builds a new OkHttp and Apollo client, and nothing is cached. The server
        // address is read from AppConfig2 at this moment: a BASE_URL b gives the endpoint b
        // followed by "/api/". bAuth true selects the open API-key header.
        return ApolloClient
            .builder()
            .serverUrl(AppConfig2.getInstance().BASE_URL + "/api/")
            .okHttpClient(makeHttpClient(bAuth) { accessToken })
            .build()
    }

    fun getApolloClient(bAuth: Boolean): ApolloClient = createClient(bAuth)

    fun <D : Operation.Data, T, V : Operation.Variables> query(query: Query<D, T, V>, callback: ApolloCall.Callback<T>) {
        // Uses the open client when no token can be found and Bearer otherwise. Unlike the named
        // methods, this does not stop when the token is missing.
        createClient(!hasAccessToken()).query(query).enqueue(callback)
    }

    fun <D : Operation.Data, T, V : Operation.Variables> mutate(mutation: Mutation<D, T, V>, callback: ApolloCall.Callback<T>) {
        // Same choice of client as query. The overloads near the end that take ready-built
        // operations go through these two methods.
        createClient(!hasAccessToken()).mutate(mutation).enqueue(callback)
    }

    fun <D : Operation.Data, T, V : Operation.Variables> enqueueMutation(mutation: Mutation<D, T, V>, callback: ApolloCall.Callback<T>) {
        mutate(mutation, callback)
    }

    /**
     * Loads the token if it is missing and reports whether one exists; the named operations use it
     * as their guard.
     */
    private fun setAccessToken(): Boolean {
        return hasAccessToken()
    }

    private fun makeHeader(isOpen: Boolean): ApolloClient = createClient(isOpen)

    /**
     * Starts as an open client built during construction. Each named method replaces it with a new
     * client just before enqueueing.
     */
    private var mApolloClient: ApolloClient = createClient(true)

    fun issueToken(parameter: AppNotifyData, callback: ApolloCall.Callback<IssueTokenMutation.Data>) {
        // Both this handler's token and HTTPHandler's token are cleared before signing in. Until a
        // later hasAccessToken call finds a token again, query and mutate use the open client.
        accessToken = ""
        HTTPHandler.getInstance(mActivity).accessToken = ""

        val countryPhoneNumber = parameter.getString("countryPhoneNumber")
        val phoneNumber = parameter.getString("phoneNumber")
        val password = parameter.getString("password")
        // Only this MD5 form goes into the mutation; the plain password is used only for the empty
        // check.
        val passwordCrypto = AppUtil.getMD5(password)
        val userLang = parameter.getString("userLang")
        // The device's zone ID, such as "Europe/Berlin", is sent as it is.
        val timeZone = TimeZone.getDefault().id

        // Each empty field ends the call after an error log line, and the callback is never
        // invoked, so the caller hears nothing back.
        if (countryPhoneNumber.isEmpty()) {
            Log.e(TAG, "issueToken:countryPhoneNumber is emptyString")
            return
        }
        if (phoneNumber.isEmpty()) {
            Log.e(TAG, "issueToken:phoneNumber is emptyString")
            return
        }
        if (password.isEmpty()) {
            Log.e(TAG, "issueToken:password is emptyString")
            return
        }
        if (passwordCrypto.isEmpty()) {
            Log.e(TAG, "issueToken:passwordCrypto is emptyString")
            return
        }
        Log.v(TAG, "issueToken:countryPhoneNumber=$countryPhoneNumber")
        Log.v(TAG, "issueToken:phoneNumber=$phoneNumber")
        Log.v(TAG, "issueToken:userLang=$userLang")
        Log.v(TAG, "issueToken:timeZone=$timeZone")

        // Nothing is stored from the answer here; the caller's callback receives the issued token.
        val mutation = IssueTokenMutation(countryPhoneNumber, phoneNumber, passwordCrypto, userLang, timeZone)
        // The open client is used, because no user token exists before sign-in.
        mApolloClient = makeHeader(true)
        mApolloClient
            .mutate(mutation)
            .enqueue(callback)
    }

    fun expireToken(user: MemberDB?, callback: ApolloCall.Callback<ExpireTokenMutation.Data>) {
        // The user argument is not read; the token comes from accessToken or from the attached
        // activity.
        if (!setAccessToken()) {
            Log.e(TAG, "expireToken: ACCESS_TOKEN is empty string!")
            return
        }

        val mutation = ExpireTokenMutation()

        mApolloClient = makeHeader(false)
        mApolloClient
            .mutate(mutation)
            .enqueue(callback)
    }

    fun countries(callback: ApolloCall.Callback<CountriesQuery.Data>) {
        val query = CountriesQuery()

        // Open client: the country list needs no sign-in and has no guard.
        mApolloClient = makeHeader(true)
        mApolloClient
            .query(query)
            .enqueue(callback)
    }

    fun issueCode(parameter: AppNotifyData, callback: ApolloCall.Callback<IssueCodeMutation.Data>) {
        // Only the exact string "REGIST" gives a registration code; any other value, an empty one
        // included, gives RESET.
        val purpose =
            if (parameter.getString("verificationType") == "REGIST")
                VerificationType.REGIST
            else VerificationType.RESET

        // A plus sign is put in front, so "44" becomes "+44". The check below tests the raw value,
        // because the prefixed one is never empty.
        val countryCode = parameter.getString("countryPhoneCode").let { "+$it" }
        val phoneNumber = parameter.getString("phoneNumber")

        Log.v(TAG, "issueCode:purpose=$purpose")
        Log.v(TAG, "issueCode:countryCode=$countryCode")
        Log.v(TAG, "issueCode:phoneNumber=$phoneNumber")

        if ((parameter.getString("countryPhoneCode").isEmpty() || phoneNumber.isEmpty())) {
            Log.e(TAG, "countryCode or phoneNumber is emptyString!")
            return
        }

        val mutation = IssueCodeMutation(purpose, countryCode, phoneNumber)
        mApolloClient = makeHeader(true)
        mApolloClient
            .mutate(mutation)
            .enqueue(callback)
    }

    fun signUp(parameter: AppNotifyData, callback: ApolloCall.Callback<SignUpMutation.Data>) {
        // Same "+" prefix as issueCode, so the value must arrive without its own plus; "+44" would
        // become "++44".
        val countryPhoneCode = parameter.getString("countryPhoneCode").let { "+$it" }
        val phoneNumber = parameter.getString("phoneNumber")
        val password = parameter.getString("password")
        // The password is sent as its MD5 (AppUtil.getMD5), the same form issueToken uses.
        val passwordCrypto = AppUtil.getMD5(password)
        val confirmCode = parameter.getString("confirmCode")
        val emailAddress = parameter.getString("emailAddress")
        val userLang = parameter.getString("userLang")
        val timeZone = TimeZone.getDefault().id

        Log.v(TAG, "signUp:countryPhoneCode=$countryPhoneCode")
        Log.v(TAG, "signUp:phoneNumber=$phoneNumber")
        Log.v(TAG, "signUp:confirmCode=$confirmCode")
        Log.v(TAG, "signUp:emailAddress=$emailAddress")
        Log.v(TAG, "signUp:userLang=$userLang")
        Log.v(TAG, "signUp:timeZone=$timeZone")

        if (parameter.getString("countryPhoneCode").isEmpty()||
            phoneNumber.isEmpty() ||
            password.isEmpty() ||
            confirmCode.isEmpty() ||
            userLang.isEmpty()) {

            Log.e(TAG, "signUp:some mandatory data is emptyString!")
        }

        // emailAddress is always wrapped with Input.optional, so an empty address is sent as an
        // empty string rather than left out.
        val mutation = SignUpMutation(
            countryPhoneCode,
            phoneNumber,
            passwordCrypto,
            confirmCode,
            emailAddress = Input.optional(emailAddress),
            userLang = userLang,
            timeZone = Input.optional(timeZone)
        )

        // Open client, because the account does not exist yet.
        mApolloClient = makeHeader(true)
        mApolloClient
            .mutate(mutation)
            .enqueue(callback)
    }

    fun resetPassword(parameter: AppNotifyData, callback: ApolloCall.Callback<ResetPasswordMutation.Data>) {
        // A "+" is put in front of the raw code, and the password is sent as its MD5, as in
        // signUp.
        val phoneNumberCode = parameter.getString("countryPhoneCode").let { "+$it" }
        val phoneNumber = parameter.getString("phoneNumber")
        val verifyCode = parameter.getString("verifyCode")
        val password = parameter.getString("password")
        val passwordCrypto = AppUtil.getMD5(password)

        Log.v(TAG, "resetPassword:countryPhoneCode=$phoneNumberCode")
        Log.v(TAG, "resetPassword:phoneNumber=$phoneNumber")
        Log.v(TAG, "resetPassword:confirmCode=$verifyCode")

        // All four values must be non-empty; otherwise the method returns after logging, without
        // calling the callback.
        if (parameter.getString("countryPhoneCode").isEmpty()||
            phoneNumber.isEmpty() ||
            verifyCode.isEmpty() ||
            password.isEmpty()) {

            Log.e(TAG, "resetPassword: some data has emptyString!")
            return
        }

        val mutation = ResetPasswordMutation(
            phoneNumberCode,
            phoneNumber,
            verifyCode,
            passwordCrypto
        )
        // Open client, so a password can be reset without being signed in.
        mApolloClient = makeHeader(true)
        mApolloClient
            .mutate(mutation)
            .enqueue(callback)
    }

    fun setFCMToken(clientId: String, fcmToken: String, user: MemberDB?, callback: ApolloCall.Callback<SetFCMTokenMutation.Data>) {
        // The user argument is not read; the token comes from this handler or from the attached
        // activity.
        if (!setAccessToken()) {
            Log.e(TAG, "setFCMToken: ACCESS_TOKEN is empty string!")
            return
        }

        // Device details come from android.os.Build and describe the phone running the app.
        val manufacturer = Build.MANUFACTURER
        val brand = Build.BRAND
        val model = Build.MODEL
        val osVer = Build.VERSION.RELEASE
        // This language value is the Locale string, such as "en_US", and not a parameter field as
        // in the sign-in calls.
        val userLang = Locale.getDefault().toString()
        val timeZone = TimeZone.getDefault().id
        val isAndroid = true

        Log.v(TAG, "setFCMToken:clientId=$clientId")
        Log.v(TAG, "setFCMToken:fcmToken=$fcmToken")
        Log.v(TAG, "setFCMToken:manufacturer=$manufacturer")
        Log.v(TAG, "setFCMToken:brand=$brand")
        Log.v(TAG, "setFCMToken:model=$model")
        Log.v(TAG, "setFCMToken:osVer=$osVer")
        Log.v(TAG, "setFCMToken:userLang=$userLang")
        Log.v(TAG, "setFCMToken:timeZone=$timeZone")
        Log.v(TAG, "setFCMToken:isAndroid=$isAndroid")

        // clientId, fcmToken and userLang are plain arguments. The device fields and the zone are
        // wrapped as optional, but they are always present.
        val mutation = SetFCMTokenMutation(
            clientId,
            fcmToken,
            manufacturer = Input.optional(manufacturer),
            brand = Input.optional(brand),
            model = Input.optional(model),
            osVer = Input.optional(osVer),
            userLang,
            timeZone = Input.optional(timeZone)
        )

        // HTTP Headers
        mApolloClient = makeHeader(false)
        mApolloClient
            .mutate(mutation)
            .enqueue(callback)
    }

    fun addStep(stepCount: Int, callback: ApolloCall.Callback<AddStepMutation.Data>) {
        if (!setAccessToken()) {
            Log.e(TAG, "addStep: ACCESS_TOKEN is empty string!")
            return
        }

        // The count is always sent, a zero included.
        val mutation = AddStepMutation(
            stepCount = Input.optional(stepCount)
        )

        mApolloClient = makeHeader(false)
        mApolloClient
            .mutate(mutation)
            .enqueue(callback)
    }

    fun getReviewStatus(uid: String, callback: ApolloCall.Callback<GetReviewStatusQuery.Data>) {
        if (!setAccessToken()) {
            Log.e(TAG, "getReviewStatus: ACCESS_TOKEN is empty string!")
            return
        }

        // The uid is passed on without an empty check.
        val query = GetReviewStatusQuery(uid)

        mApolloClient = makeHeader(false)
        mApolloClient
            .query(query)
            .enqueue(callback)
    }

    fun updateUserSelection(uid: String, selection: Int, callback: ApolloCall.Callback<UpdateUserSelectionMutation.Data>) {
        if (!setAccessToken()) {
            Log.e(TAG, "getReviewStatus: ACCESS_TOKEN is empty string!")
            return
        }

        // uid and selection go through unchanged; the Boolean overload near the end reduces the
        // answer to success or failure.
        val mutation = UpdateUserSelectionMutation(uid, selection)

        mApolloClient = makeHeader(false)
        mApolloClient
            .mutate(mutation)
            .enqueue(callback)
    }

    fun cardGroups(parameter: AppNotifyData, callback: ApolloCall.Callback<CardGroupsQuery.Data>) {
        if (!setAccessToken()) {
            Log.e(TAG, "cardGroups: ACCESS_TOKEN is empty string!")
            return
        }

        // A missing "isCampaign" field is read through AppNotifyData.getBoolean, and the resulting
        // value is sent as it is.
        val isCampaign = parameter.getBoolean("isCampaign")

        val query = CardGroupsQuery(isCampaign)

        mApolloClient = makeHeader(false)
        mApolloClient
            .query(query)
            .enqueue(callback)
    }

    fun createWatch(parameter: AppNotifyData, callback: ApolloCall.Callback<CreateWatchMutation.Data>) {
        if (!setAccessToken()) {
            Log.e(TAG, "createWatch: ACCESS_TOKEN is empty string!")
            return
        }

        // The country code goes to the server as given, with no "+" added, unlike setWatchInfo and
        // updateWatch.
        val countryCode = parameter.getString("countryCode")
        val phoneNumber = parameter.getString("phoneNumber")
        val qrCode = parameter.getString("qrCode")
        val qrt = parameter.getString("qrt")
        val qrc = parameter.getString("qrc")

        Log.v(TAG, "createWatch:countryCode=$countryCode")
        Log.v(TAG, "createWatch:phoneNumber=$phoneNumber")
        Log.v(TAG, "createWatch:qrCode=$qrCode")
        Log.v(TAG, "createWatch:qrt=$qrt")
        Log.v(TAG, "createWatch:qrc=$qrc")

        // Only the country code and phone number are required; the QR values may be empty.
        if (countryCode.isNullOrEmpty() || phoneNumber.isNullOrEmpty()) {
            Log.e(TAG, "wrong countryCode or wrong phoneNumber!")
            return
        }

        val mutation = CreateWatchMutation(countryCode, phoneNumber, qrCode, qrt, qrc)

        mApolloClient = makeHeader(false)
        mApolloClient
            .mutate(mutation)
            .enqueue(callback)
    }

    fun watchState(parameter: AppNotifyData, callback: ApolloCall.Callback<WatchStateQuery.Data>) {
        if (!setAccessToken()) {
            Log.e(TAG, "watchState: ACCESS_TOKEN is empty string!")
            return
        }

        // The three QR values are sent without any emptiness check.
        val qrCode = parameter.getString("qrCode")
        val qrt = parameter.getString("qrt")
        val qrc = parameter.getString("qrc")

        Log.v(TAG, "watchState:qrCode=$qrCode")
        Log.v(TAG, "watchState:qrt=$qrt")
        Log.v(TAG, "watchState:qrc=$qrc")


        val query = WatchStateQuery(qrCode, qrt, qrc)

        mApolloClient = makeHeader(false)
        mApolloClient
            .query(query)
            .enqueue(callback)
    }

    fun setWatchInfo(parameter: AppNotifyData, callback: ApolloCall.Callback<SetWatchInfoMutation.Data>) {
        if (!setAccessToken()) {
            Log.e(TAG, "setWatchInfo: ACCESS_TOKEN is empty string!")
            return
        }

        val uid = parameter.getString("uid")
        val name = parameter.getString("name")
        val qr = parameter.getString("qr")
        val phoneNumber = parameter.getString("phoneNumber")
        // A "+" is put in front of the raw country code here, as in signUp.
        val countryCode = parameter.getString("countryCode").let { "+$it" }

        Log.v(TAG, "setWatchInfo:uid=$uid")
        Log.v(TAG, "setWatchInfo:name=$name")
        Log.v(TAG, "setWatchInfo:qr=$qr")
        Log.v(TAG, "setWatchInfo:phoneNumber=$phoneNumber")
        Log.v(TAG, "setWatchInfo:countryCode=$countryCode")

        // Only name is left out when empty; qr, phone number and country code are always sent.
        val mutation = SetWatchInfoMutation(
            name = if (name.isEmpty()) Input.absent() else Input.optional(name),
            qr = Input.optional(qr),
            phoneNumber = Input.optional(phoneNumber),
            countryCode = Input.optional(countryCode)
        )

        mApolloClient = makeHeader(false)
        mApolloClient
            .mutate(mutation)
            .enqueue(callback)
    }

    fun confirmWatch(parameter: AppNotifyData, callback: ApolloCall.Callback<ConfirmWatchMutation.Data>) {
        if (!setAccessToken()) {
            Log.e(TAG, "confirmWatch: ACCESS_TOKEN is empty string!")
            return
        }

        // Both identifiers are passed on unchecked.
        val deviceId = parameter.getString("deviceId")
        val qid = parameter.getString("qid")

        Log.v(TAG, "confirmWatch:deviceId=$deviceId")
        Log.v(TAG, "confirmWatch:qid=$qid")

        val mutation = ConfirmWatchMutation(deviceId, qid)

        mApolloClient = makeHeader(false)
        mApolloClient
            .mutate(mutation)
            .enqueue(callback)
    }

    fun denyWatch(parameter: AppNotifyData, callback: ApolloCall.Callback<DenyWatchMutation.Data>) {
        if (!setAccessToken()) {
            Log.e(TAG, "denyWatch: ACCESS_TOKEN is empty string!")
            return
        }

        // deviceId and requestId are passed on unchecked; the whole parameter object is logged
        // first.
        val deviceId = parameter.getString("deviceId")
        val requestId = parameter.getString("requestId")

        Log.v(TAG, "denyWatch:parameter=$parameter")
        Log.v(TAG, "denyWatch:deviceId=$deviceId")
        Log.v(TAG, "denyWatch:requestId=$requestId")

        val mutation = DenyWatchMutation(deviceId, requestId)

        mApolloClient = makeHeader(false)
        mApolloClient
            .mutate(mutation)
            .enqueue(callback)
    }

    fun updateWatch(parameter: AppNotifyData, callback: ApolloCall.Callback<UpdateWatchMutation.Data>) {
        if (!setAccessToken()) {
            Log.e(TAG, "updateWatch: ACCESS_TOKEN is empty string!")
            return
        }

        val uid = parameter.getString("uid")
        // Any plus signs are removed and one is put back, so "+44" and "44" both become "+44".
        val countryCode = parameter.getString("countryCode").replace("+", "").let { "+$it" }
        val phoneNumber = parameter.getString("phoneNumber")

        Log.v(TAG, "updateWatch:uid=$uid")
        Log.v(TAG, "updateWatch:countryCode=$countryCode")
        Log.v(TAG, "updateWatch:phoneNumber=$phoneNumber")

        // The country code and phone number are each left out when empty, judged on the raw input,
        // so one can be updated without the other.
        val mutation = UpdateWatchMutation(
            uid,
            countryCode = if (parameter.getString("countryCode").isEmpty()) Input.absent() else Input.optional(countryCode),
            phoneNumber = if (phoneNumber.isEmpty()) Input.absent() else Input.optional(phoneNumber)
        )

        mApolloClient = makeHeader(false)
        mApolloClient
            .mutate(mutation)
            .enqueue(callback)
    }

    fun resetWatch(parameter: AppNotifyData, callback: ApolloCall.Callback<ResetWatchMutation.Data>) {
        if (!setAccessToken()) {
            Log.e(TAG, "resetWatch: ACCESS_TOKEN is empty string!")
            return
        }

        // The uid is sent without an empty check.
        val uid = parameter.getString("uid")

        Log.v(TAG, "resetWatch:uid=$uid")

        val mutation = ResetWatchMutation(uid)

        mApolloClient = makeHeader(false)
        mApolloClient
            .mutate(mutation)
            .enqueue(callback)
    }


    fun removeWatch(parameter: AppNotifyData, callback: ApolloCall.Callback<RemoveWatchMutation.Data>) {
        if (!setAccessToken()) {
            Log.e(TAG, "removeWatch: ACCESS_TOKEN is empty string!")
            return
        }

        // The uid is sent without an empty check.
        val uid = parameter.getString("uid")

        Log.v(TAG, "removeWatch:uid=$uid")

        val mutation = RemoveWatchMutation(uid)

        mApolloClient = makeHeader(false)
        mApolloClient
            .mutate(mutation)
            .enqueue(callback)
    }

    fun avatars(parameter: AppNotifyData, callback: ApolloCall.Callback<AvatarsQuery.Data>) {
        if (!setAccessToken()) {
            Log.e(TAG, "avatars: ACCESS_TOKEN is empty string!")
            return
        }

        // The id is read from the "uid" field. When it is empty, the id argument is left out of
        // the query rather than sent empty.
        val id = parameter.getString("uid")

        Log.v(TAG, "avatars:id=$id")

        val query = AvatarsQuery(
            id = when (id.isEmpty()) {
                true -> Input.absent()
                false -> Input.optional(id)
            }
        )

        mApolloClient = makeHeader(false)
        mApolloClient
            .query(query)
            .enqueue(callback)
    }

    fun subscribedCampaign(parameter: AppNotifyData, callback: ApolloCall.Callback<SubscribedCampaignQuery.Data>) {
        if (!setAccessToken()) {
            Log.e(TAG, "subscribedCampaign: ACCESS_TOKEN is empty string!")
            return
        }

        val uid = parameter.getString("uid")
        val needDetail = parameter.getBoolean("needDetail")
        // An empty uid stops the call after the token check, without calling the callback.
        if (uid.isEmpty()) {
            Log.e(TAG, "subscribedCampaign:uid is null or empty string")
            return
        }
        Log.v(TAG, "subscribedCampaign:uid=$uid")
        Log.v(TAG, "subscribedCampaign:needDetail=$needDetail")

        val query = SubscribedCampaignQuery(
            uid = uid,
            needDetail = needDetail
        )

        mApolloClient = makeHeader(false)
        mApolloClient
            .query(query)
            .enqueue(callback)
    }

    fun isSubscribedCampaign(parameter: AppNotifyData, callback: ApolloCall.Callback<IsSubscribedCampaignQuery.Data>) {
        if (!setAccessToken()) {
            Log.e(TAG, "isSubscribedCampaign: ACCESS_TOKEN is empty string!")
            return
        }

        val id = parameter.getString("id")
        val uid = parameter.getString("uid")

        // Both id and uid must be non-empty.
        if (id.isEmpty() || uid.isEmpty()) {
            Log.e(TAG, "userSteps:id or uid is empty string")
            return
        }

        Log.v(TAG, "isSubscribedCampaign:id=$id")
        Log.v(TAG, "isSubscribedCampaign:uid=$uid")

        val query = IsSubscribedCampaignQuery(
            id = id,
            uid = uid
        )

        mApolloClient = makeHeader(false)
        mApolloClient
            .query(query)
            .enqueue(callback)
    }

    fun subscribeCampaign(parameter: AppNotifyData, callback: ApolloCall.Callback<SubscribeCampaignMutation.Data>) {
        if (!setAccessToken()) {
            Log.e(TAG, "isSubscribedCampaign: ACCESS_TOKEN is empty string!")
            return
        }

        val id = parameter.getString("id")
        val uid = parameter.getString("uid")
        val avatarId = parameter.getString("avatarId")
        val fileId = parameter.getString("fileId")
        val name = parameter.getString("name")
        val genderString = parameter.getString("gender")
        // Gender strings are compared with the enum constants' toString(); any other text,
        // including an empty one, becomes UNKNOWN.
        val gender = when (genderString) {
            Gender.MALE.toString() -> Gender.MALE
            Gender.FEMALE.toString() -> Gender.FEMALE
            else -> Gender.UNKNOWN
        }
        val weight = parameter.getString("weight")
        val height = parameter.getString("height")
        // The Long is narrowed to Int, so values outside the Int range wrap around. 0 means no
        // birthday.
        val birth = parameter.getLong("birth").toInt()
        // For a non-zero birth value, AppUtil.getStringDate formats it as yyyyMMdd, and both the
        // number and the string are sent.
        val birthday = if (birth == 0) "" else AppUtil.getStringDate(birth.toLong(), "yyyyMMdd")

        // The checks come after all the parsing, so every field above is read even when the call
        // stops here.
        if (id.isEmpty() || uid.isEmpty()) {
            Log.e(TAG, "subscribeCampaign:id or uid is empty string")
            return
        }

        Log.v(TAG, "subscribeCampaign:id=$id")
        Log.v(TAG, "subscribeCampaign:uid=$uid")
        Log.v(TAG, "subscribeCampaign:avatarId=$avatarId")
        Log.v(TAG, "subscribeCampaign:fileId=$fileId")
        Log.v(TAG, "subscribeCampaign:name=$name")
        Log.v(TAG, "subscribeCampaign:gender=$gender")
        Log.v(TAG, "subscribeCampaign:weight=$weight")
        Log.v(TAG, "subscribeCampaign:height=$height")
        Log.v(TAG, "subscribeCampaign:birth=$birth")

        // Every optional field is sent even when empty, unlike updateMyInfo, which leaves empty
        // fields out.
        val mutation = SubscribeCampaignMutation(
            id = id,
            uid = uid,
            avatarId = Input.optional(avatarId),
            fileId = Input.optional(fileId),
            name = Input.optional(name),
            gender = Input.optional(gender),
            weight = Input.optional(weight),
            height = Input.optional(height),
            birth = Input.optional(birth),
            birthStr = Input.optional(birthday)
        )

        mApolloClient = makeHeader(false)
        mApolloClient
            .mutate(mutation)
            .enqueue(callback)
    }

    fun userSteps(parameter: AppNotifyData, callback: ApolloCall.Callback<UserStepsQuery.Data>) {
        if (!setAccessToken()) {
            Log.e(TAG, "userSteps: ACCESS_TOKEN is empty string!")
            return
        }

        val id = parameter.getString("uid")
        // Narrowed from Long to Int; a date of 0, including a missing field read as 0, stops the
        // call below.
        val date = parameter.getLong("date").toInt()
        val timeZone = TimeZone.getDefault().id
        Log.v(TAG, "userSteps:id=$id")
        Log.v(TAG, "userSteps:date=$date")
        Log.v(TAG, "userSteps:tz=$timeZone")

        if (id.isEmpty()) {
            Log.e(TAG, "userSteps:id is null or empty string")
            return
        }
        if (date == 0) {
            Log.e(TAG, "userSteps:date is null or 0")
            return
        }

        // The device's zone ID is sent with the date, so the server can interpret the date in the
        // user's zone.
        val query = UserStepsQuery(
            uid = id,
            tz = Input.optional(timeZone),
            date = date
        )

        mApolloClient = makeHeader(false)
        mApolloClient
            .query(query)
            .enqueue(callback)
    }

    fun coinHistory(parameter: AppNotifyData, callback: ApolloCall.Callback<CoinHistoryQuery.Data>) {
        if (!setAccessToken()) {
            Log.e(TAG, "coinHistory: ACCESS_TOKEN is empty string!")
            return
        }

        val uid = parameter.getString("uid")

        // An empty uid stops the call.
        if (uid.isEmpty()) {
            Log.e(TAG, "coinHistory:uid is null or empty string")
            return
        }
        Log.v(TAG, "coinHistory:uid=$uid")

        val query = CoinHistoryQuery(
            uid = uid
        )

        mApolloClient = makeHeader(false)
        mApolloClient
            .query(query)
            .enqueue(callback)
    }

    fun watches(parameter: AppNotifyData, callback: ApolloCall.Callback<WatchesQuery.Data>) {
        if (!setAccessToken()) {
            Log.e(TAG, "watches: ACCESS_TOKEN is empty string!")
            return
        }

        val uid = parameter.getString("uid")

        // The uid is always sent as optional, even when empty, and it is not checked.
        val query = WatchesQuery(
            uid = Input.optional(uid)
        )

        mApolloClient = makeHeader(false)
        mApolloClient
            .query(query)
            .enqueue(callback)
    }

    fun familyInfo(parameter: AppNotifyData, callback: ApolloCall.Callback<FamilyInfoQuery.Data>) {
        if (!setAccessToken()) {
            Log.e(TAG, "familyInfo: ACCESS_TOKEN is empty string!")
            return
        }

        val uid = parameter.getString("uid")
        val watchId = parameter.getString("watchId")
        val tz = TimeZone.getDefault().id
        // Narrowed from Long to Int. None of the values here are checked before sending.
        val date = parameter.getLong("date").toInt()

        val query = FamilyInfoQuery(
            uid = uid,
            watchId = watchId,
            tz = Input.optional(tz),
            date = date
        )

        mApolloClient = makeHeader(false)
        mApolloClient
            .query(query)
            .enqueue(callback)
    }

    fun updateMyInfo(parameter: AppNotifyData, callback: ApolloCall.Callback<UpdateMyInfoMutation.Data>) {
        if (!setAccessToken()) {
            Log.e(TAG, "updateMyInfo: ACCESS_TOKEN is empty string!")
            return
        }

        val name = parameter.getString("name")
        val emailAddress = parameter.getString("emailAddress")

        // 0 means no birthday. Otherwise the value is sent both as the number and as a yyyyMMdd
        // string from AppUtil.getStringDate.
        val birthday = parameter.getLong("birthday").toInt()
        val birth = if (birthday == 0) "" else AppUtil.getStringDate(birthday.toLong(), "yyyyMMdd")

        val genderStr = parameter.getString("gender")
        val gender = when (genderStr) {
            Gender.MALE.toString() -> Gender.MALE
            Gender.FEMALE.toString() -> Gender.FEMALE
            else -> Gender.UNKNOWN
        }
        val height = parameter.getString("height")
        val weight = parameter.getString("weight")
        val profileId = parameter.getString("profileId")
        // The MD5 of the old password is always computed; it is sent only when the raw old
        // password is non-empty.
        val oldPassword = AppUtil.getMD5(parameter.getString("oldPassword"))
        val newPassword = parameter.getString("newPassword")
        val newPasswordCrypto = AppUtil.getMD5(newPassword)

        // Each field is left out when empty, so the mutation changes only the fields that were
        // filled in. Gender is judged on the raw string, so an unknown non-empty text is sent as
        // UNKNOWN.
        val mutation = UpdateMyInfoMutation(
            name = if (name.isEmpty())              Input.absent() else Input.optional(name),
            emailAddress = if (emailAddress.isEmpty())  Input.absent() else Input.optional(emailAddress),
            birthday = if (birthday == 0)                Input.absent() else Input.optional(birthday),
            birthStr = if (birth.isEmpty())               Input.absent() else Input.optional(birth),
            gender = if (genderStr.isEmpty())            Input.absent() else Input.optional(gender),
            height = if (height.isEmpty())            Input.absent() else Input.optional(height),
            weight = if (weight.isEmpty())            Input.absent() else Input.optional(weight),

            profileId = if (profileId.isEmpty())            Input.absent() else Input.optional(profileId),
            oldPassword = if (parameter.getString("oldPassword").isEmpty())          Input.absent() else Input.optional(oldPassword),
            newPassword = if (newPassword.isEmpty())          Input.absent() else Input.optional(newPasswordCrypto)
        )

        mApolloClient = makeHeader(false)
        mApolloClient
            .mutate(mutation)
            .enqueue(callback)
    }

    fun contacts(parameter: AppNotifyData, callback: ApolloCall.Callback<ContactsQuery.Data>) {
        if (!setAccessToken()) {
            Log.e(TAG, "contacts: ACCESS_TOKEN is empty string!")
            return
        }

        val uid = parameter.getString("uid")
        Log.v(TAG, "contacts:uid=$uid")

        if (uid.isEmpty()) {
            Log.e(TAG, "contacts: uid is emptyString!")
            return
        }

        Log.v(TAG, "contacts:uid=$uid")

        // The uid is wrapped as optional but is never empty here, because of the check above.
        val query = ContactsQuery(
            uid = Input.optional(uid)
        )

        mApolloClient = makeHeader(false)
        mApolloClient
            .query(query)
            .enqueue(callback)
    }

    fun removeAlarm(parameter: AppNotifyData, callback: ApolloCall.Callback<RemoveAlarmMutation.Data>) {
        if (!setAccessToken()) {
            Log.e(TAG, "removeAlarm: ACCESS_TOKEN is empty string!")
            return
        }
        val alarmId = parameter.getString("alarmId")

        // An empty alarm id ends the call after a verbose log line.
        if (alarmId.isEmpty()) {
            Log.v(TAG, "removeAlarm:alarmId is emptyString!")
            return
        }
        Log.v(TAG, "removeAlarm:alarmId=$alarmId")

        val mutation = RemoveAlarmMutation(alarmId)

        mApolloClient = makeHeader(false)
        mApolloClient
            .mutate(mutation)
            .enqueue(callback)
    }

    fun addAlarm(parameter: AppNotifyData, callback: ApolloCall.Callback<AddAlarmMutation.Data>) {
        if (!setAccessToken()) {
            Log.e(TAG, "addAlarm: ACCESS_TOKEN is empty string!")
            return
        }

        val uid = parameter.getString("uid")
        val name = parameter.getString("name")
        // occurMin, start and end are read as Longs and narrowed to Int, so values outside the Int
        // range wrap.
        val occurMin = parameter.getLong("occurMin").toInt()
        val start = parameter.getLong("start").toInt()
        val end = parameter.getLong("end").toInt()
        val weekRepeat = parameter.getString("weekRepeat")
        val timeZone = TimeZone.getDefault().id

        Log.v(TAG, "addAlarm:uid=$uid")
        Log.v(TAG, "addAlarm:name=$name")
        Log.v(TAG, "addAlarm:occurMin=$occurMin")
        Log.v(TAG, "addAlarm:start=$start")
        Log.v(TAG, "addAlarm:end=$end")
        Log.v(TAG, "addAlarm:weekRepeat=$weekRepeat")
        Log.v(TAG, "addAlarm:timeZone=$timeZone")

        if (uid.isEmpty()) {
            Log.v(TAG, "addAlarm:uid is emptyString!")
            return
        }

        // Start and occurMin are required in the mutation; end and name are wrapped as optional
        // but are always sent.
        val mutation = AddAlarmMutation(
            uid = uid,
            name = Input.optional(name),
            occurMin = occurMin,
            start = start,
            end = Input.optional(end),
            weekRepeat = weekRepeat,
            timeZone = Input.optional(timeZone)
        )

        mApolloClient = makeHeader(false)
        mApolloClient
            .mutate(mutation)
            .enqueue(callback)
    }

    fun modifyAlarm(parameter: AppNotifyData, callback: ApolloCall.Callback<ModifyAlarmMutation.Data>) {
        if (!setAccessToken()) {
            Log.e(TAG, "modifyAlarm: ACCESS_TOKEN is empty string!")
            return
        }

        val alarmId = parameter.getString("alarmId")
        val name = parameter.getString("name")
        val occurMin = parameter.getLong("occurMin").toInt()
        val start = parameter.getLong("start").toInt()
        val end = parameter.getLong("end").toInt()
        val weekRepeat = parameter.getString("weekRepeat")
        val timeZone = TimeZone.getDefault().id
        // Only the exact DISABLE string disables the alarm; anything else, including an empty
        // value, sends ENABLE.
        val status = if (
                parameter.getString("status") == NormalStatus.DISABLE.toString()
            )
            NormalStatus.DISABLE
        else NormalStatus.ENABLE

        Log.v(TAG, "addAlarm:alarmId=$alarmId")
        Log.v(TAG, "addAlarm:name=$name")
        Log.v(TAG, "addAlarm:occurMin=$occurMin")
        Log.v(TAG, "addAlarm:start=$start")
        Log.v(TAG, "addAlarm:end=$end")
        Log.v(TAG, "addAlarm:weekRepeat=$weekRepeat")
        Log.v(TAG, "addAlarm:status=$status")
        Log.v(TAG, "addAlarm:timeZone=$timeZone")

        if (alarmId.isEmpty()) {
            Log.v(TAG, "addAlarm:uid is emptyString!")
            return
        }

        // Every field is sent, even a zero time or an empty name, so callers must fill in all of
        // them to avoid overwriting values.
        val mutation = ModifyAlarmMutation(
            alarmId = alarmId,
            name = Input.optional(name),
            occurMin = Input.optional(occurMin),
            start = Input.optional(start),
            end = Input.optional(end),
            weekRepeat = Input.optional(weekRepeat),
            status = Input.optional(status),
            timeZone = Input.optional(timeZone)
        )

        mApolloClient = makeHeader(false)
        mApolloClient
            .mutate(mutation)
            .enqueue(callback)
    }

    /**
     * Sends only the alarm id and its new status; the mutation's other arguments keep their
     * defaults.
     */
    fun modifyAlarmStatus(parameter: AppNotifyData, callback: ApolloCall.Callback<ModifyAlarmMutation.Data>) {
        if (!setAccessToken()) {
            Log.e(TAG, "modifyAlarm: ACCESS_TOKEN is empty string!")
            return
        }

        val alarmId = parameter.getString("alarmId")
        // Same rule as modifyAlarm: only the exact DISABLE string disables the alarm, and any
        // other value enables it.
        val status = if (
            parameter.getString("status") == NormalStatus.DISABLE.toString()
        )
            NormalStatus.DISABLE
        else NormalStatus.ENABLE

        Log.v(TAG, "addAlarm:alarmId=$alarmId")
        Log.v(TAG, "addAlarm:status=$status")

        if (alarmId.isEmpty()) {
            Log.v(TAG, "addAlarm:uid is emptyString!")
            return
        }

        val mutation = ModifyAlarmMutation(
            alarmId = alarmId,
            status = Input.optional(status)
        )

        mApolloClient = makeHeader(false)
        mApolloClient
            .mutate(mutation)
            .enqueue(callback)
    }

    fun alarms(parameter: AppNotifyData, callback: ApolloCall.Callback<AlarmsQuery.Data>) {
        if (!setAccessToken()) {
            Log.e(TAG, "alarms: ACCESS_TOKEN is empty string!")
            return
        }

        val uid = parameter.getString("uid")

        // An empty uid stops the call.
        if (uid.isEmpty()) {
            Log.e(TAG, "uid is emptyString!")
            return
        }

        val query = AlarmsQuery(
            uid = uid
        )

        mApolloClient = makeHeader(false)
        mApolloClient
            .query(query)
            .enqueue(callback)
    }

    fun silentTimes(parameter: AppNotifyData, callback: ApolloCall.Callback<SlientTimesQuery.Data>) {
        if (!setAccessToken()) {
            Log.e(TAG, "silentTimes: ACCESS_TOKEN is empty string!")
            return
        }

        val uid = parameter.getString("uid")

        // An empty uid stops the call.
        if (uid.isEmpty()) {
            Log.e(TAG, "uid is emptyString!")
            return
        }

        val query = SlientTimesQuery(
            uid = uid
        )

        mApolloClient = makeHeader(false)
        mApolloClient
            .query(query)
            .enqueue(callback)
    }

    fun modifySilentTime(parameter: AppNotifyData, callback: ApolloCall.Callback<ModifySilentTimeMutation.Data>) {
        if (!setAccessToken()) {
            Log.e(TAG, "modifySilentTime: ACCESS_TOKEN is empty string!")
            return
        }

        val silentId = parameter.getString("silentId")
        val start = parameter.getLong("start").toInt()
        val end = parameter.getLong("end").toInt()
        // The week pattern is read from the "weekRepeat" field, the same key the alarm methods
        // use.
        val weekLoops = parameter.getString("weekRepeat")

        Log.v(TAG, "modifySilentTime:silentId=$silentId")
        Log.v(TAG, "modifySilentTime:start=$start")
        Log.v(TAG, "modifySilentTime:end=$end")
        Log.v(TAG, "modifySilentTime:weekRepeat=$weekLoops")

        if (silentId.isEmpty()) {
            Log.v(TAG, "addSilentTime:silentId is emptyString!")
            return
        }

        // start, end and weekRepeat are always sent, so zero or empty values reach the server as
        // they are.
        val mutation = ModifySilentTimeMutation(
            silentId = silentId,
            start = Input.optional(start),
            end = Input.optional(end),
            weekRepeat = Input.optional(weekLoops)
        )

        mApolloClient = makeHeader(false)
        mApolloClient
            .mutate(mutation)
            .enqueue(callback)
    }

    fun removeSilentTime(parameter: AppNotifyData, callback: ApolloCall.Callback<RemoveSilentTimeMutation.Data>) {
        if (!setAccessToken()) {
            Log.e(TAG, "removeSilentTime: ACCESS_TOKEN is empty string!")
            return
        }

        val silentId = parameter.getString("silentId")

        // An empty silentId stops the call after a verbose log line.
        if (silentId.isEmpty()) {
            Log.v(TAG, "removeSilentTime:silentId is emptyString!")
            return
        }
        Log.v(TAG, "removeSilentTime:silentId=$silentId")

        val mutation = RemoveSilentTimeMutation(silentId)

        mApolloClient = makeHeader(false)
        mApolloClient
            .mutate(mutation)
            .enqueue(callback)
    }

    fun addSilentTime(parameter: AppNotifyData, callback: ApolloCall.Callback<AddSilentTimeMutation.Data>) {
        if (!setAccessToken()) {
            Log.e(TAG, "addSilentTime: ACCESS_TOKEN is empty string!")
            return
        }

        val uid = parameter.getString("uid")
        // Narrowed from Long to Int, as in the alarm methods.
        val start = parameter.getLong("start").toInt()
        val end = parameter.getLong("end").toInt()
        val weekLoops = parameter.getString("weekRepeat")

        Log.v(TAG, "addSilentTime:uid=$uid")
        Log.v(TAG, "addSilentTime:start=$start")
        Log.v(TAG, "addSilentTime:end=$end")
        Log.v(TAG, "addSilentTime:weekRepeat=$weekLoops")

        if (uid.isEmpty()) {
            Log.v(TAG, "addSilentTime:uid is emptyString!")
            return
        }

        // All four values are required arguments of the mutation; only the uid is checked.
        val mutation = AddSilentTimeMutation(
            uid = uid,
            start = start,
            end = end,
            weekRepeat = weekLoops
        )

        mApolloClient = makeHeader(false)
        mApolloClient
            .mutate(mutation)
            .enqueue(callback)
    }

    fun setEnableSilentTime(parameter: AppNotifyData, callback: ApolloCall.Callback<SetEnableSlientTimeMutation.Data>) {
        if (!setAccessToken()) {
            Log.e(TAG, "setEnableSilentTime: ACCESS_TOKEN is empty string!")
            return
        }

        val silentId = parameter.getString("silentId")
        // Only the exact DISABLE string gives DISABLE; any other value gives ENABLE.
        val status = if (
            parameter.getString("status") == NormalStatus.DISABLE.toString()
        )
            NormalStatus.DISABLE
        else NormalStatus.ENABLE

        Log.v(TAG, "setEnableSilentTime:silentId=$silentId")
        Log.v(TAG, "setEnableSilentTime:status=$status")

        if (silentId.isEmpty()) {
            Log.v(TAG, "setEnableSilentTime:silentId is emptyString!")
            return
        }

        val mutation = SetEnableSlientTimeMutation(
            silentId = silentId,
            status = status
        )

        mApolloClient = makeHeader(false)
        mApolloClient
            .mutate(mutation)
            .enqueue(callback)
    }

    /**
     * No arguments are needed: the server identifies the user from the Bearer token.
     */
    fun readMyInfo(callback: ApolloCall.Callback<ReadMyInfoQuery.Data>) {
        if (!setAccessToken()) {
            Log.e(TAG, "readMyInfo: ACCESS_TOKEN is empty string!")
            return
        }

        val query = ReadMyInfoQuery()

        mApolloClient = makeHeader(false)
        mApolloClient
            .query(query)
            .enqueue(callback)
    }

    fun myInfoWithCoinHistory(parameter: AppNotifyData, callback: ApolloCall.Callback<MyInfoWithCoinHistoryQuery.Data>) {
        if (!setAccessToken()) {
            Log.e(TAG, "myInfoWithCoinHistory: ACCESS_TOKEN is empty string!")
            return
        }

        val uid = parameter.getString("uid")

        if (uid.isEmpty()) {
            Log.e(TAG, "myInfoWithCoinHistory:uid is null or empty string")
            return
        }
        Log.v(TAG, "myInfoWithCoinHistory:uid=$uid")

        // The window starts one month back at 00:00:00 local time and ends now. Milliseconds are
        // not cleared, but dividing by 1000 drops them. At 10:30 on day 15, the start is 00:00:00
        // on day 15 of the previous month. On day 31, Calendar clamps the start to the last day of
        // a shorter previous month.
        val calAgo = Calendar.getInstance().let {
            it.set(Calendar.HOUR_OF_DAY, 0)
            it.set(Calendar.MINUTE, 0)
            it.set(Calendar.SECOND, 0)
            it.add(Calendar.MONTH, -1)
            it
        }
        // Unix seconds narrowed to Int.
        val tsStart = (calAgo.timeInMillis/1000).toInt()

        val calEnd = Calendar.getInstance()
        val tsEnd = (calEnd.timeInMillis/1000).toInt()

        val query = MyInfoWithCoinHistoryQuery(
            uid = uid,
            start = Input.optional(tsStart),
            end = Input.optional(tsEnd),
            tz = Input.optional(TimeZone.getDefault().id)
        )

        mApolloClient = makeHeader(false)
        mApolloClient
            .query(query)
            .enqueue(callback)
    }

    fun transferCoin(parameter: AppNotifyData, callback: ApolloCall.Callback<TransferCoinMutation.Data>) {
        if (!setAccessToken()) {
            Log.e(TAG, "transferCoin: ACCESS_TOKEN is empty string!")
            return
        }

        // Only src is checked; dest and the amount go through unchecked.
        val src = parameter.getString("src")
        val dest = parameter.getString("dest")
        // The amount is read as a Long and narrowed to Int.
        val coin = parameter.getLong("coin").toInt()

        if (src.isEmpty()) {
            Log.e(TAG, "transferCoin:src is null or empty string")
            return
        }
        Log.v(TAG, "transferCoin:src=$src")
        Log.v(TAG, "transferCoin:dest=$dest")
        Log.v(TAG, "transferCoin:coin=$coin")

        val mutation = TransferCoinMutation(
            src = src,
            dest = dest,
            coin = coin
        )

        mApolloClient = makeHeader(false)
        mApolloClient
            .mutate(mutation)
            .enqueue(callback)
    }

    fun campaignUserProfiles(callback: ApolloCall.Callback<CampaignUserProfilesQuery.Data>) {
        if (!setAccessToken()) {
            Log.e(TAG, "campaignUserProfiles: ACCESS_TOKEN is empty string!")
            return
        }

        // No arguments are needed; the Bearer token identifies the user.
        val query = CampaignUserProfilesQuery()

        mApolloClient = makeHeader(false)
        mApolloClient
            .query(query)
            .enqueue(callback)
    }

    fun modifyCampaignProfile(parameter: AppNotifyData, callback: ApolloCall.Callback<ModifyCampaignUserProfileMutation.Data>) {
        if (!setAccessToken()) {
            Log.e(TAG, "modifyCampaignProfile: ACCESS_TOKEN is empty string!")
            return
        }

        val uid = parameter.getString("uid")
        val name = parameter.getString("name")
        val avatarId = parameter.getString("avatarId")
        val profileId = parameter.getString("profileId")
        val userName = parameter.getString("userName")
        val userProfileId = parameter.getString("userProfileId")
        val birthday = parameter.getLong("birthday").toInt()
        // 0 means no birthday. Otherwise the value goes both as the number and as a yyyyMMdd
        // string.
        val birth = if (birthday == 0) "" else AppUtil.getStringDate(birthday.toLong(), "yyyyMMdd")
        val genderStr = parameter.getString("gender")
        val gender = when (genderStr) {
            Gender.MALE.toString() -> Gender.MALE
            Gender.FEMALE.toString() -> Gender.FEMALE
            else -> Gender.UNKNOWN
        }
        val height = parameter.getString("height")
        val weight = parameter.getString("weight")

        if (uid.isEmpty()) {
            Log.e(TAG, "modifyCampaignProfile:uid is emptyString!")
            return
        }

        Log.v(TAG, "modifyCampaignProfile:uid=$uid")
        Log.v(TAG, "modifyCampaignProfile:name=$name")
        Log.v(TAG, "modifyCampaignProfile:avatarId=$avatarId")
        Log.v(TAG, "modifyCampaignProfile:profileId=$profileId")
        Log.v(TAG, "modifyCampaignProfile:userName=$userName")
        Log.v(TAG, "modifyCampaignProfile:userProfileId=$userProfileId")
        Log.v(TAG, "modifyCampaignProfile:birthday=$birthday")
        Log.v(TAG, "modifyCampaignProfile:gender=$gender")
        Log.v(TAG, "modifyCampaignProfile:weight=$weight")
        Log.v(TAG, "modifyCampaignProfile:height=$height")

        // The uid is always sent. Every other field is left out when empty or 0, so only the
        // filled-in fields change.
        val mutation = ModifyCampaignUserProfileMutation(
            uid = Input.optional(uid),
            name = if (name.isEmpty())  Input.absent() else Input.optional(name),
            avatarId = if (avatarId.isEmpty())  Input.absent() else Input.optional(avatarId),
            profileId = if (profileId.isEmpty())  Input.absent() else Input.optional(profileId),
            userName = if (userName.isEmpty())  Input.absent() else Input.optional(userName),
            userProfileId = if (userProfileId.isEmpty())  Input.absent() else Input.optional(userProfileId),
            birthday = if (birthday == 0)  Input.absent() else Input.optional(birthday),
            birthStr = if (birth.isEmpty())  Input.absent() else Input.optional(birth),
            gender = if (genderStr.isEmpty())  Input.absent() else Input.optional(gender),
            weight = if (weight.isEmpty())  Input.absent() else Input.optional(weight),
            height = if (height.isEmpty())  Input.absent() else Input.optional(height)
        )

        mApolloClient = makeHeader(false)
        mApolloClient
            .mutate(mutation)
            .enqueue(callback)
    }

    fun upsertCampaignUserProfile(parameter: AppNotifyData, callback: ApolloCall.Callback<UpsertCampaignUserProfileMutation.Data>) {
        if (!setAccessToken()) {
            Log.e(TAG, "upsertCampaignUserProfile: ACCESS_TOKEN is empty string!")
            return
        }

        val uid = parameter.getString("uid")
        val name = parameter.getString("name")
        val avatarId = parameter.getString("avatarId")
        val profileId = parameter.getString("profileId")
        val userName = parameter.getString("userName")
        val userProfileId = parameter.getString("userProfileId")
        // Unlike modifyCampaignProfile, no yyyyMMdd string is made here; only the raw number is
        // sent.
        val birth = parameter.getLong("birthday").toInt()
        val genderStr = parameter.getString("gender")
        val gender = when (genderStr) {
            Gender.MALE.toString() -> Gender.MALE
            Gender.FEMALE.toString() -> Gender.FEMALE
            else -> Gender.UNKNOWN
        }
        val height = parameter.getString("height")
        val weight = parameter.getString("weight")

        if (uid.isEmpty()) {
            Log.e(TAG, "modifyCampaignProfile:uid is emptyString!")
            return
        }

        Log.v(TAG, "modifyCampaignProfile:uid=$uid")
        Log.v(TAG, "modifyCampaignProfile:name=$name")
        Log.v(TAG, "modifyCampaignProfile:avatarId=$avatarId")
        Log.v(TAG, "modifyCampaignProfile:profileId=$profileId")
        Log.v(TAG, "modifyCampaignProfile:userName=$userName")
        Log.v(TAG, "modifyCampaignProfile:userProfileId=$userProfileId")
        Log.v(TAG, "modifyCampaignProfile:birthday=$birth")
        Log.v(TAG, "modifyCampaignProfile:gender=$gender")
        Log.v(TAG, "modifyCampaignProfile:weight=$weight")
        Log.v(TAG, "modifyCampaignProfile:height=$height")

        // The other optional fields are left out when empty or 0; the gender check looks at the
        // raw string.
        val mutation = UpsertCampaignUserProfileMutation(
            uid = uid,
            name = if (name.isEmpty())  Input.optional(name) else Input.optional(name),
            avatarId = if (avatarId.isEmpty())  Input.absent() else Input.optional(avatarId),
            profileId = if (profileId.isEmpty())  Input.absent() else Input.optional(profileId),
            userName = if (userName.isEmpty())  Input.absent() else Input.optional(userName),
            userProfileId = if (userProfileId.isEmpty())  Input.absent() else Input.optional(userProfileId),
            birthday = if (birth == 0)  Input.absent() else Input.optional(birth),
            gender = if (genderStr.isEmpty())  Input.absent() else Input.optional(gender),
            weight = if (weight.isEmpty())  Input.absent() else Input.optional(weight),
            height = if (height.isEmpty())  Input.absent() else Input.optional(height)
        )

        mApolloClient = makeHeader(false)
        mApolloClient
            .mutate(mutation)
            .enqueue(callback)
    }

    fun readMyInfoWithCampaignProfiles(callback: ApolloCall.Callback<ReadMyInfoWithCampaignProfileQuery.Data>) {
        if (!setAccessToken()) {
            Log.e(TAG, "readMyInfoWithCampaignProfiles: ACCESS_TOKEN is empty string!")
            return
        }

        // No arguments are needed; the token identifies the user.
        val query = ReadMyInfoWithCampaignProfileQuery()

        mApolloClient = makeHeader(false)
        mApolloClient
            .query(query)
            .enqueue(callback)
    }

    fun addContact(parameter: AppNotifyData, callback: ApolloCall.Callback<AddContactMutation.Data>) {
        if (!setAccessToken()) {
            Log.e(TAG, "addContact: ACCESS_TOKEN is empty string!")
            return
        }

        val uid = parameter.getString("uid")
        val contactName = parameter.getString("contactName")
        // Any plus signs are removed and one is put back, so "+44" and "44" both become "+44".
        val countryPhoneNumber = parameter.getString("countryPhoneNumber").replace("+", "").let { "+$it" }
        val phoneNumber = parameter.getString("phoneNumber")
        val fileId = parameter.getString("fileId")

        Log.v(TAG, "addContact:uid=$uid")
        Log.v(TAG, "addContact:contactName=$contactName")
        Log.v(TAG, "addContact:countryPhoneNumber=$countryPhoneNumber")
        Log.v(TAG, "addContact:phoneNumber=$phoneNumber")
        Log.v(TAG, "addContact:fileId=$fileId")

        if (uid.isEmpty()) {
            Log.e(TAG, "addContact:uid is emptyString!")
            return
        }

        // The name and numbers are always sent, while the file id is left out when empty.
        val mutation = AddContactMutation(
            uid = uid,
            contactName = Input.optional(contactName),
            countryPhoneNumber = Input.optional(countryPhoneNumber),
            phoneNumber = Input.optional(phoneNumber),
            fileId = if (fileId.isEmpty()) Input.absent() else Input.optional(fileId)
        )

        mApolloClient = makeHeader(false)
        mApolloClient
            .mutate(mutation)
            .enqueue(callback)
    }

    fun removeContact(parameter: AppNotifyData, callback: ApolloCall.Callback<RemoveContactMutation.Data>) {
        if (!setAccessToken()) {
            Log.e(TAG, "removeContact: ACCESS_TOKEN is empty string!")
            return
        }

        val contactId = parameter.getString("contactId")
        // An empty contactId stops the call.
        if (contactId.isEmpty()) {
            Log.e(TAG, "removeContact:contactId is emptyString!")
            return
        }

        val mutation = RemoveContactMutation(contactId = contactId)

        mApolloClient = makeHeader(false)
        mApolloClient
            .mutate(mutation)
            .enqueue(callback)
    }

    fun modifyContact(parameter: AppNotifyData, callback: ApolloCall.Callback<ModifyContactMutation.Data>) {
        if (!setAccessToken()) {
            Log.e(TAG, "modifyContact: ACCESS_TOKEN is empty string!")
            return
        }

        val contactId = parameter.getString("contactId")
        val contactName = parameter.getString("contactName")
        val fileId = parameter.getString("fileId")
        // Only the exact string "true" counts as admin. An empty value leaves the flag out, and
        // any other text sends false.
        val isAdmin = parameter.getString("isAdmin") == "true"
        Log.v(TAG, "modifyContact:contactId=$contactId")
        Log.v(TAG, "modifyContact:contactName=$contactName")
        Log.v(TAG, "modifyContact:fileId=$fileId")
        Log.v(TAG, "modifyContact:isAdmin=$isAdmin")
        if (contactId.isEmpty()) {
            Log.e(TAG, "modifyContact:contactId is emptyString!")
            return
        }

        // Each optional field is left out when empty, so only the fields given are changed.
        val mutation = ModifyContactMutation(
            contactId = contactId,
            contactName = if (contactName.isEmpty()) Input.absent() else Input.optional(contactName),
            fileId = if (fileId.isEmpty()) Input.absent() else Input.optional(fileId),
            isAdmin = if (parameter.getString("isAdmin").isEmpty()) Input.absent() else Input.optional(isAdmin)
        )

        mApolloClient = makeHeader(false)
        mApolloClient
            .mutate(mutation)
            .enqueue(callback)
    }

    fun getWiFis(parameter: AppNotifyData, callback: ApolloCall.Callback<GetWifisQuery.Data>) {
        if (!setAccessToken()) {
            Log.e(TAG, "getWiFis: ACCESS_TOKEN is empty string!")
            return
        }

        val uid = parameter.getString("uid")
        // An empty uid stops the call.
        if (uid.isEmpty()) {
            Log.e(TAG, "getWiFis:uid is emptyString!")
            return
        }

        val query = GetWifisQuery(uid = uid)

        mApolloClient = makeHeader(false)
        mApolloClient
            .query(query)
            .enqueue(callback)
    }

    fun reboot(parameter: AppNotifyData, callback: ApolloCall.Callback<RebootMutation.Data>) {
        if (!setAccessToken()) {
            Log.e(TAG, "reboot: ACCESS_TOKEN is empty string!")
            return
        }

        val uid = parameter.getString("uid")
        // An empty uid stops the call; any other uid is sent as given.
        if (uid.isEmpty()) {
            Log.e(TAG, "reboot:uid is emptyString!")
            return
        }

        val mutation = RebootMutation(uid = uid)

        mApolloClient = makeHeader(false)
        mApolloClient
            .mutate(mutation)
            .enqueue(callback)
    }

    fun shutDown(parameter: AppNotifyData, callback: ApolloCall.Callback<ShutDownMutation.Data>) {
        if (!setAccessToken()) {
            Log.e(TAG, "shutDown: ACCESS_TOKEN is empty string!")
            return
        }

        val uid = parameter.getString("uid")
        // An empty uid stops the call; any other uid is sent as given.
        if (uid.isEmpty()) {
            Log.e(TAG, "shutDown:uid is emptyString!")
            return
        }

        val mutation = ShutDownMutation(uid = uid)

        mApolloClient = makeHeader(false)
        mApolloClient
            .mutate(mutation)
            .enqueue(callback)
    }

    fun addWifi(parameter: AppNotifyData, callback: ApolloCall.Callback<AddWiFiMutation.Data>) {
        if (!setAccessToken()) {
            Log.e(TAG, "addWifi: ACCESS_TOKEN is empty string!")
            return
        }

        val uid = parameter.getString("uid")
        val ssid = parameter.getString("ssid")
        val name = parameter.getString("name")
        val password = parameter.getString("password")

        // Only the uid is checked. The ssid is a required argument, and the name and password are
        // always sent, even when empty.
        if (uid.isEmpty()) {
            Log.e(TAG, "addWifi:uid is emptyString!")
            return
        }

        val mutation = AddWiFiMutation(
            uid = uid,
            ssid = ssid,
            name = Input.optional(name),
            password = Input.optional(password)
        )

        mApolloClient = makeHeader(false)
        mApolloClient
            .mutate(mutation)
            .enqueue(callback)
    }

    fun askWatchLocate(parameter: AppNotifyData, callback: ApolloCall.Callback<AskWatchLocateQuery.Data>) {
        if (!setAccessToken()) {
            Log.e(TAG, "askWatchLocate: ACCESS_TOKEN is empty string!")
            return
        }

        val uid = parameter.getString("uid")
        // An empty uid stops the call.
        if (uid.isEmpty()) {
            Log.e(TAG, "askWatchLocate:uid is emptyString!")
            return
        }
        Log.v(TAG, "askWatchLocate:uid=$uid")

        val query = AskWatchLocateQuery(uid = uid)

        mApolloClient = makeHeader(false)
        mApolloClient
            .query(query)
            .enqueue(callback)
    }

    fun watchLastLocate(parameter: AppNotifyData, callback: ApolloCall.Callback<WatchLastLocateQuery.Data>) {
        if (!setAccessToken()) {
            Log.e(TAG, "watchLastLocate: ACCESS_TOKEN is empty string!")
            return
        }

        val uid = parameter.getString("uid")
        // An empty uid stops the call.
        if (uid.isEmpty()) {
            Log.e(TAG, "watchLastLocate:uid is emptyString!")
            return
        }
        Log.v(TAG, "watchLastLocate:uid=$uid")

        val query = WatchLastLocateQuery(uid = uid)

        mApolloClient = makeHeader(false)
        mApolloClient
            .query(query)
            .enqueue(callback)
    }

    fun trackWatch(parameter: AppNotifyData, callback: ApolloCall.Callback<TrackWatchQuery.Data>) {
        if (!setAccessToken()) {
            Log.e(TAG, "trackWatch: ACCESS_TOKEN is empty string!")
            return
        }

        val uid = parameter.getString("uid")
        // An empty uid stops the call.
        if (uid.isEmpty()) {
            Log.e(TAG, "trackWatch:uid is emptyString!")
            return
        }
        Log.v(TAG, "trackWatch:uid=$uid")

        val query = TrackWatchQuery(uid = uid)

        mApolloClient = makeHeader(false)
        mApolloClient
            .query(query)
            .enqueue(callback)
    }

    fun locHistory(parameter: AppNotifyData, callback: ApolloCall.Callback<LocHistoryQuery.Data>) {
        if (!setAccessToken()) {
            Log.e(TAG, "locHistory: ACCESS_TOKEN is empty string!")
            return
        }

        val uid = parameter.getString("uid")
        // The date is read with getInt, unlike the getLong-and-narrow used elsewhere. It is always
        // sent, together with the device zone.
        val date = parameter.getInt("date")
        val tz = TimeZone.getDefault().id
        if (uid.isEmpty()) {
            Log.e(TAG, "locHistory:uid is emptyString!")
            return
        }
        Log.v(TAG, "locHistory:uid=$uid")

        // The limit is fixed at 20 entries per request.
        val query = LocHistoryQuery(
            uid = uid,
            date = Input.optional(date),
            tz = Input.optional(tz),
            limit = 20
        )

        mApolloClient = makeHeader(false)
        mApolloClient
            .query(query)
            .enqueue(callback)
    }

    fun safeZoneGroups(parameter: AppNotifyData, callback: ApolloCall.Callback<SafeZoneGroupsQuery.Data>) {
        if (!setAccessToken()) {
            Log.e(TAG, "safeZoneGroups: ACCESS_TOKEN is empty string!")
            return
        }

        // The query takes no arguments; only the token is needed.
        val query = SafeZoneGroupsQuery()

        mApolloClient = makeHeader(false)
        mApolloClient
            .query(query)
            .enqueue(callback)
    }

    fun safeZones(parameter: AppNotifyData, callback: ApolloCall.Callback<SafeZonesQuery.Data>) {
        if (!setAccessToken()) {
            Log.e(TAG, "safeZones: ACCESS_TOKEN is empty string!")
            return
        }

        val uid = parameter.getString("uid")
        // An empty uid stops the call.
        if (uid.isEmpty()) {
            Log.e(TAG, "safeZones:uid is emptyString!")
            return
        }
        Log.v(TAG, "safeZones:uid=$uid")

        val query = SafeZonesQuery(uid = uid)

        mApolloClient = makeHeader(false)
        mApolloClient
            .query(query)
            .enqueue(callback)
    }

    fun addSafeZone(parameter: AppNotifyData, callback: ApolloCall.Callback<AddSafeZoneMutation.Data>) {
        if (!setAccessToken()) {
            Log.e(TAG, "addSafeZone: ACCESS_TOKEN is empty string!")
            return
        }

        val uid = parameter.getString("uid")
        val groupId = parameter.getString("groupId")
        val name = parameter.getString("name")
        // Latitude and longitude are passed as strings, exactly as stored in the parameters.
        val lat = parameter.getString("lat")
        val lng = parameter.getString("lng")
        // The radius is read as a Long and narrowed to Int.
        val rad = parameter.getLong("rad").toInt()
        val address = parameter.getString("address")

        Log.v(TAG, "addSafeZone:uid=$uid")
        Log.v(TAG, "addSafeZone:groupId=$groupId")
        Log.v(TAG, "addSafeZone:name=$name")
        Log.v(TAG, "addSafeZone:lat=$lat")
        Log.v(TAG, "addSafeZone:lng=$lng")
        Log.v(TAG, "addSafeZone:rad=$rad")
        Log.v(TAG, "addSafeZone:address=$address")

        // Only the uid is checked; every other value is sent as read.
        if (uid.isEmpty()) {
            Log.e(TAG, "safeZones:uid is emptyString!")
            return
        }

        val mutation = AddSafeZoneMutation(
            uid = uid,
            groupId = groupId,
            name = name,
            lat = lat,
            lng = lng,
            rad = rad,
            address = address
        )

        mApolloClient = makeHeader(false)
        mApolloClient
            .mutate(mutation)
            .enqueue(callback)
    }

    fun removeSafeZone(parameter: AppNotifyData, callback: ApolloCall.Callback<RemoveSafeZoneMutation.Data>) {
        if (!setAccessToken()) {
            Log.e(TAG, "addSafeZone: ACCESS_TOKEN is empty string!")
            return
        }

        // The zone id is sent without an empty check.
        val zoneId = parameter.getString("zoneId")

        val mutation = RemoveSafeZoneMutation(zoneId = zoneId)

        mApolloClient = makeHeader(false)
        mApolloClient
            .mutate(mutation)
            .enqueue(callback)
    }

    fun chats(parameter: AppNotifyData, callback: ApolloCall.Callback<ChatsQuery.Data>) {
        if (!setAccessToken()) {
            Log.e(TAG, "chats: ACCESS_TOKEN is empty string!")
            return
        }

        Log.v(TAG, "chats:parameter=$parameter")
        val uid = parameter.getString("uid")
        val offset = parameter.getLong("offset").toInt()
        val limit = parameter.getLong("limit").toInt()
        val msgId = parameter.getString("msgId")

        // The offset is sent only when there is no msgId and it is non-zero. Offset 40 with no
        // msgId sends 40; any msgId, or an offset of 0, leaves it out. The limit is always sent.
        val query = ChatsQuery(
            uid = uid,
            offset = if (msgId.isEmpty() && offset != 0) Input.optional(offset) else Input.absent(),
            limit = Input.optional(limit)
        )

        mApolloClient = makeHeader(false)
        mApolloClient
            .query(query)
            .enqueue(callback)
    }

    fun sendChatText(parameter: AppNotifyData, callback: ApolloCall.Callback<SendChatTextMutation.Data>) {
        if (!setAccessToken()) {
            Log.e(TAG, "sendChatText: ACCESS_TOKEN is empty string!")
            return
        }

        // uid and text are sent unchecked, so an empty message is passed on as well.
        val uid = parameter.getString("uid")
        val text = parameter.getString("text")

        Log.v(TAG, "sendChatText:uid=$uid")
        Log.v(TAG, "sendChatText:text=$text")

        val mutation = SendChatTextMutation(
            uid = uid,
            text = text
        )

        mApolloClient = makeHeader(false)
        mApolloClient
            .mutate(mutation)
            .enqueue(callback)
    }

    /**
     * The emoticon type is passed as an argument, not read from the parameter object.
     */
    fun sendChatEmoticon(parameter: AppNotifyData, emoticonId: ChatEmoticonType, callback: ApolloCall.Callback<SendChatEmoticonMutation.Data>) {
        if (!setAccessToken()) {
            Log.e(TAG, "sendChatEmoticon: ACCESS_TOKEN is empty string!")
            return
        }

        val uid = parameter.getString("uid")

        Log.v(TAG, "sendChatEmoticon:uid=$uid")
        Log.v(TAG, "sendChatEmoticon:emoticonId=$emoticonId")

        val mutation = SendChatEmoticonMutation(
            uid = uid,
            emoticonId = emoticonId
        )

        mApolloClient = makeHeader(false)
        mApolloClient
            .mutate(mutation)
            .enqueue(callback)
    }

    fun sendChatImage(parameter: AppNotifyData, callback: ApolloCall.Callback<SendChatImageMutation.Data>) {
        if (!setAccessToken()) {
            Log.e(TAG, "sendChatText: ACCESS_TOKEN is empty string!")
            return
        }

        Log.v(TAG, "sendChatImage=" + parameter.toString())

        // All values are read straight from the parameters without checks; tm is wrapped as
        // optional but is always sent.
        val mutation = SendChatImageMutation(
            uid = parameter.getString("uid"),
            format = parameter.getString("format"),
            hash = parameter.getString("hash"),
            hashBody = parameter.getString("hashBody"),
            tm = Input.optional(parameter.getString("tm"))
        )

        mApolloClient = makeHeader(false)
        mApolloClient
            .mutate(mutation)
            .enqueue(callback)
    }

    fun sendChatVoice(parameter: AppNotifyData, callback: ApolloCall.Callback<SendChatVoiceMutation.Data>) {
        if (!setAccessToken()) {
            Log.e(TAG, "sendChatVoice: ACCESS_TOKEN is empty string!")
            return
        }

        Log.v(TAG, "sendChatVoice=$parameter")

        // The duration is read with getInt and sent as a required value.
        val mutation = SendChatVoiceMutation(
            uid = parameter.getString("uid"),
            duration = parameter.getInt("duration"),
            hash = parameter.getString("hash"),
            hashBody = parameter.getString("hashBody"),
            tm = Input.optional(parameter.getString("tm")),
        )

        mApolloClient = makeHeader(false)
        mApolloClient
            .mutate(mutation)
            .enqueue(callback)
    }

    fun sendChatMp3(parameter: AppNotifyData, callback: ApolloCall.Callback<SendChatMp3Mutation.Data>) {
        if (!setAccessToken()) {
            Log.e(TAG, "sendChatMp3: ACCESS_TOKEN is empty string!")
            return
        }

        Log.v(TAG, "sendChatMp3=$parameter")

        // Unlike sendChatVoice, the duration and hash are wrapped as optional, while fileName and
        // hashBody are required.
        val mutation = SendChatMp3Mutation(
            uid = parameter.getString("uid"),
            fileName = parameter.getString("fileName"),
            duration = Input.optional(parameter.getInt("duration")),
            hash = Input.optional(parameter.getString("hash")),
            hashBody = parameter.getString("hashBody"),
            tm = Input.optional(parameter.getString("tm")),
        )

        mApolloClient = makeHeader(false)
        mApolloClient
            .mutate(mutation)
            .enqueue(callback)
    }

    fun fetchChatImage(parameter: AppNotifyData, callback: ApolloCall.Callback<FetchChatImageQuery.Data>) {
        if (!setAccessToken()) {
            Log.e(TAG, "fetchChatImage: ACCESS_TOKEN is empty string!")
            return
        }

        Log.v(TAG, "fetchChatImage=$parameter")

        // uid and msgId are passed on without checks.
        val query = FetchChatImageQuery(
            uid = parameter.getString("uid"),
            msgId = parameter.getString("msgId")
        )

        mApolloClient = makeHeader(false)
        mApolloClient
            .query(query)
            .enqueue(callback)
    }

    fun fetchChatVoice(parameter: AppNotifyData, callback: ApolloCall.Callback<FetchChatVoiceQuery.Data>) {
        if (!setAccessToken()) {
            Log.e(TAG, "fetchChatVoice: ACCESS_TOKEN is empty string!")
            return
        }

        Log.v(TAG, "fetchChatVoice=$parameter")

        // uid and msgId are passed on without checks.
        val query = FetchChatVoiceQuery(
            uid = parameter.getString("uid"),
            msgId = parameter.getString("msgId")
        )

        mApolloClient = makeHeader(false)
        mApolloClient
            .query(query)
            .enqueue(callback)
    }

    fun fetchChatMp3(parameter: AppNotifyData, callback: ApolloCall.Callback<FetchChatMp3Query.Data>) {
        if (!setAccessToken()) {
            Log.e(TAG, "fetchChatMp3: ACCESS_TOKEN is empty string!")
            return
        }

        Log.v(TAG, "fetchChatMp3=$parameter")

        // uid and msgId are passed on without checks.
        val query = FetchChatMp3Query(
            uid = parameter.getString("uid"),
            msgId = parameter.getString("msgId")
        )

        mApolloClient = makeHeader(false)
        mApolloClient
            .query(query)
            .enqueue(callback)
    }

    fun fetchChatShortVideoCover(parameter: AppNotifyData, callback: ApolloCall.Callback<FetchChatShortVideoCoverQuery.Data>) {
        if (!setAccessToken()) {
            Log.e(TAG, "fetchChatShortVideoCover: ACCESS_TOKEN is empty string!")
            return
        }

        Log.v(TAG, "fetchChatShortVideoCover=$parameter")

        // uid and msgId are passed on without checks.
        val query = FetchChatShortVideoCoverQuery(
            uid = parameter.getString("uid"),
            msgId = parameter.getString("msgId")
        )

        mApolloClient = makeHeader(false)
        mApolloClient
            .query(query)
            .enqueue(callback)
    }

    fun fetchChatShortVideo(parameter: AppNotifyData, callback: ApolloCall.Callback<FetchChatShortVideoQuery.Data>) {
        if (!setAccessToken()) {
            Log.e(TAG, "fetchChatShortVideo: ACCESS_TOKEN is empty string!")
            return
        }

        Log.v(TAG, "fetchChatShortVideo=$parameter")

        // uid and msgId are passed on without checks.
        val query = FetchChatShortVideoQuery(
            uid = parameter.getString("uid"),
            msgId = parameter.getString("msgId")
        )

        mApolloClient = makeHeader(false)
        mApolloClient
            .query(query)
            .enqueue(callback)
    }

    fun conv360IDToO2OID(parameter: AppNotifyData, callback: ApolloCall.Callback<Conv360IDToO2OIDQuery.Data>) {
        if (!setAccessToken()) {
            Log.e(TAG, "conv360IDToO2OID: ACCESS_TOKEN is empty string!")
            return
        }

        Log.v(TAG, "conv360IDToO2OID=$parameter")

        val qid = parameter.getString("qid")
        val deviceId = parameter.getString("deviceId")

        // Each identifier is sent only when non-empty; with both empty, the query goes out with no
        // arguments.
        val query = Conv360IDToO2OIDQuery(
            qid = if (qid.isNotEmpty()) Input.optional(qid) else Input.absent(),
            deviceId = if (deviceId.isNotEmpty()) Input.optional(deviceId) else Input.absent()
        )


        mApolloClient = makeHeader(false)
        mApolloClient
            .query(query)
            .enqueue(callback)
    }

    fun setReadChatMsg(parameter: AppNotifyData, callback: ApolloCall.Callback<SetReadChatMsgMutation.Data>) {
        if (!setAccessToken()) {
            Log.e(TAG, "setReadChatMsg: ACCESS_TOKEN is empty string!")
            return
        }

        Log.v(TAG, "setReadChatMsg=$parameter")

        // msgId and id are each left out when empty; the uid is always sent.
        val mutation = SetReadChatMsgMutation(
            uid = parameter.getString("uid"),
            msgId = if (parameter.getString("msgId").isNotEmpty()) Input.optional(parameter.getString("msgId")) else Input.absent(),
            id = if (parameter.getString("id").isNotEmpty()) Input.optional(parameter.getString("id")) else Input.absent()
        )

        mApolloClient = makeHeader(false)
        mApolloClient
            .mutate(mutation)
            .enqueue(callback)
    }

    fun followRequestWatchCount(callback: ApolloCall.Callback<FollowRequestWatchCountQuery.Data>) {
        if (!setAccessToken()) {
            Log.e(TAG, "followRequestWatchCount: ACCESS_TOKEN is empty string!")
            return
        }

        // No arguments are needed; only the token is.
        val query = FollowRequestWatchCountQuery()

        mApolloClient = makeHeader(false)
        mApolloClient
            .query(query)
            .enqueue(callback)
    }

    /**
     * This and getAvatars forward to the named methods, so those methods' guards still apply.
     */
    fun queryWatchState(parameter: AppNotifyData, callback: ApolloCall.Callback<WatchStateQuery.Data>) = watchState(parameter, callback)

    fun getAvatars(parameter: AppNotifyData, callback: ApolloCall.Callback<AvatarsQuery.Data>) = avatars(parameter, callback)

    /**
     * The overloads from here on take an already built operation and go through query or mutate,
     * which pick the open or Bearer client and have no token guard.
     */
    fun getWifis(query: GetWifisQuery, callback: ApolloCall.Callback<GetWifisQuery.Data>) = query(query, callback)

    fun addWifi(mutation: AddWiFiMutation, callback: ApolloCall.Callback<AddWiFiMutation.Data>) = mutate(mutation, callback)

    fun removeWifi(mutation: RemoveWiFiMutation, callback: ApolloCall.Callback<RemoveWiFiMutation.Data>) = mutate(mutation, callback)

    fun checkWatchByQrCode(query: CheckWatchByQrCodeQuery, callback: ApolloCall.Callback<CheckWatchByQrCodeQuery.Data>) = query(query, callback)

    fun updateUserUnitSettings(mutation: UserUnitSettingsMutation, callback: ApolloCall.Callback<UserUnitSettingsMutation.Data>) = mutate(mutation, callback)

    /** updateUserSelection with the result reduced to whether the server took it. */
    fun updateUserSelection(uid: String, selection: Int, callback: DataReturnOneCallback<Boolean>) {
        // onFinish(true) means the response carried no GraphQL errors; transport failures go to
        // onError. When there is no token, the inner call returns early and neither callback runs.
        updateUserSelection(uid, selection, object : ApolloCall.Callback<UpdateUserSelectionMutation.Data>() {
            override fun onResponse(response: com.apollographql.apollo.api.Response<UpdateUserSelectionMutation.Data>) {
                callback.onFinish(!response.hasErrors())
            }

            override fun onFailure(e: com.apollographql.apollo.exception.ApolloException) {
                callback.onError(e)
            }
        })
    }

    fun updateUserFeedback(uid: String, review: String, callback: ApolloCall.Callback<UpdateUserFeedbackMutation.Data>) {
        if (!setAccessToken()) {
            Log.e(TAG, "getReviewStatus: ACCESS_TOKEN is empty string!")
            return
        }

        // uid and review are passed on unchecked.
        val mutation = UpdateUserFeedbackMutation(uid, review)

        mApolloClient = makeHeader(false)
        mApolloClient
            .mutate(mutation)
            .enqueue(callback)
    }

    fun getMyTotalInfo(parameter: AppNotifyData, callback: ApolloCall.Callback<GetMyTotalInfoQuery.Data>) {
        if (!setAccessToken()) {
            Log.e(TAG, "getMyTotalInfo: ACCESS_TOKEN is empty string!")
            return
        }

        val uid = parameter.getString("uid")
        val tz = TimeZone.getDefault().id
        // The date is the current moment in Unix seconds, narrowed to Int.
        val date = Calendar.getInstance().let {
            (it.timeInMillis/1000).toInt()
        }

        Log.v(TAG, "getMyTotalInfo:uid=$uid")
        Log.v(TAG, "getMyTotalInfo:tz=$tz")
        Log.v(TAG, "getMyTotalInfo:date=$date")

        if (uid.isEmpty()) {
            Log.v(TAG, "getMyTotalInfo:uid is emptyString!")
            return
        }

        // Same one-month window as myInfoWithCoinHistory: it starts at local midnight one month
        // back and ends now, in seconds.
        val calAgo = Calendar.getInstance().let {
            it.set(Calendar.HOUR_OF_DAY, 0)
            it.set(Calendar.MINUTE, 0)
            it.set(Calendar.SECOND, 0)
            it.add(Calendar.MONTH, -1)
            it
        }
        val tsStart = (calAgo.timeInMillis/1000).toInt()

        val calEnd = Calendar.getInstance()
        val tsEnd = (calEnd.timeInMillis/1000).toInt()

        // Both the date and the window are sent, together with the device zone.
        val query = GetMyTotalInfoQuery(
            uid = uid,
            tz = Input.optional(tz),
            date = date,
            tsStart = Input.optional(tsStart),
            tsEnd = Input.optional(tsEnd)
        )

        mApolloClient = makeHeader(false)
        mApolloClient
            .query(query)
            .enqueue(callback)
    }

    fun queryAlarms(parameter: AppNotifyData, callback: ApolloCall.Callback<RemindersQuery.Data>) {
        if (!setAccessToken()) {
            Log.e(TAG, "queryAlarms: ACCESS_TOKEN is empty string!")
            return
        }

        mApolloClient = makeHeader(false)
        // The uid goes to RemindersQuery without an empty check.
        mApolloClient
            .query(RemindersQuery(parameter.getString("uid")))
            .enqueue(callback)
    }
}
