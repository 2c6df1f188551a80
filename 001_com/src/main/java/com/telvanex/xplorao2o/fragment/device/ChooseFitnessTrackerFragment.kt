/*
 * Lets the user pick a fitness tracker and enroll it. The Google Fit button checks the
 * activity-recognition permission, then Google sign-in, then subscribes to step recording. The
 * Fitbit row opens a login activity, saves the returned token in prefsManager and fetches today's
 * steps over HTTP. Each successful path posts a menu-click message to the host activity. The same
 * request code is carried through the permission and sign-in callbacks as a FitActionRequestCode
 * ordinal and is mapped back with values()[code].
 */
package com.telvanex.xplorao2o.fragment.device

import android.Manifest
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.fitness.Fitness
import com.google.android.gms.fitness.FitnessOptions
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.data.Field
import com.google.gson.JsonParser
import com.telvanex.xplorao2o.PrefsManager
import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.databinding.FragmentChooseFitnessTrackerBinding
import com.telvanex.xplorao2o.fragment.device.otherfitness.FitbitLoginActivity
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

@AndroidEntryPoint
class ChooseFitnessTrackerFragment : Hilt_ChooseFitnessTrackerFragment() {

    private lateinit var binding: FragmentChooseFitnessTrackerBinding
    var mNum: Int = 0
    val log: AppLog = AppLog.getInstance()
    val mMain: AppMain = AppMain.getInstance()
    @Inject lateinit var prefsManager: PrefsManager
    /**
     * The same options object is used for the account lookup, the permission check and the
     * permission request, so all three cover both the cumulative and the delta step types.
     */
    private val fitnessOptions: FitnessOptions = FitnessOptions.builder()
        .addDataType(DataType.TYPE_STEP_COUNT_CUMULATIVE)
        .addDataType(DataType.TYPE_STEP_COUNT_DELTA)
        .build()

    /**
     * ACTIVITY_RECOGNITION is only a runtime permission from Android Q on, so older devices go
     * straight to sign-in; the fragment must be attached to MainActivity or the cast throws.
     */
    private fun checkPermissionsAndRun(fitActionRequestCode: FitActionRequestCode) {
        val act = activity as MainActivity
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
            ContextCompat.checkSelfPermission(
                act,
                Manifest.permission.ACTIVITY_RECOGNITION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            requestRuntimePermissions(fitActionRequestCode)
        } else {
            fitSignIn(fitActionRequestCode)
        }
    }

    /**
     * Posts message 9904 with type menu-click, the id, _must set to Y and watchType ("none" unless
     * given); nothing is posted when the fragment has no activity.
     */
    private fun sendMenuClick(
        id: String,
        type: String = "none",
    ) {
        val data = LogHelper.createNotifyDataWithType(
            "menu-click",
            "id",
            id,
            "_must",
            "Y"
        )
        data.setParam("watchType", type)
        (activity as RasBaseFragmentActivity?)?.postMessage(
            9904, data, 0)
    }

