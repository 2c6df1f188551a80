/*
 * Lets the user pick a new safe zone on a map for the watch identified by uid, choose its radius,
 * name it and save it through a GraphQL mutation. A map tap or a chosen search result fills
 * addSafeZone, and each such change calls updateUI, which clears the map and redraws the camera,
 * the marker bitmaps and the fill-circle layers from mSafeZones and addSafeZone. The address for a
 * tapped point is looked up on a worker thread and applied on the UI thread only if that point is
 * still the chosen one. Saving validates the fields, fetches the safe zone groups, adds the zone
 * to the first group, hands the grown list back to the host activity and sends a cancel menu
 * click. Network calls run in a main-thread coroutine scope that is cancelled in onDestroy.
 */
package com.telvanex.xplorao2o.fragment.home.device.location

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.toJson
import com.apollographql.apollo.coroutines.await
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.Style
import com.mapbox.maps.extension.observable.eventdata.MapLoadingErrorEventData
import com.mapbox.maps.extension.style.layers.generated.FillLayerDsl
import com.mapbox.maps.extension.style.layers.generated.fillLayer
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import com.mapbox.maps.extension.style.sources.generated.geoJsonSource
import com.mapbox.maps.extension.style.style
import com.mapbox.maps.plugin.animation.flyTo
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.createPointAnnotationManager
import com.mapbox.maps.plugin.delegates.listeners.OnMapLoadErrorListener
import com.mapbox.maps.plugin.gestures.addOnMapClickListener
import com.mapbox.maps.plugin.locationcomponent.LocationComponentSettings
import com.mapbox.maps.plugin.locationcomponent.location
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.databinding.FragmentAddSafetyZoneBinding
import com.telvanex.xplorao2o.databinding.MarkerSafeZoneBinding
import com.telvanex.xplorao2o.ext.AppLogger
import com.telvanex.xplorao2o.ext.LocationUtils
import com.telvanex.xplorao2o.ext.TelvanexUtil
import com.telvanex.xplorao2o.fragment.home.device.location.adapter.PlaceAutoCompleteAdapter
import com.telvanex.xplorao2o.fragment.home.device.location.geometry.LatLng
import com.telvanex.xplorao2o.fragment.home.device.location.markers.BitmapUtils
import com.mapbox.turf.TurfTransformation
import com.telvanex.xplorao2o.fragment.home.device.location.viewmodel.LocationViewModel
import com.telvanex.xplorao2o.model.XPPlaces
import com.telvanex.xplorao2o.model.XPSafeZone
import com.telvanex.xplorao2o.model.XPSafeZoneGroup
import com.telvanex.xplorao2o.model.XPWatchLocation
import com.telvanex.xplorao2o.network.apolllo.ErrorUtil
import com.telvanex.xplorao2o.queries.watch.sZone.AddSafeZoneMutation
import com.telvanex.xplorao2o.queries.watch.sZone.SafeZoneGroupsQuery
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.core.AppDefine
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import javax.inject.Inject

/**
 * Hilt injects apolloClient when the fragment attaches. The fragment must be hosted by a
 * MainActivity, because most methods cast activity to it without a type check.
 */
@AndroidEntryPoint
open class AddSafetyZoneMapBoxFragment : Hilt_AddSafetyZoneMapBoxFragment() {

    companion object {
        val TAG = "AddSafetyZoneMapBoxFragment"

        /**
         * Shared by every instance: newInstance and onCreate both overwrite it, so it holds the
         * value from whichever fragment was created or started most recently.
         */
        var mNum = 0

        /**
         * Stores num both in the arguments bundle, which survives fragment recreation, and in the
         * shared mNum; onCreate reads it back from the arguments.
         */
        fun newInstance(num: Int): AddSafetyZoneMapBoxFragment {
            val f: AddSafetyZoneMapBoxFragment = AddSafetyZoneMapBoxFragment()
            val args: Bundle = Bundle()
            args.putInt("num", num)
            mNum = num
            f.arguments = args
            return f
        }
    }

    private val Log: AppLog = AppLog.getInstance()
    val log: AppLog
        get() = Log

    val mMain: AppMain = AppMain.getInstance()
    /**
     * Empty until startFragment reads it from the parameters; the safe zone cache lookups, the
     * last-location lookups and the add mutation are all keyed by it.
     */
    private var uid = ""
    /**
     * Existing zones of the watch, taken from the activity in startFragment; drawn as blue circles
     * with name markers, and appended to after a successful save.
     */
    private var mSafeZones: ArrayList<XPSafeZone> = ArrayList()
    /**
     * The zone being built. lat and lng are strings, and an empty lat or lng means no point has
     * been chosen yet, which several checks test. rad is in meters once the spinner has set it.
     */
    var addSafeZone: XPSafeZone = XPSafeZone()

    private lateinit var binding: FragmentAddSafetyZoneBinding
    private val locationViewModel: LocationViewModel by viewModels()

