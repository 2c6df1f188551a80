/*
 * Lets the user pick a corrected position for a watch on a Mapbox map and submit it through an
 * Apollo mutation. A selection can come from a map tap, from dragging the marker, from an
 * "auto-complete-result" event, or from "lat"/"lng" parameters at view creation. Every path goes
 * through onMapClick, which stores the point in latLng, redraws the marker, moves the camera and
 * resolves the address on a background thread. The OK button opens a confirmation dialog, and
 * confirming sends the stored latLng with the watch uid and a seconds timestamp. On success other
 * fragments are notified and a "cancel" menu click is posted, all in a Main-dispatcher scope that
 * onDestroy cancels.
 */
package com.telvanex.xplorao2o.fragment.home.device.location

import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.coroutines.await
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import com.mapbox.maps.plugin.animation.flyTo
import com.mapbox.maps.plugin.annotation.Annotation
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.OnPointAnnotationDragListener
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.createPointAnnotationManager
import com.mapbox.maps.plugin.gestures.addOnMapClickListener
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.databinding.FragmentReportIncorrectLocationBinding
import com.telvanex.xplorao2o.databinding.LayoutConfirmNewLocationBinding
import com.telvanex.xplorao2o.databinding.LayoutMapCurrentLocatonBinding
import com.telvanex.xplorao2o.databinding.LayoutReportIncorrectLocationStepBinding
import com.telvanex.xplorao2o.ext.AppLogger
import com.telvanex.xplorao2o.ext.LocationUtils
import com.telvanex.xplorao2o.ext.TelvanexImageUtil
import com.telvanex.xplorao2o.fragment.home.device.location.geometry.LatLng
import com.telvanex.xplorao2o.fragment.home.device.location.markers.BitmapUtils
import com.mapbox.turf.TurfTransformation
import com.telvanex.xplorao2o.model.XPWatchLocation
import com.telvanex.xplorao2o.network.apolllo.ErrorUtil
import com.telvanex.xplorao2o.queries.watch.SubmitIncorrectLocationDataMutation
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.core.AppDefine
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ReportIncorrectLocationFragment : Hilt_ReportIncorrectLocationFragment() {

    @Inject
    lateinit var apolloClient: ApolloClient

    /**
     * Assigned in onCreateView, so any method that touches the map or views must run after that
     * point.
     */
    private lateinit var binding: FragmentReportIncorrectLocationBinding
    val Log: AppLog = AppLog.getInstance()
    val mMain: AppMain = AppMain.getInstance()
    /**
     * Watch id read from the fragment parameters. It is used for the last-location lookup, the
     * marker profile image and the mutation.
     */
    private var uid = ""
    /**
     * Only fullAddress is used here: the background geocode writes it and updateAddressText shows
     * it.
     */
    private var xpWatchLocation = XPWatchLocation()
    /**
     * Owned by this fragment and cancelled in onDestroy. Because it uses Dispatchers.Main, code
     * after await can touch views directly.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main)
    private var markers: ArrayList<LatLng> = arrayListOf()

    private fun sendMenuClick(id: String) {
        // Builds a "menu-click" notification carrying the given id and a "_must" flag of "Y", then
        // posts it through the hosting activity.
        val notifyData = LogHelper.createNotifyDataWithType("menu-click", "id", id, "_must", "Y")
        (activity as RasBaseFragmentActivity).postMessage(AppDefine.NOTI_BUTTON_CLICK, notifyData, 0)
    }

    private fun startFragment() {
        // uid is read here and also in onViewCreated just before this call, so both reads get the
        // same parameter value.
        setActionBarOn()
        uid = parameter.getString("uid")
        LogHelper.logVerboseConcat("startFragment:uid=", uid, Log, TAG)
    }

    override fun notifyEvent(notifyData: AppNotifyData?) {
        LogHelper.logDebug("notifyEvent:", notifyData.toString(), Log, TAG)
        // Types other than these two are logged and then ignored.
        when (notifyData?.type) {
            "page-selected" -> {
                // Puts the title bar back each time this page becomes the selected one.
                setActionBarOn()
            }
            "auto-complete-result" -> {
                LogHelper.logDebugData("auto-complete-result:", notifyData, Log, TAG)
                setAutoCompletedData(notifyData)
            }
        }
    }

    private fun addCurrentLocationMarker() {
        // Places a red pin at the watch's last reported location and returns without doing
        // anything when that location is unknown.
        val point = getCurrentLocationPoint() ?: return
        val mainActivity = activity as MainActivity? ?: return

        val annotationApi = binding.mapView.annotations
        // Each call creates a fresh annotation manager, and clearMapBox removes those managers.
        val pointAnnotationManager = annotationApi.createPointAnnotationManager()

        val d =
            BitmapUtils.bitmapFromDrawableRes(mainActivity, R.drawable.ic_map_pin_red) ?: return
        val pointAnnotationOptions: PointAnnotationOptions = PointAnnotationOptions()
            .withPoint(point)
            .withIconImage(d)

        //add marker to manger
        pointAnnotationManager.create(pointAnnotationOptions)
    }

    private fun clearMapBox() {
        val annotationApi = binding.mapView.annotations
        // Drops every annotation manager on the map, which removes the selection marker together
        // with any pins before a new one is drawn.
        annotationApi.cleanup()
    }

    private fun getCurrentLocationCircle(): Polygon? {
        val mainActivity = activity as MainActivity
        val uiObject = mainActivity.getUIObjectWatchLastLocate(uid)
        if (uiObject.lng.isEmpty() ||
            uiObject.lat.isEmpty()
        ) {
            return null
        }
        // Returns a polygon that approximates a circle of radius rad metres around the last
        // location. For example, rad "50" gives a ring 50 m from the centre.
        return TurfTransformation.circle(
            Point.fromLngLat(
                uiObject.lng.toDouble(),
                uiObject.lat.toDouble()
            ), uiObject.rad.toDouble(), "meters"
        )
    }

    private fun getCurrentLocationPoint(): Point? {
        val mainActivity = activity as MainActivity
        val uiObject = mainActivity.getUIObjectWatchLastLocate(uid)
        // Same empty-coordinate check as getCurrentLocationCircle, but this returns only the
        // centre point.
        if (uiObject.lng.isEmpty() ||
            uiObject.lat.isEmpty()
        ) {
            return null
        }
        return Point.fromLngLat(
            uiObject.lng.toDouble(),
            uiObject.lat.toDouble()
        )
    }

    private fun mapMoveTo(point: Point) {
        Log.v(TAG, "mapMoveTo")
        // Zoom is fixed at 14 for every selection, so the camera flies to the same scale whatever
        // the previous zoom was.
        val cameraOptions = CameraOptions.Builder()
            .center(point)
            .zoom(14.0)
            .build()
        binding.mapView.getMapboxMap().run {
            this.flyTo(cameraOptions)
        }
    }

    /**
     * The current selection, which stays null until a tap, a drag, an auto-complete result or the
     * initial parameters set it. submitIncorrectLocationData sends nothing while it is null.
     */
    private var latLng: LatLng? = null

    /**
     * Single entry point for changing the selection. The old marker is cleared first so only one
     * marker remains.
     */
    fun onMapClick(pos: LatLng) {
        this.latLng = pos
        clearMapBox()

        // Resolve the address off the main thread
        Thread {
            // The lookup runs on a plain thread so geocoding does not block the UI.
            val address = LocationUtils.getAddress(pos.latitude, pos.longitude)

            // Update view on the UI thread
            activity?.runOnUiThread {
                // Identity check that drops stale results. If the user taps A and then B, and A's
                // lookup finishes last, latLng is already B, so A's address is discarded.
                if (latLng === pos) {
                    xpWatchLocation.fullAddress = address
                    updateAddressText()
                }
            }
        }.start()

        // Point.fromLngLat takes longitude first, which is the reverse of LatLng's order.
        mapMoveTo(Point.fromLngLat(pos.longitude, pos.latitude))

        updateMapMarker(pos)
    }

    /**
     * Does nothing when the fragment is detached, and returns 0 in every case.
     */
    private fun setActionBarOn(): Int {
        if (activity != null) {
            val basePage = activity as RasBaseFragmentActivity
            val notifyData = AppNotifyData()
            notifyData.setParam(
                "title",
                getString(R.string.report_incorrect_location)
            )
            basePage.setSideMenu(
                "ACTION_BAR_TYPE_WITH_TITLE",
                notifyData
            )
        }

        return 0
    }

    /**
     * Expects "latitude" and "longitude" strings. A missing or non-numeric value throws, the
     * exception is caught and printed, and the selection stays unchanged.
     */
    private fun setAutoCompletedData(notifyData: AppNotifyData) {
        try {
            onMapClick(
                LatLng(
                    notifyData.getString("latitude").toDouble(),
                    notifyData.getString("longitude").toDouble()
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setupLayout() {
        // OK Button
        binding.okButton.setOnClickListener {
            showLocationDialog()
        }

        // Search Bar
        binding.lvSearchBar.setOnClickListener {
            sendMenuClick("auto-complete-request")
        }

        // Map
        binding.mapView.getMapboxMap().addOnMapClickListener { point ->
            onMapClick(LatLng(point.latitude(), point.longitude()))
            // Returning false leaves the click unconsumed, so other map click listeners still
            // receive it.
            false
        }

        // Search Bar
        binding.lvSearchBar.setOnClickListener {
            sendMenuClick("auto-complete-request")
        }

        // Report Button
        binding.btnReport.setOnClickListener {
            // Opens a help dialog that explains the reporting steps. It does not submit anything.
            showReportStepDialog()
        }
    }

    private fun showLocationDialog() {
        val mainActivity = activity as MainActivity? ?: return
        val bindingInfo = LayoutConfirmNewLocationBinding.inflate(layoutInflater)
        // The dialog is built by the activity from this layout, and both buttons close it with
        // cancel.
        val dialog = mainActivity.setDialog(bindingInfo.root)
        bindingInfo.btnOk.setOnClickListener {
            // Submission continues in the coroutine after the dialog closes, so closing the dialog
            // does not cancel the request.
            submitIncorrectLocationData()
            dialog.cancel()
        }

        bindingInfo.btnCancel.setOnClickListener {
            dialog.cancel()
        }
        dialog.show()
    }

    private fun showReportStepDialog() {
        val mainActivity = activity as MainActivity? ?: return
        val bindingInfo = LayoutReportIncorrectLocationStepBinding.inflate(layoutInflater)

        bindingInfo.stepOne.text = SpannableStringBuilder().apply {
            val boldSpan = StyleSpan(Typeface.BOLD)
            // Both start indices equal the builder's length, which is 0 here, so the red and bold
            // spans cover exactly the step label appended next.
            val locationStartIndex = length
            val redColorSpan = ForegroundColorSpan(mainActivity.getColor(R.color.red))
            val labelStartIndex = length
            append(getString(R.string.location_step_1))
            // With INCLUSIVE_EXCLUSIVE, text added at the span's end is not styled, so the space
            // and the step description that follow stay plain.
            setSpan(redColorSpan, labelStartIndex, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            setSpan(boldSpan, locationStartIndex, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            append(" ")
            append(getString(R.string.report_incorrect_location_step_1))
        }

        // Built the same way as step one: only the leading label gets the red and bold styling.
        bindingInfo.stepTwo.text = SpannableStringBuilder().apply {
            val boldSpan = StyleSpan(Typeface.BOLD)
            val locationStartIndex = length
            val redColorSpan = ForegroundColorSpan(mainActivity.getColor(R.color.red))
            val labelStartIndex = length
            append(getString(R.string.location_step_2))
            setSpan(redColorSpan, labelStartIndex, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            setSpan(boldSpan, locationStartIndex, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            append(" ")
            append(getString(R.string.report_incorrect_location_step_2))
        }

        val dialog = mainActivity.setDialog(bindingInfo.root)
        bindingInfo.okButton.setOnClickListener {
            dialog.cancel()
        }

        dialog.show()
    }

    private fun submitIncorrectLocationData() {
        // The timestamp is taken in seconds at the moment of confirmation, before the coroutine
        // starts. The selection is also captured now, so a later tap does not change what is sent.
        val submitTs = System.currentTimeMillis() / 1000
        val selected = latLng ?: return
        coroutineScope.launch {
            // A detached fragment skips the request entirely and also leaves the spinner
            // untouched.
            val activity = activity as MainActivity?
                ?: return@launch

            try {
                prepareRequest()

                // Coordinates come from the last selection; nothing is sent if none was made.
                val response = apolloClient.mutate(
                    SubmitIncorrectLocationDataMutation(
                        uid, selected.latitude.toString(),
                        selected.longitude.toString(),
                        submitTs.toString()
                    )
                ).await()
                // GraphQL errors are shown to the user and the page stays open. Only a clean
                // response notifies other fragments and posts "cancel".
                if (response.hasErrors()) {
                    ErrorUtil.displayErrorMessage(activity, response.errors)
                } else {
                    response.data?.submitIncorrectLocationData?.let { result ->
                    }

                    activity.notifyAllFragment(
                        AppNotifyData("incorrect-location-report")
                    )

                    sendMenuClick("cancel")
                }

            } catch (e: CancellationException) {
                // Rethrown so that cancellation from onDestroy ends the coroutine. In that case
                // finishRequest is skipped because the view may already be gone.
                throw e
            } catch (e: Exception) {
                e.printStackTrace()
                activity.displayException(e)
            }

            // Reached after a success, a GraphQL error or a caught exception, and hides the
            // spinner that prepareRequest showed.
            finishRequest()
        }
    }

    private fun updateAddressText() {
        binding.tvSearchAddress.text = xpWatchLocation.fullAddress
    }

    private fun updateMapMarker(latLng: LatLng) {

        val mainActivity = activity as MainActivity? ?: return

        val point = Point.fromLngLat(latLng.longitude, latLng.latitude)

        val annotationApi = binding.mapView.annotations
        // Like addCurrentLocationMarker, this draws on a new manager. onMapClick has already
        // cleaned up the previous ones.
        val pointAnnotationManager = annotationApi.createPointAnnotationManager()

        // The marker icon is an inflated layout showing the watch's profile image, rendered to a
        // bitmap. If rendering fails, no marker is added.
        val bindingInfo = LayoutMapCurrentLocatonBinding.inflate(layoutInflater)
        bindingInfo.cvMarker.visibility = View.VISIBLE
        bindingInfo.cvMarkerCircle.visibility = View.GONE
        bindingInfo.lvFindRoute.visibility = View.GONE

        // Set profile image
        val uuid = this.uid
        TelvanexImageUtil.setWatchProfileImage(mainActivity, uuid, bindingInfo.ivProfileMarker)

        val d =
            BitmapUtils.convertViewToBitmap(mainActivity, bindingInfo.root) ?: return

        val pointAnnotationOptions: PointAnnotationOptions = PointAnnotationOptions()
            .withPoint(point)
            .withIconAnchor(IconAnchor.BOTTOM)
            .withDraggable(true)
            .withIconOffset(listOf(0.0, 15.0))
            .withIconImage(d)

        // The listener reads this annotation's point once a drag ends, which is the dropped
        // position.
        val pointAnnotation = pointAnnotationManager.create(pointAnnotationOptions)
        pointAnnotationManager.addDragListener(object : OnPointAnnotationDragListener {
            override fun onAnnotationDragStarted(annotation: Annotation<*>) {}

            override fun onAnnotationDrag(annotation: Annotation<*>) {}

            // Move the selection to where the marker was dropped
            override fun onAnnotationDragFinished(annotation: Annotation<*>) {
                // Feeds the dropped position back through onMapClick. That clears this marker,
                // draws a new draggable one and starts a new address lookup.
                onMapClick(
                    LatLng(
                        pointAnnotation.point.latitude(),
                        pointAnnotation.point.longitude()
                    )
                )
            }
        })
    }

    override fun onDestroy() {
        Log.d(TAG, "onDestroy()")
        // Cancelling first stops any pending mutation before the activity is used to hide the
        // keyboard.
        coroutineScope.cancel()
        val activity = activity as MainActivity
        activity.hideKeyboard()
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Track fragment
        AppLogger.eventTracking(activity as MainActivity, TAG)

        // With no arguments mNum becomes 1. When arguments exist but lack "num", getInt returns 0.
        mNum = if (arguments != null) (arguments?.getInt("num") ?: 0) else 1
    }

    companion object {
        val TAG: String = "ReportIncorrectLocationFragment"
        /**
         * Stored in the companion, so every instance shares it and the latest newInstance or
         * onCreate call wins.
         */
        var mNum = 0

        fun newInstance(num: Int): ReportIncorrectLocationFragment {
            val f = ReportIncorrectLocationFragment()

            // Supply num input as an argument.
            val args = Bundle()
            args.putInt("num", num)
            f.arguments = args
            mNum = num

            return f
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentReportIncorrectLocationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Optional "lat"/"lng" parameters preselect a position. When both are present and
        // non-empty, that position is stored in latLng before the map is set up.
        uid = parameter.getString("uid")
        val latStr = parameter.getString("lat")
        val lngStr = parameter.getString("lng")
        if (!latStr.isNullOrEmpty() && !lngStr.isNullOrEmpty()) {
            val lat = latStr.toDouble()
            val lng = lngStr.toDouble()
            latLng = LatLng(lat, lng)
        }

        startFragment()

        binding.mapView.getMapboxMap().loadStyleUri("mapbox://styles/mapbox/streets-v12")
        binding.mapView.getMapboxMap().run {

            latLng?.run {
                // Runs onMapClick on the preset point, so the marker, camera move and address
                // lookup happen without a tap.
                onMapClick(this)
            }
        }

        // Listeners are attached after the preset selection has been applied.
        setupLayout()
    }

    fun finishRequest() {
        binding.progressWheel.visibility = View.GONE
    }

    /**
     * Called on the main thread from the submission coroutine, with finishRequest as its pair.
     */
    fun prepareRequest() {
        // Show a progress spinner while running the request.

        binding.progressWheel.visibility = View.VISIBLE
    }

    /**
     * Every callback is empty, so this watcher changes nothing wherever it is attached.
     */
    private val mTextWatcher: TextWatcher = object : TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(editable: Editable?) {}
    }
}
