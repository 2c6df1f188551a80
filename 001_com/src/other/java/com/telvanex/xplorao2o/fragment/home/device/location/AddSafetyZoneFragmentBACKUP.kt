/*
 * Builds a screen for adding a safety zone: the user searches for a place, types a name, picks a
 * radius and taps save to send the zone to a GraphQL backend. onActivityCreated runs setupLayout
 * and then startFragment. setupLayout wires the map, the place search, the name field, the radius
 * spinner and the save button. startFragment reads the uid parameter and the activity's cached
 * zones. Every input writes into the one shared addSafeZone draft. Saving runs two requests in
 * order: the group query, whose first group id then feeds the add mutation. Map taps only draw a
 * circle and pin through drawCircleAndPin and leave the draft untouched.
 */
package com.telvanex.xplorao2o.fragment.home.device.location

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatSpinner
import androidx.core.app.ActivityCompat
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Error
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.toJson
import com.apollographql.apollo.exception.ApolloException
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.Status
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.GroundOverlayOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.AutocompleteSupportFragment
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.custom.TelvanexButtonRoundTransparent
import com.telvanex.xplorao2o.handler.GQLHandler
import com.telvanex.xplorao2o.handler.HTTPHandler
import com.telvanex.xplorao2o.model.XPSafeZone
import com.telvanex.xplorao2o.model.XPSafeZoneGroup
import com.telvanex.xplorao2o.queries.watch.sZone.AddSafeZoneMutation
import com.telvanex.xplorao2o.queries.watch.sZone.SafeZoneGroupsQuery
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragment
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity

class AddSafetyZoneFragmentBACKUP : RasBaseFragment(), OnMapReadyCallback, GoogleApiClient.OnConnectionFailedListener, GoogleApiClient.ConnectionCallbacks, PlaceSelectionListener, GoogleMap.OnMapClickListener {

    /**
     * Stays null until onMapReady, and every map call goes through ?., so drawing before the map
     * is ready silently does nothing.
     */
    private var googleMap: GoogleMap? = null
    /**
     * Assigned in startFragment; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mAPI: HTTPHandler

    /* Some custom fields */
    val TAG = "AddSafeZoneFragment"
    val Log: AppLog = AppLog.getInstance()
    val mMain: AppMain = AppMain.getInstance()

    private val layoutFragment = R.layout.fragment_add_safety_zone
    /**
     * Empty until startFragment sets it from the page parameters; both GraphQL requests send it.
     */
    private var uid: String = ""
    private var mSafeZones: ArrayList<XPSafeZone> = ArrayList()
    /**
     * mapAddMarker appends each marker position here and never removes entries.
     */
    private val points: ArrayList<LatLng> = ArrayList()
    /**
     * The placeholder instance is replaced in setupLayout by the fragment declared in the layout,
     * which is the one that gets the listener.
     */
    private var autoCompleteFragment = AutocompleteSupportFragment()

    /**
     * Single draft shared by the spinner listener, text watcher, place listener and addSafeZone
     * validation; it is never reset, so values from an earlier selection persist.
     */
    private var addSafeZone: XPSafeZone = XPSafeZone()

    companion object {
        // Lives in the companion, so every instance shares it and the last newInstance or onCreate
        // call wins.
        var mNum = 0
        fun newInstance(num: Int): AddSafetyZoneFragmentBACKUP? {
            val f = AddSafetyZoneFragmentBACKUP()
            // Supply num input as an argument.
            val args = Bundle()
            args.putInt("num", num)
            mNum = num
            f.arguments = args
            return f
        }
    }

    /**
     * Needs the host to be a RasBaseFragmentActivity; the !! throws if the fragment is detached.
     * The returned 0 is constant.
     */
    private fun setActionBarOn(): Int {
        (activity as RasBaseFragmentActivity?)!!.setSideMenu(mMain.config.getString("pg_add_safety_zone"), null)
        return 0
    }

    /**
     * Runs after setupLayout, but uid is only read when save is tapped, by which time it is set.
     */
    private fun startFragment(savedInstance: Bundle?) {
        setActionBarOn()
        mAPI = HTTPHandler(activity as Activity, this)
        uid = getParameter().getString("uid")
        Log.v(TAG, "startFragment:uid=$uid")
        // Replaces the empty initial list with the activity's zones for this uid; the !! requires
        // a MainActivity host.
        mSafeZones = (activity as MainActivity?)!!.getUIObjectSafeZones(uid)
        Log.v(TAG, "startFragment:mSafeZones=$mSafeZones")
    }

