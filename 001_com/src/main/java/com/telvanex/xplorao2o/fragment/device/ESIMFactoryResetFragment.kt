/*
 * Walks the user through deleting the eSIM profiles on a paired watch. A QR scan supplies the
 * watch's Bluetooth address, and that scan is checked against the watch's saved QR code before any
 * radio work starts. A main-thread handler runs repeated BLE scans through BleFastManager; once a
 * device is found it connects, sets the MTU, enables notifications and asks LpaManager for the
 * profile list. LpaManager and BLE then form a loop: onCommandReady writes each APDU to the watch
 * and onCharacteristicChanged feeds the replies back. An enabled profile is disabled, the watch is
 * rescanned after a wait, the disabled profile is deleted, and once the list comes back empty a
 * factory reset is sent and the activity is told to reset the watch.
 */
package com.telvanex.xplorao2o.fragment.device

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.net.UrlQuerySanitizer
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.valbelia.bluetooth.utils.Log
import com.qihoo.lpa.core.ConsentData
import com.qihoo.lpa.core.EuiccProfile
import com.qihoo.lpa.core.LpaEventListener
import com.qihoo.lpa.core.LpaManager
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.databinding.FragmentResetEsimDeviceTutorialBinding
import com.telvanex.xplorao2o.esim.ble.BleFastManager
import com.telvanex.xplorao2o.esim.ble.BlueToothValueReceiver
import com.telvanex.xplorao2o.ext.AppLogger
import com.telvanex.xplorao2o.ext.TelvanexUtil
import com.telvanex.xplorao2o.handler.ApiHandler
import com.telvanex.xplorao2o.model.XPWatch
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragment
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity
import java.lang.ref.WeakReference
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * eSIM 팩토리 리셋용
 *
 * ESIMFactoryResetFragment
 *
 * eSIM 프로파일 삭제에 사용되는 Fragment
 */
class ESIMFactoryResetFragment : RasBaseFragment(), LpaEventListener {

	val log: AppLog = AppLog.getInstance()
	private val mMain: AppMain = AppMain.getInstance()
	private lateinit var watch: XPWatch
	/**
	 * Set once a scanned QR code matches the watch. onStart restarts the BLE flow only when this
	 * is true, so returning to the screen before a match starts nothing.
	 */
	private var isFactoryResetClicked = false // eSIM factory reset 클릭 여부
	private var isScanning = false // Scanning 여부
	private var hasStop = false  // onStop() 호출 시 true

	lateinit var binding: FragmentResetEsimDeviceTutorialBinding

	private var mAPI: ApiHandler? = null
	private lateinit var uid: String
	private lateinit var mHandler: WithoutLeakHandler

	lateinit var locationManager: LocationManager // GPS 활성화 상태 체크에 사용
	private var blueToothValueReceiver: BlueToothValueReceiver? = null // 블루투스 상태 감시에 사용
	private var lpaManager: LpaManager? = null // LpaManager reference
	private var profiles: List<EuiccProfile>? = null
	/**
	 * Latch for showBLEConnectionError. Once true, later failures only hide the loading views and
	 * log, so the disconnect dialog appears at most once per fragment instance.
	 */
	private var isConnectionFailed = false // Connection 실패 시

