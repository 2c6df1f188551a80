/*
 * Shows one watch's location on a Mapbox map behind four radio-group tabs: current fix, live
 * tracking, a chosen day's history and safe zones. tabControl resets every popup, shows the
 * checked tab's panel and calls drawMap. drawMap rebuilds the map style and all point markers from
 * shared state: watchLastLocation, mHistoryLocations, mSafeZones and mapStyle. Requests go through
 * GraphQLHandler bound to the host activity, with uid as the common parameter. The host must be a
 * MainActivity, whose getUIObject lookups by uid supply the fix, profile, user and zones.
 * timerHandler, notifyEvent and EventBus messages drive the locate cycle and the end of tracking.
 */
package com.telvanex.xplorao2o.fragment.home.device.location

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.toJson
import com.apollographql.apollo.exception.ApolloException
import com.bumptech.glide.Glide
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.layers.generated.FillLayerDsl
import com.mapbox.maps.extension.style.layers.generated.fillLayer
import com.mapbox.maps.extension.style.sources.generated.geoJsonSource
import com.mapbox.maps.extension.style.style
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.createPointAnnotationManager
import com.mapbox.turf.TurfTransformation
import com.telvanex.xplorao2o.PrefsManager
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.databinding.FragmentMapBoxBinding
import com.telvanex.xplorao2o.fragment.home.device.xmove.MessageEvent
import com.telvanex.xplorao2o.handler.GraphQLHandler
import com.telvanex.xplorao2o.model.XPSafeZone
import com.telvanex.xplorao2o.model.XPSimpleLocation
import com.telvanex.xplorao2o.model.XPWatchLocation
import com.telvanex.xplorao2o.queries.watch.EndTrackingWatchQuery
import com.telvanex.xplorao2o.queries.watch.StartTrackingWatchQuery
import com.telvanex.xplorao2o.queries.watch.sZone.SafeZonesQuery
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.common.AppUtil
import com.telvanex.xpushapi.core.AppDefine
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import javax.inject.Inject
import kotlin.math.ln
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The watch's location page on a Mapbox map, with four tabs: the current location (the watch is
 * asked to locate itself, then its last fix is read), live tracking, the history of a day and
 * the safe zones.
 */
@AndroidEntryPoint
class MapBoxFragment : Hilt_MapBoxFragment() {
    val log: AppLog = AppLog.getInstance()
    val mMain: AppMain = AppMain.getInstance()

    lateinit var binding: FragmentMapBoxBinding

    /**
     * Filled by inject in the Hilt base class during onAttach, so it must not be read before the
     * fragment is attached.
     */
    @Inject
    lateinit var prefsManager: PrefsManager

    /**
     * locationStatusUpdate maps each value to the status text under the current-location panel.
     */
    enum class RefreshStatus { REFRESHING, UPDATED, ERROR }