    /**
     * Runs the GraphQL calls on the main thread so their results can touch views directly;
     * onDestroy cancels it, which also ends any request still in flight.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main)
    private val mTextWatcher: TextWatcher = NameTextWatcher()
    private var markers: ArrayList<LatLng> = ArrayList()
    /**
     * Each source id pairs with one layer id below. addMapBoxCircle creates them and clearMapBox
     * removes them by these same ids, so a rename must be made in both places.
     */
    private val SELECTED_SAFE_ZONE_ID = "selected_safe_zone_id"
    private val EXISTING_SAFE_ZONE_SOURCE_ID = "existing_safe_zone_id"
    private val CURRENT_LOCATION_SOURCE_ID = "current_location_id"

    private val SELECTED_SAFE_ZONE_LYR_ID = "selected_safe_zone_lyr_id"
    private val EXISTING_SAFE_ZONE_SOURCE_LYR_ID = "existing_safe_zone_lyr_id"
    private val CURRENT_LOCATION_SOURCE_LYR_ID = "current_location_lyr_id"
    private val MARKER_LAYER_ID = "marker_layer_id"
    var deviceLocationPoint: Point? = null
    /**
     * Guards addMapBoxCircle. The shown code only ever sets it to false (in onStyleLoaded and both
     * error paths), so each addMapBoxCircle call loads the style again.
     */
    private var style_loaded = false

    @Inject lateinit var apolloClient: ApolloClient

    /**
     * A missing arguments bundle sets mNum to 1, while a bundle without a num entry yields 0 from
     * getInt.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppLogger.eventTracking(activity as MainActivity, TAG)
        if (arguments != null) {
            mNum = arguments?.getInt("num") ?: 0
        } else mNum = 1
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAddSafetyZoneBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The scope is cancelled before super.onDestroy so no launched request can resume and touch
     * binding after the fragment is gone.
     */
    override fun onDestroy() {
        Log.d(TAG, "onDestroy()")
        coroutineScope.cancel()
        (activity as MainActivity).hideKeyboard()
        super.onDestroy()
    }