	companion object {
		const val TAG = "ESIMFactoryResetFragment"
		/**
		 * Delay before rescanning after a profile is disabled: 1000 ms × 60 = 60,000 ms, one
		 * minute.
		 */
		const val WAIT_TIME: Long = 1000L * 60

		// 기기의 eSIM profile이 disable되었는지 확인하기 위해 사용 (disable true 확인 후 reconnect 할 수 있도록 사용)
		var isSetDisable = false
		/**
		 * mNum and scanCount live in the companion, so every instance of this fragment shares them
		 * instead of keeping its own copy.
		 */
		var mNum = 0
		/**
		 * Counts scan attempts. Each message 102 adds one, and onProfileDisableResult resets it to
		 * 0, so the give-up limit in the handler counts only the scans made after a disable.
		 */
		var scanCount = 0
		val BT_NAME: Pattern = Pattern.compile("bt=.*")

		/** Fragment 생성
		 * @param num Int
		 * @return ESIMFactoryResetFragment instance
		 */
		fun newInstance(num: Int): ESIMFactoryResetFragment {
			// The number goes into the arguments bundle, which survives recreation, and into the
			// shared mNum. onCreate reads it back from the bundle.
			val fragment = ESIMFactoryResetFragment()
			val args = Bundle()
			args.putInt("num", num)
			mNum = num
			fragment.arguments = args
			return fragment
		}

		/**
		 * 샘플 핸들러
		 * @param activity MainActivity
		 */
		class WithoutLeakHandler(val activity: MainActivity) : Handler() {
			/**
			 * Only the 101 branch reads the activity through this weak reference, and it does
			 * nothing if the activity has been collected.
			 */
			private var mContext: WeakReference<MainActivity> = WeakReference(activity) // Weak references
			override fun handleMessage(msg: Message) {
				super.handleMessage(msg)
				// Messages 102 and 101 form a retry cycle. 102 starts a scan, onScanStarted posts
				// 101 ten seconds later, and 101 posts 102 again after one second unless the
				// give-up rule below applies. onScaning clears all pending messages when a device
				// is found, which ends the cycle.
				when (msg.what) {
					102 -> { // scan start
						Log.d(TAG, "HANDLER MSG_SCAN_START Called ${scanCount}")
						BleFastManager.scan()
						scanCount++

					}
					101 -> { // scan failed
						Log.d(TAG, "HANDLER MSG_SCAN_FAILED Called ${scanCount}")
						val mainActivity = mContext.get() // Get reference
						if (mainActivity != null) {

							//isSetDisable 값이 true 로 되었는데 reconnect fail시
							if (isSetDisable && scanCount >= 7) {
								mainActivity.displayMessage("", mainActivity.getString(R.string.ble_reconnect_error))
								// Posts the "cancel" and then the
								// "EnrollBLEDeviceNotFoundFragment" menu clicks to the activity,
								// in that order.
								sendMenuClick("cancel")
								sendMenuClick("EnrollBLEDeviceNotFoundFragment")
							} else {
								sendEmptyMessageDelayed(102, 1000) // scan
							}
						}
					}
				}
			}

			/**
			 * Builds the same "menu-click" message as the fragment's sendMenuClick but posts it
			 * through the activity passed to the constructor, because the handler holds no
			 * fragment reference.
			 */
			private fun sendMenuClick(id: String) {
				val data = AppNotifyData("menu-click")
				data.setParam("id", id)
				data.setParam("_must", "Y")
				activity.postMessage(9904, data, 0)
			}
		}
	}

	/** onCreate
	 * @param savedInstanceState Bundle?
	 * @return Unit
	 */
	override fun onCreate(savedInstanceState: Bundle?) {
		log.v(TAG, "@onCreate:saved=" + savedInstanceState)
		super.onCreate(savedInstanceState)
		AppLogger.eventTracking(activity as MainActivity, TAG)
		// When arguments exist but lack "num", mNum reads as 0. When there are no arguments at
		// all, mNum becomes 1, overwriting what newInstance stored in the shared field.
		mNum = if (arguments != null) (arguments?.getInt("num") ?: 0) else 1
	}

