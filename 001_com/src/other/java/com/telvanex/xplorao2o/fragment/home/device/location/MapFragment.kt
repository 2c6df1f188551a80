/*
 * Shows one user's watch position on a Google map in a tabbed screen with four modes: current
 * location, live tracking, a three-day location history and safe zones. The tab chosen in
 * tabControl decides what is drawn. Each mode clears the map and rebuilds markers, circles or a
 * polyline from data cached in MainActivity under the uid read from the fragment parameters.
 * Requests go through GQLHandler with callback objects that are given this fragment. Actions such
 * as chat, phone call or cancel are not handled here; they are posted to the host activity as
 * "menu-click" notifications.
 */
package com.telvanex.xplorao2o.fragment.home.device.location

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.location.Address
import android.location.Geocoder
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat

import com.apollographql.apollo.ApolloCall
import com.telvanex.xplorao2o.ext.OperationDataJsonSerializer
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.bumptech.glide.Glide
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.shawnlin.numberpicker.NumberPicker
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.custom.TelvanexButtonCircleRed
import com.telvanex.xplorao2o.custom.TelvanexButtonRoundRed
import com.telvanex.xplorao2o.custom.TelvanexButtonRoundTransparent
import com.telvanex.xplorao2o.ext.TelvanexUtil
import com.telvanex.xplorao2o.handler.GQLHandler
import com.telvanex.xplorao2o.handler.HTTPHandler
import com.telvanex.xplorao2o.model.XPSafeZone
import com.telvanex.xplorao2o.model.XPSimpleLocation
import com.telvanex.xplorao2o.model.XPWatchLocation
import com.telvanex.xplorao2o.queries.watch.sZone.SafeZonesQuery
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.common.AppUtil
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragment
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity

import java.util.Calendar
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

import kotlin.math.ln

/**
 * Implements OnMapReadyCallback so the map reference arrives in onMapReady. The
 * OnMarkerClickListener part is registered only while the history tab is selected.
 */
class MapFragment : RasBaseFragment(), OnMapReadyCallback, GoogleMap.OnMarkerClickListener {
    val TAG: String = "MapFragment"
    val log: AppLog = AppLog.getInstance()
    /**
     * Shared app singleton; setActionBarOn reads the action bar title string from its config.
     */
    val mMain : AppMain = AppMain.getInstance()

    private val layoutFragment: Int = R.layout.fragment_map

    var retryCount = 0

    private var mapFragment: SupportMapFragment? = null
    private lateinit var ivProfileMarker: ImageView
    private var profileBitmap: BitmapDescriptor? = null

    /**
     * Formatted date for the current day. It is set once in startFragment and reused as the
     * right-hand label whenever the tab changes.
     */
    private var todayString = ""
    /**
     * Id of the user whose data is shown. It stays empty until startFragment reads it from the
     * parameters, and every cache lookup and request below is keyed by it.
     */
    var uid = ""
    /**
     * The running tracking countdown; startCountDown replaces it and stopCountDown cancels it.
     */
    private var mCountDownTimer: CountDownTimer? = null
    /**
     * Three end-of-day Unix timestamps in seconds, oldest first. Their index matches the date
     * picker's value, from 0 to 2.
     */
    var mHistoryDates: ArrayList<Long> = ArrayList()
    /**
     * History entries for the selected date, read by setupLocationHistory to draw and by
     * onMarkerClick to find a tapped entry.
     */
    var mHistoryLocations: ArrayList<XPSimpleLocation> = ArrayList()
    private lateinit var mWatchLastLocate: XPWatchLocation
    /**
     * Safe zones copied from MainActivity's cache just before they are drawn.
     */
    private var mSafeZones: ArrayList<XPSafeZone> = ArrayList()
    /**
     * Built in setupAddSafetyZoneDialog, which has to run before showAddSafetyZoneDialog can show
     * anything.
     */
    private lateinit var mAddSafetyZoneDialog: BottomSheetDialog

    /**
     * Inflated layout holding the profile image. It is rendered to a bitmap and used as the
     * current-location marker icon.
     */
    private lateinit var markerView: View

    /**
     * Null until onMapReady, so every map call uses ?. and does nothing before the map exists.
     */
    private var googleMap: GoogleMap? = null

    /**
     * Period of the polling timer: 30 000 ms.
     */
    private val POLLING_TICK = 30 * 1000L
    /**
     * Counts polling runs for the log; pollingTimerStop resets it to 0.
     */
    private var pollingTick = 0
    private var pollingTimerTask: TimerTask? = null
    private var pollingTimer: Timer? = null

    /**
     * Dispatches messages by their what code on the looper of the thread that creates the
     * fragment. Code 20 hides the progress bar and runs timerOver, 10 fetches the last known
     * location, and 30 asks the watch for a new one; other codes do nothing. Returning false lets
     * the Handler's own handleMessage run as well.
     */
    val timerHandler = Handler(Handler.Callback {
        if (it.what == 20) {
            view!!.findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.GONE
            timerOver()
        } else if (it.what == 10) {
            watchLastLocate()
        } else if (it.what == 30) {
            requestCurrentLocation()
        }
        //return at the end
        false
    })
    /**
     * mNum lives in the companion, so every MapFragment instance shares one value. Both
     * newInstance and onCreate overwrite it.
     */
    companion object{
        var mNum: Int = 0
        // Stores num in the arguments bundle, where onCreate reads it back, and also directly in
        // the shared mNum.
        fun newInstance(num: Int): MapFragment {
            val f = MapFragment()
            val args = Bundle()
            args.putInt("num", num)
            mNum = num
            f.setArguments(args)
            return f
        }
    }

    /**
     * Sets the host activity's side menu title from the config key "pg_map" and always returns 0.
     * It runs again on "page-selected", so the title comes back when this page is shown again.
     */
    private fun setActionBarOn(): Int {

        (activity as RasBaseFragmentActivity).setSideMenu(mMain.config.getString("pg_map"), null)
        return 0
    }

    /**
     * Runs after setupLayout. It creates the HTTP handler, sets todayString and uid, takes a
     * snapshot of the cached last location and fills the header views through init.
     */
    private fun startFragment(savedInstance: Bundle?) {

        setActionBarOn()

        // The HTTP handler is created here, but the location and zone requests in this class go
        // through GQLHandler.
        mAPI = HTTPHandler(activity as Activity, this)

        // Divides by 1000 because getStringDate is given seconds here, the same unit as the values
        // in mHistoryDates.
        todayString =
            AppUtil.getStringDate(System.currentTimeMillis() / 1000L, getString(R.string.common_telvanex_date_format))

        // Every request and cache lookup sends uid, and it is empty until this line runs.
        uid = getParameter().getString("uid")
        log.v(TAG, "startFragment:uid=" + uid)

        // Snapshot only: the drawing methods fetch a fresh copy from MainActivity instead of
        // reading this field.
        mWatchLastLocate = (activity as MainActivity).getUIObjectWatchLastLocate(uid)
        log.v(TAG, "startFragment:mWatchLastLocate=" + mWatchLastLocate)

        init()
    }

