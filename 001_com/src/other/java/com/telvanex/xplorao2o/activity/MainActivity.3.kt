package com.telvanex.xplorao2o.activity

import android.os.Bundle
import android.os.Environment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.serialize
import com.apollographql.apollo.exception.ApolloException
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.JsonParser
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.databinding.FragmentTabBinding
import com.telvanex.xplorao2o.fragment.home.device.xmove.PreferencesUtils
import com.telvanex.xplorao2o.handler.ApiHandler
import com.telvanex.xplorao2o.handler.ApiHolder
import com.telvanex.xplorao2o.handler.GraphQLHandler
import com.telvanex.xplorao2o.queries.step.AddStepMutation
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragment
import dagger.hilt.android.AndroidEntryPoint
import java.io.File

@AndroidEntryPoint
class MainActivity : BaseActivity(), IMainActivityListener {
    private val APP_TAG = "Foyooupap"
    private var mAdapter: MyAdapter? = null

    fun getTelvanexAppStepCount(): Int {
        return prefsManager.intPref(Constants.X_PLORA_APP_STEP_COUNT_KEY)
    }

    fun saveTelvanexAppStepCount(step: Int) {
        prefsManager.setIntPref(Constants.X_PLORA_APP_STEP_COUNT_KEY, step)
    }

    val tabBinding: FragmentTabBinding get() = binding.containerMain

    private var isLoginSuccess = false

    private fun setupPagerLayout(savedInstanceState: Bundle?) {
        Log.v(TAG, "setupPagerLayout:savedInstanceState=$savedInstanceState")
        // Create an adapter with the fragments we show on the ViewPager

        pageCount = 3
        mAdapter = MyAdapter(this.supportFragmentManager, pageCount)
        tabBinding.pager.adapter = mAdapter
        // The limit is set above the page count so every tab stays alive and keeps its state while
        // switching.
        tabBinding.pager.offscreenPageLimit = pageCount + 3
        // Swiping is turned off, so pages change only through code.
        tabBinding.pager.setSwipe(false)

        // Visual settings for the pager
        tabBinding.pager.pageMargin = 50
        tabBinding.pager.setPageMarginDrawable(
            resources.getDrawable(R.color.hi_color_pager_margin, null)
        )

        // Animation
        tabBinding.pager.pivotX = 0.0f
        tabBinding.pager.pivotY = 0.0f

        tabBinding.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // nop
            }

            override fun onPageScrollStateChanged(arg0: Int) {
                // nop
            }

