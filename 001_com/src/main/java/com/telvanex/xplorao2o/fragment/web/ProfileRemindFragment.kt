/*
 * A screen that shows one member's avatar and nickname, with a back button and an OK button whose
 * taps are forwarded to the host activity as messages. onCreateView inflates the binding first,
 * then onActivityCreated wires the buttons and calls startFragment. startFragment reads uid,
 * avatar and nickname from getParameter(), then loads the image and fills the name. A
 * "page-selected" event through notifyEvent restores the side-menu title. The companion's mNum is
 * shared by every instance and is written both by newInstance and by onCreate.
 */
package com.telvanex.xplorao2o.fragment.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.databinding.FragmentProfileRemindBinding
import com.telvanex.xplorao2o.handler.ApiHandler
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragment
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity

class ProfileRemindFragment : RasBaseFragment() {

	val TAG: String = "ProfileRemindFragment"
	val Log: AppLog = AppLog.getInstance()
	private var mAPI: ApiHandler? = null
	val mMain: AppMain = AppMain.getInstance()
	companion object {
		// Companion state, so the last newInstance or onCreate call on any instance sets it for
		// all of them.
		var mNum = 0
		// Stores num in the arguments, where onCreate reads it back after recreation.
		fun newInstance(num: Int): ProfileRemindFragment {
			val fragment = ProfileRemindFragment()
			val bundle = Bundle()
			bundle.putInt("num", num)
			mNum = num
			fragment.arguments = bundle
			return fragment
		}
	}

	private var uid: String = ""
	private var avatarId: String = ""
	private var avatarFileId: String = ""
	private var nickname: String = ""

	lateinit var binding: FragmentProfileRemindBinding

	/**
	 * Wraps the id in a "menu-click" notify data that has "_must" set to "Y", and posts it with
	 * code 9904. Nothing is sent while the fragment is detached and activity is null.
	 */
	private fun sendMenuClick(id: String) {
		val param = LogHelper.createNotifyDataWithType(
			"menu-click",
			"id", id, "_must", "Y"
		)
		if (activity != null ) (activity as RasBaseFragmentActivity).postMessage(9904, param, 0)
	}

	override fun notifyEvent(param: AppNotifyData?) {
		LogHelper.logDebugData("notifyEvent:", param, Log, TAG)
		// Only "page-selected" triggers work here; a null param or any other type falls through to
		// the empty branch.
		when(param?.type) {
			"page-selected"-> {
				setActionBarOn()
			}
			else-> {

			}
		}
	}

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		LogHelper.logVerboseBundle("@onActivityCreated:saved=", savedInstanceState, Log, TAG)
		super.onActivityCreated(savedInstanceState)
		// The binding is already inflated at this point, because onCreateView runs before
		// onActivityCreated. Buttons are wired before startFragment fills the data.
		setupLayout()
		startFragment()
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		LogHelper.logVerboseBundle("@onCreate:saved=", savedInstanceState, Log, TAG)
		super.onCreate(savedInstanceState)
		// With arguments that hold num 3, the result is 3. With arguments that lack "num", getInt
		// returns 0. With no arguments at all, the result is 1.
		mNum = if (arguments != null) arguments?.getInt("num") ?: 0 else 1
	}

	/**
	 * The title comes from the config key "pg_profile_remind". The returned id is never changed,
	 * so the result is 0.
	 */
	private fun setActionBarOn(): Int {
		val title = mMain.config.getString("pg_profile_remind")
		var id = 0
		(activity as RasBaseFragmentActivity).setSideMenu(title, null)
		return id
	}

	private fun setProfileImage() {
		// Uses the default drawable unless avatarFileId is non-empty. In that case the URL is
		// IMAGE_URL_FORMAT with its PROFILE_ID_KEY token replaced by the file id.
		var imgId: Any = R.drawable.ic_default_profile1; if (avatarFileId.length > 0) {
			imgId = "${MainActivity.IMAGE_URL_FORMAT}".replace("${MainActivity.PROFILE_ID_KEY}", avatarFileId)
		}
		// The load is skipped when there is no view. The placeholder shows until the
		// circle-cropped image arrives.
		view?.let{ Glide.with(it).load(imgId).circleCrop()
			.placeholder(R.drawable.ic_default_profile1)
			.into(binding.ivProfile)
		}
	}

	private fun setupLayout() {
		binding.btnBack.setOnClickListener { sendMenuClick("cancel") }
		binding.btnOk.setOnClickListener { sendMenuClick("join-campaign") }
	}

	private fun startFragment() {
		setActionBarOn()
		mAPI = ApiHandler.getInstance(activity)
		// avatarFileId has to be read before setProfileImage, because the image choice depends on
		// it.
		uid = getParameter().getString("uid")
		avatarId = getParameter().getString("avatarId")
		avatarFileId = getParameter().getString("avatarFileId")
		nickname = getParameter().getString("nickname")
		setProfileImage()
		binding.tvNickname.text = nickname
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		binding = FragmentProfileRemindBinding.inflate(inflater, container, false)
		return binding.getRoot()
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

	fun finishRequest() {

	}

	fun prepareRequest() {
	}

	fun updateUI() {
	}
}