    /**
     * Needs the inflated view, so it must run after onCreateView; every view!! here throws
     * otherwise.
     */
    private fun setupLayout(savedInstanceState: Bundle?) {
        Log.v(TAG, "setupLayout:$savedInstanceState")
        view
        // Non-nullable cast: it fails if the layout lacks a SupportMapFragment under this id.
        val mapFragment = childFragmentManager.findFragmentById(R.id.googleMap) as SupportMapFragment
        mapFragment.getMapAsync(this)

        // Same rule applies: the cast fails if the layout has no AutocompleteSupportFragment under
        // this id.
        autoCompleteFragment = childFragmentManager
                .findFragmentById(R.id.autocomplete_fragment) as AutocompleteSupportFragment

        // Specify the types of place data to return.
        autoCompleteFragment.setPlaceFields(listOf(
                Place.Field.ADDRESS,
                Place.Field.LAT_LNG,
                Place.Field.ID,
                Place.Field.NAME))

        // Set up a PlaceSelectionListener to handle the response.
        autoCompleteFragment.setOnPlaceSelectedListener(this)

        /* Set some TextWatcher */
        val etName: AppCompatEditText = view!!.findViewById(R.id.etName)
        // Copies each edit into the draft name, though addSafeZone re-reads the field before
        // sending anyway.
        etName.addTextChangedListener(mTextWatcher)

        /* Setup your Spinner */
        val meters: String = getString(R.string.common_meters)
        val spinnerArrayData = arrayListOf(
                "300 $meters",
                "400 $meters",
                "500 $meters",
                "600 $meters",
                "700 $meters",
                "5000 $meters"
        )

        // Parallel to spinnerArrayData: position i's label must match radsReal[i], e.g. position 5
        // shows "5000 …" and stores 5000. Both lists must keep the same order and length.
        val radsReal = arrayListOf(300, 400, 500, 600, 700, 5000)

        val context = context
        if (context != null) {
            val spinnerArrayAdapter: ArrayAdapter<String> = ArrayAdapter(context, android.R.layout.simple_spinner_item, spinnerArrayData)
            spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            val spAreaRange: AppCompatSpinner? = view!!.findViewById(R.id.spAreaRange)
            if (spAreaRange != null) {
                spAreaRange.adapter = spinnerArrayAdapter
            }
            spinnerArrayAdapter.notifyDataSetChanged()
        }

        /* Setup your Spinner selection protocols*/
        val spAreaRange: AppCompatSpinner? = view!!.findViewById(R.id.spAreaRange)
        if (spAreaRange != null) {
            // Until this listener fires, addSafeZone.rad keeps its initial value, and a 0 there
            // blocks saving.
            spAreaRange.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // The selected radius is logged and stored in addSafeZone.rad.
                    Log.v("TAG", "radsReal[position]=${radsReal[position]}")
                    addSafeZone.rad = radsReal[position]
                }
                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
        }