    /**
     * startFragment must run before the map finishes loading, because onMapReady draws mSafeZones
     * and uses uid, both of which startFragment fills.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupLayout(savedInstanceState)
        startFragment()
        binding.mapView.getMapboxMap().loadStyle("mapbox://styles/mapbox/streets-v12")

        // Keeps any later map-loaded event from calling onMapReady again, which would pull the
        // camera back to the existing zones after the user has chosen a point.
        var isInitialized = false
        binding.mapView.getMapboxMap().subscribeMapLoaded {
            if (!isInitialized) {
                Log.v(TAG, "subscribeMapLoaded")
                onMapReady()
            }
            isInitialized = true
        }

        // Each new location adds another current-location icon and flies the camera there. The
        // value must not be null, since it is force-unwrapped.
        locationViewModel.currentLocation.observe(viewLifecycleOwner) {
            addDeviceCurrentLocationMarker(it!!)
        }

        binding.actionBar.ivBack.visibility = View.VISIBLE
        binding.actionBar.ivBack.setOnClickListener() {
            onBackClick()
        }
        binding.actionBar.tvTitle.text = getString(R.string.add_new_safety_zone)
        binding.ivCurrentLocation.setOnClickListener {
            onCurrentLocationClick()
        }

        // Only records the latest puck position; onCurrentLocationClick reads it later. Until the
        // first update arrives deviceLocationPoint stays null.
        binding.mapView.location.addOnIndicatorPositionChangedListener {
            onDeviceLocationUpdated((it))
        }
        binding.mapView.location.apply {
            enabled = true
            updateSettings {
                ownLocationSettings()
            }
        }
    }

    private fun onBackClick() {
        sendMenuClick("cancel")
    }

    /**
     * Flies to the last puck position only when both coarse and fine location are granted; if no
     * position has arrived yet, nothing happens. Without both grants it requests them under
     * MainActivity's request code, and the click itself does not fly.
     */
    private fun onCurrentLocationClick() {
        val activity = activity as MainActivity? ?: return
        val hasPermissions = (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
        if (hasPermissions) {
            deviceLocationPoint?.let { point ->
                val cameraOptions = com.mapbox.maps.CameraOptions.Builder()
                    .center(point)
                    .zoom(14.0)
                    .build()
                Log.v(TAG, "flyTo initialCameraOptions")
                binding.mapView.getMapboxMap().flyTo(cameraOptions)
            }
        } else {
            activity.let {
                ActivityCompat.requestPermissions(it, arrayOf(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ), MainActivity.PERMISSION_REQUEST_CURRENT_LOCATION
                )
            }
        }
    }
    private fun onDeviceLocationUpdated(point: Point) {
        deviceLocationPoint = point
    }
    /**
     * Posts a menu-click notification to the host activity; both the back button and a successful
     * save send id cancel through it.
     */
    private fun sendMenuClick(id: String) {
        val data = LogHelper.createNotifyDataWithType("menu-click", "id", id, "_must", "Y")
        (activity as RasBaseFragmentActivity).postMessage(AppDefine.NOTI_BUTTON_CLICK, data, 0)
    }

    /**
     * Fills the draft from a search result picked in the list, shows its address in both the name
     * field and the search bar, swaps to the add popup and redraws centred on that point. Any
     * exception is only printed.
     */
    private fun setAutoCompletedData(data: XPPlaces) {
        try {
            addSafeZone!!.address = data.address
            addSafeZone!!.name = data.name
            addSafeZone!!.lat = data.lat
            addSafeZone!!.lng = data.lng
            binding.xpName.text = data.address
            binding.lvSearchBar.setText(data.address)
            binding.cvAddSafetyZonePopup.visibility= View.VISIBLE
            binding.lvAddInformation.visibility= View.GONE
            updateUI(false)
        }
        catch(ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Wires every view listener once per view. The radius spinner, map taps and the search bar all
     * write to addSafeZone, so each path ends in updateUI.
     */
    private fun setupLayout(savedInstanceState: Bundle?) {
        LogHelper.logVerboseObject("setupLayout:", savedInstanceState, Log, TAG)
        binding.xpName.addTextWatcher(mTextWatcher)

        val radNames: java.util.ArrayList<String?> = java.util.ArrayList()
        val isUS = TelvanexUtil.isUSregion()
        val units: String = getString(if (isUS) R.string.common_ft else R.string.common_meters)

        // Spinner values: feet in the US, meters elsewhere. Position in this list equals position
        // in radNames, which onItemSelected relies on.
        val radsReal = if (isUS) arrayListOf<Int>(1000, 1300, 1600, 2000, 3300, 6600, 9800, 13100, 16400)
        else arrayListOf<Int>(300, 400, 500, 600, 700, 1000, 2000, 3000, 4000, 5000)
        for (v in radsReal) {
            radNames.add(v.toString() + " " + units)
        }
        val context = context
        if (context != null) {
            val adapter = ArrayAdapter(context, android.R.layout.simple_spinner_item, radNames)
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            binding.spAreaRange.adapter = adapter
            adapter.notifyDataSetChanged()
        }
        // Returning false leaves the click unconsumed, so other map click listeners still receive
        // it.
        binding.mapView.getMapboxMap().addOnMapClickListener { point: Point ->
            onMapTapped(point)
            false
        }

        binding.spAreaRange.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                LogHelper.logVerboseInt("radsReal[position]=", radsReal[position], log, "TAG")
                // Feet are converted to whole meters by truncation, so rad is always stored in
                // meters; for example 1000 ft gives 304.8, stored as 304, and 16400 ft gives
                // 4998.72, stored as 4998.
                addSafeZone!!.rad = if (isUS) (radsReal[position] * 0.3048).toInt() else radsReal[position]
                // Redraws only when a centre exists, since updateUI(false) parses lat and lng as
                // numbers.
                if (addSafeZone!!.lat.isNotEmpty() && addSafeZone!!.lng.isNotEmpty()) updateUI(false)
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        binding.saveButton.setOnClickListener {
           onSaveClicked()
        }
        binding.cvAddSafetyZonePopup.visibility= View.GONE
        binding.lvAddInformation.visibility= View.VISIBLE
        // The add popup is shown again when the search bar loses focus, but only once a point has
        // been chosen.
        binding.lvSearchBar.onFocusChangeListener = View.OnFocusChangeListener { view, b ->
            onSearchFocusChanged(b)
        }
        binding.lvSearchBar.setOnEditorActionListener { v: TextView?, actionId: Int, event: KeyEvent? ->
            onSearchEditorAction(actionId, event)
        }

        binding.lvSearchBar.setOnKeyListener { v, keyCode, event ->
            onSearchKeyPressed(keyCode, event)
        }


        // Any touch on the map hides the keyboard; onMapTouched returns false so map gestures
        // still work.
        binding.mapView.setOnTouchListener { v, event ->

            onMapTouched(event)
        }
        binding.mapView.setOnClickListener {
            onMapViewClicked()
        }

        setUpPlacesSearchUI()
    }

    /**
     * Returns false and shows a message on the first failing check, in this order: empty name,
     * missing point or zero radius, empty address. Returns false silently when the fragment has no
     * activity.
     */
    private fun validateFields(): Boolean {
        val activity = (activity as MainActivity?) ?: return false

        log.v(
            TAG,
            "addsafezone name = "+addSafeZone!!.name+", lat = "+addSafeZone!!.lat+", lng = "+addSafeZone!!.lng
                    +", rad = "+addSafeZone!!.rad+", " +
                    " address = "+addSafeZone!!.address+" ")
        // The name comes from the xpName field, which map taps and place picks fill with the
        // address or place name, so it defaults to that text unless the user edits it.
        addSafeZone!!.name = binding.xpName.text
        return if (addSafeZone!!.name.isEmpty()) {
            activity.displayMessage(
                getString(R.string.notification),
                getString(R.string.safe_zone_empty_name)
            )
            false
        } else if (addSafeZone!!.lat.isEmpty() || addSafeZone!!.lng.isEmpty() || addSafeZone!!.rad == 0) {
            activity.displayMessage(
                getString(R.string.notification),
                getString(R.string.safe_zone_empty_loc_info)
            )
            false
        } else if (addSafeZone!!.address.isEmpty()) {
            activity.displayMessage(
                getString(R.string.notification),
                getString(R.string.safe_zone_empty_address)
            )
            false
        } else {
            true
        }
    }

    /**
     * page-selected resets the action bar; auto-complete-result delivers a place chosen elsewhere.
     * Other types are only logged.
     */
    override fun notifyEvent(data: AppNotifyData?) {
        LogHelper.logDebug("notifyEvent:", data.toString(), log, TAG)
        if (data?.type == "page-selected") {
            setActionBarOn()
        } else if (data?.type == "auto-complete-result") {
            LogHelper.logDebugData("auto-complete-result:", data, Log, TAG)

            setAutoCompletedData(data)
        }

    }
    /**
     * Reads latitude and longitude as text and parses them, so a missing or non-numeric value
     * throws and is caught, leaving the draft partly unchanged. Unlike the XPPlaces overload, it
     * puts the place name, not the address, into the fields.
     */
    private fun setAutoCompletedData(data: AppNotifyData) {
        try {
            val lat = data.getString("latitude").toDouble()
            val lng = data.getString("longitude").toDouble()
            val pos = LatLng(lat, lng)
            addSafeZone!!.address = data.getString("address")
            addSafeZone!!.name = data.getString("name")
            addSafeZone!!.lat = lat.toString()
            addSafeZone!!.lng = lng.toString()
            binding.xpName.text = addSafeZone!!.name
            binding.lvSearchBar.setText(addSafeZone!!.name)
            binding.cvAddSafetyZonePopup.visibility= View.VISIBLE
            binding.lvAddInformation.visibility= View.GONE
            updateUI(false)
        }
        catch(ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Draws the watch's last known location from the activity cache, returning early when that
     * location is absent or undefined or the icon cannot be built.
     */
    private fun addCurrentLocationMarker() {
        val point = getCurrentLocationPoint() ?: return

        val annotationApi =  binding.mapView.annotations
        val pointAnnotationManager = annotationApi.createPointAnnotationManager()

        val icon = BitmapUtils.bitmapFromDrawableRes(
            requireContext(),
            R.drawable.ic_current_location
        ) ?: return

        val pointAnnotationOptions: PointAnnotationOptions = PointAnnotationOptions()
            .withPoint(point!!)
            .withIconImage(icon!!)
        pointAnnotationManager.create(pointAnnotationOptions)
    }

    /**
     * Each call creates a new annotation manager and icon, so repeated location updates add icons
     * until updateUI's clearMapBox removes all annotations.
     */
    private fun addDeviceCurrentLocationMarker(point: Point) {
        val icon = BitmapUtils.bitmapFromDrawableRes(
            requireContext(),
            R.drawable.ic_current_location
        ) ?: return

        val annotationApi =  binding.mapView.annotations
        val pointAnnotationManager = annotationApi.createPointAnnotationManager()

        val pointAnnotationOptions: PointAnnotationOptions = PointAnnotationOptions()
            .withPoint(point)
            .withIconImage(icon!!)
        pointAnnotationManager.create(pointAnnotationOptions)

        val cameraOptions = com.mapbox.maps.CameraOptions.Builder()
            .center(point)
            .zoom(14.0)
            .build()
        Log.v(TAG, "flyTo CurrentLocationMarker")
        binding.mapView.getMapboxMap().flyTo(cameraOptions)

    }

    /**
     * Renders a name label view to a bitmap for each stored zone and places it centred on the
     * zone's centre. The local binding hides the fragment's field, hence this.binding for the map.
     */
    private fun addExistingSafeZoneMarkers() {
        val activity = getActivity() as MainActivity? ?: return

        for (sZone in mSafeZones) {
            val binding = MarkerSafeZoneBinding.inflate(layoutInflater)
            binding.tvName.text = sZone.name

            //Converting view to bitmap
            val convertedBitmap = BitmapUtils.convertViewToBitmap(activity, binding.root)!!

            // Point.fromLngLat takes longitude first; both strings must parse as numbers or this
            // throws.
            val point = Point.fromLngLat(sZone.lng.toDouble(), sZone.lat.toDouble())

            val annotationApi =  this.binding.mapView.annotations
            val pointAnnotationManager = annotationApi.createPointAnnotationManager()

            val pointAnnotationOptions: PointAnnotationOptions = PointAnnotationOptions()
                .withPoint(point)
                .withIconAnchor(IconAnchor.CENTER)
                .withIconImage(convertedBitmap)
            pointAnnotationManager.create(pointAnnotationOptions)
        }
    }

    /**
     * Builds every circle geometry before loading, then loads a fresh style containing up to three
     * GeoJSON sources and their fill layers. A source is skipped when it has no data, but its
     * layer is still declared.
     */
    private fun addMapBoxCircle(){
        val safeZones = getExistingSafeZones()
        val currentCircle = getCurrentLocationCircle()
        try {
            if (!style_loaded) {
                // Layers are added on top in the order written, so the watch-location circle draws
                // above existing zones, which draw above the new zone.
                binding.mapView.getMapboxMap().loadStyle(
                    style("mapbox://styles/mapbox/streets-v12") {

                        // Only a chosen point has a circle; selectedSafeZoneSource parses lng and
                        // lat, so this check keeps it from running on an empty draft.
                        if (addSafeZone.lng.length > 0) {
                            +geoJsonSource(SELECTED_SAFE_ZONE_ID) {
                                data(selectedSafeZoneSource())
                            }
                        }
                        if (safeZones.isNotEmpty()) {
                            +geoJsonSource(EXISTING_SAFE_ZONE_SOURCE_ID) {
                                data(existingSafeZoneSource(safeZones))
                            }
                        }
                        if (currentCircle != null) {
                            +geoJsonSource(CURRENT_LOCATION_SOURCE_ID) {
                                data(currentCircle.toJson())
                            }
                        }

                        +layerAtPosition(
                            fillLayer(
                                SELECTED_SAFE_ZONE_LYR_ID,
                                SELECTED_SAFE_ZONE_ID
                            ) {
                                selectedSafeZoneFillInit()
                            }
                        )

                        +layerAtPosition(
                            fillLayer(
                                EXISTING_SAFE_ZONE_SOURCE_LYR_ID,
                                EXISTING_SAFE_ZONE_SOURCE_ID
                            ) {
                                existingSafeZoneFillInit()
                            }
                        )

                        +layerAtPosition(
                            fillLayer(
                                CURRENT_LOCATION_SOURCE_LYR_ID,
                                CURRENT_LOCATION_SOURCE_ID
                            ) {
                                currentLocationFillInit()
                            }
                        )
                    },
                    { onStyleLoaded(it) },
                    object : OnMapLoadErrorListener {
                        // A failed style load is logged and leaves style_loaded false, so the next
                        // updateUI tries again.
                        override fun onMapLoadError(eventData: MapLoadingErrorEventData) {
                            style_loaded = false
                            log.e(TAG, "eventData=" + eventData)
                        }
                    })
            } else {
                Log.e(TAG, "Style Loaded overloaded")
            }
        } catch (ex: Exception) {
            style_loaded = false
            FirebaseCrashlytics.getInstance().recordException(ex)
            ex.printStackTrace()
        }
    }
    /** The chosen zone as GeoJSON: a circle of rad meters around its centre. */
    private fun selectedSafeZoneSource(): String {
        // The style builder calls this only when lng is non-empty; lat must also parse, and rad is
        // read as meters.
        val center = Point.fromLngLat(addSafeZone.lng.toDouble(), addSafeZone.lat.toDouble())
        return TurfTransformation.circle(center, addSafeZone.rad.toDouble(), "meters").toJson()
    }

    /**
     * Each feature carries an id built from existing_safe_zone plus the zone id.
     */
    private fun existingSafeZoneSource(safeZones: List<Feature>): String =
        FeatureCollection.fromFeatures(safeZones).toJson()

    private fun FillLayerDsl.selectedSafeZoneFillInit() {
        fillColor("rgba(255, 140, 0, 0.94)")
        fillOpacity(0.6)
    }

    private fun FillLayerDsl.existingSafeZoneFillInit() {
        fillColor("rgba(66, 119, 224, 1)")
        fillOpacity(0.6)
    }

    private fun FillLayerDsl.currentLocationFillInit() {
        fillColor("rgba(66, 218, 224, 0.8)")
        fillOpacity(0.6)
    }

    /**
     * Applied to the puck when the location component is enabled in onViewCreated; the pulse grows
     * to a 100-pixel radius in the app's pulsing colour.
     */
    private fun LocationComponentSettings.ownLocationSettings() {
        pulsingEnabled = true
        pulsingColor = ContextCompat.getColor(requireContext(), R.color.pulsing_color)
        pulsingMaxRadius = 100F
    }

    /**
     * Called when addMapBoxCircle's style finishes loading; it leaves style_loaded false and only
     * logs.
     */
    private fun onStyleLoaded(style: Style) {
        style_loaded = false
        Log.e(TAG, "Style Loaded")

    }

    /**
     * Sends the draft to the given group. Error E000022 shows the name_already_exit message; other
     * errors go to ErrorUtil. On success the returned zone joins mSafeZones, the activity cache is
     * updated, the draft is cleared and a cancel menu click is sent.
     */
    private fun addSafeZone(groupId: String) {
        coroutineScope.launch {
            val activity = (activity as MainActivity?) ?: return@launch
            try {
                prepareRequest()
                val task = apolloClient.mutate(
                    AddSafeZoneMutation(
                        uid,
                        groupId,
                        addSafeZone!!.name,
                        addSafeZone!!.lat,
                        addSafeZone!!.lng,
                        addSafeZone!!.rad,
                        addSafeZone!!.address
                    )
                )
                val response = task.await()
                if (response.hasErrors()) {
                    log.v(TAG, response.errors.toString())
                    if (ErrorUtil.hasError(response.errors,"E000022")) {
                        activity.displayMessage("", activity.getString(R.string.name_already_exit))
                    } else {
                        ErrorUtil.displayErrorMessage(activity, response.errors)
                    }
                } else {
                    log.v(TAG, "GOOD JOB! safeZones SUCCESS!")
                    val activity = (this@AddSafetyZoneMapBoxFragment.activity as MainActivity?) ?: return@launch
                    val dataObject = response.data
                    // The Apollo result is serialised and re-parsed as JSON; a missing data or
                    // addSafeZone object becomes an empty JsonObject rather than null.
                    val responseJson = JsonParser.parseString(dataObject?.let { it.toJson() }).asJsonObject
                    val data = responseJson["data"]?.asJsonObject ?: JsonObject()
                    val objAddSafeZone = data["addSafeZone"]?.asJsonObject ?: JsonObject()
                    Log.v(TAG, "addSafeZone:onResponse:data:obj:data=" + data)
                    mSafeZones!!.add(XPSafeZone(objAddSafeZone))

                    // Turns the list's string form into a JsonArray for the activity cache; this
                    // only works when each XPSafeZone prints as valid JSON, otherwise the parse
                    // throws into the catch below.
                    val stringArray = JsonParser.parseString(mSafeZones.toString()).asJsonArray
                    activity.setUIObjectSafeZones(uid, stringArray)

                    // rad is not reset, so the last chosen radius carries over to the next draft.
                    addSafeZone!!.address = ""
                    addSafeZone!!.lat = ""
                    addSafeZone!!.lng = ""
                    addSafeZone!!.name = ""
                    binding.xpName.text = ""
                    finishRequest()
                    sendMenuClick("cancel")
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                e.printStackTrace()
                activity.displayException(e)
            }
            // Hides the progress wheel after success, GraphQL errors or a thrown exception;
            // cancellation is rethrown above, so it is skipped then.
            finishRequest()
        }
    }

    /**
     * Labels the draft's centre with the common_new text as a centred bitmap; it does nothing
     * until lat is set.
     */
    private fun addSelectedSafeZoneMarkers() {
        val activity = getActivity() as MainActivity? ?: return
        if (addSafeZone!!.lat.isEmpty()) return
        val binding = MarkerSafeZoneBinding.inflate(layoutInflater)
        binding.tvName.text= activity.getString(R.string.common_new)
        //Converting view to bitmap
        val convertedBitmap = BitmapUtils.convertViewToBitmap(activity, binding.root)!!

        val point = Point.fromLngLat(addSafeZone!!.lng.toDouble(), addSafeZone!!.lat.toDouble())

        val annotationApi =  this.binding.mapView.annotations
        val pointAnnotationManager = annotationApi.createPointAnnotationManager()

        val pointAnnotationOptions: PointAnnotationOptions = PointAnnotationOptions()
            .withPoint(point)
            .withIconAnchor(IconAnchor.CENTER)
            .withIconImage(convertedBitmap)
        pointAnnotationManager.create(pointAnnotationOptions)
    }

    /**
     * Removes all point annotations, then the layers before their sources, since a style source
     * cannot be removed while a layer still uses it. The safe-call on style makes this a no-op
     * before any style exists.
     */
    private fun clearMapBox() {
        binding.mapView.annotations.cleanup()
        binding.mapView.mapboxMap.style?.removeStyleLayer(SELECTED_SAFE_ZONE_LYR_ID)
        binding.mapView.mapboxMap.style?.removeStyleLayer(EXISTING_SAFE_ZONE_SOURCE_LYR_ID)
        binding.mapView.mapboxMap.style?.removeStyleLayer(CURRENT_LOCATION_SOURCE_LYR_ID)
        binding.mapView.mapboxMap.style?.removeStyleSource(SELECTED_SAFE_ZONE_ID)
        binding.mapView.mapboxMap.style?.removeStyleSource(EXISTING_SAFE_ZONE_SOURCE_ID)
        binding.mapView.mapboxMap.style?.removeStyleSource(CURRENT_LOCATION_SOURCE_ID)
    }

    private fun finishRequest() {
        binding.progressWheel.visibility = View.GONE
    }

    /**
     * Returns null when the watch's last location is empty or the text undefined; otherwise a
     * circle around it whose radius is that location's rad in meters.
     */
    private fun getCurrentLocationCircle(): Polygon? {
        val watchLastLocate: XPWatchLocation = (activity as MainActivity).getUIObjectWatchLastLocate(uid)
        return if(watchLastLocate.lat.isEmpty() || watchLastLocate.lng.isEmpty() || watchLastLocate.lat.equals("undefined") || watchLastLocate.lng.equals("undefined"))  {
            null
        } else {
            val point: Point = Point.fromLngLat(watchLastLocate.lng.toDouble(), watchLastLocate.lat.toDouble())
            TurfTransformation.circle(point, watchLastLocate.rad.toDouble(), "meters")
        }
    }
    private fun getCurrentLocationPoint(): Point? {
        val watchLastLocate: XPWatchLocation = (activity as MainActivity).getUIObjectWatchLastLocate(uid)
        return if(watchLastLocate.lat.isEmpty() || watchLastLocate.lng.isEmpty() || watchLastLocate.lat.equals("undefined") || watchLastLocate.lng.equals("undefined"))  {
            null
        } else {
            val point: Point = Point.fromLngLat(watchLastLocate.lng.toDouble(), watchLastLocate.lat.toDouble())
            point
        }
    }
    /**
     * One circle feature per stored zone; an empty list yields an empty result, so addMapBoxCircle
     * skips the existing-zone source.
     */
    private fun getExistingSafeZones(): List<Feature> {
        val out = ArrayList<Feature>()
        if (mSafeZones.size > 0) {
            for(zone in mSafeZones) {
                val polygon: Polygon = TurfTransformation.circle(Point.fromLngLat(zone.lng.toDouble(),zone.lat.toDouble()), zone.rad.toDouble(), "meters")
                out.add(Feature.fromGeometry(polygon, null, "existing_safe_zone" + zone.id))
            }
        }
        return out
    }

    /**
     * Flies to the point at zoom 14, the same zoom used for the puck and device-location jumps.
     */
    private fun mapMoveTo(point: Point) {
        log.v(TAG, "mapMoveTo")
        val cameraOptions = CameraOptions.Builder()
            .center(point)
            .zoom(14.0)
            .build()
        Log.v(TAG, "flyTo mapMoveTo Point")
        binding.mapView.getMapboxMap().flyTo(cameraOptions)
    }

    /**
     * Shows the add popup, starts the address lookup, then stores the tapped centre and redraws
     * around it.
     */
    private fun onMapClick(pos: LatLng) {
        Log.v("TAG", "setOnMapLongClickListener")
        binding.cvAddSafetyZonePopup.visibility= View.VISIBLE
        binding.lvAddInformation.visibility= View.GONE
        // the address lookup blocks, so it runs off the UI thread
        val thread: Thread = Thread(AddressLookupTask(pos))
        thread.start()
        // Setting lat and lng after starting the thread is safe for the later check because
        // fetchAddressFor posts that check to the UI thread, which cannot run it before this
        // method returns.
        addSafeZone!!.lat = pos!!.latitude.toString()
        addSafeZone!!.lng = pos!!.longitude.toString()
        updateUI(false)
    }

    /**
     * Runs on the worker thread from AddressLookupTask. If the user taps a second point before the
     * first lookup returns, the first result no longer matches lat and lng and is dropped. A
     * detached fragment drops it too.
     */
    private fun fetchAddressFor(pos: LatLng) {
        val address = LocationUtils.getAddress(pos!!.latitude, pos!!.longitude)
        activity?.runOnUiThread {
            // Applies only if this position is still the chosen one.
            if (addSafeZone!!.lat == pos.latitude.toString() && addSafeZone!!.lng == pos.longitude.toString()) {
                addSafeZone!!.address = address
                updateAddressField()
            }
        }
    }

    /**
     * Writes the address into the name field, which is where validateFields later reads the name
     * from.
     */
    private fun updateAddressField() {
        binding.xpName.text = addSafeZone!!.address
    }

    /**
     * First draw after the map loads: passes true so the camera fits the stored zones instead of a
     * draft point.
     */
    private fun onMapReady() {
        updateUI(true)
    }


    /**
     * Reads uid from the parameters and the stored zones for that uid from the activity; needs a
     * MainActivity host.
     */
    private fun startFragment() {
        setActionBarOn()
        uid = getParameter().getString("uid")
        log.v(TAG, "startFragment:uid=" + uid)
        mSafeZones = (activity as MainActivity).getUIObjectSafeZones(uid)
        log.v(TAG, "startFragment:mSafeZones=" + mSafeZones)
    }

    private fun prepareRequest() {
        binding.progressWheel.visibility = View.VISIBLE
    }

    /**
     * Saving happens in two requests: this query picks the first group returned and addSafeZone
     * then runs its own coroutine. Both show and hide the same progress wheel.
     */
    private fun safeZoneGroups() {
        coroutineScope.launch {
            val activity = (activity as MainActivity?) ?: return@launch
            try {
                prepareRequest()
                val task = apolloClient.query(SafeZoneGroupsQuery())
                val response = task.await()
                if (response.hasErrors()) {
                    ErrorUtil.displayErrorMessage(activity, response.errors)
                } else {
                    val dataObject = response.data
                    val responseJson = JsonParser.parseString(dataObject?.let { it.toJson() }).asJsonObject
                    val data = responseJson["data"]?.asJsonObject ?: JsonObject()
                    val safeZoneGroups: JsonArray = data["safeZoneGroups"]?.asJsonArray ?: JsonArray()
                    log.v(TAG, "safeZones:onResponse:data:obj:data=" + data)
                    // An empty group list makes first throw NoSuchElementException, which the
                    // catch shows as an exception message and no zone is added.
                    val safeZoneGroup = safeZoneGroups.first().asJsonObject
                    var item = XPSafeZoneGroup(safeZoneGroup)
                    addSafeZone( item.id)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                e.printStackTrace()
                activity.displayException(e)
            }
            finishRequest()
        }
    }


    /**
     * Sets the host's side menu to ACTION_BAR_TYPE_NONE with this screen's title; the return value
     * is always 0.
     */
    private fun setActionBarOn(): Int {
        val ma = getActivity() as RasBaseFragmentActivity? ?: return 0
        val data = AppNotifyData()
        data.setParam("title", getString(R.string.add_new_safety_zone))
        ma.setSideMenu("ACTION_BAR_TYPE_NONE", data)
        return 0
    }

    /**
     * Every edit to the search bar asks the view model for places, and the observed list fills the
     * recycler; picking a row goes through setAutoCompletedData.
     */
    private fun setUpPlacesSearchUI() {
        binding.recyclerView.layoutManager =
                LinearLayoutManager(requireContext())

        binding.lvSearchBar.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {}

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {}

            override fun afterTextChanged(s: Editable?) {
                locationViewModel.getPlacesList(s.toString())
            }
        })

        val adapter = PlaceAutoCompleteAdapter(
            ArrayList()
        ) { place ->
            setAutoCompletedData(place)
        }
        binding.recyclerView.adapter = adapter
        locationViewModel.placesList.observe(
            viewLifecycleOwner
        ) {
            // A null list hides the results, while a non-null list, even an empty one, shows them.
            if (it != null) {
                binding.recyclerView.visibility = View.VISIBLE
                adapter.setData(it)
            } else {
                binding.recyclerView.visibility = View.GONE
            }
        }
    }


    /**
     * The network calls start only when every field check passes.
     */
    private fun onSaveClicked() {
        if (validateFields()) {
            safeZoneGroups()
        }
    }

    /**
     * The popup is shown only when focus is lost and a point exists; gaining focus always shows
     * the information panel so the results are visible.
     */
    private fun onSearchFocusChanged(hasFocus: Boolean) {

        return if (!hasFocus && addSafeZone.lat.isEmpty().not()) {
            binding.cvAddSafetyZonePopup.visibility = View.VISIBLE
            binding.lvAddInformation.visibility = View.GONE
        } else {
            binding.cvAddSafetyZonePopup.visibility = View.GONE
            binding.lvAddInformation.visibility = View.VISIBLE
        }

    }

    /**
     * Done is consumed and the keyboard hidden a second later; any other action is left to the
     * default handling.
     */
    private fun onSearchEditorAction( actionId: Int, event: KeyEvent?): Boolean {
        Log.d(TAG, "setOnEditorActionListener $event")
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            Handler(Looper.getMainLooper()).postDelayed({
                hideKeyboardFromActivity()
            }, 1000)
            return true
        }
        return false
    }

    private fun hideKeyboardFromActivity() {
        val mainActivity = requireActivity()
        hideKeyboard(mainActivity)
    }

    /**
     * After Back is released, the popup is shown a second later; returning false lets Back
     * continue its normal handling.
     */
    private fun onSearchKeyPressed(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.action == KeyEvent.ACTION_UP) {
                Handler(Looper.getMainLooper()).postDelayed({
                    showSafeZonePopup()
                }, 1000)
            }
        }
        return false
    }

    private fun showSafeZonePopup() {
        binding.cvAddSafetyZonePopup.visibility= View.VISIBLE
        binding.lvAddInformation.visibility= View.GONE
    }

    private fun onMapTouched(event: MotionEvent?): Boolean {
        hideKeyboardFromActivity()
        return false
    }

    private fun onMapViewClicked() {
        hideKeyboardFromActivity()
    }

    /**
     * Converts the map point into the app's LatLng and returns false so the click is not consumed.
     */
    private fun onMapTapped(point: Point): Boolean {
        val pos = LatLng(point.latitude(), point.longitude())
        onMapClick(pos)
        return false
    }


    /**
     * Registered on xpName in setupLayout; each callback is empty, so the field's text is handled
     * elsewhere.
     */
    private class NameTextWatcher : TextWatcher {
        override fun afterTextChanged(s: Editable) {}
        override fun beforeTextChanged(
            s: CharSequence, start: Int, count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    }



    /**
     * Carries the tapped position into the worker thread; onMapClick always passes a non-null
     * value, which run relies on.
     */
    private inner class AddressLookupTask : Runnable {
        var gps_location: LatLng? = null

        constructor(p_location: LatLng?) {
            this.gps_location = p_location
        }

        override fun run() {
            fetchAddressFor(gps_location!!)
        }
    }

    /**
     * Updates a view, so it must run on the UI thread.
     */
    inner class UpdateAddressRunnable : Runnable {
        override fun run() {
            updateAddressField()
        }
    }
    /**
     * Posts the whole redraw to the UI thread, so it may be called from any thread. Passing false
     * needs addSafeZone.lat and lng to hold numbers; each caller that passes false sets or checks
     * them first.
     */
    open fun updateUI(moveToDeviceLocation: Boolean) {
        activity?.runOnUiThread {
            markers.clear()
            clearMapBox()
            getCurrentLocationPoint()

            // True asks MapUtils.safeZonesToCameraPosition for a camera built from mSafeZones and
            // the current map; false centres on the draft point.
            if(moveToDeviceLocation) {
                    val cameraOptions = MapUtils.safeZonesToCameraPosition(
                        safeZones = mSafeZones,
                        mapboxMap =  binding.mapView.getMapboxMap()
                    )
                    log.v(TAG, "flyTo safeZones");
                    binding.mapView.getMapboxMap().flyTo(cameraOptions)
            } else {
                val pos =
                    Point.fromLngLat(addSafeZone!!.lng.toDouble(), addSafeZone!!.lat.toDouble())
                mapMoveTo(pos)
            }
            // Markers are drawn as annotations and circles as style layers, so both must be
            // rebuilt after clearMapBox removed them.
            addExistingSafeZoneMarkers()
            addSelectedSafeZoneMarkers()
            addMapBoxCircle()
        }
    }

    /**
     * Clears focus first so the focused field stops holding input, then hides the soft keyboard
     * using the root view's window token.
     */
    fun hideKeyboard(mainActivity: Activity) {
        val `in` = mainActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        val inputFieldView = mainActivity.currentFocus
        inputFieldView?.clearFocus()
        `in`?.hideSoftInputFromWindow(mainActivity.getWindow().getDecorView().getRootView().windowToken, 0)
    }
}