	/** onCreateView
	 * @param inflater LayoutInflater
	 * @param container ViewGroup?
	 * @param savedInstanceState Bundle?
	 * @return View
	 */
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		binding = FragmentResetEsimDeviceTutorialBinding.inflate(inflater, container, false)
		return binding.root
	}

	/** onActivityCreated
	 * @param savedInstanceState Bundle?
	 * @return Unit
	 */
	override fun onActivityCreated(savedInstanceState: Bundle?) {
		log.v(TAG, "@onActivityCreated:saved=" + savedInstanceState)
		super.onActivityCreated(savedInstanceState)
		// The order matters. setupLayout sets locationManager, which checkGPS needs, before
		// startFragment creates the handler and loads the watch.
		setupLayout(savedInstanceState)
		startFragment(savedInstanceState)
	}

	override fun onResume() {
		log.d(TAG, "onResume()")
		super.onResume()
	}

	/** 레이아웃 셋업
	 * @param savedInstanceState Bundle?
	 * @return Unit
	 */
	private fun setupLayout(savedInstanceState: Bundle?) {
		log.v(TAG, "setupLayout:" + savedInstanceState)
		initUI()
	}

	/** UI 초기화 작업
	 * @return Unit
	 */
	private fun initUI() {
		val view = view

		// LocationManager (GPS 상태 체크에 사용 attach
		locationManager = (activity as MainActivity).getSystemService(Context.LOCATION_SERVICE) as LocationManager

		// The QR button checks GPS first; the scanner is requested only when GPS is on.
		binding.btnScanQR.setOnClickListener { moveToScanQR() }
	}

	/** 프레그먼트 셋업
	 * @param savedInstanceState Bundle?
	 * @return Unit
	 */
	private fun startFragment(savedInstanceState: Bundle?) {
		setActionBarOn()

		(activity as MainActivity).window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

		mAPI = ApiHandler()

		// The handler is created here on the calling main thread, so its scan messages and the
		// BleFastManager calls they make run on that thread's looper.
		mHandler = WithoutLeakHandler(activity = activity as MainActivity)
		// uid comes from the base class's parameter object. It selects the watch whose saved QR
		// code every later scan is compared against.
		uid = parameter.getString("uid")
		watch = (activity as MainActivity).getUIObjectWatch(uid)

		log.v(TAG, "startFragment:uid=$uid")
		log.v(TAG, "startFragment:watch=$watch")
	}

	/**
	 * QR code 와 고정된 MAC 주소로 BleFastManager 설정 (테스트용)
	 */
	private fun initSetting() {
		val qrCode = watch.qrCode + "&bt=E4:A3:2F:69:2C:66"
		val m: Matcher = BT_NAME.matcher(qrCode)
		while (m.find()) {
			val qrUrl: String = qrCode.substring(0, qrCode.indexOf("&bt="))
			BleFastManager.qrCode = qrUrl
			BleFastManager.macAddress = m.group()
		}
	}

	/**
	 *  UI 상태 업데이트
	 */
	fun updateUI() {
	}

	/**
	 * onDestroy
	 */
	override fun onDestroy() {
		log.d(TAG, "onDestroy()")
		(activity as MainActivity).hideKeyboard()
		super.onDestroy()

		(activity as MainActivity).window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
		// Releases LpaManager, disconnects if BleFastManager still reports a connection, and
		// unregisters the Bluetooth state receiver. The keep-screen-on flag added in startFragment
		// is cleared just above.
		lpaManager?.release()
		stopBle()
		unregisterReceiver()
	}

	override fun notifyEvent(data: AppNotifyData?) {
		log.d(TAG, "notifyEvent:" + data)
		if (data == null) return
		// Each branch returns on its own; event types not listed here are ignored.
		when (data.type) {
			"page-selected" -> {
				setActionBarOn()
				return
			}
			"scan-qr-result" -> {
				// The expected content is "<url>&bt=<address>". The URL part must carry the same
				// qr parameter as the watch's saved code.
				val qrCode = data.getString("qrCode")
				log.d(TAG, "QR_CODE $qrCode")
				val activity = activity as MainActivity? ?: return
				if (qrCode!!.isNotEmpty()) {
					try {
						val m: Matcher = BT_NAME.matcher(qrCode)

						while (m.find()) {
							// If the text holds "bt=" but not "&bt=", indexOf returns -1 and
							// substring throws. The catch below then shows the failure message.
							val qrUrl: String = qrCode.substring(0, qrCode.indexOf("&bt="))
							log.d(TAG, "======QR_CHECKING=====$qrUrl")
							if (checkQRcode(qrUrl)) {
								log.d(TAG, "======QR code is matching===")
								log.d(TAG, "======QR code is matching====qrCode= $qrUrl")
								log.d(TAG, "======QR code is matching====macAddress= ${m.group()}")
								BleFastManager.qrCode = qrUrl
								// The stored address is the whole regex match, beginning with
								// "bt=".
								BleFastManager.macAddress = m.group()

								// The order matters. LpaManager and BLE are created first, then
								// the Bluetooth state receiver, then the listeners, so every
								// callback is in place before startScan sends the first scan
								// message.
								isFactoryResetClicked = true
								initBleAndLpa()
								initBroadcastReceiver()
								hasStop = false
								setListener() // set listeners

								startScan()
								return
							}
							// On a mismatch the loop stops and the message after it shows once.
							// A code with no "bt=" at all also gets only the message after the
							// loop.
							break
						}
						activity.displayMessage("", getString(R.string.enroll_device_scan_qr_failed_message))
					} catch (e: Exception) {
						activity.displayMessage("", getString(R.string.enroll_device_scan_qr_failed_message))
						e.printStackTrace()
					}
				} else {
					activity.displayMessage("", getString(R.string.enroll_device_scan_qr_failed_message))
				}
				return
			}
			"ble-request-result" -> {
				when (data.getInt("resultCode")) {
					// A RESULT_OK reply to an enable-Bluetooth request starts scanning at once.
					// This also covers the request made in onProfileDisableResult, which then
					// skips its one-minute wait.
					Activity.RESULT_OK -> startScan()
					Activity.RESULT_CANCELED -> showBLEConnectionError("ble-request-result")
				}
				return
			}
			"permission-result-noti" -> {
				log.d(TAG, "permission-result-noti eventReceived")
				val requestCode = data.getInt("requestCode")
				val isGranted = data.getBoolean("isGranted")
				val activity = activity as MainActivity? ?: return
				when (requestCode) {
					MainActivity.PERMISSION_REQUEST_LOCATION -> { // Bluetooth 권한 요청 결과
						if (isGranted) {
							startScan()
						} else {
							// shouldShowRequestPermissionRationale returns false when the user has
							// chosen not to be asked again, and in that case only the settings
							// dialog can help. Otherwise a short message is shown.
							if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_FINE_LOCATION)) {
								showDeniedDialog(R.string.permission_noti_location_denied)
								return
							}
							activity.displayMessage("", getString(R.string.permission_noti_location_denied))
							return
						}
					}
					MainActivity.PERMISSION_REQUEST_CAMERA -> { // QR 스캔 권한 요청 결과
						if (isGranted) {
							moveToScanQR()
							return
						}
						if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA)) {
							showDeniedDialog(R.string.permission_noti_camera_denied)
							return
						}
						activity.displayMessage("", getString(R.string.permission_noti_camera_denied))
						return
					}
				}
				return
			}
			else   -> {
				return
			}
		}

	}

	/**
	 * The dialog cannot be dismissed by tapping outside it. The positive button opens this app's
	 * system details page so a denied permission can be granted there; the negative button only
	 * closes the dialog.
	 */
	private fun showDeniedDialog(messageRes: Int) {
		val context = requireContext()
		MaterialAlertDialogBuilder(context).apply {
			setMessage( this@ESIMFactoryResetFragment.getString(messageRes)
					?: context.getString(R.string.permission_noti_file_storage_denied)
			)
			setCancelable(false)
			setPositiveButton(context.getString(R.string.more_settings)) { _, _ ->
				Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:${context.packageName}")).let { intent ->
					context.startActivity(intent)
				}
			}
			setNegativeButton(context.getString(R.string.cancel)) { dialog, _ -> dialog.dismiss() }
		}.show()
	}

	/**
	 * Set Menu of Action Bar To None
	 * @return Int : 0
	 */
	private fun setActionBarOn(): Int {
		(activity as RasBaseFragmentActivity).setSideMenu("ACTION_BAR_TYPE_NONE", null)
		return 0
	}

	fun getMMain(): AppMain {
		return mMain
	}

	/**
	 * Called from the QR button and after a camera permission grant. If GPS is off, checkGPS shows
	 * its prompt and nothing more happens.
	 */
	private fun moveToScanQR() {
		// QR_SCAN
		if (checkGPS())
			sendMenuClick("scan-qr-code")
	}

	private fun sendMenuClick(id: String) {
		val data = AppNotifyData("menu-click")
		data.setParam("id", id)
		data.setParam("_must", "Y")
		// The click is posted through the hosting activity, so it is dropped while the fragment is
		// detached.
		if (activity != null) {
			(activity as RasBaseFragmentActivity).postMessage(9904, data, 0)
		}
	}

	/*
	 * QR code 확인
	 */
	private fun checkQRcode(scannedCode: String): Boolean {
		// Compares only the "qr" query parameter of the saved URL and the scanned URL, as parsed
		// by UrlQuerySanitizer. A missing parameter counts as an empty value on either side, and
		// any exception yields false.
		return try {
			val savedCode = watch.qrCode
			val savedSanitizer = UrlQuerySanitizer(savedCode)
			val scannedSanitizer = UrlQuerySanitizer(scannedCode)
			val valueSaveQR = savedSanitizer.getValue("qr") ?: ""
			val valueScanQr = scannedSanitizer.getValue("qr") ?: ""
			valueSaveQR == valueScanQr
		} catch (e: Exception) {
			e.printStackTrace()
			false
		}
	}

	//------- BLE start -------

	/**
	 * BLE Scan과 Lpa Listener 등록
	 */
	private fun setListener() {
		// Register Scan Listener
		BleFastManager.mBleScanListener = object : BleFastManager.BleScanListener {
			// Arms the 10-second scan timeout (message 101). A device found first cancels it in
			// onScaning.
			override fun onScanStarted(success: Boolean) {
				log.v(TAG, "onScanStarted():success=" + success)
				mHandler.sendEmptyMessageDelayed(101, 10000)
			}

			override fun onScaning(bleDevice: BleDevice?) {
				log.v(TAG, "onScanning():bleDevice.name=" + (bleDevice?.name ?: ""))
				hideLoading()
				BleFastManager.bleDevice = bleDevice

				// Clearing isSetDisable means that disconnects show the error again from now on,
				// and the seven-scan give-up rule no longer applies.
				isSetDisable = false //for rescan device fail
				isScanning = false

				// Connects, stops the scan, then drops every pending handler message so the
				// timeout cannot start another scan.
				BleFastManager.connect()
				BleFastManager.stopScan()
				mHandler.removeCallbacksAndMessages(null)
			}
		}
		BleFastManager.mBleNotifyListener =
			object : BleFastManager.BleNotifyListener {
				override fun onCharacteristicChanged(data: ByteArray) {
					log.v(TAG, "onCharacteristicChanged:data=" + TelvanexUtil.byteArrayToHex(data))
					// Each notification from the watch goes to LpaManager, which answers through
					// onCommandReady or one of the result callbacks.
					lpaManager?.processResponse(data)
				}

				override fun onNotifyFailure(exception: BleException?) {
					log.e(TAG, "onNotifyFailure():exception=" + (exception?.description ?: ""))
					showBLEConnectionError("onNotifyFailure()")
				}

				override fun onNotifySuccess() {
					log.v(TAG, "onNotifySuccess()")
					// Once notifications are enabled, the LPA exchange starts by requesting the
					// profile list.
					getProfileList()
				}
			}

		BleFastManager.mBleMTUListener =
			object : BleFastManager.BleMTUListener {
				// The notify step runs whether the MTU request fails or succeeds. On success the
				// MTU also becomes LpaManager's maximum command chunk size.
				override fun onFail() {
					log.e(TAG, "onFail()")
					BleFastManager.notifyBle()
				}

				override fun onSuccess(mtu: Int) {
					log.e(TAG, "onSuccess:mtu=$mtu")
					lpaManager?.setMaxCommandChunkSize(mtu)
					BleFastManager.notifyBle()
				}
			}
		BleFastManager.mBleConnectListener = object : BleFastManager.BleConnectListener {
			override fun onConnectFail(bleDevice: BleDevice?, exception: BleException?) {
				log.e(TAG, "onConnectFail()")
				// While isSetDisable is true, connection failures and disconnects are not
				// reported. This covers the gap between a successful disable and the rescan.
				if (!isSetDisable) {
					showBLEConnectionError("onConnectFail()")
				}
			}

			override fun onConnectSuccess(bleDevice: BleDevice?, gatt: BluetoothGatt?, status: Int) {
				log.v(TAG, "onConnectSuccess()")
			}

			override fun onDisConnected(isActiveDisConnected: Boolean, device: BleDevice?, gatt: BluetoothGatt?, status: Int) {
				log.e(TAG, "onDisConnected")
				if (!isSetDisable) {
					showBLEConnectionError("onDisconnected()")
				}
			}

			override fun onStartConnect() {
				log.v(TAG, "onStartConnect()")
			}
		}
	}

	/**
	 * 이전 프레그먼트 복귀시 처리 작업
	 */
	override fun onStart() {
		log.d(TAG, "onStart()")
		super.onStart()
		// onStart also runs on first display, before any QR match. The flag keeps the BLE flow off
		// until a code has matched; after that, scanning resumes each time the screen returns.
		if (isFactoryResetClicked) {
			hasStop = false
			setListener() // set listeners
			startScan()
		}
	}

	/**
	 * 이전 프레그먼트 종료시 처리 작업
	 */
	override fun onStop() {
		log.d(TAG, "onStop()")
		super.onStop()

		// Undoes onStart: listeners are detached from BleFastManager so its callbacks stop
		// reaching this fragment, pending scan messages are dropped, then any connection is
		// closed.
		destroyListener()
		mHandler.removeCallbacksAndMessages(null)
		stopBle()
		hasStop = true
	}

	/**
	 * Listener 해제
	 */
	private fun destroyListener() {
		BleFastManager.mBleScanListener = null
		BleFastManager.mBleMTUListener = null
		BleFastManager.mBleNotifyListener = null
		BleFastManager.mBleConnectListener = null
	}

	/**
	 * BLE와 Receiver 등록
	 */
	private fun initBleAndLpa() {
		// A new LpaManager, with this fragment as its listener, is created for every matched QR
		// scan. BLE is initialised with the application object.
		lpaManager = LpaManager(this)
		BleFastManager.initBle((activity as MainActivity).application, true)
	}

	/**
	 * BLE scan 시작
	 */
	private fun startScan() {
		log.v(TAG, "startScan()")
		try {
			// Android M Permission check
			val activity = activity as MainActivity
			// Both coarse and fine location must be granted for this to be true.
			val hasLocationPermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION)
				.let { coarseLocationPermission ->
					ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
						.let { fineLocationPermission ->
							coarseLocationPermission == PackageManager.PERMISSION_GRANTED && fineLocationPermission == PackageManager.PERMISSION_GRANTED
						}
				}

			log.v(TAG, "Bluetooth isLocationGranted=$hasLocationPermission")

			var hasBluetoothPermission = true
			// The Bluetooth scan and connect permissions are checked only from Android 12 (S) on;
			// on earlier versions this flag stays true.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
				hasBluetoothPermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.BLUETOOTH_SCAN)
					.let { scanPermission ->
						ContextCompat.checkSelfPermission(activity, Manifest.permission.BLUETOOTH_CONNECT)
							.let { connectPermission ->
								scanPermission == PackageManager.PERMISSION_GRANTED && connectPermission == PackageManager.PERMISSION_GRANTED
							}
					}
			}

			log.v(TAG, "Bluetooth isBlueGranted=$hasBluetoothPermission")

			val isBluetoothEnabled = BluetoothAdapter.getDefaultAdapter().isEnabled

			log.v(TAG, "Bluetooth isBlueEnable=$isBluetoothEnabled")

			// Checks run in order: location permission, Bluetooth permission, adapter enabled,
			// address present. The first three ask for what is missing and return, and their
			// answers come back through notifyEvent, which calls startScan again.
			if (!hasLocationPermission) {
				// Bluetooth 접근권한 요청.
				sendMenuClick("request-location-permission")
				return
			}

			if (!hasBluetoothPermission) { //BLE 접근권한이 없을시 요청.

					sendMenuClick("request-bluetooth-permission")
					return

			} else if (!isBluetoothEnabled){
				startActivityForResult(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), MainActivity.REQUEST_BLE_ENABLE)

				return
			}
			else {
				if (BleFastManager.macAddress.isNullOrEmpty()) {
					log.e(TAG, "BleFastManager.macAddress is null or empty")

					showBLEConnectionError("startScan()")

					return
				} else {
					// Message 102 starts the handler's scan-and-timeout cycle; scanCount is not
					// reset here.
					mHandler.sendEmptyMessage(102)
					showLoadingView()
				}
			}
		} catch (e: Exception) {
			e.printStackTrace()
		}
	}

	/**
	 * BLE 종료
	 */
	private fun stopBle() {
		if (BleFastManager.isConnect()) {
			BleFastManager.disConnect()
		}
	}

	//------- BLE end -------

	//------- LPA callback start -------
	override fun onEidRetrieved(eid: String?) {
		log.v(TAG, "onEidRetrieved():p0=" + (eid ?: ""))
	}

	override fun onEuiccAddressesRetrieved(eidValue: String?, defaultSmdpAddress: String?) {
		log.v(TAG, "onEuiccAddressesRetrieved()")
	}

	override fun onEuiccInfoRetrieved() {
		log.v(TAG, "onEuiccInfoRetrieved()")
	}

	/**
	 * Each pass handles only the first profile: an enabled one is disabled, a disabled one is
	 * deleted. After a delete the list is fetched again, so repeated passes remove profiles one at
	 * a time until the list is empty.
	 */
	override fun onProfileListRetrieved(profileList: List<EuiccProfile>?) {
		log.v(TAG, "onProfileListRetrieved():p0.size=" + (profileList?.size ?: 0))
		profileList?.forEach {
			log.v(TAG, "onProfileListRetrieved Details == " + it.name + " :: " + it.nickname)
		}
		hideLoading()
		profiles = profileList
		// A null or empty list means no profile is left, so the factory reset is sent and
		// resetWatch posts "cancel-all". isSetDisable is set so that a later disconnect shows no
		// error.
		if (profileList == null || profileList.isEmpty()) {
			// no profile exist
			log.v(TAG, "onProfileListRetrieved NULL_OR_EMPTY")
			lpaManager?.resetFactorySettings()
			resetWatch()
			isSetDisable = true
		} else {
			val profile = profileList[0]
			showLoading()

			if (profile.isEnabled) {
				log.v(TAG, "onProfileListRetrieved PROFILE ENABLED")
				// Disabling comes before deleting. Its result arrives in onProfileDisableResult,
				// which waits and reconnects before the delete pass.
				lpaManager?.disableProfile(profile.iccid)
			} else {
				log.v(TAG, "onProfileListRetrieved PROFILE DISABLED")
				lpaManager?.deleteProfile(profile.iccid)
			}
		}
	}

	override fun onProfileDisableResult(iccid: String?, success: Boolean) {
		log.v(TAG, "onProfileDisableResult()success=$success")
		hideLoading()
		if (success) {
			// isSetDisable set to true silences disconnect errors, and scanCount 0 starts the
			// seven-scan limit for the reconnect.
			isSetDisable = true
			scanCount = 0
			val activity = activity as MainActivity
			val hasLocationPermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION)
				.let { coarseLocationPermission ->
					ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
						.let { fineLocationPermission ->
							coarseLocationPermission == PackageManager.PERMISSION_GRANTED && fineLocationPermission == PackageManager.PERMISSION_GRANTED
						}
				}

			log.v(TAG, "Bluetooth isLocationGranted=$hasLocationPermission")

			val blueToothOk = BluetoothAdapter.getDefaultAdapter().isEnabled

			log.v(TAG, "Bluetooth isBlueEnable=$blueToothOk")
			if (!blueToothOk) {
				log.e(TAG, "BLE is turned off. request turn on BLE")
				// If Bluetooth is off, the enable request replaces the timed rescan. A RESULT_OK
				// reply restarts scanning through notifyEvent.
				startActivityForResult(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), MainActivity.REQUEST_BLE_ENABLE)
				return
			}
			if (BleFastManager.macAddress != null && blueToothOk) {
				showLoading()
				// Sends 102 after WAIT_TIME (60,000 ms), so the rescan starts one minute after the
				// disable succeeded.
				mHandler.sendEmptyMessageDelayed(102, WAIT_TIME)
			} else {
				log.e(TAG, "BleFastManager.macAddress == null or BLE is disabled")
			}
		} else {
			showBLEConnectionError("onProfileDisableResult()")
		}
	}

	override fun onProfileDeleteResult(iccid: String?, success: Boolean) {
		log.v(TAG, "onProfileDeleteResult:success=$success")
		if (success) {
			// After a successful delete, pending notifications are processed, and
			// onNotificationsProcessed then fetches the list again.
			lpaManager?.processNotifications()
		} else {
			hideLoading()
		}
	}

	override fun onResetFactorySettings(success: Boolean) {
		log.v(TAG, "onResetFactorySettings():p0=$success")
	}

	override fun onProfileNicknameUpdResult(iccid: String?, success: Boolean) {
		log.v(TAG, "onProfileNicknameUpdResult():p0=${iccid ?: ""}, p1=$success")
	}

	/**
	 * Connection failed 시 처리 작업
	 * 1. disconnected callback debugging
	 * 2. 최대한 메뉴 복귀 후 one more time
	 * @param from String
	 */
	private fun showBLEConnectionError(from:String) {
		// Always hides both loading states. The dialog appears only on the first call, and its
		// button posts "cancel-all".
		log.e(TAG, "showBLEConnectionError:from=$from")
		hideLoading()
		hideLoadingView()
		if (!isConnectionFailed) {
			isConnectionFailed = true
			(activity as MainActivity).displayMessage(getString(R.string.notification), getString(R.string.ble_disconnected_message)) { _, _ ->
				sendMenuClick("cancel-all")
			}
		}
	}
	/**
	 * The loading view and the tutorial view are switched together, so only one of them shows.
	 */
	private fun showLoadingView() {
		binding.loadingView.visibility = View.VISIBLE
		binding.tutorialView.visibility = View.GONE
	}
	private fun hideLoadingView() {
		binding.loadingView.visibility = View.GONE
		binding.tutorialView.visibility = View.VISIBLE
	}

	/**
	 * Posts "cancel-all" first, then shows the success message and tells the activity to reset the
	 * watch, each only while the fragment is attached.
	 */
	private fun resetWatch() {
		sendMenuClick("cancel-all")
		if (activity != null) {
			(activity as MainActivity).displayMessage( "", getString(R.string.delete_esim_success))
		}
		if(activity != null)
			(activity as MainActivity).notifyDoWatchReset()
	}
	/**
	 * This is the outgoing half of the LPA loop: each non-empty APDU from LpaManager is written to
	 * the watch over BLE. Null or empty commands are dropped.
	 */
	override fun onCommandReady(apdu: ByteArray?) {
		if (apdu != null && apdu.isNotEmpty()) {
			log.v(TAG, "onCommandReady():p0=" + TelvanexUtil.byteArrayToHex(apdu))
			BleFastManager.write(apdu)
		}
	}

	override fun onDefaultSmdpAddressReset(success: Boolean) {
		log.v(TAG, "onDefaultSmdpAddressReset:p0=$success")
	}

	override fun onDefaultSmdpAddressSet(success: Boolean) {
		log.v(TAG, "onDefaultSmdpAddressSet:p0=$success")
	}

	override fun onEuiccReset(success: Boolean) {
		log.v(TAG, "onEuiccReset:p0=$success")
	}

	override fun onInstallProfileForWiFiResult(success: Boolean) {
		log.v(TAG, "onInstallProfileForWiFiResult():p0=$success")
	}

	override fun onInstallationConsentRequired(consentData: ConsentData?) {
		log.v(TAG, "onInstallationConsentRequired()")
	}

	override fun onInstallProfileResult(success: Boolean) {
		log.v(TAG, "onInstallProfileResult:p0=$success")
	}

	override fun onProfileEnableResult(iccid: String?, success: Boolean) {
		log.v(TAG, "onProfileEnableResult:p0=$iccid")
	}

	/**
	 * A successful notification pass loops back to getProfileList, so deletion moves on to the
	 * next profile or ends in the empty-list reset.
	 */
	override fun onNotificationsProcessed(success: Boolean) {
		log.v(TAG, "onNotificationsProcessed():p0=$success")
		if (success) {
			showLoading()
			getProfileList()
		} else {
			hideLoading()
		}
	}

	override fun onError(message: String?, code: Int) {
		log.e(TAG, "onError(): p0=" + (message ?: "") + ", p1=" + code)
		hideLoading()
		var pError = message
		// Codes 16, 17 and 18 get the app's own error texts; any other code shows LpaManager's
		// message unchanged. Either way the BLE error path runs afterwards, though its dialog
		// appears only once.
		when (code) {
			16 -> {
				pError = getString(R.string.activation_error_esim_server)
			}
			17 -> {
				pError = getString(R.string.activation_error_esim_watch)
			}
			18 -> {
				pError = getString(R.string.activation_error_esim_profile)
			}
		}
		if (activity != null) {
			(activity as MainActivity).displayMessage("", pError)
		}
		showBLEConnectionError("onError()")
	}

    /**
     * GPS 상태 확인 (스마트폰 GPS 설정 상태)
     */
	private fun checkGPS(): Boolean {
		// Only the GPS provider is checked. When it is off, the prompt's button opens the system
		// location settings, and false is returned at once without waiting for the user.
		val bIsGPSOn = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
		if (!bIsGPSOn) {
			log.e(TAG, "GPS is turn off, move to GPS setting.")
			val activity = activity as MainActivity

			activity.displayMessage("", getString(R.string.request_gps_enable)) { _, _ ->
				log.v(TAG, "confirmed")
				val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
				intent.addCategory(Intent.CATEGORY_DEFAULT)
				startActivity(intent)
			}
			return false
		}
		log.v(TAG, "GPS OK!@")
		return true
	}

	//------- LPA callback end -------

	/**
	 * Register receiver
	 */
	private fun initBroadcastReceiver() {
		// Unregisters any earlier receiver first, so matched scans repeated on the same screen do
		// not stack registrations.
		unregisterReceiver()
		blueToothValueReceiver = BlueToothValueReceiver()
		val filter = IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
		(activity as MainActivity).registerReceiver(blueToothValueReceiver, filter)
		blueToothValueReceiver?.setOnBleValueListener(object : BlueToothValueReceiver.OnBleValueListener {
			// Bluetooth turning off mid-flow is reported as a connection error; turning it on is
			// only logged.
			override fun onStateOff() {
				showBLEConnectionError("onStateOff()")
			}
			override fun onStateOn() {
				log.v(TAG, "onStateOn()")
			}
		})
	}

    /**
     * LPA getProfileList 호출
     */
	private fun getProfileList() {
		log.v(TAG, "getProfileList()")
		// The answer arrives in onProfileListRetrieved. Nothing happens if LpaManager has not been
		// created yet.
		lpaManager?.getProfileList()
	}

    /**
     * Unregister receiver
     */
	private fun unregisterReceiver() {
		log.v(TAG, "unregisterReceiver()")
		val receiver = blueToothValueReceiver
		if (receiver != null) {
			(activity as MainActivity).unregisterReceiver(receiver)
		}
	}

	private fun showLoading() {
	}

	private fun hideLoading() {
	}

}
