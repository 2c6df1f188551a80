/*
 * Lets the user edit the nickname and avatar of a campaign user profile. The screen is filled from
 * JSON cached under `userInfo:<uid>` and `campaignUserProfile:<uid>`, which the host MainActivity
 * keeps. The binding is inflated in onCreateView. onActivityCreated then wires the listeners and
 * runs startFragment, which reads uid before init uses it in its cache keys. A new avatar arrives
 * through notifyEvent. OK either skips straight to the profile-remind screen or sends the upsert
 * mutation. Each navigation is posted to the activity as a "menu-click" message with code 9904.
 */
package com.telvanex.xplorao2o.fragment.web

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.apollographql.apollo.ApolloCall
import com.telvanex.xplorao2o.ext.OperationDataJsonSerializer
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.bumptech.glide.Glide
import com.google.gson.JsonParser
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.databinding.FragmentProfileEditBinding
import com.telvanex.xplorao2o.handler.ApiHandler
import com.telvanex.xplorao2o.handler.PermissionHelper
import com.telvanex.xplorao2o.model.XPCampaignUserProfile
import com.telvanex.xplorao2o.model.XPUser
import com.telvanex.xplorao2o.queries.myInfo.UpsertCampaignUserProfileMutation
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragment
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity
import com.google.gson.JsonObject

class ProfileEditFragment : RasBaseFragment() {
    val TAG = ProfileEditFragment::class.java.simpleName

    val Log: AppLog = AppLog.getInstance()
    val mMain: AppMain = AppMain.getInstance()

    private var mAPI: ApiHandler? = null

    lateinit var binding: FragmentProfileEditBinding

    companion object {
        var mNum = 0

        /**
         * The number goes into the arguments and into the companion's mNum, which every instance
         * shares; onCreate then overwrites mNum from the arguments.
         */
        fun newInstance(num: Int): ProfileEditFragment {
            val fragment = ProfileEditFragment()

            // Supply num input as an argument.
            val args = Bundle()
            args.putInt("num", num)
            mNum = num
            fragment.arguments = args
            return fragment
        }

        @JvmStatic
        fun postFailMessage(fragment: ProfileEditFragment) = fragment.failMessage()
    }

    /**
     * These start empty and keep that value when a cached entry is missing.
     */
    private var uid: String = ""
    private var name: String = ""
    private var profileId: String = ""
    private var nickname: String = ""
    private var avatarId: String = ""
    private var avatarFileId: String = ""
    /**
     * prevAvatarId and prevNickname hold the last loaded or saved values. OK compares against them
     * to decide whether a mutation is needed.
     */
    private var prevAvatarId: String = ""
    private var prevNickname: String = ""