    /**
     * Builds the three selectable history dates, points the date picker at today and loads the
     * profile image into the header. Any exception, such as a missing profile in MainActivity's
     * cache, is printed, and the rest of the method is skipped.
     */
    private fun init() {
        try {
            val dates = arrayListOf<String>()

            for (i in -2..0) {
                val cal = Calendar.getInstance()
                cal.add(Calendar.DATE, i)
                cal.add(Calendar.HOUR_OF_DAY, 0)
                cal.add(Calendar.MINUTE, 0)
                cal.add(Calendar.SECOND, 0)
                cal.add(Calendar.MILLISECOND, 0)
            }

            // Midnight at the start of today in the device's time zone.
            val cal = Calendar.getInstance()
            cal.set(Calendar.HOUR_OF_DAY, 0)
            cal.set(Calendar.MINUTE, 0)
            cal.set(Calendar.SECOND, 0)
            cal.set(Calendar.MILLISECOND, 0)

            log.v(TAG, "unix=${cal.timeInMillis} start date=${AppUtil.getStringDate(cal.timeInMillis, "yyyy MM dd HH:mm:ss")}")

            // Example: if today's midnight is T seconds, the entries are T-86401 (last second of
            // two days ago), T-1 (last second of yesterday) and T+86399 (last second of today).
            // Index 2 is therefore today.
            val unixTime = cal.timeInMillis / 1000L
            mHistoryDates.add(unixTime - 86400 - 1)
            mHistoryDates.add(unixTime - 1)
            mHistoryDates.add(unixTime + 86400 - 1)

            for (date in mHistoryDates) {
                dates.add(AppUtil.getStringDate(date, getString(R.string.common_telvanex_date_format)))
            }

            // Value 2 selects the last entry, today. This is also the date tabControl requests
            // when the history tab opens.
            view!!.findViewById<NumberPicker>(R.id.datePicker).value = 2

            mHistoryDates[2]

            // Labels are the formatted mHistoryDates in the same order, so the picker's value can
            // index mHistoryDates directly.
            view!!.findViewById<NumberPicker>(R.id.datePicker).displayedValues = dates.toTypedArray()
            view!!.findViewById<TextView>(R.id.tvRight).text = todayString

            view!!.findViewById<TextView>(R.id.tvPopupToday).text = todayString
            val profile = (activity as MainActivity).getUIObjectCampaignUserProfile(uid).user.file.id
            // Builds an image URL from the profile's file id. When the id is empty it falls back
            // to a drawable resource id, and Glide's load accepts either kind.
            val url = if ( profile.isNotEmpty()) MainActivity.IMAGE_URL_FORMAT.replace(MainActivity.PROFILE_ID_KEY, profile) else R.drawable.ic_default_profile1

            log.e(TAG, "profile=" + url)
            // The placeholder shows until the circle-cropped image finishes loading.
            Glide.with(activity as MainActivity)
                .load(url)
                .circleCrop()
                .placeholder(R.drawable.ic_default_profile1)
                .into(view!!.findViewById(R.id.ivProfile))

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Creates the bottom sheet once. Dismissing it for any reason posts "safety-zone-list" to the
     * activity.
     */
    private fun setupAddSafetyZoneDialog() {
        mAddSafetyZoneDialog = BottomSheetDialog(activity as MainActivity, R.style.TelvanexBottomPopupTheme)
        mAddSafetyZoneDialog.setContentView(R.layout.layout_add_safety_zone)
        mAddSafetyZoneDialog.setCancelable(true)
        mAddSafetyZoneDialog.setOnDismissListener { dialog ->
            sendMenuClick("safety-zone-list")
        }
    }

    private fun setupLayout(savedInstanceState: Bundle?) {
        log.v(TAG, "setupLayout:" + savedInstanceState)

        log.v(TAG, "view id=" + view + ".id")

        // The map is a child fragment declared in the layout; getMapAsync delivers it later
        // through onMapReady.
        mapFragment = childFragmentManager.findFragmentById(R.id.googleMap) as SupportMapFragment;
        mapFragment?.getMapAsync(this)
        // Passes the saved state to the map fragment. onResume, onStop and onDestroy below pass on
        // the other lifecycle calls in the same way.
        mapFragment?.onCreate(savedInstanceState)

        //현재위치 팝업 상태 view
        view!!.findViewById<RelativeLayout>(R.id.rvTrackingPopup).visibility = View.GONE

        // Inflated without a parent so createDrawableFromView can measure and draw it off-screen.
        markerView = LayoutInflater.from(requireContext()).inflate(R.layout.layout_map_current_locaton, null)
        ivProfileMarker = markerView.findViewById(R.id.ivProfileMarker) as ImageView
        val profile = (activity as MainActivity).getUIObjectCampaignUserProfile(uid).user.file.id
        val url = if ( profile.isNotEmpty()) MainActivity.IMAGE_URL_FORMAT.replace(MainActivity.PROFILE_ID_KEY, profile) else R.drawable.ic_default_profile1

        // Glide loads asynchronously, so the marker view shows the placeholder until the image
        // arrives.
        Glide.with(this)
            .load(url)
            .circleCrop()
            .placeholder(R.drawable.ic_default_profile_2)
            .into(ivProfileMarker)

        // Every tab change goes through tabControl, which resets all popups before drawing the
        // selected mode.
        view!!.findViewById<RadioGroup>(R.id.tabGroup).setOnCheckedChangeListener { group, selectedId ->
            tabControl(group, selectedId)
        }

        // Both the label and the indicator icon act as the right-hand action; rightButtonCick
        // chooses what it does by the selected tab.
        view!!.findViewById<TextView>(R.id.tvRight).setOnClickListener { rightButtonCick() }
        view!!.findViewById<ImageView>(R.id.ivIndicator).setOnClickListener {
            rightButtonCick()
        }

        view!!.findViewById<TelvanexButtonRoundRed>(R.id.btnOk).setOnClickListener { selectDate() }

        view!!.findViewById<TelvanexButtonCircleRed>(R.id.btnPhoneCall).setOnClickListener { phoneCall() }
        // Asks the watch for a new location and spins the refresh icon. stopBtnRefresh stops the
        // spin, on a tab change or in timerOver.
        view!!.findViewById<ImageButton>(R.id.btnRefresh).setOnClickListener {
            requestCurrentLocation()

            val aniRotate: Animation = AnimationUtils.loadAnimation(activity, R.anim.rotation)
            view!!.findViewById<ImageButton>(R.id.btnRefresh)?.startAnimation(aniRotate)
        }
        view!!.findViewById<ImageView>(R.id.ivCancel).setOnClickListener { sendMenuClick("cancel") }
        view!!.findViewById<TelvanexButtonRoundTransparent>(R.id.btnTrackingStart).setOnClickListener { trackWatch() }

        // Closes the picker, shows the chosen date and requests that day's history. The picker
        // value indexes mHistoryDates, whose three entries match the picker's three labels.
        view!!.findViewById<TelvanexButtonRoundRed>(R.id.btnOk).setOnClickListener {
            hideDatePickerPopup()

            val dates = mHistoryDates
            val index = view!!.findViewById<NumberPicker>(R.id.datePicker).value
            val date = dates[index]
            view!!.findViewById<TextView>(R.id.tvRight).text = AppUtil.getStringDate(date, getString(R.string.common_telvanex_date_format))

            // toInt narrows the Unix seconds to an Int for the request parameter.
            locHistory(uid, date.toInt(), true)
        }

        view!!.findViewById<ImageButton>(R.id.btnChat).setOnClickListener { chat() }
        view!!.findViewById<TelvanexButtonCircleRed>(R.id.btnHistoryPhoneCall)?.setOnClickListener { phoneCall() }
        view!!.findViewById<ImageButton>(R.id.btnHistoryChat)?.setOnClickListener { chat() }

    }

    /**
     * Posts a "menu-click" with id "chat-view". uid and name come from the fragment parameters
     * rather than the uid field.
     */
    private fun chat() {
        val data = AppNotifyData("menu-click")
        data.setParam("id", "chat-view")
        data.setParam("_must", "Y")
        data.setParam("uid", getParameter().getString("uid"))
        data.setParam("name", getParameter().getString("name"))

        (activity as RasBaseFragmentActivity).postMessage(9904, data, 0)
    }

    /**
     * Reverse-geocodes a coordinate in the device locale and asks for at most one result. It joins
     * every address line of that result with no separator, and returns an empty string when there
     * is no result or the geocoder throws.
     */
    private fun getAddressFromLocation(lat: Double, lng: Double): String {
        var locationAddress = ""
        try {

            val geocoder = Geocoder(requireActivity(), Locale.getDefault())
            val addresses: MutableList<Address>? = geocoder.getFromLocation(lat, lng, 1)

            if (addresses != null && !addresses.isEmpty()) {
                val addressResult: Address = addresses[0]
                // getMaxAddressLineIndex returns -1 when there are no lines, which makes this
                // range empty.
                for (i in 0..addressResult.getMaxAddressLineIndex()) {
                    locationAddress += addressResult.getAddressLine(i)
                }
            } else {
                Log.e(TAG,"There are no addresses")
            }
        } catch (e: Exception) {
            log.e(TAG,"Geocoder ERROR")
        }

        return locationAddress
    }

    /**
     * Right-hand action: opens the date picker on the history tab and asks the activity for the
     * safety-zone list on the rbSZone tab. On the other tabs it does nothing.
     */
    private fun rightButtonCick() {
        val group = view!!.findViewById<RadioGroup>(R.id.tabGroup)
        when (group.checkedRadioButtonId) {
            R.id.rbHistory -> showDatePickerPopup()
            R.id.rbSZone -> sendMenuClick("safety-zone-list")
        }
    }

    /**
     * Reads the dialing code and number from MainActivity's user info for uid and passes the call
     * to the activity as a "direct-phone-call" menu click. notifyEvent runs it again when
     * permission request 10146 is granted.
     */
    private fun phoneCall() {
        val uiObjectUserInfo = (activity as MainActivity).getUIObjectUserInfo(uid)
        val countryCode = uiObjectUserInfo.countryPhoneCode
        val phoneNumber = uiObjectUserInfo.mobilePhoneNumber

        val data = AppNotifyData("menu-click")
        data.setParam("_must", "Y")
        data.setParam("id", "direct-phone-call")
        data.setParam("countryCode", countryCode)
        data.setParam("phoneNumber", phoneNumber)

        if (activity != null)
            (activity as RasBaseFragmentActivity).postMessage(9904, data, 0)

    }

    /**
     * Resets the screen first: hides every popup and the indicator, shows today's label and makes
     * the label unclickable. Only then does it draw the selected tab.
     */
    private fun tabControl(group: ViewGroup, checkId: Int) {
        hideTrackingPopup()
        hideLocationPopup()
        hideHistoryPopup()
        hideDatePickerPopup()
        hideIndicator()
        showRightText()

        view!!.findViewById<TextView>(R.id.tvRight).text = todayString
        view!!.findViewById<TextView>(R.id.tvRight).isClickable = false
        view!!.findViewById<TextView>(R.id.tvRight).isFocusable = false

        // Marker taps are handled only on the history tab, so the listener is removed here and set
        // again only in that branch.
        googleMap?.setOnMarkerClickListener(null)


        when (checkId) {
            R.id.rbCurrent -> {
                log.v(TAG, "CURRENT SELECTED")
                showLocationPopup()
            }

            // Clears the map first. showTrackingPopup redraws the marker, profile icon and circle
            // only when the cached location has coordinates.
            R.id.rbTracking -> {
                googleMap?.clear()

                log.v(TAG, "TRACKING SELECTED")
                hideRightText()
                showTrackingPopup()

            }

            R.id.rbHistory -> {
                log.v(TAG, "HISTORY SELECTED")

                // Cancels the pending handler messages and the refresh spin of the
                // current-location flow before history is shown.
                stopTimer()
                stopBtnRefresh()

                // Hides the spinner that a current-location request may have left visible.
                activity?.runOnUiThread {
                    view!!.findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.GONE
                }
                googleMap?.setOnMarkerClickListener(this)

                view!!.findViewById<ImageView>(R.id.ivIndicator).setImageResource(R.drawable.ic_inverted_triangle)
                showIndicator()
                // Draws whatever history is already held; the request below then fetches the
                // selected date.
                setupLocationHistory()

                view!!.findViewById<TextView>(R.id.tvRight).isClickable = true
                view!!.findViewById<TextView>(R.id.tvRight).isFocusable = true

                // Uses the picker's current value, so coming back to this tab repeats the last
                // chosen date instead of resetting to today.
                val dates = mHistoryDates
                val index = view!!.findViewById<NumberPicker>(R.id.datePicker).value
                val date = dates[index]
                view!!.findViewById<TextView>(R.id.tvRight)?.text = AppUtil.getStringDate(
                    date,
                    getString(R.string.common_telvanex_date_format)
                )

                locHistory(uid, date.toInt(), true)
            }

            R.id.rbSZone -> {
                log.v(TAG, "S-ZONE SELECTED")
                googleMap?.clear()

                view!!.findViewById<TextView>(R.id.tvRight)?.isClickable = true
                view!!.findViewById<TextView>(R.id.tvRight)?.isFocusable = true

                showIndicator()
                view!!.findViewById<ImageView>(R.id.ivIndicator)?.setImageResource(R.drawable.ic_edit)
                view!!.findViewById<TextView>(R.id.tvRight)?.text = resources.getString(R.string.map_label_safety_zone_edit)

                // Reuses zones cached in MainActivity. Only an empty cache triggers the safeZones
                // request, which stores the result and draws it on success.
                mSafeZones = (activity as MainActivity).getUIObjectSafeZones(uid)
                if (mSafeZones.size > 0) {
                    log.v(TAG, "이미 존재 합니다. 기존 값을 보여줍니다.")
                    drawSafetyZones()
                }
                else {
                    log.v(TAG, "값이 존재 하지 않습니다. 기존 값을 보여줍니다.")
                    safeZones()
                }
            }
        }
    }

    /**
     * Re-reads the cache and redraws inside runOnUiThread, so it can also be called from the
     * safeZones response callback. The map is cleared even when no zones remain, which leaves it
     * empty.
     */
    private fun drawSafetyZones() {
        log.v(TAG, "checkSafetyZones:: 이미 존재 합니다. 기존 값을 보여줍니다.")
        mSafeZones = (activity as MainActivity).getUIObjectSafeZones(uid)
        activity?.runOnUiThread {
            googleMap?.clear()
            if (mSafeZones.size > 0) {
                log.v(TAG, "이미 존재 합니다. 기존 값을 보여줍니다.")
                mapAddGradientCircle()
            }
        }
    }

    /**
     * Opens only on the history tab, and hides the history detail popup so the two don't overlap.
     */
    private fun showDatePickerPopup() {
        val group = view!!.findViewById<RadioGroup>(R.id.tabGroup)
        if (group.checkedRadioButtonId == R.id.rbHistory) {
            view!!.findViewById<LinearLayout>(R.id.lvDatePopup).visibility = View.VISIBLE

            hideHistoryPopup()
        }
    }

    /**
     * On the current-location tab, closing the picker brings the location popup back.
     */
    private fun hideDatePickerPopup() {
        view!!.findViewById<LinearLayout>(R.id.lvDatePopup).visibility = View.GONE

        val group = view!!.findViewById<RadioGroup>(R.id.tabGroup)
        if (group.checkedRadioButtonId == R.id.rbCurrent) {
            showLocationPopup()
        }
    }

    /**
     * Showing this popup also redraws the current location and moves the camera.
     */
    private fun showLocationPopup() {
        view!!.findViewById<RelativeLayout>(R.id.rvLocationPopup)?.visibility = View.VISIBLE

        setupCurrentLocation(false)
    }

    private fun hideLocationPopup() {
        view!!.findViewById<RelativeLayout>(R.id.rvLocationPopup)?.visibility = View.GONE
    }

    /**
     * Draws the cached last location for uid: fills the popup texts, moves the camera unless
     * justMarker is true, then adds a red pin, the profile marker and an accuracy circle of radius
     * rad. History drawing passes true so the camera stays where it is. Any exception, such as a
     * null location or a non-numeric rad, is printed and stops the drawing.
     */
    private fun setupCurrentLocation(justMarker: Boolean) {
        try {
            val location = (activity as MainActivity).getUIObjectWatchLastLocate(uid)

            log.v(TAG, "location=" + location)

            view!!.findViewById<TextView>(R.id.tvLocation)?.text = location!!.locationText
            view!!.findViewById<TextView>(R.id.tvTime)?.text = location!!.timeText
            view!!.findViewById<TextView>(R.id.tvLocationAccuracy)?.text = java.lang.String.format(getString(R.string.map_label_location_accuracy_data), location.rad)

            var showId = LatLng(0.0, 0.0)

            // Coordinates are strings, and both must be non-empty to count as a location.
            val hasLocation: Boolean = (location!!.lat!!.isNotEmpty() && location!!.lng!!.isNotEmpty())
            if (hasLocation) {
                showId = LatLng(location.lat!!.toDouble(), location.lng!!.toDouble())
            }
            else {
                // Without coordinates the camera target falls back to TelvanexUtil's position for
                // the current country.
                showId = TelvanexUtil.getCurrentCountryLatLng()
                TelvanexUtil.getCurrentCountryZoomLevel()
            }

            latitude = showId.latitude
            longitude = showId.longitude

            //google map 초기화
            googleMap?.clear()

            // The zoom comes from the accuracy radius; rad 1000, for example, gives about 13.9
            // (see getZoomLevel).
            if (!justMarker) {
                //zoom level과 함께 표시될 위치를 입력해 주시면 됩니다.
                mapMoveTo(showId, getZoomLevel(location.rad!!.toInt()))
            }

            // When both coordinates are empty, the popup is hidden and nothing is drawn, but the
            // camera has already moved to the fallback position.
            if (location.lat!!.isEmpty() && location.lng!!.isEmpty()) {
                log.v(TAG, "when location is empty doesn't add markers. And hide bottom location view.")
                hideLocationPopup()
                return
            }
            mapAddMarker(
                showId,
                "Current",
                ("lat:" + showId.latitude).toString() + "\nlng:" + showId.longitude,
                resources.getDrawable(R.drawable.ic_map_pin_red)
            )

            mapAddCurrentLocationMarker(showId)

            // rad is parsed as metres for the circle; a non-numeric value throws and is caught
            // below.
            addCurrentLocationCircle(showId, location.rad)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Stroke and fill use the same colour, whose leading byte 0x19 is the alpha, so the result is
     * a faint red disc.
     */
    private fun addCurrentLocationCircle(position: LatLng, raduis: String) {
        val circle =
            CircleOptions().center(position).radius(raduis.toDouble()).strokeWidth(1f).strokeColor(Color.parseColor("#19e51500"))
                .fillColor(Color.parseColor("#19e51500"))

        googleMap?.addCircle(circle)
    }

    /**
     * Positions collected for the history polyline. Only setupLocationHistory clears it, and
     * mapAddMarker and mapAddHistoryMarker also append to it.
     */
    private val points = ArrayList<LatLng>()

    /**
     * Redraws the history view. It draws the current location first without moving the camera,
     * then one marker for each entry in mHistoryLocations that has both coordinates. Entries
     * without coordinates are skipped, and the line simply joins the entries on either side.
     */
    internal fun setupLocationHistory() {
        //google map 초기화
        googleMap?.clear()
        points.clear()

        // mapAddMarker appends the current position to points, so the polyline starts at the
        // watch's last location and then runs through the history entries in list order.
        setupCurrentLocation(true)

        try {
            for (location in mHistoryLocations) {
                val hasLocation = (location.lat!!.isNotEmpty() && location.lng!!.isNotEmpty())
                if (!hasLocation) continue

                val showId = LatLng(location.lat!!.toDouble(), location.lng!!.toDouble())

                points.add(showId)

                // The marker title is the entry's date, formatted from tm.
                val dateString = AppUtil.getStringDate(location.tm, "MMM. dd, yyyy")

                mapAddHistoryMarker(
                    showId, dateString, dateString, resources.getDrawable(R.drawable.ic_map_history_marker)
                )

                // Runs once per entry, so each pass adds a new polyline through every point
                // gathered so far; the last one covers the whole path.
                mapAddPolyLine(showId, resources.getColor(R.color.yellow_orange), 5f, points)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private val markers = ArrayList<LatLng>()
    /**
     * Draws each zone that has both coordinates and a non-zero radius as a pin with a circle. When
     * two or more are drawn, the camera animates to fit all their centres.
     */
    private fun mapAddGradientCircle() {
        try {
            markers.clear()

            for (zone in mSafeZones) {
                val hasLocation: Boolean = (zone.lat!!.isNotEmpty() && zone.lng!!.isNotEmpty() && zone.rad != 0)
                // Skips a zone with an empty coordinate or zero radius, and zones listed after it
                // are still drawn.
                if (!hasLocation) continue

                val showId = LatLng(zone.lat!!.toDouble(), zone.lng!!.toDouble())
                markers.add(showId)

                drawCircleAndPin(showId, zone.rad)
            }

            if (markers.size > 1) {
                val builder = LatLngBounds.Builder()
                for (marker in markers) {
                    builder.include(marker)
                }
                val bounds = builder.build()
                // 300 is the padding in pixels kept around the fitted bounds.
                val cu = CameraUpdateFactory.newLatLngBounds(bounds, 300)
                googleMap?.animateCamera(cu)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Places a centre-anchored pin on the zone's centre and a teal circle of the given radius in
     * metres. The fill's leading alpha byte 0x19 makes it translucent, while the stroke is opaque.
     */
    private fun drawCircleAndPin(position: LatLng, radius: Int) {
        try {
            val marker = MarkerOptions()
                .position(position)
                .anchor(.5f, .5f)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.map_pin))

            val circle =
                CircleOptions().center(position).radius(radius.toDouble()).strokeWidth(1f).strokeColor(Color.parseColor("#00bc96"))
                    .fillColor(Color.parseColor("#1900bc96"))

            val infoWindow = googleMap?.addMarker(marker)
            infoWindow?.showInfoWindow()

            googleMap?.addCircle(circle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows the tracking popup with the cached last location's address, time and accuracy. The map
     * is cleared and redrawn only when both coordinates are present; otherwise the current drawing
     * stays.
     */
    private fun showTrackingPopup() {
        view!!.findViewById<RelativeLayout>(R.id.rvTrackingPopup).visibility = View.VISIBLE

        try {
            val location = (activity as MainActivity).getUIObjectWatchLastLocate(uid)

            view!!.findViewById<TextView>(R.id.tvLocation)?.text = location!!.locationText
            view!!.findViewById<TextView>(R.id.tvTime)?.text = location!!.timeText
            view!!.findViewById<TextView>(R.id.tvTrackingAccuracy)?.text = java.lang.String.format(getString(R.string.map_label_location_accuracy_data), location.rad)

            val hasLocation: Boolean = (location!!.lat!!.isNotEmpty() && location!!.lng!!.isNotEmpty())
            if (hasLocation) {
                val showId = LatLng(location.lat!!.toDouble(), location.lng!!.toDouble())

                //google map 초기화
                googleMap?.clear()

                mapMoveTo(showId, getZoomLevel(location.rad!!.toInt()))

                mapAddMarker(
                    showId,
                    "Current",
                    ("lat:" + showId.latitude).toString() + "\nlng:" + showId.longitude,
                    resources.getDrawable(R.drawable.ic_map_pin_red)
                )

                mapAddCurrentLocationMarker(showId)
                addCurrentLocationCircle(showId, location.rad)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun hideHistoryPopup() {
        view!!.findViewById<RelativeLayout>(R.id.rvHistoryPopup)?.visibility = View.GONE
    }

    private fun showHistoryPopup() {
        view!!.findViewById<RelativeLayout>(R.id.rvHistoryPopup)?.visibility = View.VISIBLE
    }

    private fun hideTrackingPopup() {
       view!!.findViewById<RelativeLayout>(R.id.rvTrackingPopup)?.visibility = View.GONE
    }

    private fun showRightText() {
       view!!.findViewById<TextView>(R.id.tvRight)?.visibility = View.VISIBLE
    }

    private fun hideRightText() {
       view!!.findViewById<TextView>(R.id.tvRight)?.visibility = View.GONE
    }

    private fun selectDate() {
        hideDatePickerPopup()
    }

    private fun showIndicator() {
       view!!.findViewById<ImageView>(R.id.ivIndicator)?.visibility = View.VISIBLE
    }

    private fun hideIndicator() {
       view!!.findViewById<ImageView>(R.id.ivIndicator)?.visibility = View.GONE
    }

    /**
     * Posts a "menu-click" with the given id and uid to the activity with message code 9904, the
     * same channel chat and phoneCall use.
     */
    private fun sendMenuClick(id: String) {

        val data = AppNotifyData("menu-click")
        data.setParam("id", id)
        data.setParam("_must", "Y")
        data.setParam("uid", uid)

        (activity as RasBaseFragmentActivity).postMessage(9904, data, 0)
    }

    /**
     * Runs inside runOnUiThread so it can be called from network or timer callbacks.
     */
    fun stopBtnRefresh() {
        activity?.runOnUiThread {
           view!!.findViewById<ImageButton>(R.id.btnRefresh)?.clearAnimation()
        }
    }

    fun finishRequest() {
    }

    private fun prepareRequest() {
    }

    private fun updateUI() {
    }
    /**
     * Drops queued messages 20 and 10, so neither a pending timeout nor a scheduled last-location
     * fetch fires.
     */
    fun stopTimer() {
        timerHandler.removeMessages(20)
        timerHandler.removeMessages(10)
    }
    /**
     * Handles a timeout: hides the progress bar, cancels the pending handler messages and the
     * refresh spin, then shows the "watch not reachable" alert.
     */
    private fun timerOver() {
        activity?.runOnUiThread {
            view!!.findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.GONE

            stopTimer();
            stopBtnRefresh();
        }

        // The alert is posted separately and checks for a detached fragment on its own.
        displayAlert()
    }
    /**
     * Shows the not-reachable alert on the UI thread. The null check sits inside the posted block
     * because the fragment can be detached by the time the block runs, and requireContext would
     * then throw.
     */
    fun displayAlert() {
        activity?.runOnUiThread {
            if(context == null || activity == null)
                return@runOnUiThread

            try {
                val dialog = AlertDialog.Builder(requireContext())
                dialog.setTitle(R.string.family_label_alert)
                dialog.setMessage(R.string.watch_not_reachable)
                dialog.setPositiveButton("Ok") { dialogInterface, _ -> dialogInterface.dismiss() }
                dialog.create().show()
            } catch (e: Exception){
            }
        }
    }
    /**
     * Same pattern as displayAlert, but with the "not able to locate" message.
     */
    private fun displayLocationAlert() {
        activity?.runOnUiThread {
            if(context == null || activity == null)
                return@runOnUiThread

            try {
                val dialog = AlertDialog.Builder(requireContext())
                dialog.setTitle(R.string.family_label_alert)
                dialog.setMessage(R.string.watch_not_able_to_locate)
                dialog.setPositiveButton("Ok") { dialogInterface, _ -> dialogInterface.dismiss() }
                dialog.create().show()
            } catch (e: Exception){
            }
        }
    }
    private fun showFailMessage() {
        if (activity != null) {
            (activity as MainActivity).showFailedMessage(TAG)
        }
    }

    ///////////////////////////////////////
    //
    // NETWORK
    //
    ///////////////////////////////////////

    private var mAPI: HTTPHandler? = null

    ///////////////////////////////////////
    //
    //  LIFECYCLE
    //
    ///////////////////////////////////////

    override fun onCreate(savedInstanceState: Bundle?) {
        log.v(TAG, "@onCreate:saved=" + savedInstanceState)

        super.onCreate(savedInstanceState)
        // Without arguments, mNum defaults to 1.
        mNum = if (arguments != null) requireArguments().getInt("num") else 1
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v: View = inflater.inflate(layoutFragment, container, false)

        log.v(TAG, "@onCreateView:v=" + v + ", saved=" + savedInstanceState);

        return v
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        log.v(TAG, "@onActivityCreated:saved=" + savedInstanceState)

        super.onActivityCreated(savedInstanceState)
        // At this point, the container activity's onCreate method has already been called
        setupAddSafetyZoneDialog()
        // Registers every listener and requests the map before startFragment fills uid and the
        // history dates.
        setupLayout(savedInstanceState)
        startFragment(savedInstanceState)


    }

    override fun onStart() {
        log.d(TAG, "onStart()")
        super.onStart()
    }

    override fun onResume() {
        log.d(TAG, "onResume()")
        // Passes the lifecycle call on to the child map fragment.
        mapFragment?.onResume()
        super.onResume()
    }

    override fun onStop() {
        log.d(TAG, "onStop()")
        mapFragment?.onStop()
        super.onStop()
    }

    /**
     * Stops the polling timer, the tracking countdown and the queued handler messages, so none of
     * them fires into a destroyed fragment.
     */
    override fun onDestroy() {
        log.d(TAG, "onDestroy()")
        mapFragment?.onDestroy()
        pollingTimerStop()
        stopCountDown()
        (activity as MainActivity).hideKeyboard()
        stopTimer()
        super.onDestroy()
    }

    override fun onLowMemory() {
        log.d(TAG, "onLowMemory()")
        super.onLowMemory()
    }

    /**
     * Reacts to notifications routed by the host activity. Unknown types and "chat-message-arrive"
     * are ignored.
     */
    override fun notifyEvent(data: AppNotifyData?) {

        log.d(TAG, "notifyEvent:" + data)
        when (data?.type) {
            "page-selected" -> {
                // Resets the title and, if the rbSZone tab is still checked, redraws the zones
                // from MainActivity's cache through drawSafetyZones.
                setActionBarOn()
                log.d(TAG, "rbSZone.isSelected=${view!!.findViewById<RadioButton>(R.id.rbSZone)?.isChecked}")
                if (view!!.findViewById<RadioButton>(R.id.rbSZone)?.isChecked == true) {
                    drawSafetyZones()
                }

            }

            "watch-location-arrived" -> {
                // The watch reported a new location: fetch it, hide the spinner and cancel the
                // pending timeout.
                watchLastLocate()
               view!!.findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.GONE

                stopTimer()
            }

            "chat-message-arrive" -> {
            }



            "menu-click" -> {
                // Opens the add-safety-zone bottom sheet; other menu ids are ignored here.
                if (data!!.getString("id") == "add-safety-zone") {
                    showAddSafetyZoneDialog(true)
                }
            }

            "backPressed" -> {
                // Back closes an open date picker first; otherwise it posts "cancel" to the
                // activity.
                if (view!!.findViewById<LinearLayout>(R.id.lvDatePopup).visibility == View.VISIBLE) {
                    hideDatePickerPopup()
                } else {
                    sendMenuClick("cancel")
                }
            }

            "permission-result-noti" -> {
                val requestCode = data!!.getInt("requestCode")
                val isGranted = data.getBoolean("isGranted")
                log.v(TAG, "permission-result-noti:requestCode:" + requestCode + " / isGranted:" + isGranted)

                // For request code 10146, a grant runs phoneCall again, and a denial shows the
                // phone-call-denied message.
                if (requestCode == 10146) {
                    if (isGranted) { //true:permission allowed, false:noti
                        phoneCall()
                    } else {
                        (activity as MainActivity).displayMessage("", getString(R.string.permission_noti_phone_call_denied))
                    }
                }
            }
        }
    }

    /**
     * Sets the accuracy-source icon on all three popups from the locate type, compared
     * case-insensitively. GPS, CELL and WIFI each have their own icon, and any other value shows
     * the GPS icon. A null value throws at !! and is caught, leaving the icons unchanged.
     */
    private fun setLocateType(stringized: String?) {
        try {
            log.v(TAG, "setLocateType():locateType=" + stringized)

            when (stringized!!.uppercase()) {
                "GPS" -> {
                    view!!.findViewById<ImageView>(R.id.ivAccuracy)?.setImageResource(R.drawable.ic_card_gps)
                    view!!.findViewById<ImageView>(R.id.ivTrackAccuracy)?.setImageResource(R.drawable.ic_card_gps)
                    view!!.findViewById<ImageView>(R.id.ivHistoryAccuracy)?.setImageResource(R.drawable.ic_card_gps)
                }
                "CELL" -> {
                    view!!.findViewById<ImageView>(R.id.ivAccuracy)?.setImageResource(R.drawable.ic_card_red)
                    view!!.findViewById<ImageView>(R.id.ivTrackAccuracy)?.setImageResource(R.drawable.ic_card_red)
                    view!!.findViewById<ImageView>(R.id.ivHistoryAccuracy)?.setImageResource(R.drawable.ic_card_red)
                }
                "WIFI" -> {
                    view!!.findViewById<ImageView>(R.id.ivAccuracy)?.setImageResource(R.drawable.ic_card_wifi)
                    view!!.findViewById<ImageView>(R.id.ivTrackAccuracy)?.setImageResource(R.drawable.ic_card_wifi)
                    view!!.findViewById<ImageView>(R.id.ivHistoryAccuracy)?.setImageResource(R.drawable.ic_card_wifi)
                }
                else -> {
                    view!!.findViewById<ImageView>(R.id.ivAccuracy)?.setImageResource(R.drawable.ic_card_gps)
                    view!!.findViewById<ImageView>(R.id.ivTrackAccuracy)?.setImageResource(R.drawable.ic_card_gps)
                    view!!.findViewById<ImageView>(R.id.ivHistoryAccuracy)?.setImageResource(R.drawable.ic_card_gps)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Starts a tracking countdown of ttl milliseconds. The start button is disabled and shows the
     * remaining mm:ss each second. Any running countdown is cancelled first, so only one exists at
     * a time.
     */
    internal fun startCountDown(ttl: Long) {
        view!!.findViewById<TelvanexButtonRoundTransparent>(R.id.btnTrackingStart).isEnabled = false

        if (mCountDownTimer != null) {
            mCountDownTimer!!.cancel()
        }
        mCountDownTimer = object : CountDownTimer(ttl, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Example: 83 000 ms left gives min 1 and sec 23, shown as "01:23".
                val min = (millisUntilFinished / 1000 / 60).toInt()
                val sec = (millisUntilFinished / 1000 % 60).toInt()

                log.v(TAG, "mCountDownTimer=" + millisUntilFinished + " / min=" + min + " / sec=" + sec)

               view!!.findViewById<TelvanexButtonRoundTransparent>(R.id.btnTrackingStart)?.text = java.lang.String.format(
                    "%02d:%02d",
                    min, sec
                )
                // Fetches the last location whenever the seconds field is 0, 20 or 40.
                if (sec % 20 == 0) {
                    log.v(TAG, "every 10 secs call request current")
                    watchLastLocate()
                }
            }

            // stopCountDown re-enables the button and restores its label.
            override fun onFinish() {
                log.v(TAG, "mCountDownTimer:onFinish!")
                stopCountDown()
            }
        }

        (mCountDownTimer as CountDownTimer).start()
    }

    /**
     * Re-enables the start button, resets its label to the start text and cancels the countdown.
     * The view lookups use ?. and do nothing when the view is gone.
     */
    internal fun stopCountDown() {
        view?.findViewById<TelvanexButtonRoundTransparent>(R.id.btnTrackingStart)?.isEnabled = true
        view?.findViewById<TelvanexButtonRoundTransparent>(R.id.btnTrackingStart)?.text = getString(R.string.common_start)

        mCountDownTimer?.cancel()
    }

///////////////////////////////////////
//
//  POLLING TIMER
//
///////////////////////////////////////
    private fun pollingTimerStart() {
        // The task and timer are created lazily and only once, so calling this again while polling
        // runs changes nothing.
        if (pollingTimerTask == null) {
            pollingTimerTask = object : TimerTask() {
                override fun run() {
                    log.v(TAG, "REQUEST CURRENT LOCATION POLLING tick=" + pollingTick)

                    pollingTick++

                    requestCurrentLocation()
                }
            }
        }

        if (pollingTimer == null) {
            pollingTimer = Timer()
            // The first run is immediate, then one run every POLLING_TICK. run executes on the
            // Timer's background thread.
            pollingTimer!!.schedule(pollingTimerTask!!, 0, POLLING_TICK)
        }
    }
    /**
     * A cancelled java.util.Timer cannot be reused and a TimerTask cannot be scheduled twice. Both
     * are therefore set to null so pollingTimerStart builds fresh ones.
     */
    private fun pollingTimerStop() {
        pollingTimerTask = null
        pollingTick = 0
        pollingTimer?.cancel()
        pollingTimer = null
    }

///////////////////////////////////////////////
//
//    GOOGLE MAP IMPLEMENTATION
//
///////////////////////////////////////////////
    private var latitude = 0.0
    private var longitude = 0.0

    /**
     * Stores the map. If fine or coarse location permission is granted, it draws the cached
     * location, starts the refresh spin and asks the watch for a fresh position. Without either
     * permission it returns after setting the map type, so nothing is drawn here.
     */
    override fun onMapReady(googleMap: GoogleMap?) {
        log.v(TAG, "onMapReady()")

        this.googleMap = googleMap

        // Initialises the Maps SDK before BitmapDescriptorFactory is used by the marker code.
        MapsInitializer.initialize(requireContext())

        googleMap?.setMapType(GoogleMap.MAP_TYPE_NORMAL);

        if (ActivityCompat.checkSelfPermission((activity as MainActivity).applicationContext, android.Manifest.permission.ACCESS_FINE_LOCATION) !=
            android.content.pm.PackageManager.PERMISSION_GRANTED
            && ActivityCompat.checkSelfPermission((activity as MainActivity).applicationContext, android.Manifest.permission.ACCESS_COARSE_LOCATION) !=
            android.content.pm.PackageManager.PERMISSION_GRANTED
        ) {
            return
        }

        // The phone's own location layer stays off; the map shows the watch's position.
        googleMap?.setMyLocationEnabled(false)
        // justMarker is false, so the camera moves to the cached position before the request
        // below.
        setupCurrentLocation(false)

        val aniRotate: Animation = AnimationUtils.loadAnimation(activity, R.anim.rotation)
        view!!.findViewById<ImageButton>(R.id.btnRefresh)?.startAnimation(aniRotate)

        requestCurrentLocation()
    }
    /**
     * Only passes the call to askWatchLocate. The timer handler, polling task, refresh button and
     * onMapReady all start their requests through here.
     */
    private fun requestCurrentLocation() {
        log.v(TAG, "requestCurrentLocation")

        askWatchLocate()
    }

    /**
     * Picks a zoom at which the accuracy circle fits. Radii up to 30 use 18; larger radii use 16 -
     * log2(1.5r/500) - 0.5. Example: r 1000 gives 1500/500 = 3 and log2 3 ≈ 1.585, so 16 - 1.585 -
     * 1 + 0.5 ≈ 13.9.
     */
    private fun getZoomLevel(circleRadius: Int): Float {
        var zoomLevel = 18.0f
        if (circleRadius > 30) {
            // Integer division: r 31 gives 31 + 15 = 46.
            val radiusPlus = circleRadius + (circleRadius / 2)
            val scale = radiusPlus / 500.0
            val zoom = (16 - ln(scale) / ln(2.0)).toFloat() - 1 + 0.5f
            zoomLevel = zoom
        }
        return zoomLevel
    }
    /**
     * Animates the camera to the position at the given zoom instead of jumping there.
     */
    private fun mapMoveTo(position: LatLng, zoomLevel: Float) {

        val cameraPosition = CameraPosition.Builder()
            .target(
                position
            ).zoom(zoomLevel).build()

        googleMap?.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
    }

    /**
     * Renders an unattached view to a bitmap. Raw pixel counts passed to measure carry no mode
     * bits, so they act as UNSPECIFIED and the view takes its wrapped size, which then sets the
     * bitmap size. Returns null if any step throws, for example when createBitmap gets a zero
     * measured size.
     */
    private fun createDrawableFromView(context: Context, view: View): Bitmap? {
        try {
            val displayMetrics = DisplayMetrics()
            (activity as MainActivity).windowManager.defaultDisplay.getMetrics(displayMetrics)
            view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            view.measure(displayMetrics.widthPixels, displayMetrics.heightPixels)
            view.layout(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels)
            view.buildDrawingCache()
            val bitmap = Bitmap.createBitmap(
                view.measuredWidth,
                view.measuredHeight,
                Bitmap.Config.ARGB_8888
            )

            val canvas = Canvas(bitmap)
            view.draw(canvas)

            return bitmap
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }
    /**
     * Adds a centre-anchored marker with a snippet and appends its position to points;
     * setupLocationHistory relies on this for the polyline's first point. customIcon must be a
     * BitmapDrawable or the cast throws, and null keeps the default pin.
     */
    private fun mapAddMarker(position: LatLng, title: String, snippet: String, customIcon: Drawable?) {


        points.add(position)
        var marker : BitmapDescriptor? = null
        if (customIcon != null)
            marker =  BitmapDescriptorFactory.fromBitmap((customIcon as BitmapDrawable).bitmap)

        val markerOptions = MarkerOptions()
        markerOptions.position(position)
        markerOptions.anchor(.5f, .5f)
        markerOptions.snippet(snippet)
        if (marker != null)
            markerOptions.icon(marker)

        val infoWindow = googleMap?.addMarker(markerOptions)
        infoWindow?.showInfoWindow()

    }

    /**
     * Loads the profile image into the marker view again, takes a snapshot of that view as the
     * marker icon and places it at position. Glide finishes asynchronously, so the snapshot holds
     * whatever the view shows at that moment: the placeholder or an image loaded earlier.
     */
    private fun mapAddCurrentLocationMarker(position: LatLng) {

        val profile = (activity as MainActivity).getUIObjectCampaignUserProfile(uid).user.file.id
        val url = if ( profile.isNotEmpty()) MainActivity.IMAGE_URL_FORMAT.replace(MainActivity.PROFILE_ID_KEY, profile) else R.drawable.ic_default_profile1

        Glide.with(this)
            .load(url)
            .circleCrop()
            .placeholder(R.drawable.ic_default_profile_2)
            .into(ivProfileMarker)

        context?.let {
            // A null bitmap throws at !!, which the try in setupCurrentLocation or
            // showTrackingPopup catches, so the accuracy circle for that call is not drawn.
            val bitmap: Bitmap = createDrawableFromView(it, markerView)!!
            googleMap?.addMarker(
                MarkerOptions().position(position).icon(BitmapDescriptorFactory.fromBitmap(bitmap))
            )
        }
    }

    /**
     * Like mapAddMarker, but sets the title instead of a snippet; it also appends position to
     * points.
     */
    private fun mapAddHistoryMarker(position: LatLng, title: String, snippet: String, customIcon: Drawable?) {

        points.add(position)
        var marker : BitmapDescriptor? = null
        if (customIcon != null)
            marker =  BitmapDescriptorFactory.fromBitmap((customIcon as BitmapDrawable).bitmap)

        val markerOptions = MarkerOptions()
        markerOptions.position(position)
        markerOptions.title(title)
        markerOptions.anchor(.5f, .5f)
        if (marker != null)
            markerOptions.icon(marker)

        val infoWindow = googleMap?.addMarker(markerOptions)
        infoWindow?.showInfoWindow()
    }

    /**
     * Adds one polyline with the given colour and width through every point in the list, in order.
     */
    private fun mapAddPolyLine(position: LatLng, color: Int, width: Float, points: ArrayList<LatLng>) {

        val options = PolylineOptions()
            .color(color)
            .width(width)
            .addAll(points)

        googleMap?.addPolyline(options)

    }

///////////////////////////////////////////////
//
// BOTTOM SHEET DIALOG
//
///////////////////////////////////////////////

    private fun showAddSafetyZoneDialog(isVisible: Boolean) {
        // Shows the bottom sheet with an enter animation. To hide it, plays the exit animation and
        // dismisses in onAnimationEnd, so the animation finishes first. Dismissal triggers the
        // listener from setupAddSafetyZoneDialog, which posts "safety-zone-list". Errors,
        // including a dialog not yet built, are printed.
        try {
            val parent_layout = mAddSafetyZoneDialog.findViewById<View>(R.id.cvAddSafetyZonePopup) as ViewGroup
            // Show or hide the dialog
            if (isVisible) {
                mAddSafetyZoneDialog.show()
                parent_layout.startAnimation(
                    AnimationUtils.loadAnimation(
                        requireContext(),
                        R.anim.ras_bottom_top_enter
                    )
                )
            } else {
                val parentLayoutAnim = AnimationUtils.loadAnimation(
                    requireContext(),
                    R.anim.ras_bottom_top_exit
                )
                parentLayoutAnim.setAnimationListener(object :
                    Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {}
                    override fun onAnimationEnd(animation: Animation) {
                        mAddSafetyZoneDialog.dismiss()
                    }

                    override fun onAnimationRepeat(animation: Animation) {}
                })
                parent_layout.startAnimation(parentLayoutAnim)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * On the history tab, shows the details of the tapped marker. The entry is found by comparing
     * its lat and lng strings with the marker's Double values as text, so "37.5" matches 37.5 but
     * "37.50" would not. With no match, the cached last location is used. Returning false keeps
     * the map's default marker behaviour.
     */
    override fun onMarkerClick(marker: Marker?): Boolean {

        marker?.let {
            try {
                log.v(TAG, "onMarkerClick:lat=" + it.position.latitude + "/lng=" + it.position.longitude)

                val location = (activity as MainActivity).getUIObjectWatchLastLocate(uid)
                log.v(TAG, "onMarkerClick:lat=" + location!!.lat + "/lng=" + location.lng)

                // The default is built by turning the last location into JSON text and parsing
                // that back into an XPSimpleLocation.
                var history = XPSimpleLocation(JsonParser.parseString(location.toString()).asJsonObject, (activity as MainActivity).applicationContext)
                for (item in mHistoryLocations) {
                    if (item.lng == it.position.longitude.toString() &&
                        item.lat == it.position.latitude.toString()) {
                        log.v(TAG, "found clicked item")
                        history = item
                        break
                    }
                }
                hideLocationPopup()
                showHistoryPopup()

                // An empty locationText shows the "address not found" label; a null one throws and
                // is caught below.
                if (history.locationText!!.isEmpty()) view!!.findViewById<TextView>(R.id.tvHistoryLocation)?.text = getString(R.string.map_label_not_found_address)
                else view!!.findViewById<TextView>(R.id.tvHistoryLocation)?.text = history.locationText

                log.v(TAG, "history.locateType=" + history.locateType)

                setLocateType(history.locateType)

                view!!.findViewById<TextView>(R.id.tvHistoryTime)?.text = history.timeText
                view!!.findViewById<TextView>(R.id.tvHistoryAccuracy)?.text = java.lang.String.format(
                    getString(R.string.map_label_location_accuracy_data),
                    history.rad
                )
            } catch (e: Exception) {
                log.e(TAG, "onMarkerClick:e:message=" + e.message)
                e.printStackTrace()
            }
        }
        return false
    }

    ///////////////////////////////////////
    //
    //  ASK AND WATCH LOCATE
    //
    ///////////////////////////////////////

    private fun askWatchLocate() {
        // Returns early when the fragment is detached, since a timer or callback can still call
        // this.
        if (activity == null) return

        val gql = GQLHandler.getInstance(activity as MainActivity)

        val data = AppNotifyData()
        data.setParam("uid", uid)
        // Sends uid with a callback object that is given this fragment; the response is handled
        // there.
        gql.askWatchLocate(data, AskWatchLocateCallback(this))
    }

    private fun watchLastLocate() {
        if (activity == null) return

        val gql = GQLHandler.getInstance(activity as MainActivity)

        val data = AppNotifyData()
        data.setParam("uid", uid)
        gql.watchLastLocate(data, WatchLastLocateCallback(this))
    }

    /**
     * Works inside runOnUiThread, so it can be called from any thread. It updates the accuracy
     * icons and redraws whichever of the current, history or tracking tabs is checked; the rbSZone
     * tab is left as it is.
     */
    internal fun updateLocation(locateType: String) {
        activity?.runOnUiThread {
            setLocateType(locateType)
            if (view!!.findViewById<RadioButton>(R.id.rbCurrent) != null && view!!.findViewById<RadioButton>(R.id.rbCurrent)!!.isChecked) {
                setupCurrentLocation(false)
            }

            if (view!!.findViewById<RadioButton>(R.id.rbHistory) != null && view!!.findViewById<RadioButton>(R.id.rbHistory)!!.isChecked) {
                setupLocationHistory()
            }

            if (view!!.findViewById<RadioButton>(R.id.rbTracking) != null && view!!.findViewById<RadioButton>(R.id.rbTracking)!!.isChecked) {
                log.v(TAG, "live tracking is working....")

                showTrackingPopup()
            }
        }
    }

    ///////////////////////////////////////
    //
    //  LOCATION HISTORY
    //
    ///////////////////////////////////////

    private fun locHistory(uid: String, date: Int, showProgress: Boolean) {
        log.v(TAG, "locHistory date=" + date)

        if (activity == null) return

        if (showProgress) prepareRequest()

        val gql = GQLHandler.getInstance(activity as MainActivity)

        val data = AppNotifyData()
        data.setParam("uid", uid)
        data.setParam("date", date)
        // date is the selected day's last second in Unix seconds, for example mHistoryDates[2] for
        // today.
        gql.locHistory(data, LocHistoryCallback(this))
    }

    ///////////////////////////////////////
    //
    //  SAFE ZONES
    //
    ///////////////////////////////////////

    private fun safeZones() {
        prepareRequest()

        if (activity == null) return

        val gql = GQLHandler.getInstance(activity as MainActivity)

        val data = AppNotifyData()
        data.setParam("uid", uid)
        // On success, the serialized response's data.safeZones array, or an empty array when it is
        // missing, is written to MainActivity's cache as a string and drawn from there. On GraphQL
        // errors, each code and message is logged and nothing is drawn. finishRequest runs in both
        // cases.
        gql.safeZones(data, object : ApolloCall.Callback<SafeZonesQuery.Data>() {
            override fun onResponse(response: Response<SafeZonesQuery.Data>) {
                log.v(TAG, "safeZones:onResponse:hasError=" + response.hasErrors())

                try {
                    if (response.hasErrors()) {
                        val errors = response.errors

                        if (errors != null) {
                            for (error in errors) {
                                val code = error.customAttributes["code"]
                                val msg = error.message

                                log.e(TAG, "safeZones:onResponse:error:code=$code")
                                log.e(TAG, "safeZones:onResponse:error=$msg")
                            }
                        }
                    } else {
                        log.v(TAG, "GOOD JOB! safeZones SUCCESS!")

                        // Serializes the response to JSON text and parses it back, so the array
                        // can be read as Gson objects under a top-level "data" member.
                        val data = JsonParser.parseString(response.data?.let { OperationDataJsonSerializer.serialize(it) })
                        val obj = data.asJsonObject

                        val objData = obj["data"]?.asJsonObject ?: JsonObject()
                        val safeZones = objData["safeZones"]?.asJsonArray ?: JsonArray()

                        log.v(TAG, "safeZones:onResponse:data:obj:data=$objData")

                        (activity as MainActivity).setUIObjectSafeZones(uid, safeZones.toString())

                        // Draws from the cache just written rather than from the local array,
                        // which keeps mSafeZones and the cache in step.
                        drawSafetyZones()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    finishRequest()
                }
            }

            // A transport failure is only logged, and the map stays as it was.
            override fun onFailure(e: ApolloException) {
                log.e(TAG, "safeZones:failure:" + e.message)

                finishRequest()
                e.printStackTrace()
            }
        })

    }

    /**
     * Sends a tracking request for uid; TrackWatchCallback handles the result.
     */
    private fun trackWatch() {
        if (activity == null) return

        val gql = GQLHandler.getInstance(activity as MainActivity)

        val data = AppNotifyData()
        data.setParam("uid", uid)
        gql.trackWatch(data, TrackWatchCallback(this))
    }
}