    private fun fetchFitbitSteps(){
        // A new client is built on each call; the date is today's date, formatted as yyyy-MM-dd in
        // the device's default time zone.
        val client = OkHttpClient.Builder().build()
        val currentDate = SimpleDateFormat(
            "yyyy-MM-dd",
            Locale.getDefault()
        ).format(
            Date()
        )
        val request = Request.Builder()
            .url(
                "https://api.fitbit.com/1/user/-/activities/date/" +
                        currentDate + ".json"
            )
            .addHeader("Accept", "application/json")
            .addHeader(
                "Authorization", "Bearer "
                        + prefsManager.getFitnessWatchToken()
            )
            .build()
        val call = client.newCall(request)
        // OkHttp runs these callbacks on a background thread, so each toast is posted to the UI
        // thread, and the callback returns early if the fragment has been detached.
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                log.w(TAG, "Fitbit step request failed. $e")
                val mainActivity = activity as MainActivity?
                    ?: return
                mainActivity.runOnUiThread {
                    showStepsToast(mainActivity, "Error On Fetching Steps")
                }
            }
            override fun onResponse(
                call: Call,
                response: Response
            ) {
                val mainActivity = activity as MainActivity?
                    ?: return
                try {
                    // A response with no body ends the callback without a toast.
                    val contentString = response.body
                        ?.string() ?: return
                    AppLog.getInstance().v(TAG, contentString)
                    val obj = JsonParser.parseString(contentString)
                        .asJsonObject
                    // Expects a body such as {"summary":{"steps":1234}}, which gives the toast
                    // "Today's Step : 1234"; a missing summary or steps key throws and shows the
                    // error toast.
                    val summary = obj.getAsJsonObject("summary")
                    val steps = summary["steps"].asString
                    AppLog.getInstance().v(TAG, "steps $steps")
                    mainActivity.runOnUiThread {
                        Toast.makeText(
                            mainActivity,
                            "Today's Step : $steps",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } catch (e: Exception) {
                    mainActivity.runOnUiThread {
                        Toast.makeText(
                            mainActivity,
                            "Error On Fetching Steps",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        })
    }

    /**
     * If access is already granted, the action runs at once; otherwise the result comes back
     * through onActivityResult with the enum ordinal as the request code.
     */
    private fun fitSignIn(requestCode: FitActionRequestCode) {
        if (oAuthPermissionsApproved()) {
            performActionForRequestCode(requestCode)
        } else {
            GoogleSignIn.requestPermissions(
                this,
                requestCode.ordinal,
                getGoogleAccount(),
                fitnessOptions
            )
        }
    }

    private fun getGoogleAccount(): GoogleSignInAccount {
        // Returns an account for these options even when no user has signed in, which lets
        // hasPermissions and requestPermissions run before any sign-in.
        return GoogleSignIn.getAccountForExtension(
            activity as MainActivity,
            fitnessOptions
        )
    }

    /**
     * Only logs the codes and shows nothing to the user.
     */
    private fun oAuthErrorMsg(requestCode: Int, resultCode: Int) {
        val message = """
            There was an error signing into Fit. Check the troubleshooting section of the README
            for potential issues.
            Request code was: $requestCode
            Result code was: $resultCode
        """.trimIndent()
        log.e(TAG, message)
    }

    private fun oAuthPermissionsApproved() = GoogleSignIn.hasPermissions(getGoogleAccount(), fitnessOptions)

    private fun performActionForRequestCode(requestCode: FitActionRequestCode) =
        when (requestCode) {
            FitActionRequestCode.READ_DATA -> readData()
            FitActionRequestCode.SUBSCRIBE -> subscribe()
        }

    /**
     * Reads the current daily step total and logs it.
     */
    private fun readData() {
        Fitness.getHistoryClient(activity as MainActivity, getGoogleAccount())
            .readDailyTotal(DataType.TYPE_STEP_COUNT_DELTA)
            .addOnSuccessListener { dataSet ->
                val total =
                    when {
                        // An empty daily total counts as 0; otherwise the step field of the first
                        // data point is the total.
                        dataSet.isEmpty -> 0
                        else -> dataSet.dataPoints.first()
                        .getValue(Field.FIELD_STEPS).asInt()
                    }
                log.i(TAG, "Total steps: $total")
            }.addOnFailureListener { e ->
                log.w(TAG, "There was a problem getting the step count.$e")
            }
    }

    private fun requestRuntimePermissions(requestCode: FitActionRequestCode) {
        when {
            // When a rationale should be shown, a log line is written and the permission is
            // requested again.
            ActivityCompat.shouldShowRequestPermissionRationale(
                activity as MainActivity,
                Manifest.permission.ACTIVITY_RECOGNITION
            ) -> {
                log.i(
                    TAG,
                    "Displaying permission rationale to provide additional context."
                )
                // The outcome arrives in onRequestPermissionsResult with the ordinal as the
                // request code.
                requestPermissions(
                    arrayOf(Manifest.permission.ACTIVITY_RECOGNITION),
                    requestCode.ordinal
                )
            }
            else -> {
                log.i(TAG, "Requesting permission")
                requestPermissions(
                    arrayOf(Manifest.permission.ACTIVITY_RECOGNITION),
                    requestCode.ordinal
                )
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only one permission is requested, so only the first grant result is checked; code 0 maps
        // back to SUBSCRIBE and code 1 to READ_DATA.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            fitSignIn(FitActionRequestCode.values()[requestCode])
        } else {
            log.i(TAG, "Activity recognition permission was denied.")
        }
    }

    /**
     * Records step data by requesting a subscription to background step data.
     */
    private fun subscribe() {
        // To create a subscription, invoke the Recording API.
        Fitness.getRecordingClient(activity as MainActivity, getGoogleAccount())
            .subscribe(DataType.TYPE_STEP_COUNT_CUMULATIVE)
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // The menu-click message goes out only after the subscription succeeds, with
                    // the watch type google_fit.
                    sendMenuClick("EnrollCreateDeviceProfileFragment", "google_fit")
                    log.i(TAG, "Successfully subscribed!")
                } else {
                    log.w(TAG, "There was a problem subscribing. ${task.exception}")
                }
            }
    }


    override fun notifyEvent(data: AppNotifyData?) {
        // A null event gives a null type and falls to the empty branch.
        when(data?.getType()){
            "page-selected" -> setActionBarOn()
            else -> { }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The Fitbit code is checked first so that it is not read as an enum ordinal; a Fitbit
        // result that is not OK falls through to the error log.
        if (requestCode == MainActivity.REQUEST_FITBIT_TOKEN && resultCode == RESULT_OK) {
            AppLog.getInstance().v("", data?.data.toString())
            val token = data?.extras?.getString("access_token")
            // A result without an access_token extra does nothing, with no message and no fetch.
            if (token != null) {
                prefsManager.setFitnessWatchToken(token)
                fetchFitbitSteps()
                sendMenuClick("EnrollCreateDeviceProfileFragment", "fitbit")
            }
        } else if (resultCode == RESULT_OK) {
            // Any other OK result is taken as a Google sign-in result, whose request code is the
            // FitActionRequestCode ordinal.
            performActionForRequestCode(FitActionRequestCode.values()[requestCode])
        } else {
            oAuthErrorMsg(requestCode, resultCode)
        }
    }

    fun updateUI() {

    }

    private fun setActionBarOn(): Int{
        (activity as RasBaseFragmentActivity).setSideMenu(
            "ACTION_BAR_TYPE_BACK_ONLY", null
        )
        // The return value is a constant 0 and is never used by the shown callers.
        return 0
    }

    private fun setUpLayout(){
        // Google Fit always starts the subscribe path, not the read path.
        binding.btnGoogleFit.setOnClickListener{
            checkPermissionsAndRun(FitActionRequestCode.SUBSCRIBE)
        }
        binding.btnTelvanex.setOnClickListener{
            // The two messages are posted in this order, cancel first and then the move to
            // EnrollTutorial2Fragment.
            sendMenuClick("cancel")
            sendMenuClick("EnrollTutorial2Fragment")
        }
        binding.lvFitbit.setOnClickListener{
            val intent = Intent(
                context,
                FitbitLoginActivity::class.java
            )
            // The result comes back to onActivityResult under REQUEST_FITBIT_TOKEN.
            startActivityForResult(
                intent,
                MainActivity.REQUEST_FITBIT_TOKEN
            )
        }
    }

    /**
     * Each constant's ordinal is used as a request code, so reordering the constants changes which
     * action a returning code runs.
     */
    enum class FitActionRequestCode {
        SUBSCRIBE,
        READ_DATA
    }

    companion object {
        @JvmStatic
        fun showStepsToast(mainActivity: MainActivity, text: String) =
            Toast.makeText(mainActivity, text, Toast.LENGTH_SHORT).show()

        /**
         * The logger tag.
         */
        val TAG = "ChooseFitnessTrackerFragment"
        /**
         * Shared across instances and separate from the instance field mNum; newInstance
         * overwrites it each time it is called.
         */
        var mNum = 0

        fun newInstance(index : Int): ChooseFitnessTrackerFragment {
            val fragment = ChooseFitnessTrackerFragment()
            val args = Bundle()
            // The index is also stored in the arguments, which onCreate reads back into the
            // instance mNum.
            args.putInt("num", index)
            mNum = index
            fragment.arguments = args
            return fragment
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The value is the "num" argument, 0 when the bundle lacks that key and 1 when there is no
        // bundle, so newInstance(3) gives 3 but a bare constructor gives 1.
        mNum = if (arguments != null) arguments?.getInt("num") ?: 0 else 1
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentChooseFitnessTrackerBinding.inflate(inflater, container, false)
        // The binding is assigned here, before onViewCreated, where setUpLayout attaches the click
        // listeners to it.
        return binding.root
    }




    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // The back-only action bar is set on creation and reset on each page-selected event.
        setActionBarOn()
        setUpLayout()
    }

}