            override fun onPageSelected(position: Int) {
                Log.v(TAG, "onPageSelected() - position : $position")

                val data = AppNotifyData("page-selected")

                // Only pages that already exist receive the selection event; the cast assumes
                // every page is a RasBaseFragment.
                if (getFragment(position) != null) {
                    (getFragment(position) as RasBaseFragment).notifyEvent(data)
                }
            }
        })
    }

    fun processNotification(extras: Bundle) {
        Log.d(TAG, "processNotification: extras = $extras")
    }

    fun addStep(stepCount: Int) {
        val apolloCallback: ApolloCall.Callback<AddStepMutation.Data> =
            object : ApolloCall.Callback<AddStepMutation.Data>() {
                override fun onFailure(e: ApolloException) {
                    e.printStackTrace()
                    Log.e(TAG, "addStep:fail:" + e.message)
                }

                override fun onResponse(response: Response<AddStepMutation.Data>) {
                    Log.v(TAG, "addStep:onResponse:hasErrors=" + response.hasErrors())
                    try {
                        if (!response.hasErrors()) {
                            val loginResponseData = response.data
                            Log.v(
                                TAG,
                                "addStep:onResponse:data=" + loginResponseData.toString()
                            )
                            // The typed response is serialized back to JSON and read as
                            // data.addStep; a missing field or null data throws and lands in the
                            // catch below.
                            val messageResp = JsonParser.parseString(
                                loginResponseData?.let {
                                    it.serialize()
                                }
                            ).asJsonObject
                            val dataJson = messageResp["data"].asJsonObject
                            val isStepAdded = dataJson["addStep"].asBoolean

                            // The stored count is touched only when the server confirms the step
                            // was added, so a failed or rejected call keeps the steps for a later
                            // attempt.
                            if (isStepAdded) {
                                // The stored count is reduced by the amount just reported, so
                                // steps recorded locally while the request was in flight stay
                                // pending; e.g. stored 1200, reported 1000 leaves 200.
                                val stepDiff = getTelvanexAppStepCount() - stepCount
                                // A negative difference is clamped to zero so the stored pending
                                // count never goes below zero.
                                if (stepDiff < 0) saveTelvanexAppStepCount(0)
                                else saveTelvanexAppStepCount(stepDiff)
                            }
                        } else {
                            val listError = response.errors
                            if (listError != null) {
                                for (messageError in listError) {
                                    val codeError = messageError.customAttributes["code"]
                                    val msgError = messageError.message
                                    Log.v(TAG, "addStep:onResponse:error:code=$codeError")
                                    Log.v(TAG, "addStep:onResponse:error=$msgError")
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        GraphQLHandler.attachActivity(this).addStep(stepCount, apolloCallback);
    }

    /**
     * Builds one fragment per position; positions past the last known tab fall back to the user
     * page.
     */
    class MyAdapter(fm: FragmentManager, private val totalPage: Int) :
        FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {

        override fun getCount(): Int {
            return totalPage
        }

        override fun getItem(position: Int): Fragment {
            return when (position) {
                0 -> HomeFragment()
                1 -> DeviceFragment()
                2 -> UserFragment()
                else -> {
                    // assume the last tab
                    UserFragment()
                }
            }
        }
    }

    override fun canEnterExtraPage(url: String): Boolean {
        Log.d(TAG, "canEnterExtraPage:start=$pageCount, total=$totalPage")
        var everythingGood = true
        // scan through existing pages to see if url has already been open
        for (index in pageCount until totalPage) {
            try {
                val f = getFragment(index)
                // A page that is missing or not a RasBaseFragment throws, is logged and skipped,
                // so it never blocks entry.
                if ((f as RasBaseFragment).cType == url) {
                    everythingGood = false
                    break
                }
            } catch (ex: Exception) {
                Log.e(TAG, "canEnterExtraPage:index=$index, Exception:$ex")
            }
        }

        return everythingGood
    }

    fun displayMessage(title: String?, message: String?) {
        try {
            val adb = MaterialAlertDialogBuilder(this)
            adb.setTitle(title)
            adb.setTitle(title)
            adb.setMessage(message)
            adb.setCancelable(false)
            adb.setPositiveButton(
                getString(R.string.ok)
            ) { _, _ -> }
            adb.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns a path inside the app-specific pictures folder; the file itself is not created.
     */
    fun getPhotoFileUri(fileName: String): File {
        val mediaStorageDir = File(
            getExternalFilesDir(Environment.DIRECTORY_PICTURES), APP_TAG
        )

        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists() && !mediaStorageDir.mkdirs()) {
            Log.d(APP_TAG, "failed to create directory")
        }

        return File(mediaStorageDir.path + File.separator + fileName)
    }

    fun logOut() {
        // Local login state and stored preferences are cleared before tokens, so nothing reads the
        // old user while the session is torn down.
        isLoginSuccess = false
        prefsManager.clearPrefs()
        updateUser(null)

        // Both the stored token and the in-memory tokens of the API and GraphQL handlers are
        // emptied, so later requests go out without the old credentials.
        cryptoPrefsManager.setToken(null)
        cryptoPrefsManager.setW360(null)
        ApiHandler(this)
        ApiHolder.identifierToken = "" // clear the current token
        GraphQLHandler.attachActivity(this).accessToken = ""


        clearUIObjectsDataList()
        disConnectXmove()
        /// ///xmove////////////////
        PreferencesUtils.logout(applicationContext)
        //////////////xmove end///////
        FirebaseMessaging.getInstance().deleteToken()
            .addOnCompleteListener { _ -> }
        clearXmoveDB()
        clearXchatDB()
    }

    companion object {
        private const val TAG = "MainActivity"

        private val Log: AppLog = AppLog()

        val FILE_LOAD_BASE_URL: String = Constants.FILE_LOAD_BASE_URL

        val IMAGE_URL_FORMAT: String = Constants.IMAGE_URL_FORMAT

        val PROFILE_ID_KEY: String = Constants.PROFILE_ID_KEY
    }
}
