/*
 * Adds one alarm to a connected watch and records it on a server. Once the view exists, it
 * registers with EventBus and sends the device a packet chosen by device type. Later "alarm_info"
 * events rebuild alarmList from the alarms the device reports. When the add button is pressed on a
 * BLE device with a time other than 00:00, the picked alarm is merged with alarmList, sorted by
 * time of day and sent as one packet. At the same time, addAlarmReminders sends the same alarm to
 * the server as a GraphQL mutation. Registration is undone in onDestroyView, so alarmList only
 * refreshes while the view exists.
 */
package com.telvanex.xplorao2o.fragment.home.device.xmove

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.res.ResourcesCompat

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Input
import com.telvanex.xplorao2o.ext.OperationDataJsonSerializer.serialize
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.google.gson.JsonParser
import com.telvanex.xpushapi.core.AppDefine
import com.valbelia.bluetooth.KCTBluetoothManager
import com.valbelia.command.BLEBluetoothManager
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.databinding.FragmentXmoveAlarmAddBinding
import com.telvanex.xplorao2o.fragment.home.device.xmove.adapter.WPMinutesPickerAdapter
import com.telvanex.xplorao2o.fragment.home.device.xmove.model.XmoveWatchAlarm
import com.telvanex.xplorao2o.handler.ApiHandler
import com.telvanex.xplorao2o.handler.PermissionHelper
import com.telvanex.xplorao2o.queries.xmove.AddAlarmReminderMutation
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragment
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AlarmAddFragment : RasBaseFragment() {
	val Log: AppLog = AppLog.getInstance()
	/**
	 * Alarms last reported by the device, with 00:00 entries dropped; every add resends these
	 * together with the new alarm.
	 */
	private val alarmList = ArrayList<XmoveWatchAlarm>()

	private var mAPI: ApiHandler?= null

	private lateinit var binding: FragmentXmoveAlarmAddBinding

	val mMain: AppMain = AppMain.getInstance()

	/**
	 * A "page-selected" event reapplies the title and runs init, so returning to the page starts
	 * with every day unchecked and disabled.
	 */
	override fun notifyEvent(data: AppNotifyData?) {
		Log.v(TAG, "notifyEvent:$data")
		if (data?.type == "page-selected") {
			setActionBarOn()
			init()
		}
	}

	/**
	 * Filled by init in Monday-to-Sunday order, the same order as the repeat strings built on add.
	 */
	var days: ArrayList<AppCompatCheckBox> = ArrayList()

	override fun onActivityCreated(saved: Bundle?) {
		Log.v(TAG, "@onActivityCreated:saved=$saved")
		super.onActivityCreated(saved)

		startFragment(saved)
		setupLayout()

		EventBus.getDefault().register(this)

		if (PreferencesUtils.reconnectable(activity)) {
			onServiceEventMainThread(MessageEvent("connect_state", KCTBluetoothManager.getInstance().connectState))
		}

		val connectState = KCTBluetoothManager.getInstance().connectState
		// The packet differs for BLE and MTK devices; any other device type leaves cmd null.
		if (connectState == KCTBluetoothManager.STATE_CONNECTED) {
			var cmd: ByteArray? = null
			if (KCTBluetoothManager.getInstance().deviceType == KCTBluetoothManager.DEVICE_BLE) {
				cmd = BLEBluetoothManager.BLE_COMMAND_a2d_getBraceletSet_pack()
			} else if (KCTBluetoothManager.getInstance().deviceType == KCTBluetoothManager.DEVICE_MTK) {
				cmd = BLEBluetoothManager.BLE_COMMAND_a2d_sendMTKConfig_pack()
			}

			KCTBluetoothManager.getInstance().sendCommand_a2d(cmd)
		} else {
			Toast.makeText(activity, getString(R.string.device_not_connect), Toast.LENGTH_SHORT).show()
		}
		binding.btnAddFinalAlarm.setOnClickListener {
			if (KCTBluetoothManager.getInstance().connectState == KCTBluetoothManager.STATE_CONNECTED) {
				var cmd: ByteArray? = null
				if (KCTBluetoothManager.getInstance().deviceType == KCTBluetoothManager.DEVICE_BLE) {
					// An alarm at 00:00 is treated as no alarm, which matches the filter in
					// onServiceEventMainThread. On non-BLE devices cmd stays null, so nothing is
					// sent to the device or the server.
					if ((binding.hourPicker.currentItem.toInt() > 0) || (binding.minutePicker.currentItem.toInt() > 0)) {
						val arrayList =
							java.util.ArrayList<HashMap<String, Any?>>()
						val hashMap: HashMap<String, Any?> = HashMap<String, Any?>()
						hashMap["enable"] = true
						hashMap["hour"] = binding.hourPicker.currentItem.toInt()
						hashMap["minute"] = binding.minutePicker.currentItem.toInt()
						// Eight characters: seven day flags from Monday to Sunday, then the switch
						// state. For example, Monday and Friday checked with the switch on gives
						// "10001001". The server copy below holds only the seven day flags.
						hashMap["repeat"] =
							"${if (binding.cbMon.isChecked) 1 else 0}${if (binding.cbTue.isChecked) 1 else 0}${if (binding.cbWed.isChecked) 1 else 0}${if (binding.cbThur.isChecked) 1 else 0}${if (binding.cbFri.isChecked) 1 else 0}${if (binding.cbSat.isChecked) 1 else 0}${if (binding.cbSun.isChecked) 1 else 0}${if (binding.swOnOff.isChecked) 1 else 0}"
						hashMap["type"] = 1
						arrayList.add(hashMap)

						// Runs asynchronously, and the device packet below is sent whatever the
						// server answers. Only hour, minute, uid and the day flags vary; the other
						// arguments are fixed.
						addAlarmReminders(
							uid = parameter.getString("uid"),
							occurMin = 0,
							start = 1,
							end = 0,
							weekRepeat = "${if (binding.cbMon.isChecked) 1 else 0}${if (binding.cbTue.isChecked) 1 else 0}${if (binding.cbWed.isChecked) 1 else 0}${if (binding.cbThur.isChecked) 1 else 0}${if (binding.cbFri.isChecked) 1 else 0}${if (binding.cbSat.isChecked) 1 else 0}${if (binding.cbSun.isChecked) 1 else 0}",
							threshold = 0,
							hour = binding.hourPicker.currentItem.toInt().toLong(),
							minute = binding.minutePicker.currentItem.toInt().toLong(),
							interval = 0
						)

						// Existing alarms follow the new one unfiltered, so adding a time that
						// already exists sends it twice.
						for (alarm in alarmList) {
							val hashMap2: HashMap<String, Any?> = HashMap<String, Any?>()
							hashMap2["enable"] = alarm.enable
							hashMap2["hour"] = alarm.hour
							hashMap2["minute"] = alarm.minute
							hashMap2["repeat"] = alarm.repeat
							hashMap2["type"] = alarm.type
							arrayList.add(hashMap2)
						}

						// Each side becomes today's date at the given hour and minute, so 07:30
						// sorts before 21:05. The seconds come from separate getInstance calls, so
						// equal hour:minute pairs have no fixed order. The Int casts require hour
						// and minute to be stored as Int.
						arrayList.sortWith { lhs: HashMap<String, Any?>, rhs: HashMap<String, Any?> ->
							val lhsTime: Calendar = Calendar.getInstance()
							lhsTime.set(Calendar.HOUR_OF_DAY, lhs["hour"] as Int)
							lhsTime.set(Calendar.MINUTE, lhs["minute"] as Int)
							val rhsTime: Calendar = Calendar.getInstance()
							rhsTime.set(Calendar.HOUR_OF_DAY, rhs["hour"] as Int)
							rhsTime.set(Calendar.MINUTE, rhs["minute"] as Int)
							return@sortWith lhsTime.compareTo(rhsTime)
						}
						cmd = BLEBluetoothManager.BLE_COMMAND_a2d_setAlarmClock_pack(arrayList)
						// Posts a "cancel" menu click before the packet below is sent.
						sendMenuClick("cancel")
					}
				}

				if (cmd != null)
					KCTBluetoothManager.getInstance().sendCommand_a2d(cmd)
			} else {
				// When the device is not connected, the server request is skipped as well.
				if (activity != null) {
					(activity as MainActivity).displayMessage("", "Device Not Connected")
					Log.v(TAG, "Device Not connected")
				}
			}
		}

	}

	override fun onCreate(saved: Bundle?) {
		Log.v(TAG, "@onCreate:saved=$saved")

		super.onCreate(saved)

		// mNum is shared through the companion object. It becomes the "num" argument (0 if that is
		// missing) when arguments exist, and 1 otherwise.
		mNum = if (arguments != null) arguments?.getInt("num") ?: 0
		else 1

	}

	/**
	 * Delivered on the main thread, so alarmList and the views are only touched there.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onServiceEventMainThread(event : MessageEvent?) {

		if (event?.message == null) return
		val message = event.message
		if (message == "receive_data") {
			Log.v(TAG, "RECEIVE_DATA : " + event.`object`)
		} else if (message == "alarm_info") {
			// Cleared first, so each "alarm_info" replaces the list rather than adding to it.
			alarmList.clear()
			Log.v(TAG, "RSP_INFO : " + event.`object`)
			// The event object must be a list of maps holding Int hour, minute and type, a String
			// or null repeat, and a Boolean enable. Any other type throws ClassCastException. A
			// null repeat becomes the text "null".
			val arrayList = event.`object` as ArrayList<HashMap<String, Any>>
			for (i in arrayList.indices) {
				val hashMap = arrayList[i]
				if ((hashMap["hour"] as Int) > 0 || (hashMap["minute"] as Int) > 0) {
					val alarm = XmoveWatchAlarm()
					alarm.hour = hashMap["hour"] as Int
					alarm.minute = hashMap["minute"] as Int
					alarm.repeat = (hashMap["repeat"] as String?).toString()
					alarm.type = hashMap["type"] as Int
					alarm.enable = hashMap["enable"] as Boolean

					alarmList.add(alarm)
				}
			}
		}
	}

	/**
	 * Called from startFragment and on each "page-selected" event; it needs binding to be inflated
	 * already.
	 */
	private fun init() {
		days = arrayListOf(
			binding.cbMon,
			binding.cbTue,
			binding.cbWed,
			binding.cbThur,
			binding.cbFri,
			binding.cbSat,
			binding.cbSun
		)

		for (cb in days) {
			cb.isChecked = false
			cb.isEnabled = false
		}

		// Switching off also clears the days, so an alarm added with the switch off has the repeat
		// "00000000".
		binding.swOnOff.setOnCheckedChangeListener { compoundButton, b ->
			for (cb in days) {
				cb.isEnabled = b
				if (!b) {
					cb.isChecked = false
				}
			}
		}
	}

	/**
	 * Passes on the uid and profileId this fragment received, with "_must" set to "Y". Nothing is
	 * posted while the fragment is detached.
	 */
	private fun sendMenuClick(id: String) {
		val menuClickData = AppNotifyData("menu-click")
		menuClickData.setParam("id", id)
		menuClickData.setParam("_must", "Y")
		menuClickData.setParam("uid", parameter.getString("uid"))
		menuClickData.setParam("profileId", parameter.getString("profileId"))
		if (activity != null) {
			(activity as RasBaseFragmentActivity).postMessage(AppDefine.NOTI_BUTTON_CLICK, menuClickData, 0)
		}
	}

	/**
	 * Returns 0 on both paths; callers ignore the result.
	 */
	private fun setActionBarOn(): Int {
		val activity: RasBaseFragmentActivity = getActivity() as RasBaseFragmentActivity? ?: return 0

		val actionBarData = AppNotifyData().apply {
			setParam("title", getString(R.string.family_label_alarm))
		}

		activity.setSideMenu("ACTION_BAR_TYPE_WITH_TITLE", actionBarData)

		return 0
	}

	private fun setupLayout() {

		// Throws if the font resource cannot be loaded.
		val typeface = ResourcesCompat.getFont(requireContext(), R.font.helvetica_neue_bold)!!

		binding.hourPicker.typeface = typeface
		binding.minutePicker.typeface = typeface
		binding.hourPicker.setAdapter(WPMinutesPickerAdapter())
		binding.minutePicker.setAdapter(WPMinutesPickerAdapter())
		// The hour defaults to the next hour and the minute to "00". At 14:20 this shows 15:00,
		// but at 23:40 the hour wraps to "00", giving 00:00, which the add button ignores.
		val calendar = Calendar.getInstance()
		calendar.add(Calendar.HOUR, 1)
		binding.hourPicker.value = SimpleDateFormat("HH", Locale.getDefault()).format(calendar.time)
		binding.minutePicker.value = "00"

		binding.column.typeface = Typeface.DEFAULT_BOLD

	}

	/**
	 * The Long arguments are stored in an AppNotifyData, read back and narrowed to Int for the
	 * mutation.
	 */
	private fun addAlarmReminders(
		uid: String,
		occurMin: Long,
		start: Long,
		end: Long,
		weekRepeat: String?,
		threshold: Long,
		hour: Long,
		minute: Long,
		interval: Long
	) {
		// No request is made while the fragment is detached.
		if (activity == null) return

		val mActivity = (activity) as MainActivity

		val env = PermissionHelper
			.attachActivity(mActivity)
		val log = env.log
		val tag = env.tag


		// /////////////////////////// INPUT /////////////////////////// //
		val data = AppNotifyData()
		data.setParam("uid", uid)
		data.setParam("occurMin", occurMin)
		data.setParam("start", start)
		data.setParam("end", end)
		data.setParam("weekRepeat", weekRepeat)
		data.setParam("threshold", threshold)
		data.setParam("hour", hour)
		data.setParam("minute", minute)
		data.setParam("interval", interval)

		// On success the response is only logged. Error code E000004 hands off to tokenExpired and
		// stops; any other error shows a failure message on the UI thread.
		val callback: ApolloCall.Callback<AddAlarmReminderMutation.Data?> =
			object : ApolloCall.Callback<AddAlarmReminderMutation.Data?>() {
				override fun onResponse(response: Response<AddAlarmReminderMutation.Data?>) {
					Log.v(TAG, "addAlarm:onResponse:hasError=" + response.hasErrors())
					Log.v(TAG, "addAlarm:onResponse:hasError=$response")
					try {

						if (!response.hasErrors()) {
							val json = JsonParser.parseString(
								response.data?.serialize()
							).asJsonObject

							// If the serialized result has no "data" object, the exception is
							// caught below and only printed.
							val data = json["data"].asJsonObject

							Log.v(TAG, "addAlarm:onResponse:data=$json")
							Log.v(TAG, "addAlarm:onResponse:json:data=$data")
							Log.v(TAG, "GOOD JOB! add alarm SUCCESS!")
						} else {
							val errors = response.errors
							if (errors != null) {
								for (er in errors) {
									val code = er.customAttributes["code"]
									val msg = er.message
									Log.e(TAG, "addAlarm:onResponse:error:code=$code")
									Log.e(TAG, "addAlarm:onResponse:error=$msg")
									if (code == "E000004") {
										mActivity.tokenExpired("AlertAddFragment:addAlarm")
										return
									}
								}
							}

							mActivity.runOnUiThread {
								mActivity.displayMessage(
									"",
									mActivity.getString(R.string.alert_add_label_add_failed)
								)
							}
						}
					} catch (e: Exception) {
						e.printStackTrace()
					}
				}

				// Transport failures are only logged, and the user sees no message.
				override fun onFailure(e: ApolloException) {
					Log.e(TAG, "addAlarm:failure:" + e.message)
					e.printStackTrace()
				}
			}

		// //////////////////////// CHECK /////////////////////// //
		if (!env.hasAccessToken()) {
			log.e(tag, "addAlarm: ACCESS_TOKEN is empty string!")
			return
		}

		val uidStr = data.getString("uid")
		val occurMinInt = data.getLong("occurMin").toInt()
		val startInt = data.getLong("start").toInt()
		val endInt = data.getLong("end").toInt()
		val weekRepeatStr = data.getString("weekRepeat")
		val thresholdInt = data.getLong("threshold").toInt()
		val hourInt = data.getLong("hour").toInt()
		val minuteInt = data.getLong("minute").toInt()
		val intervalInt = data.getLong("interval").toInt()


		log.v(tag, "addAlarm:uid=$uidStr")
		log.v(tag, "addAlarm:occurMin=$occurMinInt")
		log.v(tag, "addAlarm:start=$startInt")
		log.v(tag, "addAlarm:end=$endInt")
		log.v(tag, "addAlarm:weekRepeat=$weekRepeatStr")
		log.v(tag, "addAlarm:threshold=$thresholdInt")
		log.v(tag, "addAlarm:hour=$hourInt")
		log.v(tag, "addAlarm:minute=$minuteInt")
		log.v(tag, "addAlarm:interval=$intervalInt")


		// A null uid throws here; an empty one stops the request.
		if (uidStr!!.isEmpty()) {
			log.v(tag, "addAlarm:uid is emptyString!")
			return
		}

		// //////////////////////// REQUEST /////////////////////////// //
		val endInput = Input.optional(endInt)

		// Throws if weekRepeat is null; the add button always passes a seven-character string.
		val mutation =
			AddAlarmReminderMutation(uidStr, occurMinInt, startInt, endInput, weekRepeatStr!!, thresholdInt, hourInt, minuteInt, intervalInt)

		val emitter = env
			.createClient(false)

		// Execute the mutation
		emitter.mutate(mutation).enqueue(callback)
	}

	companion object {
		val TAG: String = AlarmAddFragment::class.java.simpleName
		/**
		 * Shared by every instance; both newInstance and onCreate overwrite it.
		 */
		var mNum = 0
		fun newInstance(num: Int): AlarmAddFragment {
			val f = AlarmAddFragment()

			// Supply num input as an argument.
			val args = Bundle()
			args.putInt("num", num)
			mNum = num
			f.arguments = args

			return f
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		// Every other method that uses binding must run after this; onActivityCreated does.
		binding = FragmentXmoveAlarmAddBinding.inflate(inflater, container, false)
		return binding.root
	}

	/**
	 * Paired with the register call in onActivityCreated.
	 */
	override fun onDestroyView() {
		EventBus.getDefault().unregister(this)
		super.onDestroyView()
	}

	override fun onDestroy() {
		(activity as MainActivity).hideKeyboard()
		super.onDestroy()
	}

	/**
	 * The saved bundle is not used. Must run before setupLayout and the click wiring, because init
	 * assigns the day boxes and the switch listener.
	 */
	private fun startFragment(savedInstance: Bundle?) {
		setActionBarOn()
		mAPI = ApiHandler.getInstance(activity)
		init()
	}
}