    companion object {
        const val TAG = "MapBoxFragment"
        /**
         * Companion state, so one value is shared by every instance. newInstance writes it, and
         * each onCreate writes it again from that fragment's arguments.
         */
        var mNum: Int = 0

        /**
         * num also goes into the arguments bundle, which survives re-creation, and onCreate reads
         * it back from there.
         */
        fun newInstance(num: Int): MapBoxFragment {
            val f = MapBoxFragment()
            val args = Bundle()
            args.putInt("num", num)
            mNum = num
            f.arguments = args
            return f
        }

        @JvmStatic
        fun onLocationAlertOk(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        @JvmStatic
        fun onWatchAlertOk(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        @JvmStatic
        fun onCellAlertDismiss(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }

    /**
     * Source and layer ids used when building the style; the circle fill layer is placed below
     * MARKER_LAYER_ID.
     */
    val SAFE_ZONE_ID = "safe_zone_source"
    val SAFE_ZONE_LYR_ID = "safe_zone_layer"
    val MARKER_LAYER_ID = "marker_layer"
    private val CURRENT_LOCATION_ID = "current_location_source"
    private val CURRENT_LOCATION_LYR_ID = "current_location_layer"

    var uid = ""
    var retryCount = 0
    /**
     * Selects the circle fill colour in drawMap, gates onMessageEvent and the fallback query in
     * endTrackingWatch, and is cleared by showTrackingEnded.
     */
    var liveTrackingInProgress = false
    /**
     * Drawn as markers only while the history tab is checked; entries with an empty lat or lng are
     * skipped.
     */
    var mHistoryLocations: ArrayList<XPSimpleLocation> = ArrayList()
    /**
     * Three end-of-day times in seconds, filled by setupHistoryDates; the date picker value
     * indexes them directly.
     */
    private val mHistoryDates: ArrayList<Long> = ArrayList()
    private var mSafeZones: ArrayList<XPSafeZone> = ArrayList()
    /**
     * Re-read from MainActivity in onViewCreated and updateLocation; every tab's drawing and
     * labels read from it, and null means no fix.
     */
    var watchLastLocation: XPWatchLocation? = null
    var prevWatchLocation: XPWatchLocation? = null

    /** The accuracy circle around the last fix; null while there is no fix. */
    var currentLocationCircle: Polygon? = null

    /**
     * Toggled between streets and satellite by btnMapType; drawMap passes it to loadStyle on every
     * redraw.
     */
    private var mapStyle = Style.MAPBOX_STREETS
    /**
     * Created by the first drawMap after a view is made and reused; onDestroyView drops it
     * together with that view's MapView.
     */
    private var markerManager: PointAnnotationManager? = null
    /**
     * At most one countdown runs: startCountDown cancels the old timer first, and stopCountDown
     * cancels it and clears it.
     */
    private var mCountDownTimer: CountDownTimer? = null

    /**
     * 20: the locate request timed out, 10: read the last fix, 30: ask the watch to locate again.
     */
    val timerHandler = Handler(Looper.getMainLooper()) {
        when (it.what) {
            20 -> {
                binding.progressBar.visibility = View.GONE
                timerOver()
            }
            10 -> watchLastLocate()
            30 -> requestCurrentLocation()
        }
        // Returning false means the message counts as not handled by this callback; Handler's own
        // handleMessage is not overridden here and does nothing.
        false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments the value falls back to 1; a bundle without "num" gives 0, the getInt
        // default.
        mNum = arguments?.getInt("num") ?: 1
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMapBoxBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // uid keys every MainActivity lookup and is the common parameter of every request this
        // fragment sends.
        uid = getParameter().getString("uid")
        watchLastLocation = (activity as MainActivity).getUIObjectWatchLastLocate(uid)
        setupLayout()
        setupHistoryDates()
        setActionBarOn()
        // Registered here and unregistered in onDestroyView, so tracking-end events only reach a
        // fragment that has a view.
        EventBus.getDefault().register(this)
        // If rbCurrent was not already checked, this fires the group listener set in setupLayout,
        // so tabControl draws the current tab before the locate request.
        binding.rbCurrent.isChecked = true
        requestCurrentLocation()
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        // The manager belongs to the destroyed MapView; clearing it makes drawMap create a fresh
        // one for the next view.
        markerManager = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Removes all three timer codes (30 separately) and the countdown, so nothing fires into
        // the fragment after it is destroyed.
        stopTimer()
        timerHandler.removeMessages(30)
        mCountDownTimer?.cancel()
        (activity as MainActivity?)?.hideKeyboard()
        super.onDestroy()
    }

    private fun setActionBarOn(): Int {
        (activity as RasBaseFragmentActivity).setSideMenu(mMain.config.getString("pg_map"), null)
        return 0
    }

    /**
     * Navigation goes through the activity as a NOTI_BUTTON_CLICK message, where id names the
     * target page or "cancel".
     */
    private fun sendMenuClick(id: String) {
        val data = AppNotifyData("menu-click")
        data.setParam("id", id)
        data.setParam("_must", "Y")
        data.setParam("uid", uid)
        (activity as RasBaseFragmentActivity?)?.postMessage(AppDefine.NOTI_BUTTON_CLICK, data, 0)
    }

    private fun setupLayout() {
        val activity = activity as MainActivity
        val profile = activity.getUIObjectCampaignUserProfile(uid).user.file.id
        // An empty profile id falls back to the bundled drawable. Glide loads either a URL string
        // or a resource id, which is why the type is Any.
        val url: Any = if (profile.isNotEmpty()) MainActivity.IMAGE_URL_FORMAT.replace(MainActivity.PROFILE_ID_KEY, profile) else R.drawable.ic_default_profile1
        Glide.with(this).load(url).circleCrop().placeholder(R.drawable.ic_default_profile1).into(binding.ivProfile)

        binding.tabGroup.setOnCheckedChangeListener { _, checkedId -> tabControl(checkedId) }
        binding.ivCancel.setOnClickListener { sendMenuClick("cancel") }
        binding.btnReport.setOnClickListener { sendMenuClick(ReportIncorrectLocationFragment.TAG) }
        binding.btnMapType.setOnClickListener {
            mapStyle = if (mapStyle == Style.MAPBOX_STREETS) Style.SATELLITE_STREETS else Style.MAPBOX_STREETS
            // Passing false also recentres the camera on the fix after the new style loads.
            drawMap(false)
        }
        binding.tvRight.setOnClickListener { rightButtonClick() }
        binding.ivIndicator.setOnClickListener { rightButtonClick() }

        with(binding.lvMapLocation) {
            cardViewUnReadChatMsgCount.visibility = View.GONE
            btnChat.setOnClickListener { chat() }
            btnPhoneCall.setOnClickListener { phoneCall() }
            btnRefresh.setOnClickListener { requestCurrentLocation() }
        }
        with(binding.lvMapTracking) {
            btnLiveTrackingStart.setOnClickListener { startTrackingWatch() }
            btnTrackingEnd.setOnClickListener { endTrackingWatch() }
            lvEndTracking.visibility = View.GONE
        }
        binding.lvMapDatePicker.btnOk.setOnClickListener {
            binding.lvMapDatePicker.lvDatePopup.visibility = View.GONE
            // The picker range is 0 to size - 1, so its value is a valid index into mHistoryDates.
            val date = mHistoryDates[binding.lvMapDatePicker.datePicker.value]
            binding.tvRight.text = AppUtil.getStringDate(date, getString(R.string.common_telvanex_date_format))
            // The chosen day's last second is sent as an Int date parameter to the history
            // request.
            locHistory(date.toInt())
        }
        binding.lvAddMapSafe.btnAddEdit.setOnClickListener { sendMenuClick(SafetyZoneListFragment.TAG) }
    }

    /** The last second of the day before yesterday, yesterday and today, in picker order. */
    private fun setupHistoryDates() {
        val cal = Calendar.getInstance()
        cal.set(Calendar.HOUR_OF_DAY, 0)
        cal.set(Calendar.MINUTE, 0)
        cal.set(Calendar.SECOND, 0)
        cal.set(Calendar.MILLISECOND, 0)
        // For example, if today's midnight is M seconds, the list becomes M - 86401, M - 1 and M +
        // 86399.
        val midnight = cal.timeInMillis / 1000L
        mHistoryDates.clear()
        mHistoryDates.add(midnight - 86400 - 1)
        mHistoryDates.add(midnight - 1)
        mHistoryDates.add(midnight + 86400 - 1)
        val format = getString(R.string.common_telvanex_date_format)
        with(binding.lvMapDatePicker) {
            datePicker.minValue = 0
            datePicker.maxValue = mHistoryDates.size - 1
            datePicker.displayedValues = mHistoryDates.map { AppUtil.getStringDate(it, format) }.toTypedArray()
            // Index 2 is today, so both the picker and its popup label start on today.
            datePicker.value = 2
            tvPopupToday.text = AppUtil.getStringDate(mHistoryDates[2], format)
        }
    }

    private fun rightButtonClick() {
        // Only the history and safe-zone tabs react; on the other tabs the right-side label is
        // empty and a click does nothing.
        when (binding.tabGroup.checkedRadioButtonId) {
            R.id.rbHistory -> binding.lvMapDatePicker.lvDatePopup.visibility = View.VISIBLE
            R.id.rbSZone -> sendMenuClick(SafetyZoneListFragment.TAG)
        }
    }

    private fun tabControl(checkedId: Int) {
        // Every popup, the indicator and the right label are hidden or cleared first, so each
        // branch only has to show its own pieces.
        binding.lvMapLocation.rvLocationPopup.visibility = View.GONE
        binding.lvMapTracking.rvTrackingPopup.visibility = View.GONE
        binding.lvMapDatePicker.lvDatePopup.visibility = View.GONE
        binding.lvAddMapSafe.cvAddSafetyZone.visibility = View.GONE
        binding.ivIndicator.visibility = View.GONE
        binding.tvRight.text = ""
        when (checkedId) {
            R.id.rbCurrent -> {
                binding.lvMapLocation.rvLocationPopup.visibility = View.VISIBLE
                setupCurrentLocation(false)
            }
            R.id.rbTracking -> {
                binding.lvMapTracking.rvTrackingPopup.visibility = View.VISIBLE
                updateLiveTrackingInfo()
                // true keeps the camera where the user left it while the tracking panel is
                // refreshed.
                drawMap(true)
            }
            R.id.rbHistory -> {
                // Leaving the locate cycle drops pending codes 20 and 10 and stops the refresh
                // spin, so a late timeout does not raise the unreachable alert over the history
                // view.
                stopTimer()
                stopBtnRefresh()
                binding.progressBar.visibility = View.GONE
                binding.ivIndicator.visibility = View.VISIBLE
                val date = mHistoryDates[binding.lvMapDatePicker.datePicker.value]
                binding.tvRight.text = AppUtil.getStringDate(date, getString(R.string.common_telvanex_date_format))
                setupLocationHistory()
                locHistory(date.toInt())
            }
            R.id.rbSZone -> {
                binding.lvAddMapSafe.cvAddSafetyZone.visibility = View.VISIBLE
                binding.ivIndicator.visibility = View.VISIBLE
                binding.tvRight.text = getString(R.string.map_label_safety_zone_edit)
                // Zones already held by MainActivity are drawn at once; an empty list starts a
                // safeZones request, which stores the zones and then draws them.
                mSafeZones = (activity as MainActivity).getUIObjectSafeZones(uid)
                if (mSafeZones.isNotEmpty()) drawMap(false) else safeZones()
            }
        }
        // Runs after every tab change, so the report button follows the checked tab.
        reportButtonVisibity()
    }

    /**
     * A fix needs both coordinates non-empty and not the literal "undefined"; drawMap and the
     * report button both rely on this test.
     */
    private fun hasFix(location: XPWatchLocation?): Boolean =
        location != null && location.lat.isNotEmpty() && location.lng.isNotEmpty() &&
                location.lat != "undefined" && location.lng != "undefined"

    private fun setupCurrentLocation(justMarker: Boolean) {
        val location = watchLastLocation
        with(binding.lvMapLocation) {
            // An empty address counts as missing: ifEmpty turns it into null, so the not-found
            // label is shown.
            tvLocation.text = location?.fullAddress?.ifEmpty { null } ?: getString(R.string.map_label_not_found_address)
            tvTime.text = location?.timeText ?: ""
            tvLocationAccuracy.text = String.format(getString(R.string.map_label_location_accuracy_data), location?.rad ?: "")
        }
        drawMap(justMarker)
    }

    /**
     * Draws the map for the selected tab: the accuracy circle of the last fix, the safe zones on
     * the safe-zone tab, and the markers; without justMarker the camera moves to the fix.
     */
    private fun drawMap(justMarker: Boolean) {
        val location = watchLastLocation
        // fromLngLat takes longitude first, so lng comes before lat.
        val point = if (hasFix(location)) Point.fromLngLat(location!!.lng.toDouble(), location.lat.toDouble()) else null
        // A radius that is missing or not a number becomes 0, which suppresses the circle and
        // keeps the zoom at 18.
        val radius = location?.rad?.toDoubleOrNull() ?: 0.0
        // The circle is a polygon built from the radius in metres; for example, rad "50" around a
        // fix gives a 50 m ring.
        currentLocationCircle = if (point != null && radius > 0) TurfTransformation.circle(point, radius, "meters") else null
        val showSafeZones = binding.tabGroup.checkedRadioButtonId == R.id.rbSZone
        // Zone polygons are built before loadStyle, so the style block only reads data that is
        // already prepared.
        val safeZones = if (showSafeZones) safeZoneFeatures() else emptyList()

        val map = binding.mapView.getMapboxMap()
        // loadStyle replaces the whole style, so every source and layer is added again on each
        // redraw; the point markers are handled separately below.
        map.loadStyle(style(mapStyle) {
            CurrentLocationCircleStyleInit().invoke(this)
            if (currentLocationCircle != null) {
                +geoJsonSource(CURRENT_LOCATION_ID, CurrentLocationCircleGeometry(this@MapBoxFragment))
                // The fill colour follows liveTrackingInProgress, and the layer is placed below
                // the marker layer id.
                val fill = if (liveTrackingInProgress) CurrentLocationCircleFillColorSecond(this@MapBoxFragment)
                else CurrentLocationCircleFillColorFirst(this@MapBoxFragment)
                +layerAtPosition(fillLayer(CURRENT_LOCATION_LYR_ID, CURRENT_LOCATION_ID, fill), below = MARKER_LAYER_ID)
            }
            if (showSafeZones) SafeZoneStyle(safeZones, this@MapBoxFragment).invoke(this)
        })

        // The markers are reused across redraws; a new annotation manager is created only when
        // onDestroyView has cleared the old one.
        val markers = markerManager ?: binding.mapView.annotations.createPointAnnotationManager().also { markerManager = it }
        // Every marker is removed first, so each draw shows only the pins of the checked tab.
        markers.deleteAll()
        if (point != null) {
            markers.create(PointAnnotationOptions().withPoint(point).withIconImage(markerBitmap(R.drawable.ic_map_pin_red)))
        }
        if (binding.tabGroup.checkedRadioButtonId == R.id.rbHistory) {
            for (history in mHistoryLocations) {
                if (history.lat.isEmpty() || history.lng.isEmpty()) continue
                markers.create(
                    PointAnnotationOptions()
                        .withPoint(Point.fromLngLat(history.lng.toDouble(), history.lat.toDouble()))
                        .withIconImage(markerBitmap(R.drawable.ic_map_history_marker))
                )
            }
        }
        // Zone pins skip only missing coordinates, so unlike safeZoneFeatures a zone with radius 0
        // still gets a pin.
        for (zone in if (showSafeZones) mSafeZones else emptyList()) {
            if (zone.lat.isEmpty() || zone.lng.isEmpty()) continue
            markers.create(
                PointAnnotationOptions()
                    .withPoint(Point.fromLngLat(zone.lng.toDouble(), zone.lat.toDouble()))
                    .withIconImage(markerBitmap(R.drawable.map_pin))
            )
        }

        // The camera moves only when the caller asks for it and a fix exists; marker-only redraws
        // keep the user's view.
        if (!justMarker && point != null) {
            map.setCamera(CameraOptions.Builder().center(point).zoom(getZoomLevel(radius.toInt())).build())
        }
    }

    /**
     * Renders the drawable to a bitmap for the annotation icon; requireContext throws if the
     * fragment is detached.
     */
    private fun markerBitmap(drawable: Int) = AppCompatResources.getDrawable(requireContext(), drawable)!!.toBitmap()

    private fun safeZoneFeatures(): List<Feature> {
        val out = ArrayList<Feature>()
        for (zone in mSafeZones) {
            // Zones without coordinates or with radius 0 get no polygon, because a circle needs
            // both a centre and a size.
            if (zone.lat.isEmpty() || zone.lng.isEmpty() || zone.rad == 0) continue
            val polygon = TurfTransformation.circle(
                Point.fromLngLat(zone.lng.toDouble(), zone.lat.toDouble()), zone.rad.toDouble(), "meters"
            )
            // The feature id is "safe_zone" followed by the zone id; for example, zone 7 gives
            // safe_zone7.
            out.add(Feature.fromGeometry(polygon, null, "safe_zone" + zone.id))
        }
        return out
    }

    /** Radii up to 30 m give zoom 18; a larger circle zooms out so that it fits on the screen. */
    private fun getZoomLevel(circleRadius: Int): Double {
        var zoomLevel = 18.0
        if (circleRadius > 30) {
            // circleRadius / 2 is integer division. For example, radius 1000 gives scale (1000 +
            // 500) / 500 = 3.0 and zoom 16 - log2(3) - 1 + 0.5, about 13.92.
            val scale = (circleRadius + circleRadius / 2) / 500.0
            zoomLevel = 16 - ln(scale) / ln(2.0) - 1 + 0.5
        }
        return zoomLevel
    }

    /**
     * Applies a red fill at 10% opacity to the given fill layer builder.
     */
    fun getCurrentLocationCircleColor(fillLayer: FillLayerDsl) {
        fillLayer.fillColor("#e51500")
        fillLayer.fillOpacity(0.1)
    }

    internal fun setupLocationHistory() {
        drawMap(true)
    }

    internal fun updateLocation(locateType: String) {
        // Posted to the UI thread before any view is touched; with no activity the update is
        // skipped. The safe-zone tab is not redrawn here.
        activity?.runOnUiThread {
            log.v(TAG, "updateLocation:locateType=$locateType")
            watchLastLocation = (activity as MainActivity).getUIObjectWatchLastLocate(uid)
            when (binding.tabGroup.checkedRadioButtonId) {
                R.id.rbCurrent -> setupCurrentLocation(false)
                R.id.rbHistory -> setupLocationHistory()
                // Tracking recentres on each new fix, unlike the history tab, which keeps its
                // camera.
                R.id.rbTracking -> drawMap(false)
            }
        }
    }

    internal fun locationStatusUpdate(status: RefreshStatus) {
        binding.lvMapLocation.tvLocationStatus.text = getString(
            when (status) {
                RefreshStatus.REFRESHING -> R.string.map_status_refreshing
                RefreshStatus.UPDATED -> R.string.map_status_updated
                RefreshStatus.ERROR -> R.string.map_status_error
            }
        )
    }

    /** Reporting a wrong location is offered on the current tab once there is a fix. */
    internal fun reportButtonVisibity() {
        binding.btnReport.visibility =
            if (binding.tabGroup.checkedRadioButtonId == R.id.rbCurrent && hasFix(watchLastLocation)) View.VISIBLE else View.GONE
    }

    internal fun updateLiveTrackingInfo() {
        // The panel keeps its old text until a fix is cached.
        val location = watchLastLocation ?: return
        with(binding.lvMapTracking) {
            tvLastUpdated.text = location.timeText
            tvLiveTrackingAccuracy.text = String.format(getString(R.string.map_label_location_accuracy_data), location.rad)
            // %% prints a literal percent sign, so a battery of 85 shows as 85%.
            tvBattery.text = String.format("%d%%", location.battery)
        }
    }

    private fun requestCurrentLocation() {
        // The spin runs until stopBtnRefresh clears it, either on timeout or when the history tab
        // is opened.
        binding.lvMapLocation.btnRefresh.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.rotation))
        askWatchLocate()
    }

    fun stopBtnRefresh() {
        // runOnUiThread lets this be called from any thread; with no activity nothing happens.
        activity?.runOnUiThread { binding.lvMapLocation.btnRefresh.clearAnimation() }
    }

    fun finishRequest() {
        activity?.runOnUiThread { binding.progressBar.visibility = View.GONE }
    }

    private fun prepareRequest() {
        binding.progressBar.visibility = View.VISIBLE
    }

    /** Only 20 and 10 are removed; a pending 30 (locate again) still runs. */
    fun stopTimer() {
        timerHandler.removeMessages(20)
        timerHandler.removeMessages(10)
    }

    private fun timerOver() {
        stopTimer()
        stopBtnRefresh()
        locationStatusUpdate(RefreshStatus.ERROR)
        displayAlert()
    }

    /**
     * listenerId picks the OK handler: 17 runs onLocationAlertOk, 18 runs onWatchAlertOk, and any
     * other value (19 from displayCellOrRadiusAlert) runs onCellAlertDismiss.
     */
    private fun showDialog(message: Int, listenerId: Int) {
        activity?.runOnUiThread {
            // The fragment may detach between posting and running, in which case no dialog is
            // built.
            if (context == null || activity == null) return@runOnUiThread
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.family_label_alert)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok) { dialog, which ->
                    when (listenerId) {
                        17 -> onLocationAlertOk(dialog, which)
                        18 -> onWatchAlertOk(dialog, which)
                        else -> onCellAlertDismiss(dialog, which)
                    }
                }
                .create().show()
        }
    }

    /** The watch did not answer the locate request. */
    fun displayAlert() {
        showDialog(R.string.watch_not_reachable, 18)
    }

    /** Only a cell fix or a wide radius came back after the retries. */
    fun displayCellOrRadiusAlert() {
        showDialog(R.string.watch_not_able_to_locate, 19)
    }

    fun showLiveTrackingErrorDialog() {
        showDialog(R.string.map_live_tracking_unavailable, 17)
    }

    internal fun startCountDown(ttl: Long) {
        // The start button stays disabled while a countdown runs; stopCountDown enables it again.
        binding.lvMapTracking.btnLiveTrackingStart.isEnabled = false
        mCountDownTimer?.cancel()
        mCountDownTimer = CountDownTick(ttl, this).start()
    }

    internal fun stopCountDown() {
        binding.lvMapTracking.btnLiveTrackingStart.isEnabled = true
        binding.lvMapTracking.tvTimeLeft.text = ""
        mCountDownTimer?.cancel()
        mCountDownTimer = null
    }

    private fun chat() {
        val data = AppNotifyData("menu-click")
        data.setParam("id", "chat-view")
        data.setParam("_must", "Y")
        data.setParam("uid", uid)
        // The chat page also gets the display name taken from this fragment's parameters.
        data.setParam("name", getParameter().getString("name"))
        (activity as RasBaseFragmentActivity?)?.postMessage(AppDefine.NOTI_BUTTON_CLICK, data, 0)
    }

    private fun phoneCall() {
        // The phone number and country code come from MainActivity's user entry for uid; the
        // permission branch of notifyEvent calls this again once access is granted.
        val user = (activity as MainActivity).getUIObjectUserInfo(uid)
        val data = AppNotifyData("menu-click")
        data.setParam("_must", "Y")
        data.setParam("id", "direct-phone-call")
        data.setParam("countryCode", user.countryPhoneCode)
        data.setParam("phoneNumber", user.mobilePhoneNumber)
        (activity as RasBaseFragmentActivity?)?.postMessage(AppDefine.NOTI_BUTTON_CLICK, data, 0)
    }

    override fun notifyEvent(data: AppNotifyData?) {
        log.d(TAG, "notifyEvent:$data")
        // data may be null, in which case the safe call matches no branch.
        when (data?.type) {
            "page-selected" -> {
                setActionBarOn()
                // When the page comes back into view on the safe-zone tab, zones are read again
                // from MainActivity and redrawn.
                if (binding.rbSZone.isChecked) {
                    mSafeZones = (activity as MainActivity).getUIObjectSafeZones(uid)
                    drawMap(false)
                }
            }
            "watch-location-arrived" -> {
                // The arrival notice triggers a read of the last fix, and stopTimer then drops the
                // pending timeout and last-fix codes.
                watchLastLocate()
                binding.progressBar.visibility = View.GONE
                stopTimer()
            }
            "backPressed" -> {
                // Back first closes an open date popup; only without one does it leave the page.
                if (binding.lvMapDatePicker.lvDatePopup.visibility == View.VISIBLE) {
                    binding.lvMapDatePicker.lvDatePopup.visibility = View.GONE
                } else {
                    sendMenuClick("cancel")
                }
            }
            "permission-result-noti" -> {
                // Only the phone-call request code is handled; other permission results are
                // ignored here.
                if (data.getInt("requestCode") == MainActivity.PERMISSION_REQUEST_PHONE_CALL) {
                    if (data.getBoolean("isGranted")) phoneCall()
                    else (activity as MainActivity).displayMessage("", getString(R.string.permission_noti_phone_call_denied))
                }
            }
        }
    }

    /** Live tracking ended elsewhere (the tracking service stopped). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        // An end event while no tracking is marked in progress leaves the panel unchanged.
        if (event.message == "end_tracking" && liveTrackingInProgress) {
            showTrackingEnded()
        }
    }

    ///////////////////////////////////////
    //  NETWORK
    ///////////////////////////////////////

    private fun parameter(): AppNotifyData {
        val data = AppNotifyData()
        data.setParam("uid", uid)
        return data
    }

    private fun askWatchLocate() {
        // Requests are skipped while the fragment is detached, because the handler is bound to the
        // activity.
        val activity = activity ?: return
        GraphQLHandler.attachActivity(activity).askWatchLocate(parameter(), AskWatchLocateCallback(this))
    }

    fun watchLastLocate() {
        val activity = activity ?: return
        GraphQLHandler.attachActivity(activity).watchLastLocate(parameter(), WatchLastLocateCallback(this))
    }

    private fun trackWatch() {
        val activity = activity ?: return
        GraphQLHandler.attachActivity(activity).trackWatch(parameter(), TrackWatchCallback(this))
    }

    private fun locHistory(date: Int) {
        val activity = activity ?: return
        prepareRequest()
        val data = parameter()
        // The date parameter is the end-of-day second chosen from mHistoryDates.
        data.setParam("date", date)
        GraphQLHandler.attachActivity(activity).locHistory(data, LocHistoryCallback(this))
    }

    /** Live tracking for 30 minutes; the service ends it if the app goes away first. */
    private fun startTrackingWatch() {
        val activity = activity ?: return
        prepareRequest()
        // The service gets the watch uid as an extra and is started before the StartTrackingWatch
        // query is sent.
        activity.startService(Intent(activity, LocationTrackingService::class.java).putExtra("uid", uid))
        GraphQLHandler.attachActivity(activity).query(StartTrackingWatchQuery(uid), StartTrackingWatchCallback(this))
    }

    /** Stops live tracking: the tracking service sends EndTrackingWatch as it stops. */
    fun endTrackingWatch() {
        val activity = activity ?: return
        // If stopService found no running service, nothing else would end tracking, so the query
        // is sent here, but only while tracking is marked in progress.
        val stopped = activity.stopService(Intent(activity, LocationTrackingService::class.java))
        if (!stopped && liveTrackingInProgress) {
            GraphQLHandler.attachActivity(activity).query(EndTrackingWatchQuery(uid), object : ApolloCall.Callback<EndTrackingWatchQuery.Data>() {
                override fun onFailure(e: ApolloException) {
                    log.e(TAG, "endTrackingWatch:failure:" + e.message)
                }

                override fun onResponse(response: Response<EndTrackingWatchQuery.Data>) {
                    if (response.hasErrors()) log.e(TAG, "endTrackingWatch:error:" + response.errors)
                }
            })
        }
        // The panel is reset at once, without waiting for any query response.
        showTrackingEnded()
    }

    private fun showTrackingEnded() {
        // Clearing the flag first also makes later end_tracking events in onMessageEvent do
        // nothing.
        liveTrackingInProgress = false
        stopCountDown()
        binding.lvMapTracking.lvEndTracking.visibility = View.GONE
        binding.lvMapTracking.lvStartTracking.visibility = View.VISIBLE
    }

    private fun safeZones() {
        val activity = activity ?: return
        prepareRequest()
        GraphQLHandler.attachActivity(activity).safeZones(parameter(), object : ApolloCall.Callback<SafeZonesQuery.Data>() {
            override fun onResponse(response: Response<SafeZonesQuery.Data>) {
                // The progress bar is hidden first on both success and failure, before anything
                // else can return early.
                finishRequest()
                if (response.hasErrors()) {
                    response.errors?.forEach { log.e(TAG, "safeZones:onResponse:error=" + it.message) }
                    return
                }
                val data = JsonParser.parseString(response.data?.toJson()).asJsonObject
                // A missing data object or safeZones entry becomes an empty array, so MainActivity
                // stores an empty list rather than nothing.
                val zones = (data["data"]?.asJsonObject ?: JsonObject())["safeZones"]?.asJsonArray ?: JsonArray()
                // The fragment may have detached while the request ran; in that case nothing is
                // stored.
                val mainActivity = this@MapBoxFragment.activity as MainActivity? ?: return
                mainActivity.setUIObjectSafeZones(uid, zones)
                // The redraw is posted to the UI thread, and the tab is checked again because the
                // user may have switched away during the request.
                mainActivity.runOnUiThread {
                    mSafeZones = mainActivity.getUIObjectSafeZones(uid)
                    if (binding.rbSZone.isChecked) drawMap(false)
                }
            }

            override fun onFailure(e: ApolloException) {
                finishRequest()
                log.e(TAG, "safeZones:failure:" + e.message)
            }
        })
    }
}