    /**
     * OK stays enabled only while the trimmed nickname is non-empty, so "   " disables it.
     */
    private val mTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            binding.btnOk.isEnabled = binding.xpNickname.text.trim().isNotEmpty()
        }
        override fun afterTextChanged(s: Editable?) {}
    }

    /**
     * Posts the menu-click message with the given id and "_must" set to "Y". Nothing is posted
     * once the fragment is detached.
     */
    private fun sendMenuClick(id: String) {
        val data = LogHelper.createNotifyDataWithType(
            "menu-click",
            "id", id,
            "_must", "Y")

        if (activity != null) (activity as RasBaseFragmentActivity).postMessage(
            9904,
            data, 0
        )
    }

    private fun startFragment() {
        setActionBarOn()

        mAPI = ApiHandler.getInstance(activity)
        // uid must be set before init, because both cache lookups build their keys from it.
        uid = parameter.getString("uid")

        LogHelper.logVerboseConcat("startFragment:uid=", uid, Log, TAG)

        init()
    }

    override fun notifyEvent(data: AppNotifyData?) {
        LogHelper.logDebugData("notifyEvent:", data, Log, TAG)

        val id = data?.type
        // A null data gives a null type, so no branch matches; `data!!` is reached only when data
        // is non-null.
        when (id) {
            "page-selected" -> {
                setActionBarOn()
            }
            "avatar-selected" -> {
                // Only the current avatar changes here; prevAvatarId stays as it was, so OK sees
                // the difference and sends the mutation.
                avatarId = data!!.getString("avatarId")
                avatarFileId = data.getString("avatarFileId")
                setProfileImage()
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        LogHelper.logVerboseBundle("@onActivityCreated:saved=", savedInstanceState, Log, TAG)
        super.onActivityCreated(savedInstanceState)

        // setupLayout runs first so listeners are attached before init puts the cached nickname
        // into the field.
        setupLayout(savedInstanceState)
        startFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        LogHelper.logVerboseBundle("@onCreate:saved=", savedInstanceState, Log, TAG)
        super.onCreate(savedInstanceState)
        // Detached from arguments, mNum becomes 1; with arguments but no "num" key, getInt yields
        // 0.
        mNum = if (arguments != null) arguments?.getInt("num") ?: 0 else 1
    }

    fun updateUI() {
    }

    fun prepareRequest() {
    }

    fun finishRequest() {
        updateUI()
    }

    /**
     * Any parse or cast failure is caught and printed. It then also skips the image and nickname
     * fill for the rest of the block.
     */
    private fun init() {
        try {
            var objectField = (activity as MainActivity).mUIObjectManager.findUIObjectField("userInfo:$uid")
            var user = XPUser()
            if (objectField != null) {
                val userJson: JsonObject = JsonParser.parseString(objectField.value).asJsonObject
                user = XPUser(userJson)
                profileId = user.file.id
                name = user.name
            }

            objectField = (activity as MainActivity).mUIObjectManager.findUIObjectField("campaignUserProfile:$uid")
            var profile = XPCampaignUserProfile()
            if (objectField != null) {
                val profileJson: JsonObject = JsonParser.parseString(objectField.value).asJsonObject
                profile = XPCampaignUserProfile(profileJson)
                nickname = profile.name
                // The prev fields copy the loaded values, so an untouched form counts as
                // unchanged.
                prevNickname = nickname
                avatarId = profile.avatar.id
                prevAvatarId = avatarId
                avatarFileId = profile.avatar.file.id
            }

            setProfileImage()
            binding.xpNickname.text = nickname
        }
        catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * Hands the current uid, avatar ids and nickname to the profile-remind screen.
     */
    private fun moveToRemind() {
        val data = AppNotifyData("menu-click")

        data.setParam("id", "profile-remind")
        data.setParam("uid", uid)
        data.setParam("avatarId", avatarId)
        data.setParam("avatarFileId", avatarFileId)
        data.setParam("nickname", nickname)
        data.setParam("_must", "Y")

        if (activity != null) (activity as RasBaseFragmentActivity).postMessage(
            9904,
            data, 0
        )
    }

    private fun setActionBarOn(): Int {
        // The page id comes from config key "pg_profile_edit"; the Int result is always 0.
        val pg = mMain.config.getString("pg_profile_edit")
        (activity as RasBaseFragmentActivity).setSideMenu(pg, null)
        return 0
    }

    private fun setProfileImage() {
        // An empty avatarFileId shows the default drawable. Otherwise PROFILE_ID_KEY in
        // IMAGE_URL_FORMAT is replaced by the id; for id "abc", each occurrence of the key becomes
        // "abc".
        val profile = if (avatarFileId.isNotEmpty()) MainActivity.IMAGE_URL_FORMAT.replace(MainActivity.PROFILE_ID_KEY, avatarFileId) else R.drawable.ic_default_profile1
        // Glide is bound to the fragment's view; with no view, the load is skipped.
        view?.let {
            Glide.with(it)
                .load(profile)
                .circleCrop()
                .placeholder(R.drawable.ic_default_profile1)
                .into(binding.ivProfile)
        }
    }

    private fun setupLayout(savedInstanceState: Bundle?) {
        Log.v(TAG, "setupLayout:$savedInstanceState")

        val view = view

        // Opens avatar selection with the current ids. The choice returns through notifyEvent as
        // "avatar-selected".
        binding.ivProfile.setOnClickListener {
            val mData = AppNotifyData("menu-click")

            mData.setParam("id", "choose-avatar")
            mData.setParam("avatarId", avatarId)
            mData.setParam("avatarFileId", avatarFileId)
            mData.setParam("_must", "Y")
            if (activity != null) (activity as RasBaseFragmentActivity).postMessage(
                9904,
                mData,
                0
            )
        }
        binding.xpNickname.addTextWatcher(mTextWatcher)
        binding.btnBack.setOnClickListener {
            sendMenuClick("cancel")
        }
        binding.btnOk.setOnClickListener {
            // The stored nickname is trimmed, like the text the OK button's enabled state checks,
            // so surrounding spaces reach neither the comparison nor the mutation.
            nickname = binding.xpNickname.text.trim()
            // Only send an update when the avatar or the nickname changed
            if (prevAvatarId == avatarId && prevNickname == nickname) {
                // No network call is made when nothing changed.
                moveToRemind()
            }
            else {
                upsertCampaignUserProfile(nickname, avatarId)
            }
        }
    }

    /**
     * Called with the trimmed nickname and current avatar id. The uid sent comes from parameter
     * rather than the uid field.
     */
    private fun upsertCampaignUserProfile(name: String, avatarId: String) {
        prepareRequest()

        if (activity == null) return

        val input = AppNotifyData()

        val graphql = PermissionHelper.attachActivity(activity as MainActivity)
        input.setParam("uid", parameter.getString("uid"))
        input.setParam("name", name)
        input.setParam("avatarId", avatarId)
        // Both callback paths end in failMessage on error. failMessage goes through runOnUiThread,
        // so it works from whichever thread the callback runs on.
        graphql.upsertCampaignUserProfile(
            input,
            object :
                ApolloCall.Callback<UpsertCampaignUserProfileMutation.Data>() {
                override fun onResponse(response: Response<UpsertCampaignUserProfileMutation.Data>) {
                    LogHelper.logVerboseBoolean("upsertCampaignUserProfile:onResponse:hasErrors=", response.hasErrors(), Log, TAG)

                    try {
                        if (!response.hasErrors()) {
                            // The prev values are updated before the response is parsed, so they
                            // stay updated even if parsing below throws. Pressing OK again without
                            // edits then goes straight to remind.
                            prevNickname = name
                            prevAvatarId = avatarId

                            Log.v(TAG, "upsertCampaignUserProfile:onResponse:data=" + response.data)

                            // A null response.data or a missing "data" or
                            // "upsertCampaignUserProfile" member throws, and the catch below shows
                            // the failure message.
                            val dataStr = if (response.data != null) OperationDataJsonSerializer.serialize(
                                response.data!!
                            ) else null
                            val jObject =  JsonParser.parseString(dataStr).asJsonObject
                            val data = jObject.get("data").asJsonObject
                            Log.v(TAG, "upsertCampaignUserProfile:onResponse:data=" + data)
                            val modifyCampaignProfile =
                                data["upsertCampaignUserProfile"].asJsonObject
                            Log.v(
                                TAG,
                                "upsertCampaignUserProfile:onResponse:data:modifyCampaignProfile=" + modifyCampaignProfile
                            )

                            (activity as MainActivity).readMyInformation()

                            // The activity is asked to reload the user's information before the
                            // screen moves on to remind.
                            moveToRemind()
                        } else {
                            // With GraphQL errors the prev values stay untouched. The user sees
                            // the failure, and each error's "code" attribute and message are
                            // logged.
                            Log.e(TAG, "Edit Profile failed")
                            failMessage()
                            finishRequest()
                            val errors = response.errors
                            if (errors != null) {
                                errors.forEach {
                                    val code = it.customAttributes["code"]
                                    val message = it.message

                                    Log.v(
                                        TAG,
                                        "upsertCampaignUserProfile:onResponse:error:code=$code"
                                    )
                                    Log.v(
                                        TAG,
                                        "upsertCampaignUserProfile:onResponse:error=$message"
                                    )
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // Any exception from parsing or from the activity cast ends here with the
                        // same failure message.
                        LogHelper.logErrorConcat("Edit Profile failed Exception=", e.message, Log, TAG)

                        finishRequest()
                        failMessage()
                        e.printStackTrace()
                    }
                }

                // A failed request, as distinct from a response carrying GraphQL errors, gets the
                // same failure handling.
                override fun onFailure(e: ApolloException) {
                    LogHelper.logErrorConcat("upsertCampaignUserProfile:onFailure=", e.message, Log, TAG)
                    finishRequest()
                    failMessage()
                    e.printStackTrace()
                    LogHelper.logErrorConcat("upsertCampaignUserProfile:fail:", e.message, Log, TAG)
                }
            })
    }

    fun failMessage() {
        // The message is shown only while attached, with an empty first argument and the
        // update-fail string.
        if (activity != null) {
            (activity as MainActivity).runOnUiThread {
                (activity as MainActivity).displayMessage(
                    "",
                    getString(R.string.edit_profile_label_update_fail))
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // binding is assigned here. onActivityCreated and everything it calls depend on it being
        // initialized first.
        binding = FragmentProfileEditBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        Log.d(TAG, "onDestroy()")
        (activity as MainActivity).hideKeyboard()
        super.onDestroy()
    }

    override fun onResume() {
        Log.d(TAG, "onResume()")
        super.onResume()
    }

    override fun onStart() {
        Log.d(TAG, "onStart()")
        super.onStart()
    }

    override fun onStop() {
        Log.d(TAG, "onStop()")
        super.onStop()
    }
}