        /* Setup save button */
        val btnSave: TelvanexButtonRoundTransparent = view!!.findViewById(R.id.saveButton)
        // Starts the save chain: group query, then validation and mutation inside its callback.
        btnSave.setOnClickListener {
            safeZoneGroups()
        }
    }

    /**
     * Posts a "menu-click" event carrying the id and the "_must" flag to the host activity;
     * nothing is posted when the fragment is detached.
     */
    private fun sendMenuClick(id:String) {
        val event = AppNotifyData("menu-click")
        event.setParam("id", id)
        event.setParam("_must", "Y")
        if (activity != null) (activity as RasBaseFragmentActivity?)!!.postMessage(9904, event, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Log.v(TAG, "@onCreate:saved=$savedInstanceState")
        super.onCreate(savedInstanceState)
        // Falls back to 1 only when arguments is null; with arguments lacking "num", getInt
        // returns 0.
        mNum = arguments?.getInt("num") ?: 1
    }

    /**
     * Delegates to initPlace, which has an empty body.
     */
    private fun init() {
        initPlace()
    }

    /**
     * Does nothing when detached. The Apollo callbacks run off the main thread, which is why the
     * user messages below go through runOnUiThread.
     */
    private fun safeZoneGroups() {
        activity?.let {
            GQLHandler.getInstance(it as MainActivity).safeZoneGroups(AppNotifyData().apply {
                setParam("uid", uid)
            }, object : ApolloCall.Callback<SafeZoneGroupsQuery.Data>() {
                override fun onResponse(response: Response<SafeZoneGroupsQuery.Data>) {
                    Log.v(TAG, "SafeZoneGroupsQuery:onResponse:hasError=${response.hasErrors()}")
                    try {
                        if (!response.hasErrors()) {
                            Log.v(TAG, "GOOD JOB! SafeZoneGroupsQuery SUCCESS!")
                            // The typed response is serialised to JSON and re-parsed; a missing
                            // "data" or "safeZoneGroups" key becomes an empty object or array
                            // instead of null.
                            val data = response.data?.toJson()
                            val obj = JsonParser.parseString(data).asJsonObject
                            val objData = obj["data"]?.asJsonObject ?: JsonObject()
                            val arrSafeZoneGroups = objData["safeZoneGroups"]?.asJsonArray ?: JsonArray()
                            Log.v(TAG, "safeZones:onResponse:data:obj:data=$objData")
                            // Only the first group is used. On an empty array first() throws
                            // NoSuchElementException, which the catch below reports to the user,
                            // so no zone is added.
                            val safeZoneGroupReal = arrSafeZoneGroups.first().asJsonObject
                            val zoneGroup = XPSafeZoneGroup(safeZoneGroupReal)
                            // Validation and the mutation start from inside this callback, so an
                            // invalid draft is only reported after the group query succeeds.
                            addSafeZone(zoneGroup.id)
                        } else {
                            // GraphQL errors are only logged; the user sees no message on this
                            // path.
                            response.errors?.let { list ->
                                for (error: Error in list) {
                                    val code = error.customAttributes["code"]
                                    val message = error.message
                                    Log.e(TAG, "safeZones:onResponse:error:code=$code")
                                    Log.e(TAG, "safeZones:onResponse:error=$message")
                                }
                            }
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                        activity?.runOnUiThread {
                            (activity as? MainActivity)?.displayMessage("notification", "Can't add Safe Zone!")
                        }
                    } finally {
                        // Runs on both the success and the exception path, but not when onFailure
                        // is called instead of onResponse.
                        finishRequest()
                    }
                }

                // Transport failures are logged only; finishRequest is not called and the user
                // gets no message.
                override fun onFailure(e: ApolloException) {
                    Log.e(TAG, "safeZones:failure:${e.message}")
                    e.printStackTrace()
                }
            })
        }
    }

    /**
     * Reads the name from the text field, so typed text overrides a name set by place selection.
     * Checks run in order (name, coordinates, radius, address); the first failure shows a message
     * and returns without sending anything.
     */
    private fun addSafeZone(groupId: String) {

        addSafeZone.name = view!!.findViewById<AppCompatEditText>(R.id.etName).text.toString()

        if (addSafeZone.name.isEmpty()) {
            activity?.let {
                (it as MainActivity).displayMessage("notification", "Safe Zone name is empty!")
            }
            return
        } else if (addSafeZone.lat.isEmpty() || addSafeZone.lng.isEmpty()) {
            activity?.let {
                (it as MainActivity).displayMessage("notification", "Safe Zone name is empty!")
            }
            return
        } else if (addSafeZone.rad == 0){
            (activity as MainActivity).displayMessage("notification", "Can't get location information!")
            return
        } else if (addSafeZone.address.isEmpty()){
            activity?.let {
                (it as MainActivity).displayMessage("notification", "Can't get address information!")
            }
            return
        }

        // All values come from the draft; rad is an Int, while lat and lng are strings written by
        // onPlaceSelected.
        activity?.let {
            GQLHandler.getInstance(it as MainActivity).addSafeZone(AppNotifyData().apply {
                setParam("uid", uid)
                setParam("groupId", groupId)
                setParam("name", addSafeZone.name)
                setParam("lat", addSafeZone.lat)
                setParam("lng", addSafeZone.lng)
                setParam("rad", addSafeZone.rad)
                setParam("address", addSafeZone.address)
            }, object : ApolloCall.Callback<AddSafeZoneMutation.Data>() {
                override fun onResponse(response: Response<AddSafeZoneMutation.Data>) {
                    Log.v(TAG, "addSafeZone:onResponse:hasError=${response.hasErrors()}")
                    // Only errors give feedback; a successful add shows nothing further here.
                    if (response.hasErrors()) {
                        activity?.runOnUiThread {
                            (activity as? MainActivity)?.displayMessage("notification", "Can't add Safe Zone!")
                        }
                    }
                    finishRequest()
                }

                override fun onFailure(e: ApolloException) {
                    Log.e(TAG, "addSafeZone:failure:${e.message}")
                    e.printStackTrace()
                }
            })
        }
    }

    /**
     * If neither fine nor coarse location is granted it returns early, so no circle is drawn and
     * the tap listener is never registered.
     */
    @SuppressLint("MissingPermission")
    override fun onMapReady(map: GoogleMap) {
        Log.v(TAG, "onMapReady")
        googleMap = map
        if (ActivityCompat.checkSelfPermission((activity as MainActivity).applicationContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission((activity as MainActivity).applicationContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Log.e(TAG, "Permission Denied.")
            return
        }
        // The blue my-location layer stays off even when permission exists.
        googleMap?.isMyLocationEnabled = false

        // Add a marker in Sydney, Australia, and move the camera.
        val sydney = LatLng(-34.0, 151.0)

        // Draws the initial circle with a fixed radius of 600, independent of the spinner, and a
        // second titled marker is added at the same point below.
        drawCircleAndPin(sydney, 600)

        googleMap?.apply {
            addMarker(MarkerOptions().position(sydney).title("Marker in Sydney"))
            moveCamera(CameraUpdateFactory.newLatLng(sydney))
        }

        // Animates from the position set by moveCamera to zoom 16 on the same target.
        val cameraPosition: CameraPosition = CameraPosition.Builder()
                .target(sydney)
                .zoom(16F)
                .build()
        googleMap?.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))

        // Registered only after the permission check passes; see the early return above.
        googleMap?.setOnMapClickListener(this)
    }

    /**
     * The bitmap is rad*2 pixels square and the overlay is rad*2 metres wide, so the drawn circle
     * has a radius of rad metres. For example, rad 600 gives a 1200×1200 bitmap spread over 1200
     * m.
     */
    private fun drawCircleAndPin(latLng: LatLng, rad: Int) {
        val shape = GradientDrawable()
        shape.shape = GradientDrawable.OVAL
        shape.setSize(rad * 2, rad * 2)
        shape.setColor(Color.parseColor("#1900bc96"))
        shape.setStroke(1, Color.parseColor("#00bc96"))
        // The size comes from setSize above; without it the intrinsic size would be -1 and
        // createBitmap would throw.
        val bitmap = Bitmap.createBitmap(shape.intrinsicWidth, shape.intrinsicHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Without bounds the drawable would draw nothing onto the canvas.
        shape.setBounds(0, 0, canvas.width, canvas.height)

        shape.draw(canvas)

        googleMap?.apply {
            // The overlay's height follows from the bitmap's square aspect ratio, and it is
            // centred on latLng by the default anchor.
            addGroundOverlay(GroundOverlayOptions()
                    .position(latLng, rad * 2f)
                    .image(BitmapDescriptorFactory
                            .fromBitmap(bitmap)))
            // Anchor 0.5/0.5 centres the pin icon on the circle's centre. Earlier circles and pins
            // are never removed here.
            val markerOptions = MarkerOptions()
                    .position(latLng)
                    .anchor(0.5F, 0.5F)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.map_pin))

            addMarker(markerOptions)?.showInfoWindow()
        }
    }

    /**
     * Parses the activity's last known lat/lng strings for this uid; a parse failure or missing
     * location is caught and only logged.
     */
    @SuppressLint("MissingPermission")
    internal fun setupCurrentLocation() {
        Log.v(TAG, "setupCurrentLocation")
        try {
            val location = (activity as MainActivity?)!!.getUIObjectWatchLastLocate(uid)
            val lat = location.lat.toDouble()
            val lon = location.lng.toDouble()
            val latLng = LatLng(lat, lon)
            Log.v(TAG, "lat=$lat, lon=$lon")
            // move map to position
            googleMap?.clear()
            mapMoveTo(latLng, 16f)
            // The drawable must be a BitmapDrawable, or the cast in mapAddMarker throws and is
            // caught by the surrounding try.
            mapAddMarker(latLng, "Current", "lat:${latLng.latitude}\nlng:${latLng.longitude}", resources.getDrawable(R.drawable.ic_map_pin_red))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Animates rather than jumps, so the camera moves smoothly to the target.
     */
    private fun mapMoveTo(latLng: LatLng, zoomLevel: Float) {
        Log.v(TAG, "mapMoveTo")
        val cameraPosition: CameraPosition = CameraPosition.Builder()
                .target(latLng)
                .zoom(zoomLevel)
                .build()
        googleMap?.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
    }

    private fun mapAddMarker(latLng: LatLng, title: String?, desc: String?, icon: Drawable?) {
        Log.v(TAG, "mapAddMarker")
        points.add(latLng)
        // A null icon leaves the default marker icon; a non-bitmap drawable throws
        // ClassCastException here.
        val bitMapDescriptor = if (icon != null) BitmapDescriptorFactory.fromBitmap((icon as BitmapDrawable).bitmap) else null
        val markerOptions = MarkerOptions()
                .position(latLng)
                .anchor(0.5F, 0.5F)
                .snippet(desc)
        if (bitMapDescriptor != null) markerOptions.icon(bitMapDescriptor)
        googleMap?.addMarker(markerOptions)?.showInfoWindow()
    }

    /**
     * attachToRoot is false because the fragment manager attaches the returned view itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(layoutFragment, container, false)
        Log.v(TAG, "@onCreateView:v=$v, saved=$savedInstanceState")
        return v
    }

    /**
     * setupLayout must run first, since it needs the view; startFragment then fills uid and the
     * zone list.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        Log.v(TAG, "@onActivityCreated:saved=$savedInstanceState")
        super.onActivityCreated(savedInstanceState)
        setupLayout(savedInstanceState)
        startFragment(savedInstanceState)
    }

    override fun onStart() {
        Log.d(TAG, "onStart()")
        super.onStart()
    }

    override fun onResume() {
        Log.d(TAG, "onResume()")
        super.onResume()
    }

    override fun onStop() {
        Log.d(TAG, "onStop()")
        super.onStop()
    }

    override fun onDestroy() {
        Log.d(TAG, "onDestroy()")
        (activity as MainActivity?)!!.hideKeyboard()
        super.onDestroy()
    }

    override fun onLowMemory() {
        Log.d(TAG, "onLowMemory()")
        super.onLowMemory()
    }

    /**
     * Only "page-selected" is handled: it restores this page's action bar title; other types are
     * just logged.
     */
    override fun notifyEvent(data: AppNotifyData?) {
        val key = "notifyEvent"
        Log.d(TAG, "$key:$data")
        when (data?.type) {
            "page-selected" -> setActionBarOn()
        }
    }

    override fun onConnectionFailed(p0: ConnectionResult) {
        TODO("Not yet implemented")
    }

    override fun onConnected(p0: Bundle?) {
        TODO("Not yet implemented")
    }

    override fun onConnectionSuspended(p0: Int) {
        TODO("Not yet implemented")
    }

    /**
     * Attached to etName in setupLayout; only onTextChanged acts.
     */
    private val mTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            s?.let { addSafeZone.name = it.toString() }
        }

        override fun afterTextChanged(s: Editable?) {
        }
    }

    private val mPlaceTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            s?.let { addSafeZone.name = it.toString() }
        }

        override fun afterTextChanged(s: Editable?) {
        }
    }

    /**
     * Each field is copied only when non-null, so missing values keep whatever the draft held. The
     * coordinates are stored as Double.toString text, e.g. -34.0 becomes "-34.0".
     */
    override fun onPlaceSelected(place: Place) {
        Log.i(TAG, "onPlaceSelected::Place: ${place.name}, ${place.id}")
        Log.i(TAG, "onPlaceSelected::Place: ${place.address}, ${place.latLng}")
        place.name?.let {
            addSafeZone.name = it
        }
        place.address?.let {
            addSafeZone.address = it
        }
        place.latLng?.let { latLng ->
            addSafeZone.lat = String.format("%s", latLng.latitude)
            addSafeZone.lng = String.format("%s", latLng.longitude)
        }
    }

    private fun initPlace() {
    }

    /**
     * Place search errors are only logged by their status code.
     */
    override fun onError(status: Status) {
        Log.v(TAG, "place=${status.status}")
    }

    /**
     * Draws a fixed 600 radius circle and pin at the tap but does not update the draft's
     * coordinates or address.
     */
    override fun onMapClick(pos: LatLng?) {
        Log.v(TAG, "onMapClick")
        pos?.let { drawCircleAndPin(it, 600) }
    }


    fun prepareRequest() {
    }

    /**
     * Called after the group query and mutation responses; its body is empty.
     */
    fun finishRequest() {
    }

    fun updateUI() {
    }
}
