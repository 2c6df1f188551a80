/*
 * Shows a Google Map where the user picks a point and radius for a new safety zone for one watch
 * `uid`, then saves it with two GraphQL calls. `onActivityCreated` runs `setupLayout` (map, name
 * field, radius spinner, buttons) and then `startFragment` (uid and existing zones). A location
 * comes either from a map tap, which is reverse-geocoded, or from an "auto-complete-result" event
 * that answers `sendMenuClick`. Each path writes into the shared `addSafeZone`, clears the map and
 * redraws everything through `updateUI`, then adds the new pin. Saving validates `addSafeZone`,
 * asks for the watch's zone groups, and adds the zone to the first group returned.
 */
package com.telvanex.xplorao2o.fragment.home.device.location

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.location.Geocoder
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatSpinner
import androidx.core.app.ActivityCompat
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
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
import com.telvanex.xplorao2o.queries.watch.sZone.SafeZoneGroupsQuery
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragment
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity
import java.util.Locale
import kotlin.math.min

class AddSafetyZoneFragment : RasBaseFragment(), OnMapReadyCallback, GoogleMap.OnMapClickListener {
    /**
     * Null until `onMapReady` runs; every map call goes through `?.`, so drawing before that does
     * nothing.
     */
    private var googleMap: GoogleMap? = null
    private var mapFragment: SupportMapFragment? = null
    val TAG = "AddSafeZoneFragment"
    val Log = AppLog.getInstance()
    val mMain = AppMain.getInstance()
    /**
     * Read from the fragment parameters in `startFragment`; it is sent with both save requests and
     * used to look up the watch's last location.
     */
    var uid: String = ""
    private val layoutFragment = R.layout.fragment_add_safety_zone
    private var mAPI: HTTPHandler? = null
    /**
     * Zones already saved for this watch; `mapAddGradientCircle` redraws all of them on every
     * refresh.
     */
    var mSafeZones: ArrayList<XPSafeZone> = arrayListOf()
    /**
     * The zone being built. `lat` and `lng` are strings, and empty means no location is chosen
     * yet. `rad` 0 means no radius is chosen. `safeZoneGroups` rejects either case.
     */
    var addSafeZone = XPSafeZone()
    /**
     * Attached to the `etName` field in `setupLayout`.
     */
    private val mTextWatcher: TextWatcher = AddSafetyZoneTextWatcher()
    // keeps the zone name in sync with the typed text
    private val mPlaceTextWatcher: TextWatcher = object : TextWatcher {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (s != null) {
                addSafeZone.name = s.toString()
            }
        }

