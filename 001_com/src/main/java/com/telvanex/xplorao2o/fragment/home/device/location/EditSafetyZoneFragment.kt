/*
 * Lets the user edit one existing safety zone of a device on a Mapbox map, then save it or delete
 * it through GraphQL calls. startFragment loads the zone passed in the fragment parameters into
 * addSafeZone, the mutable working copy, and puts the same uid's other zones into mSafeZones. Map
 * taps, place search results and the radius spinner change addSafeZone, and each change calls
 * updateUI, which clears and redraws all markers and circles. The save button runs validateFields,
 * then safeZoneGroups, which runs addSafeZone(groupId). The delete icon runs removeSafeZone. Both
 * write the zone list back to the activity and close the screen with a "cancel" menu click.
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
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.telvanex.xplorao2o.ext.OperationDataJsonSerializer.serialize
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
import com.mapbox.maps.extension.observable.eventdata.MapLoadingErrorEventData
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
import com.telvanex.xplorao2o.network.apolllo.ErrorUtil
import com.telvanex.xplorao2o.queries.watch.sZone.ModifySafeZoneMutation
import com.telvanex.xplorao2o.queries.watch.sZone.RemoveSafeZoneMutation
import com.telvanex.xplorao2o.queries.watch.sZone.SafeZoneGroupsQuery
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.core.AppDefine
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragment
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import javax.inject.Inject

@AndroidEntryPoint
class EditSafetyZoneFragment : Hilt_EditSafetyZoneFragment() {

    /**
     * Both singletons come from the push framework and are held for the whole life of the
     * fragment.
     */
    val Log: AppLog = AppLog.getInstance()
    val mMain: AppMain = AppMain.getInstance()
    private lateinit var binding: FragmentAddSafetyZoneBinding
    /**
     * Set in startFragment from the fragment parameters. It is the key for every activity lookup
     * of cached zones and last locations, so it stays empty until startFragment runs.
     */
    private var uid: String = ""
    /**
     * Holds the uid's other zones. startFragment filters the edited zone out, so it is drawn only
     * once, as the selected zone. addSafeZone adds it back just before the list is stored.
     */
    private var mSafeZones = arrayListOf<XPSafeZone>()
    /**
     * addMapBoxCircle loads the circle style only while this is false. No shown code sets it to
     * true.
     */
    private var style_loaded = false

    @Inject
    lateinit var apolloClient: ApolloClient
    /**
     * The working copy of the zone being edited. Map taps, search picks, the spinner and the name
     * field write into it, and the modify mutation sends its fields.
     */
    private var addSafeZone: XPSafeZone = XPSafeZone()

    /**
     * Updated by the location indicator listener in onViewCreated. It stays null until the map
     * reports a position, and the current-location button does nothing until then.
     */
    var deviceLocationPoint: Point? = null
    internal val locationViewModel: LocationViewModel by viewModels()

    /**
     * Runs on the main dispatcher, so code after each await can touch views directly. onDestroy
     * cancels it, so requests still in flight stop and the scope cannot launch again.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main)
    private val mTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {}
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is the add-zone layout, reused here for editing.
        binding = FragmentAddSafetyZoneBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        Log.d(TAG, "onDestroy()")
        val act: MainActivity = activity as MainActivity
        act.hideKeyboard()
        // Cancelling here stops any pending remove, group or modify request from running its UI
        // code after the fragment is gone.
        coroutineScope.cancel()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupLayout runs before startFragment, so listeners and the spinner adapter are attached
        // before addSafeZone and mSafeZones are loaded from the parameters.
        setupLayout(savedInstanceState)
        startFragment()

        binding.mapView.mapboxMap.loadStyle("mapbox://styles/mapbox/streets-v12")

        // The flag makes the load log print only on the first map-loaded event, even if the map
        // reports loading more than once.
        var isInitialized = false
        binding.mapView.mapboxMap.subscribeMapLoaded {
            if (!isInitialized) {
                Log.v(TAG, "subscribeMapLoaded")
            }
            isInitialized = true
        }

        binding.actionBar.ivBack.visibility = View.VISIBLE
        binding.actionBar.ivBack.setOnClickListener {
            sendMenuClick("cancel")
        }
        binding.actionBar.ivAdd.visibility = View.VISIBLE
        // The add slot in the action bar is reused as a delete button for the zone being edited.
        binding.actionBar.ivAdd.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_delete_outline))
        binding.actionBar.ivAdd.setOnClickListener {
            // Deletes by the id read from the selected zone's JSON in startFragment.
            removeSafeZone(addSafeZone.id)
        }
        binding.actionBar.tvTitle.text = getString(R.string.edit_safety_zone)
        binding.ivCurrentLocation.setOnClickListener {
            val defaultPoint = getCurrentLocationPoint()
            val cameraOptions = CameraOptions.Builder()
                .center(defaultPoint)
                .zoom(14.0)
                .build()
            binding.mapView.mapboxMap.flyTo(cameraOptions)
        }
        // Flying to the device position needs both coarse and fine location granted. Otherwise it
        // asks for both, using the activity's request code.
        binding.ivCurrentLocation.setOnClickListener {
            val act = activity as MainActivity?
            if (act == null) {
                return@setOnClickListener
            }

            val coarseLocationPermission = ContextCompat.checkSelfPermission(act, Manifest.permission.ACCESS_COARSE_LOCATION)
            val fineLocationPermission = ContextCompat.checkSelfPermission(act, Manifest.permission.ACCESS_FINE_LOCATION)

            if (coarseLocationPermission == PackageManager.PERMISSION_GRANTED &&
                fineLocationPermission == PackageManager.PERMISSION_GRANTED) {
                // The point comes from the indicator listener below, so the first tap after
                // opening may do nothing if no position has been reported yet.
                if (deviceLocationPoint != null) {
                    val cameraOptions = CameraOptions.Builder()
                        .center(deviceLocationPoint!!)
                        .zoom(14.0)
                        .build()
                    binding.mapView.mapboxMap.flyTo(cameraOptions)
                }
            } else {
                ActivityCompat.requestPermissions(
                    act, arrayOf(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                    ),
                    MainActivity.PERMISSION_REQUEST_CURRENT_LOCATION
                )
            }
        }
        binding.mapView.location.addOnIndicatorPositionChangedListener {
            deviceLocationPoint = it
        }
        // Turns on the map's own location puck with a pulsing ring. Its position changes feed
        // deviceLocationPoint through the listener above.
        binding.mapView.location.apply {
            enabled = true
            updateSettings {
                pulsingEnabled = true
                pulsingColor = ContextCompat.getColor(requireContext(), R.color.pulsing_color)
                pulsingMaxRadius = 100F
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppLogger.eventTracking(activity as MainActivity, TAG)

        // Reads "num" from the arguments, falling back to 0 if the key is missing. With no
        // arguments at all it uses 1. mNum lives in the companion, so every instance shares and
        // overwrites it.
        mNum = if (arguments != null) arguments?.getInt("num") ?: 0 else 1
    }

    private fun startFragment() {
        setActionBarOn()
        // The parameter key "selected_safe_zone_data" must hold the zone JSON. The !! below throws
        // if it is missing.
        uid = parameter.getString("uid")
        val zoneJsonObject = parameter.getJsonObject("selected_safe_zone_data")
        Log.v(TAG, "startFragment:uid=$uid")

        // If the activity is gone, the method returns before addSafeZone is replaced, leaving the
        // empty default zone.
        val mainActivity: MainActivity = activity as MainActivity? ?: return

        addSafeZone = XPSafeZone(zoneJsonObject!!)
        binding.xpName.text = addSafeZone.name
        // The cast and filter drop the edited zone by id. With ids "a", "b" and "c" stored and "b"
        // being edited, mSafeZones holds "a" and "c".
        mSafeZones = ArrayList(mainActivity.getUIObjectSafeZones(uid)
            .filter { (it as XPSafeZone).id != addSafeZone.id })
        Log.v(TAG, "startFragment:mSafeZones=${mSafeZones}")
    }

    private fun setupLayout(savedInstanceState: Bundle?) {
        LogHelper.logVerboseObject("setupLayout:", savedInstanceState, Log, TAG)

        binding.xpName.addTextWatcher(mTextWatcher)

        val contours = arrayListOf<String>()
        // The region decides both the unit label and which radius list fills the spinner. Spinner
        // positions map one to one to radsReal indexes.
        val isUS = TelvanexUtil.isUSregion()
        val selectedArea = if (isUS) R.string.common_ft else R.string.common_meters
        // The US list is in feet and the other list is in meters. Each entry is shown as the
        // number followed by the unit string.
        val radsReal = if (isUS) arrayListOf(1000, 1300, 1600, 2000, 3300, 6600, 9800, 13100, 16400)
        else arrayListOf(300, 400, 500, 600, 700, 1000, 2000, 3000, 4000, 5000)
        for (rad in radsReal) {
            val zone = getString(selectedArea)
            contours.add("$rad $zone")
        }

        val adapter: ArrayAdapter<String>? = context?.let {
            ArrayAdapter(
                it,
                android.R.layout.simple_spinner_item, contours
            )
        }
        adapter?.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        if (adapter != null) {
            binding.spAreaRange.adapter = adapter
        }
        adapter?.notifyDataSetChanged()

        // Returning false leaves the click unconsumed, so other map click listeners still receive
        // it.
        binding.mapView.mapboxMap.addOnMapClickListener { point ->
            onMapClick(LatLng(point.latitude(), point.longitude()))
            return@addOnMapClickListener false
        }

        // The first onItemSelected call is the spinner's own initial selection, not a user choice.
        // The flag handles it once, matching the stored radius to a list entry.
        var initialSelection = true
        binding.spAreaRange.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                if (initialSelection) {
                    initialSelection = false
                    // The stored radius is in meters, so US entries are converted before
                    // comparing. If rad is 304, then 1000 ft × 0.3048 = 304.8, truncated to 304,
                    // matches index 0. A radius of 350 matches nothing, so current is -1.
                    val current = radsReal.indexOfFirst { (if (isUS) (it * 0.3048).toInt() else it) == addSafeZone.rad }
                    // Moving the spinner to the matching entry fires onItemSelected again with the
                    // flag cleared, and that second call writes the radius.
                    if (current >= 0 && current != position) {
                        binding.spAreaRange.setSelection(current)
                        return
                    }
                    // When no entry matches, the stored radius is kept unchanged and the map is
                    // only redrawn. The spinner stays on its first entry.
                    if (current < 0) {
                        if (addSafeZone.lat.isNotEmpty() && addSafeZone.lng.isNotEmpty()) updateUI(false)
                        return
                    }
                }
                LogHelper.logVerboseObject("radsReal[position]=", radsReal[position], Log, "TAG")
                // In the US the list is in feet, the zone radius is stored in meters
                addSafeZone.rad = if (isUS) (radsReal[position] * 0.3048).toInt() else radsReal[position]
                // updateUI moves the camera to addSafeZone's coordinates and parses them as
                // doubles, so it is skipped until a location exists.
                if (addSafeZone.lat.isNotEmpty() && addSafeZone.lng.isNotEmpty()) {
                    updateUI(false)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        binding.saveButton.setOnClickListener {
            // Saving is two requests: safeZoneGroups fetches the group id, then addSafeZone sends
            // the modify mutation with it.
            if (validateFields()) safeZoneGroups()
        }
        binding.cvAddSafetyZonePopup.visibility = View.VISIBLE
        binding.lvAddInformation.visibility = View.GONE
        binding.lvSearchBar.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                if (!hasFocus && addSafeZone.lat.isNotEmpty()) {
                    binding.cvAddSafetyZonePopup.visibility = View.VISIBLE
                    binding.lvAddInformation.visibility = View.GONE

                } else {
                    binding.cvAddSafetyZonePopup.visibility = View.GONE
                    binding.lvAddInformation.visibility = View.VISIBLE
                }
            }
        binding.lvSearchBar.setOnEditorActionListener { v, actionId, event ->
            Log.d(TAG, "setOnEditorActionListener $event")
            when (actionId) {
                // The keyboard is hidden after one second and the action is consumed. Other editor
                // actions return false and get default handling.
                EditorInfo.IME_ACTION_DONE -> {
                    Handler(Looper.getMainLooper()).postDelayed({
                        hideKeyboard(requireActivity())
                    }, 1000)
                    return@setOnEditorActionListener true
                }
            }
            return@setOnEditorActionListener false
        }
        binding.lvSearchBar.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                Handler(Looper.getMainLooper()).postDelayed({
                    binding.cvAddSafetyZonePopup.visibility = View.VISIBLE
                    binding.lvAddInformation.visibility = View.GONE
                }, 1000)
            }
            return@setOnKeyListener false
        }
        // Returning false leaves the touch unconsumed, so the map still pans and zooms while the
        // keyboard is dismissed.
        binding.mapView.setOnTouchListener { _: View?, _: MotionEvent? ->
            hideKeyboard(
                requireActivity()
            )
            false
        }
        binding.mapView.setOnClickListener {
            hideKeyboard(requireActivity())
        }
        setUpPlacesSearchUI()
    }

    fun hideKeyboard(mainActivity: Activity) {
        // Focus is cleared first so no field pulls the keyboard back. The keyboard is then hidden
        // using the window token of the decor root, which works whichever view had focus.
        val imm: InputMethodManager? = (mainActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)
        val view = mainActivity.currentFocus
        view?.clearFocus()
        imm?.hideSoftInputFromWindow(mainActivity.window.decorView.rootView.windowToken, 0)
    }
    /**
     * Checks run in order name, then location and radius, then address. Only the first failure is
     * shown, and the method returns false.
     */
    private fun validateFields(): Boolean {
        val mainActivity: MainActivity = activity as MainActivity? ?: return false

        Log.v(
            TAG, "addsafezone name = " + addSafeZone.name +
                ", lat = " + addSafeZone.lat + ", lng = " + addSafeZone.lng + ", rad = " + addSafeZone.rad +
                ",  address = " + addSafeZone.address + " "
        )
        // The name is taken from the name field at save time, so whatever that field shows becomes
        // the saved name, including an address a search pick wrote there.
        addSafeZone.name = binding.xpName.text
        if (addSafeZone.name.isEmpty()) {
            mainActivity.displayMessage(
                getString(R.string.notification),
                getString(R.string.safe_zone_empty_name)
            )
            return false
        }
        // A radius of 0 counts as missing location info.
        if (addSafeZone.lat.isEmpty() || addSafeZone.lng.isEmpty() || addSafeZone.rad == 0) {
            mainActivity.displayMessage(
                getString(R.string.notification),
                getString(R.string.safe_zone_empty_loc_info)
            )
            return false
        }
        // onMapClick clears the address until its reverse lookup finishes, so a save right after a
        // tap is rejected here.
        if (addSafeZone.address.isEmpty()) {
            mainActivity.displayMessage(
                getString(R.string.notification),
                getString(R.string.safe_zone_empty_address)
            )
            return false
        }
        return true
    }

    override fun notifyEvent(data: AppNotifyData?) {
        LogHelper.logDebug("notifyEvent:", data.toString(), Log, TAG)

        // Only page selection and place search results are handled. Any other type, or null data,
        // is logged and ignored.
        when (data?.type) {
            "page-selected" -> {
                setActionBarOn()
            }
            "auto-complete-result" -> {
                LogHelper.logDebugData("auto-complete-result:", data, Log, TAG)
                setAutoCompletedData(data!!)
            }
        }
    }

    /**
     * Called from the results list adapter. The name field and search bar get the address, while
     * addSafeZone.name gets the place name. validateFields later replaces that name with the field
     * text.
     */
    private fun setAutoCompletedData(data: XPPlaces) {
        try {
            addSafeZone.address = data.address
            addSafeZone.name = data.name
            addSafeZone.lat = data.lat
            addSafeZone.lng = data.lng

            binding.xpName.text = data.address
            binding.lvSearchBar.setText(data.address)
            binding.cvAddSafetyZonePopup.visibility = View.VISIBLE
            binding.lvAddInformation.visibility = View.GONE
            updateUI(false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setAutoCompletedData(data: AppNotifyData) {
        try {
            val lat = data.getString("latitude").toDouble()
            val lng = data.getString("longitude").toDouble()
            val point = LatLng(lat, lng)
            addSafeZone.address = data.getString("address")
            addSafeZone.name = data.getString("name")
            addSafeZone.lat = lat.toString()
            addSafeZone.lng = lng.toString()

            binding.xpName.text = addSafeZone.name
            binding.lvSearchBar.setText(addSafeZone.name)
            binding.cvAddSafetyZonePopup.visibility = View.VISIBLE
            binding.lvAddInformation.visibility = View.GONE
            updateUI(false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Every redraw starts from an empty map. Annotations and the three circle layers and sources
     * are removed, then markers and circles are rebuilt from mSafeZones and addSafeZone.
     */
    fun updateUI(moveToCurrentLocation: Boolean) {
        activity?.runOnUiThread {
            markers.clear()
            clearMapBox()
            getCurrentLocationPoint()
            if (moveToCurrentLocation) {
                val options = MapUtils.safeZonesToCameraPosition(mSafeZones, binding.mapView.mapboxMap)
                binding.mapView.mapboxMap.flyTo(options)
            } else {
                val selectedPoint = Point.fromLngLat(addSafeZone.lng.toDouble(), addSafeZone.lat.toDouble())
                mapMoveTo(selectedPoint)
            }
            addExistingSafeZoneMarkers()
            addSelectedSafeZoneMarkers()
            // The circles come last, after the markers are added as annotations.
            addMapBoxCircle()
        }
    }

    private fun addCurrentLocationMarker() {
        val currentLocationPoint = getCurrentLocationPoint() ?: return
        // Each call creates a new annotation manager. clearMapBox's annotation cleanup is what
        // removes them on the next redraw.
        val annotationManager = binding.mapView.annotations.createPointAnnotationManager()

        val drawable = BitmapUtils.bitmapFromDrawableRes(
            requireContext(),
            R.drawable.ic_current_location
        ) ?: return

        val pointAnnotationOptions = PointAnnotationOptions()
            .withPoint(currentLocationPoint)
            .withIconImage(drawable)
        annotationManager.create(pointAnnotationOptions)
    }

    /**
     * Places the current-location icon at the given point and flies the camera there at zoom 14.
     */
    private fun addDeviceCurrentLocationMarker(currentLocationPoint: Point) {
        val drawable = BitmapUtils.bitmapFromDrawableRes(
            requireContext(),
            R.drawable.ic_current_location
        ) ?: return

        binding.mapView.annotations.createPointAnnotationManager()
            .create(PointAnnotationOptions()
            .withPoint(currentLocationPoint)
            .withIconImage(drawable))

        val cameraOptions = CameraOptions.Builder()
            .center(currentLocationPoint)
            .zoom(14.0)
            .build()
        binding.mapView.mapboxMap.flyTo(cameraOptions)
    }

    /**
     * Each zone gets its own marker bitmap, made by inflating the marker layout with the zone name
     * and rendering it. It is anchored at its centre, so the label sits on the zone's point.
     */
    private fun addExistingSafeZoneMarkers() {
        val mainActivity: MainActivity = activity as MainActivity? ?: return
        for (zone in mSafeZones) {
            val frameLayout = MarkerSafeZoneBinding.inflate(layoutInflater)
            frameLayout.tvName.text = zone.name
            val bitmap = BitmapUtils.convertViewToBitmap(
                mainActivity,
                frameLayout.root
            )!!
            // fromLngLat takes longitude first. Passing lat first would swap the axes.
            val point = Point.fromLngLat(zone.lng.toDouble(), zone.lat.toDouble())

            binding.mapView.annotations.createPointAnnotationManager()
                .create(PointAnnotationOptions()
                .withPoint(point)
                .withIconAnchor(IconAnchor.CENTER)
                .withIconImage(bitmap))
        }
    }

    private fun addSelectedSafeZoneMarkers() {
        val mainActivity: MainActivity = activity as MainActivity? ?: return
        if (addSafeZone.lat.isEmpty()) return
            val frameLayout = MarkerSafeZoneBinding.inflate(layoutInflater)
            // A zone without an id is labelled with the "new" string. An edited zone shows its own
            // name.
            frameLayout.tvName.text = if (addSafeZone.id.isEmpty()) mainActivity.getString(R.string.common_new) else addSafeZone.name
            val bitmap = BitmapUtils.convertViewToBitmap(
                mainActivity,
                frameLayout.root
            )!!
            val point = Point.fromLngLat(addSafeZone.lng.toDouble(), addSafeZone.lat.toDouble())
            binding.mapView.annotations.createPointAnnotationManager()
                .create(PointAnnotationOptions()
                .withPoint(point)
                .withIconAnchor(IconAnchor.CENTER)
                .withIconImage(bitmap))
    }

    private fun removeSafeZone(zoneId: String) {
        // The progress wheel shows before the mutation, and finishRequest after the try/catch
        // hides it on both success and failure.
        coroutineScope.launch {
            try {
                prepareRequest()
                val response = apolloClient.mutate(RemoveSafeZoneMutation(zoneId)).await()

                val mainActivity: MainActivity = activity as MainActivity? ?: return@launch
                if (response.hasErrors()) {
                    ErrorUtil.displayErrorMessage(mainActivity, response.errors)
                } else {
                    Log.v(TAG, "GOOD JOB! removeSafeZone SUCCESS!")
                    // The list is reloaded from the activity, which still holds the deleted zone.
                    // Only the first entry with that id is removed.
                    mSafeZones = mainActivity.getUIObjectSafeZones(uid)
                    Log.v(TAG, "Before delete: count =${mSafeZones.size}")
                    for (zone in mSafeZones) {
                        if (zone.id == zoneId) {
                            mSafeZones.remove(zone)
                            // The break ends the loop right after removal, so iteration does not
                            // continue over the list it just changed.
                            break
                        }
                    }
                    // The list is stored by parsing its toString() output as a JSON array, so the
                    // stored form depends on each element's string form.
                    val jsonArray = JsonParser.parseString(mSafeZones.toString()).asJsonArray
                    mainActivity.setUIObjectSafeZones(uid, jsonArray)
                    // Closing happens only on success. On an error the screen stays open with the
                    // message shown.
                    sendMenuClick("cancel")
                }
            } catch (e: Exception) {
                val mainActivity = activity as MainActivity? ?: return@launch
                e.printStackTrace()
                mainActivity.displayException(e)
            }
            finishRequest()
        }
    }

    private fun safeZoneGroups() {
        coroutineScope.launch {
            val mainActivity: MainActivity = activity as MainActivity? ?: return@launch
            try {
                prepareRequest()
                val response = apolloClient.query(SafeZoneGroupsQuery()).await()
                if (response.hasErrors()) {
                    ErrorUtil.displayErrorMessage(mainActivity, response.errors)
                } else {
                    val data: SafeZoneGroupsQuery.Data? = response.data
                    val jsonData =
                        JsonParser.parseString(data?.serialize()).asJsonObject
                    // Missing "data" or "safeZoneGroups" keys fall back to empty JSON rather than
                    // throwing at this step.
                    val jsonDataObj = jsonData["data"]?.asJsonObject ?: JsonObject()
                    val safeZonesJson =
                        jsonDataObj["safeZoneGroups"]?.asJsonArray ?: JsonArray()
                    Log.v(TAG, "safeZones:onResponse:data:obj:data=$jsonDataObj")
                    // Only the first group is used. An empty array makes first() throw, and the
                    // catch below shows that as an exception.
                    val group = XPSafeZoneGroup(safeZonesJson.first().asJsonObject)
                    addSafeZone(group.id)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                e.printStackTrace()
                mainActivity.displayException(e)
            } finally {
                finishRequest()
            }
        }
    }

    private fun addSafeZone(groupId: String) {
        coroutineScope.launch {
            val mainActivity = activity as MainActivity? ?: return@launch
            try {
                prepareRequest()
                // addSafeZone.id identifies the zone to modify. Every other field is sent as an
                // optional input taken from the working copy.
                val response = apolloClient.mutate(
                    ModifySafeZoneMutation(
                        addSafeZone.id,
                        Input.optional(groupId),
                        Input.optional(addSafeZone.name),
                        Input.optional(addSafeZone.lat),
                        Input.optional(addSafeZone.lng),
                        Input.optional(addSafeZone.rad),
                        Input.optional(addSafeZone.address)
                    )
                ).await()
                if (response.hasErrors()) {
                    // Error code E100000 gets a specific duplicate-name message. Other errors use
                    // the generic display.
                    if( ErrorUtil.hasError(response.errors, "E100000")) {
                        mainActivity.displayMessage("", mainActivity.getString(R.string.name_already_exit))
                    } else {
                        ErrorUtil.displayErrorMessage(mainActivity, response.errors)
                    }
                }
                else {
                    Log.v(TAG, "GOOD JOB! safeZones SUCCESS!")
                    val act = activity as MainActivity? ?: return@launch
                    val data: ModifySafeZoneMutation.Data? = response.data
                    val jsonData =
                        JsonParser.parseString(data?.serialize()).asJsonObject
                    val jsonDataObj = jsonData["data"]?.asJsonObject ?: JsonObject()
                    val safeZonesJson =
                        jsonDataObj["addSafeZone"]?.asJsonObject ?: JsonObject()
                    Log.v(TAG, "addSafeZone:onResponse:data:obj:data=$jsonDataObj")
                    // The edited zone was filtered out in startFragment, so adding it here leaves
                    // it in the stored list exactly once, with the new values.
                    mSafeZones.add(addSafeZone)
                    val jsonArray = JsonParser.parseString(mSafeZones.toString()).asJsonArray
                    act.setUIObjectSafeZones(uid, jsonArray)
                    finishRequest()
                    // On success the progress wheel is hidden before navigating away. The call
                    // after the catch hides it again on every path.
                    sendMenuClick("cancel")
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                e.printStackTrace()
                mainActivity.displayException(e)
            }
            finishRequest()
        }
    }

    private fun setActionBarOn(): Int {
        val frag = activity as RasBaseFragmentActivity? ?: return 0
        val data = AppNotifyData()
        data.setParam("title", getString(R.string.add_new_safety_zone))
        // The action bar type is set to none, with the add-zone title string passed as a
        // parameter. The return value is always 0.
        frag.setSideMenu("ACTION_BAR_TYPE_NONE", data)
        return 0
    }

    private fun sendMenuClick(menu: String) {
        // The message is a menu-click of type "menu-click" with id set to the given menu and
        // "_must" set to "Y", posted to the activity as a button click.
        val data = LogHelper.createNotifyDataWithType(
            "menu-click",
            "id", menu,
            "_must", "Y"
        )
        (activity as RasBaseFragmentActivity).postMessage(AppDefine.NOTI_BUTTON_CLICK, data, 0)
    }

    private fun getCurrentLocationPoint(): Point? {
        val zoneObject =
            (activity as MainActivity).getUIObjectWatchLastLocate(uid)
        if (zoneObject.lng.isEmpty() || zoneObject.lat.isEmpty() || zoneObject.lat == "undefined" || zoneObject.lng == "undefined") return null
        return Point.fromLngLat(zoneObject.lng.toDouble(), zoneObject.lat.toDouble())
    }

    private fun getCurrentLocationCircle(): Polygon? {
        val zoneObject =
            (activity as MainActivity).getUIObjectWatchLastLocate(uid)
        if (zoneObject.lng.isEmpty() || zoneObject.lat.isEmpty() || zoneObject.lat == "undefined" || zoneObject.lng == "undefined") return null
        val currentLocationPoint = Point.fromLngLat(zoneObject.lng.toDouble(), zoneObject.lat.toDouble())
        // Radius is the last-location object's rad, in meters. TurfTransformation.circle returns a
        // polygon approximating that circle.
        return TurfTransformation.circle(currentLocationPoint, zoneObject.rad.toDouble(), "meters")
    }

    private fun getExistingSafePoints(): List<Point> {
        val points = arrayListOf<Point>()
        if (mSafeZones.isNotEmpty()) {
            for (safeZone in mSafeZones) {
                val id = safeZone.id
                val point = Point.fromLngLat(safeZone.lng.toDouble(), safeZone.lat.toDouble())
                points.add(point)
            }
        }
        return points
    }

    private fun getExistingSafeZones(): List<Feature> {
        val circles = arrayListOf<Feature>()
        if (mSafeZones.isNotEmpty()) {
            for (safeZone in mSafeZones) {
                // Each feature id is prefixed per zone, so zone "12" becomes
                // "existing_safe_zone12".
                val id = "existing_safe_zone${safeZone.id}"
                val point = Point.fromLngLat(safeZone.lng.toDouble(), safeZone.lat.toDouble())
                // The circle is the zone's rad in meters around its center, wrapped as a feature
                // with no properties.
                val feature = Feature.fromGeometry(TurfTransformation.circle(point, safeZone.rad.toDouble(), "meters"), null, id)
                circles.add(feature)
            }
        }
        return circles
    }

    private fun prepareRequest() {
        binding.progressWheel.visibility = View.VISIBLE
    }

    private fun finishRequest() {
        binding.progressWheel.visibility = View.GONE
    }

    private fun mapMoveTo(point: Point) {
        Log.v(TAG, "mapMoveTo")
        val cameraOptions = CameraOptions.Builder()
            .center(point)
            .zoom(14.0)
            .build()
        binding.mapView.mapboxMap.flyTo(cameraOptions)
    }

    private fun onMapReady() {
        // Passing true frames all existing zones instead of flying to the selected one.
        updateUI(true)
    }

    private fun setUpPlacesSearchUI() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.lvSearchBar.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Every edit of the search text calls the view model with the whole current text.
                locationViewModel.getPlacesList(s.toString())
            }
        })
        val adapter = PlaceAutoCompleteAdapter(ArrayList()) { place -> setAutoCompletedData(place) }
        binding.recyclerView.adapter = adapter
        // Observing with viewLifecycleOwner is valid here because this runs from onViewCreated. A
        // null list hides the results and a non-null list replaces the adapter's data.
        locationViewModel.placesList.observe(viewLifecycleOwner) { places ->
            if (places != null) {
                binding.recyclerView.visibility = View.VISIBLE
                adapter.setData(places)
            } else {
                binding.recyclerView.visibility = View.GONE
            }
        }

    }

    private var markers = arrayListOf<LatLng>()

    /**
     * Source ids and layer ids are paired. addMapBoxCircle binds each fill layer to one source,
     * and clearMapBox removes both by these same ids.
     */
    private val SELECTED_SAFE_ZONE_ID: String = "selected_safe_zone_id"
    private val EXISTING_SAFE_ZONE_SOURCE_ID: String = "existing_safe_zone_id"
    private val CURRENT_LOCATION_SOURCE_ID: String = "current_location_id"

    private val SELECTED_SAFE_ZONE_LYR_ID = "selected_safe_zone_lyr_id"
    private val EXISTING_SAFE_ZONE_SOURCE_LYR_ID = "existing_safe_zone_lyr_id"
    private val CURRENT_LOCATION_SOURCE_LYR_ID = "current_location_lyr_id"
    private val MARKER_LAYER_ID = "marker_layer_id"

    private fun addMapBoxCircle() {
        // Both lists are computed before the style builder runs, so the builder only reads already
        // prepared geometry.
        val existingSafeZones = getExistingSafeZones()
        val currentLocationCircle = getCurrentLocationCircle()

        try {
            if (!style_loaded) {
                // This replaces the whole style with the street style plus the zone sources and
                // layers. Each source is added only when it has data.
                binding.mapView.mapboxMap.loadStyle(
                    style("mapbox://styles/mapbox/streets-v12") {
                        // Only lng is checked, but lat is parsed too. Both are set together
                        // everywhere addSafeZone gets a location.
                        if (addSafeZone.lng.isNotEmpty()) {
                            +geoJsonSource(SELECTED_SAFE_ZONE_ID) {
                                val selectedZonePoint = Point.fromLngLat(addSafeZone.lng.toDouble(), addSafeZone.lat.toDouble())
                                val selectedLocationCircle = TurfTransformation.circle(selectedZonePoint, addSafeZone.rad.toDouble(), "meters")
                                geometry(selectedLocationCircle)
                            }
                        }

                        if (existingSafeZones.isNotEmpty()) {
                            +geoJsonSource(EXISTING_SAFE_ZONE_SOURCE_ID) {
                                featureCollection(FeatureCollection.fromFeatures(existingSafeZones))
                            }
                        }

                        if (currentLocationCircle != null) {
                            +geoJsonSource(CURRENT_LOCATION_SOURCE_ID) {
                                geometry(currentLocationCircle)
                            }
                        }

                        // Add the layers after the sources have been added.
                        +fillLayer(SELECTED_SAFE_ZONE_LYR_ID, SELECTED_SAFE_ZONE_ID) {
                            fillColor("rgba(255, 140, 0, 0.94)")
                            fillOpacity(0.6)
                        }

                        +fillLayer(EXISTING_SAFE_ZONE_SOURCE_LYR_ID, EXISTING_SAFE_ZONE_SOURCE_ID) {
                            fillColor("rgba(66, 119, 224, 1)")
                            fillOpacity(0.6)
                        }

                        +fillLayer(CURRENT_LOCATION_SOURCE_LYR_ID, CURRENT_LOCATION_SOURCE_ID) {
                            fillColor("rgba(66, 218, 224, 0.8)")
                            fillOpacity(0.6)
                        }
                    },
                    {
                        // Runs once the style is loaded and leaves style_loaded false, so the next
                        // updateUI rebuilds the style again.
                        style_loaded = false
                        Log.e(TAG, "Style Loaded")
                    },

                    object : OnMapLoadErrorListener {
                        override fun onMapLoadError(eventData: MapLoadingErrorEventData) {
                            style_loaded = false
                            Log.e(TAG, "eventData=$eventData")
                        }
                    })
            } else {
                Log.e(TAG, "Style Loaded overloaded")
            }
        } catch (e: Exception) {
            // Any exception while building the style is recorded to Crashlytics and printed. The
            // map keeps whatever style it had.
            style_loaded = false
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
        }
    }


    private fun onMapClick(pos: LatLng) {
        Log.v("TAG", "setOnMapLongClickListener")
        binding.cvAddSafetyZonePopup.visibility = View.VISIBLE
        binding.lvAddInformation.visibility = View.GONE
        // Reverse geocoding runs off the main thread, the name field is updated on the UI thread
        pos.let {
            // Reverse geocoding runs on a plain thread. The address is written on the UI thread
            // for the latest tapped spot only, while lat and lng are set and the map redrawn immediately.
            Thread {
                val address = LocationUtils.getAddress(it.latitude, it.longitude)
                activity?.runOnUiThread {
                    if (addSafeZone.lat == it.latitude.toString() && addSafeZone.lng == it.longitude.toString()) {
                        addSafeZone.address = address
                        binding.xpName.text = addSafeZone.address
                    }
                }
            }.start()
        }
        // The address is cleared at once so a stale address cannot be saved with the new point.
        // The lookup fills it in later.
        addSafeZone.address = ""
        addSafeZone.lat = pos.latitude.toString()
        addSafeZone.lng = pos.longitude.toString()
        updateUI(false)
    }

    private fun clearMapBox() {
        // Annotations are removed together with their managers, including the ones created for
        // each marker.
        binding.mapView.annotations.cleanup()
        // Layers are removed before their sources, since Mapbox does not remove a source while a
        // layer still uses it. Null styles skip the calls.
        binding.mapView.mapboxMap.style?.removeStyleLayer(SELECTED_SAFE_ZONE_LYR_ID)
        binding.mapView.mapboxMap.style?.removeStyleLayer(EXISTING_SAFE_ZONE_SOURCE_LYR_ID)
        binding.mapView.mapboxMap.style?.removeStyleLayer(CURRENT_LOCATION_SOURCE_LYR_ID)
        binding.mapView.mapboxMap.style?.removeStyleSource(SELECTED_SAFE_ZONE_ID)
        binding.mapView.mapboxMap.style?.removeStyleSource(EXISTING_SAFE_ZONE_SOURCE_ID)
        binding.mapView.mapboxMap.style?.removeStyleSource(CURRENT_LOCATION_SOURCE_ID)
    }

    companion object {
        var mNum = 0
        /**
         * The number goes into the arguments for onCreate and is also written to the shared mNum
         * straight away.
         */
        fun newInstance(num: Int): EditSafetyZoneFragment {
            val f = EditSafetyZoneFragment()
            val args = Bundle()
            args.putInt("num", num)
            mNum = num
            f.arguments = args
            return f
        }
        val TAG: String = "EditSafetyZoneFragment"
    }
}