        override fun afterTextChanged(s: Editable?) {}

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    }
    /**
     * Centres of the saved zones drawn in the latest refresh; rebuilt from empty each time and
     * used only to fit the camera.
     */
    private var markers = ArrayList<LatLng>()

    fun finishRequest() {}
    fun prepareRequest() {}

    /**
     * `setupCurrentLocation` clears the whole map, so the saved zones must be redrawn after it.
     * `currentPos` true also centres the camera on the watch. When called on the UI thread,
     * `runOnUiThread` runs the block at once, so a pin drawn right after the call lands on top of
     * the redraw.
     */
    fun updateUI(currentPos: Boolean) {
        activity?.runOnUiThread {
            setupCurrentLocation(currentPos)
            mapAddGradientCircle()
        }
    }

    /**
     * Sets the side-menu title from the config key; always returns 0.
     */
    private fun setActionBarOn(): Int {
        (activity as RasBaseFragmentActivity).setSideMenu(
            mMain.config.getString("pg_add_safety_zone"),
            null
        )
        return 0
    }

    /**
     * Runs after `setupLayout`. It fills `uid` and `mSafeZones`, which later map redraws and the
     * save requests read.
     */
    private fun startFragment(savedInstanceState: Bundle?) {
        setActionBarOn()
        mAPI = HTTPHandler(activity, this)
        uid = parameter.getString("uid")
        Log.v(TAG, "startFragment:uid=$uid")
        // Existing zones come from the host activity's cached objects for this `uid`.
        mSafeZones = (activity as MainActivity).getUIObjectSafeZones(uid)
        Log.v(TAG, "startFragment:mSafeZones=$mSafeZones")
    }

    private fun setupLayout(savedInstanceState: Bundle?) {
        Log.v(TAG, "setupLayout:$savedInstanceState")
        val view = requireView()
        // Initialize Map
        mapFragment = childFragmentManager.findFragmentById(R.id.googleMap) as SupportMapFragment
        // Map setup continues in `onMapReady`; lifecycle calls are forwarded to `mapFragment` from
        // `onCreate` through `onDestroy`.
        mapFragment?.getMapAsync(this)
        mapFragment?.onCreate(savedInstanceState)
        //
        requireView().findViewById<AppCompatEditText>(R.id.etName)
            .addTextChangedListener(mTextWatcher)
        //
        val str = getString(R.string.common_meters)
        // `items` and `radsReal` are parallel lists: spinner position i saves `radsReal[i]`, so
        // position 5 gives 1000. Both lists must keep the same length and order.
        val items = arrayListOf(
            "300 $str", "400 $str", "500 $str", "600 $str", "700 $str",
            "1000 $str", "2000 $str", "3000 $str", "4000 $str", "5000 $str"
        )
        val radsReal = arrayListOf(300, 400, 500, 600, 700, 1000, 2000, 3000, 4000, 5000)
        val ctx = context
        // Without a context no adapter is set, so the spinner stays empty and `rad` stays 0.
        if (ctx != null) {
            val adapter = ArrayAdapter(ctx, android.R.layout.simple_spinner_item, items)
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            view.findViewById<AppCompatSpinner>(R.id.spAreaRange)?.let {
                it.adapter = adapter
            }
            adapter.notifyDataSetChanged()
        }

        view.findViewById<AppCompatSpinner>(R.id.spAreaRange)?.let {
            it.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?, view: View?, position: Int, id: Long
                ) {
                    Log.v("TAG", "radsReal[position]=${radsReal[position]}")
                    // `rad` is in metres and is drawn directly as the circle radius.
                    addSafeZone.rad = radsReal[position]
                    //
                    if (addSafeZone.lat.isNotEmpty() && addSafeZone.lng.isNotEmpty()) {
                        updateUI(false)
                        drawCircleAndPin(
                            LatLng(addSafeZone.lat.toDouble(), addSafeZone.lng.toDouble()),
                            addSafeZone.rad
                        )
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                    // DO NOTHING
                }
            }
        }

        // Save runs the validation and two-request chain starting in `safeZoneGroups`.
        view.findViewById<TelvanexButtonRoundTransparent>(R.id.saveButton)
            .setOnClickListener {
                safeZoneGroups()
            }
        //
        view.findViewById<LinearLayout>(R.id.lvSearchBar)
            .setOnClickListener {
                // Asks the activity for a place search; the chosen place comes back through
                // `notifyEvent` as "auto-complete-result".
                sendMenuClick("auto-complete-request")
            }
    }

    // in case of 'auto-complete-request'
    fun sendMenuClick(id: String) {
        // Builds a "menu-click" message carrying the requested id and the `_must` flag, and posts
        // it to the activity under code 9904.
        val cmd = AppNotifyData("menu-click")
        cmd.setParam("id", id)
        cmd.setParam("_must", "Y")
        (activity as RasBaseFragmentActivity).postMessage(9904, cmd, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Log.v(TAG, "@onCreate:saved=$savedInstanceState")
        super.onCreate(savedInstanceState)
        // Defaults to 1 when no "num" argument was given; this overwrites the shared companion
        // `mNum`.
        mNum = arguments?.getInt("num") ?: 1
    }
    //
    private fun getAddressFromLocation(latitude: Double, longitude: Double): String{
        var myCurrentAddress = ""
        try {
            val geocoder = Geocoder(activity, Locale.getDefault())
            val addresses = geocoder.getFromLocation(latitude, longitude, 1)
            if (addresses == null || addresses.isEmpty()) {
                Log.e(TAG, "There are no addresses")
            } else {
                val address = addresses[0]
                val addressFragments = with(address) {
                    (0..maxAddressLineIndex).map { getAddressLine(it) }
                }
                myCurrentAddress = addressFragments.joinToString("")
            }
        } catch (e: Exception) {
            Log.e(TAG, "Geocoder ERROR")
        }
        Log.v(TAG, "getAddressFromLocation:myCurrentAddress=$myCurrentAddress")
        return myCurrentAddress
    }
    //
    // --- events ---

    private fun setAutoCompletedData(data: AppNotifyData) {
        try {
            val latitude = data.getString("latitude").toDouble()
            val longitude = data.getString("longitude").toDouble()
            val latLng = LatLng(latitude, longitude)
            //
            addSafeZone.address = data.getString("address")
            addSafeZone.name = data.getString("name")
            addSafeZone.lat = latitude.toString()
            addSafeZone.lng = longitude.toString()
            //
            view?.findViewById<AppCompatEditText>(R.id.etName)?.setText(addSafeZone.name)
            //
            updateUI(false)
            drawCircleAndPin(
                LatLng(latLng.latitude, latLng.longitude),
                addSafeZone.rad
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Validates in a fixed order: name, location, radius, address. The first failure shows a
     * message and stops with no request sent. A radius of 0 reuses the missing-location message.
     */
    private fun safeZoneGroups() {
        if (activity == null) {
            return
        }
        Log.v(TAG, "addsafezone address=" + addSafeZone.address)
        Log.v(TAG, "addsafezone name=" + addSafeZone.name)
        Log.v(TAG, "addsafezone lat=" + addSafeZone.lat)
        Log.v(TAG, "addsafezone lng=" + addSafeZone.lng)
        Log.v(TAG, "addsafezone lng=" + addSafeZone.rad)
        //
        addSafeZone.name = view?.findViewById<AppCompatEditText>(R.id.etName)?.text.toString()
        //
        if (addSafeZone.name.isEmpty()) {
            (activity as MainActivity).displayMessage(
                getString(R.string.notification),
                getString(R.string.safe_zone_empty_name)
            )
            return
        } else if (addSafeZone.lat.isEmpty() || addSafeZone.lng.isEmpty()) {
            (activity as MainActivity).displayMessage(
                getString(R.string.notification),
                getString(R.string.safe_zone_empty_loc_info)
            )
            return
        } else if (addSafeZone.rad == 0) {
            (activity as MainActivity).displayMessage(
                getString(R.string.notification),
                getString(R.string.safe_zone_empty_loc_info)
            )
            return
        } else if (addSafeZone.address.isEmpty()) {
            (activity as MainActivity).displayMessage(
                getString(R.string.notification),
                getString(R.string.safe_zone_empty_address)
            )
            return
        }
        //
        prepareRequest()
        // First request: fetch this watch's safe-zone groups. The zone itself is added only from
        // the success branch below.
        val api = GQLHandler.getInstance(activity as MainActivity)
        val data = AppNotifyData()
        data.setParam("uid", uid)
        //
        api.safeZoneGroups(data, object: ApolloCall.Callback<SafeZoneGroupsQuery.Data>() {
            override fun onResponse(response: Response<SafeZoneGroupsQuery.Data>) {
                Log.v(TAG, "SafeZoneGroupsQuery:onResponse:hasError=${response.hasErrors()}")
                try {
                    if (response.hasErrors()) {
                        // Every error is logged, but only the first error's message is shown to
                        // the user.
                        response.errors?.forEach { err ->
                            Log.e(TAG, "safeZones:onResponse:error:code=${err.customAttributes["code"]}")
                            Log.e(TAG, "safeZones:onResponse:error=${err.message}")
                        }
                        finishRequest()
                        showSaveError(response.errors?.firstOrNull()?.message ?: "")
                    } else {
                        //
                        Log.v(TAG, "GOOD JOB! SafeZoneGroupsQuery SUCCESS!")
                        // The typed response is turned back into JSON and re-parsed. A missing
                        // "data" or "safeZoneGroups" key becomes an empty object or array instead
                        // of null.
                        val dataRet = JsonParser.parseString(response.data?.toJson()).asJsonObject
                        val data: JsonObject = dataRet.get("data")?.asJsonObject ?: JsonObject()
                        val safeZoneGroups: JsonArray =
                            data.get("safeZoneGroups")?.asJsonArray ?: JsonArray()
                        Log.v(TAG, "safeZones:onResponse:data:obj:data=$data")
                        //
                        val list = safeZoneGroups.first()
                        val newObj = XPSafeZoneGroup(list.asJsonObject)
                        // The zone is added to the first group only; any other groups are ignored.
                        addSafeZone(newObj.id)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    finishRequest()
                    showSaveError(e.message ?: "")
                }
            }

            // A transport failure is only logged; no message reaches the user.
            override fun onFailure(e: ApolloException) {
                Log.e(TAG, "safeZones:failure:${e.message}")
                // finishRequest is called here and on error paths. The success path hands control
                // on to addSafeZone instead.
                finishRequest()
                e.printStackTrace()

            }
        })

    }

    /**
     * Shows the message on the UI thread. It does nothing if the fragment is no longer attached to
     * a `MainActivity`.
     */
    private fun showSaveError(msg: String) {
        val act = activity as? MainActivity ?: return
        act.runOnUiThread {
            act.displayMessage(act.getString(R.string.notification), msg)
        }
    }

    /**
     * Second request: sends the validated zone fields plus the group id; the result is handled by
     * `AddSafeZoneCallback`, which gets this fragment.
     */
    private fun addSafeZone(groupId: String) {
        if (activity == null) {
            return
        }
        prepareRequest()
        val api = GQLHandler.getInstance(activity as MainActivity)
        val data = AppNotifyData()
        data.setParam("uid", uid)
        data.setParam("groupId", groupId)
        data.setParam("name", addSafeZone.name)
        data.setParam("lat", addSafeZone.lat)
        data.setParam("lng", addSafeZone.lng)
        data.setParam("rad", addSafeZone.rad)
        data.setParam("address", addSafeZone.address)
        //
        api.addSafeZone(data, AddSafeZoneCallback(this))
    }
    // --- map ---

    @SuppressLint("MissingPermission")
    override fun onMapReady(map: GoogleMap) {
        Log.v(TAG, "onMapReady")
        googleMap = map
        if (ActivityCompat.checkSelfPermission(
                (activity as MainActivity).applicationContext,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat
                .checkSelfPermission(
                    (activity as MainActivity).applicationContext,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        // The built-in my-location dot stays off; the watch's last position is drawn instead in
        // `setupCurrentLocation`.
        googleMap?.isMyLocationEnabled = false
        googleMap?.setOnMapClickListener(this)
        updateUI(true)
    }

    /**
     * Redraws every saved zone with a usable position and radius, then fits the camera to them if
     * there are at least two.
     */
    private fun mapAddGradientCircle() {
        markers.clear()
        // Saved zones are drawn in order. A zone missing lat, lng or radius is skipped and not
        // counted for bounds.
        for (i in mSafeZones) {
            if (i.lat.isEmpty() || i.lng.isEmpty() || i.rad == 0) {
                continue
            }
            val latLng = LatLng(i.lat.toDouble(), i.lng.toDouble())
            markers.add(latLng)
            drawCircleAndPin(latLng, i.rad)
        }
        try {
            // With zero or one zone no bounds are fitted, and the camera stays where the last
            // `mapMoveTo` sent it.
            if (markers.size > 1) {
                val builder = LatLngBounds.Builder()
                for (i in markers) {
                    builder.include(i)
                }
                val bounds = builder.build()
                val displayMetrics = resources.displayMetrics
                val width = displayMetrics.widthPixels
                val height = displayMetrics.heightPixels
                // Padding is 12% of the shorter screen side; a 1080×2340 screen gives 1080 × 0.12
                // = 129.6, truncated to 129 px.
                val padding = (min(width, height) * 0.12).toInt() // offset from edges of the map 12% of screen
                // Uses the full screen size, not the map view's size, as the bounds viewport. This
                // animation replaces the zoom-16 moves started for each zone.
                val cu = CameraUpdateFactory.newLatLngBounds(bounds, width, height, padding)
                googleMap?.animateCamera(cu)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    //
    private fun drawCircleAndPin(latLng: LatLng, rad: Int) {
        val markerOptions = MarkerOptions()
            .position(latLng)
            .anchor(0.5f, 0.5f)
            .icon(BitmapDescriptorFactory.fromResource(R.drawable.map_pin))

        val circleOption = CircleOptions()
            .center(latLng)
            .radius(rad.toDouble())
            .strokeWidth(1f)
            .strokeColor(Color.parseColor("#00bc96"))
            .fillColor(Color.parseColor("#1900bc96"))
        // Every call recentres at zoom 16, so the last zone drawn decides the camera unless bounds
        // are fitted afterwards.
        mapMoveTo(latLng, 16.0f)
        //
        googleMap?.addMarker(markerOptions)?.showInfoWindow()
        googleMap?.addCircle(circleOption)
    }

    /**
     * Clears all map overlays, then draws the watch's last known position as a red marker with a
     * fixed 100 m circle. Any failure, such as no activity or a non-numeric lat, is caught and
     * leaves the map cleared.
     */
    private fun setupCurrentLocation(currentPos: Boolean) {
        Log.v(TAG, "setupCurrentLocation")
        googleMap?.clear()
        try {
            // Throwing here routes a detached fragment into the catch below instead of crashing.
            val mainAct = activity ?: throw NullPointerException("null cannot be cast to non-null type com.telvanex.xplorao2o.activity.MainActivity")
            val objWatchLastLocate = (mainAct as MainActivity)
                .getUIObjectWatchLastLocate(uid)
            val lat = objWatchLastLocate.lat.toDouble()
            val lon = objWatchLastLocate.lng.toDouble()
            val latLng = LatLng(lat, lon)
            Log.v(TAG, "lat=$lat, lon=$lon")
            // The camera jumps to the watch only on the first draw from `onMapReady`; later
            // redraws leave it to the new pin.
            if (currentPos) {
                mapMoveTo(latLng, 16.0f)
            }
            mapAddMarker(
                latLng,
                "Current",
                "lat:" + latLng.latitude + "\n" + "lng:" + latLng.longitude,
                resources.getDrawable(R.drawable.ic_map_pin_red)
            )
            val circleOption = CircleOptions().center(latLng)
                .radius(100.0)
                .strokeWidth(1f)
                .strokeColor(Color.parseColor("#19e51500"))
                .fillColor(Color.parseColor("#19e51500"))
            googleMap?.addCircle(circleOption)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    //
    private fun mapMoveTo(latLng: LatLng, zoom: Float) {
        Log.v(TAG, "mapMoveTo")
        val cameraPosition = CameraPosition.Builder().target(latLng).zoom(zoom).build()
        googleMap?.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
    }
    //
    private fun mapAddMarker(latLng: LatLng, title: String, msg: String, customIcon: Drawable?) {
        Log.v(TAG, "mapAddMarker")
        val bitmapDescriptor = if (customIcon != null)
            BitmapDescriptorFactory.fromBitmap((customIcon as BitmapDrawable).getBitmap())
        else null
        val newMarker = MarkerOptions()
            .position(latLng)
            .anchor(0.5f, 0.5f)
            .snippet(msg)
        if (bitmapDescriptor != null) {
            newMarker.icon(bitmapDescriptor)
        }
        // Opening the info window shows `msg` as the snippet.
        googleMap?.addMarker(newMarker)?.showInfoWindow()
    }
    //
    // --- life cycle ---

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view is not attached here; the framework adds it to `container`.
        val v = inflater.inflate(layoutFragment, container, false)
        Log.v(TAG, "@onCreateView:v=$v, saved=$savedInstanceState")
        return v
    }

    /**
     * `setupLayout` needs the view from `onCreateView` and runs before `startFragment`, which
     * loads `uid` and the saved zones.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        Log.v(TAG, "@onActivityCreated:saved=$savedInstanceState")
        super.onActivityCreated(savedInstanceState)
        setupLayout(savedInstanceState)
        startFragment(savedInstanceState)
    }

    /**
     * Each lifecycle step is forwarded to `mapFragment` before calling `super`.
     */
    override fun onStart() {
        Log.d(TAG, "onStart()")
        mapFragment?.onStart()
        super.onStart()
    }

    override fun onResume() {
        Log.d(TAG, "onResume()")
        mapFragment?.onResume()
        super.onResume()
    }

    override fun onStop() {
        Log.d(TAG, "onStop()")
        mapFragment?.onStop()
        super.onStop()
    }

    /**
     * Assumes the host is a `MainActivity` when hiding the keyboard, then clears overlays before
     * destroying the map.
     */
    override fun onDestroy() {
        Log.d(TAG, "onDestroy()")
        (activity as MainActivity).hideKeyboard()
        googleMap?.clear()
        mapFragment?.onDestroy()
        super.onDestroy()
    }
    // --- message ---

    override fun notifyEvent(data: AppNotifyData?) {
        Log.d(TAG, "notifyEvent:$data")
        when (data?.type) {
            "page-selected" -> setActionBarOn()
            "auto-complete-result" -> {
                Log.d(TAG, "auto-complete-result:$data")
                setAutoCompletedData(data)
            }
        }
    }

    /**
     * A tap chooses the zone centre. Its reverse-geocoded address fills the name field, so the
     * name defaults to the address. If geocoding fails, the address is "", and save is rejected
     * with the empty-address message.
     */
    override fun onMapClick(pos: LatLng?) {
        Log.v("TAG", "setOnMapLongClickListener")
        if (pos == null) {
            return
        }
        addSafeZone.address = getAddressFromLocation(pos.latitude, pos.longitude)
        view?.findViewById<AppCompatEditText>(R.id.etName)?.setText(addSafeZone.address)
        // Coordinates are stored as strings, and `safeZoneGroups` and the redraw checks test them
        // for emptiness.
        addSafeZone.lat = pos.latitude.toString()
        addSafeZone.lng = pos.longitude.toString()
        //
        updateUI(false)
        // Drawn after the redraw clears the map, using the current radius. If no radius is
        // selected yet it is 0, which gives a pin with no visible circle.
        drawCircleAndPin(
            LatLng(pos.latitude, pos.longitude),
            addSafeZone.rad
        )
    }

    // static
    companion object {
        /**
         * The fragment argument representing the section number for a
         * fragment.
         */
        var mNum: Int = 0
        /**
         * Returns a new instance of this fragment for the given section
         * number.
         */
        fun newInstance(num: Int): AddSafetyZoneFragment {
            // `mNum` lives in the companion object, so it holds the value from the last instance
            // created or from `onCreate`, shared by all instances.
            val fragment = AddSafetyZoneFragment()
            val args = Bundle()
            args.putInt("num", num)
            mNum = num
            fragment.arguments = args
            return fragment
        }
    }
}
