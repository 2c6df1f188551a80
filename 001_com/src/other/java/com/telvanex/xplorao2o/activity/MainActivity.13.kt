package com.telvanex.xplorao2o.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.telephony.TelephonyManager
import androidx.activity.viewModels
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.exifinterface.media.ExifInterface
import androidx.fragment.app.FragmentTransaction
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.JsonParser
import com.qihoo.lpa.core.EuiccProfile
import com.telvanex.xplorao2o.PrefsManager
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.databinding.ActivityMainBinding
import com.telvanex.xplorao2o.databinding.FragmentTabBinding
import com.telvanex.xplorao2o.databinding.MainActionbarLayoutBinding
import com.telvanex.xplorao2o.model.MemberDB
import com.telvanex.xplorao2o.model.UIObjectManager
import com.telvanex.xplorao2o.model.XPCampaignUserProfile
import com.telvanex.xplorao2o.model.XPCard
import com.telvanex.xplorao2o.model.XPCardGroup
import com.telvanex.xplorao2o.model.XPChild
import com.telvanex.xplorao2o.model.XPContact
import com.telvanex.xplorao2o.model.XPContactList
import com.telvanex.xplorao2o.model.XPCountry
import com.telvanex.xplorao2o.model.XPHistoryCoin
import com.telvanex.xplorao2o.model.XPUser
import com.telvanex.xplorao2o.model.XPWatchAlarm
import com.telvanex.xplorao2o.storage.AppCacheData
import com.telvanex.xplorao2o.storage.AppUserData
import com.telvanex.xplorao2o.storage.CryptoPrefsManager
import com.telvanex.xplorao2o.viewmodels.AppDataViewModel
import com.telvanex.xplorao2o.viewmodels.MainViewModel
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragment
import dagger.hilt.android.AndroidEntryPoint
import java.io.FileDescriptor
import javax.inject.Inject

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    var actionBar: ActionBar? = null
        private set
    var mAdapter: MyAdapter? = null
        private set
    var noInternetDialog: AlertDialog? = null
        private set
    @Inject lateinit var appUserData: AppUserData
    @Inject lateinit var appCacheData : AppCacheData
    @Inject lateinit var cryptoPrefsManager: CryptoPrefsManager
    @Inject lateinit var prefsManager: PrefsManager
    @Inject lateinit var mUser: MemberDB
    val mainViewModel : MainViewModel by viewModels()
    val appDataViewModel : AppDataViewModel by viewModels()
    lateinit var binding : ActivityMainBinding
    lateinit var tabBinding : FragmentTabBinding
    lateinit var mainActionBarView : MainActionbarLayoutBinding
    lateinit var fileName : String
    lateinit var firebaseAnalytics : FirebaseAnalytics
    lateinit var myUri : Uri
    val APP_TAG : String = "MainActivity"
    var me : XPUser? = null
        private set
    var children : ArrayList<XPChild> = ArrayList()
        private set
    var mCountryList : ArrayList<XPCountry> = ArrayList()
        private set
    var mCampaignCardGroupList : ArrayList<XPCardGroup> = ArrayList()
        private set
    var mCampaignCardList : ArrayList<XPCard> = ArrayList()
        private set
    var mTodoCardGroupList : ArrayList<XPCardGroup> = ArrayList()
        private set
    var mTodoCardList : ArrayList<XPCard> = ArrayList()
        private set
    val esimProfileList : ArrayList<EuiccProfile> = ArrayList()
    var fcmToken : String = ""
        private set
    lateinit var mUIObjectManager: UIObjectManager

    // Nothing to do when the home page is entered.
    override fun enterHomePage(is_init: Int) {}

    /**
     * Pops the top extra page. When none is open, extraIndex is reset to -1 so later pushes start
     * from index 0.
     */
    override fun exitExtraPage() {
        if (!isExtraOpened) {
            Log.i("MainActivity", "-no more extraPages")
            extraIndex = -1
            return
        }
        Log.v("MainActivity", "exitExtraPage():extraIndex=$extraIndex")
        if (activeFragment != null) {
            val fragment = activeFragment as RasBaseFragment
            val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
            val cType = fragment.cType
            // These pages are removed without a custom exit animation
            if (cType != mMain.config.getString("pg_profile_edit")
                && cType != mMain.config.getString("pg_profile_remind")
                && cType != mMain.config.getString("pg_select_join_member")
                && cType != "EnrollBLESearchDeviceFragment"
                && cType != "EnrollBLEInstallFragment"
                && cType != "ESIMProcessNotificationFragment"
                && cType != "EnrollRequestESIMProfileFragment"
                && cType != mMain.config.getString("pg_health_height")
                && cType != mMain.config.getString("pg_step_info")
                && cType != mMain.config.getString("pg_health_weight")
            ) {
                // Only the enter animation is fade-in; the exit slides down for the factory-reset
                // and step-rank pages and slides right for every other page.
                transaction.setCustomAnimations(
                    R.anim.ras_fadein,
                    if (cType == "ESIMFactoryResetFragment"
                        || cType == mMain.config.getString("pg_step_rank_info")
                    ) R.anim.ras_bottom_top_exit else R.anim.ras_left_right_exit
                )
            }
            transaction.remove(fragment)
            // Allowing state loss lets back navigation run after onSaveInstanceState without
            // throwing; the removal may then be lost if the activity is restored.
            transaction.commitAllowingStateLoss()
            decExtraIndex()
            // Once the last extra page is gone, the flag is cleared so getActivePage falls back to
            // the pager position.
            if (extraIndex < 0) {
                isExtraOpened = false
                extraIndex = -1
            }
            setFragmentSaved(null)
            // Called after the removal is queued so the next visible page is told to refresh and
            // drop the back image.
            notifyTicker("remove-back-image", 30, 20)
            notifyActiveFragment(AppNotifyData("page-selected"))
        }
    }

    override fun getActivePage(): Int {
        return if (isExtraOpened) {
            // Extra pages are numbered after the pager tabs, so the first extra page (extraIndex
            // 0) reports pageCount.
            pageCount + extraIndex
        } else {
            tabBinding.pager.currentItem
        }
    }

    /**
     * Falls back to the raw URI path when the query fails or the DATA column is absent, which is
     * common for non-media content URIs; that path need not be a real file path.
     */
    fun getRealPathFromURI(contentUri: Uri): String? {
        return try {
            val proj = arrayOf(MediaStore.Images.Media.DATA)
            // managedQuery ties the cursor to the activity lifecycle, so it is not closed here.
            val cursor: Cursor? = managedQuery(contentUri, proj, null, null, null)
            val column_index: Int = cursor!!.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            cursor.moveToFirst()
            cursor.getString(column_index)
        } catch (e: Exception) {
            contentUri.path
        }
    }

    /**
     * Mirrored and transposed EXIF orientations map to 0, so those images are not rotated.
     */
    fun exifOrientationToDegrees(exifOrientation: Int): Int {
        return when (exifOrientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90
            ExifInterface.ORIENTATION_ROTATE_180 -> 180
            ExifInterface.ORIENTATION_ROTATE_270 -> 270
            else -> 0
        }
    }

    /**
     * Decodes the image and applies its EXIF orientation. Returns null when EXIF cannot be read
     * from the descriptor, even though the image itself decoded, so callers get no bitmap at all
     * in that case.
     */
    fun getBitmap(fileDescriptor: FileDescriptor): Bitmap? {
        val bitmap: Bitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor)
        var exif : ExifInterface? = null
        try {
            exif = ExifInterface(fileDescriptor)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        if (exif != null) {
            val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
            val rotationInDegrees = exifOrientationToDegrees(orientation)
            val matrix = Matrix()
            matrix.postRotate(rotationInDegrees.toFloat())
            // With orientation 0 this still builds a new bitmap through an identity matrix;
            // filter=true only affects rotated or scaled output.
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        }
        return null
    }

    /**
     * Scales so the longer side equals threshold and keeps the aspect ratio, for example 4000x3000
     * with threshold 1000 gives 1000x750. An image already within threshold, or a null bitmap
     * (treated as 0x0), is returned as is.
     */
    fun getScaledDownBitmap(bitmap: Bitmap?, threshold: Int, isNecessaryToKeepOrig: Boolean): Bitmap? {
        val width = bitmap?.width?:0
        val height = bitmap?.height?:0
        var newWidth = width
        var newHeight = height
        if (width > height && width > threshold) {
            newWidth = threshold
            // Multiply before dividing in float so the ratio is not truncated to 0 by integer
            // division.
            newHeight = (height.toFloat() * threshold / width).toInt()
        } else if (width < height && height > threshold) {
            newWidth = (width.toFloat() * threshold / height).toInt()
            newHeight = threshold
        } else if (width == height && width > threshold) {
            newWidth = threshold
            newHeight = threshold
        } else {
            //for origin, do nothing
            return bitmap
        }
        return getResizedBitmap(bitmap, newWidth, newHeight, isNecessaryToKeepOrig)
    }

    @SuppressLint("HardwareIds")
    fun getDeviceID(): String? {
        var mDeviceID = ""
        // A result of 0 is PackageManager.PERMISSION_GRANTED. Without the permission, an empty
        // string is returned rather than null.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_PHONE_STATE
            ) == 0
        ) {
            try {
                val tm = (this.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)
                // From API 26 the IMEI getter is used and the deprecated deviceId serves older
                // versions; on newer platforms either can throw SecurityException, which is caught
                // and leaves the empty string.
                mDeviceID = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    tm.imei
                } else {
                    tm.deviceId
                }
                Log.v("MainActivity", "device uuid=$mDeviceID")
            } catch (ex: Exception) {
                Log.w("MainActivity", "getDeviceUUID ERROR " + ex.message)
            }
        } else {
            Log.e("MainActivity", "Need to get permission first")
        }
        return mDeviceID
    }

    fun getDevicePhoneNumber() : String {
        var phone_number = ""
        try {
            val tm = (this.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)
            // Proceeds when any one of the three permissions is granted; the number is read only
            // when at least one is held.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_SMS) != 0 &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_NUMBERS) != 0 &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != 0) {
                return ""
            }
            // line1Number can be empty or null depending on the SIM and carrier.
            phone_number = tm.line1Number
            try {
                Log.v("MainActivity", "my phone number=" + phone_number)
            } catch (ex: Exception) {
                ex.stackTrace
            }
        } catch (ex: Exception) {
            ex.stackTrace
        }
        return phone_number
    }

    /**
     * Each getUIObject* helper looks up a cached field keyed as "<kind>:<id>" and returns an empty
     * default object when the field is absent. A field that is present but holds malformed JSON
     * throws from the parser instead.
     */
    fun getUIObjectChildInfo(uid : String) : XPChild {
        var default_value = XPChild()
        val uiField = mUIObjectManager.findUIObjectField("childInfo:$uid")?:return default_value
        val json = JsonParser.parseString(uiField.value).asJsonObject
        default_value = XPChild(json)
        return default_value
    }

    fun getUIObjectContacts(uid : String) : ArrayList<XPContact> {
        // Elements that are not JSON objects make asJsonObject throw, so a single bad entry fails
        // the whole list.
        var contactList = ArrayList<XPContact>()
        val uiField = mUIObjectManager.findUIObjectField("contacts:$uid")?:return contactList
        val jsonArray = JsonParser.parseString(uiField.value).asJsonArray
        for (jsonElement  in jsonArray) {
            val json = jsonElement.asJsonObject
            contactList.add(XPContact(json))
        }
        return contactList
    }

    fun getUIObjectContactList(uid : String) : XPContactList {
        var default_value = XPContactList()
        val uiField = mUIObjectManager.findUIObjectField("contactList:$uid")?:return default_value
        val json = JsonParser.parseString(uiField.value).asJsonObject
        default_value = XPContactList(json)
        return default_value
    }

    fun getUIObjectContactInfo(cid : String) : XPContact {
        var default_value = XPContact()
        val uiField = mUIObjectManager.findUIObjectField("contactInfo:$cid")?:return default_value
        val json = JsonParser.parseString(uiField.value).asJsonObject
        default_value = XPContact(json)
        return default_value
    }

    fun getUIObjectCampaignUserProfile(uid : String) : XPCampaignUserProfile {
        var default_value = XPCampaignUserProfile()
        val uiField = mUIObjectManager.findUIObjectField("campaignUserProfile:$uid")?:return default_value
        val json = JsonParser.parseString(uiField.value).asJsonObject
        default_value = XPCampaignUserProfile(json)
        return default_value
    }

    fun getUIObjectAlarms(uid : String) : ArrayList<XPWatchAlarm> {
        // A null result from the view model becomes a new empty list that is not stored, so items
        // added to it are not kept.
        val alarms = appDataViewModel.getAlarms(uid)
        return alarms?: return ArrayList()
    }

    fun getUIObjectCoinHistory(uid : String) : ArrayList<XPHistoryCoin> {
        val coinHistory = appDataViewModel.getHistoryCoins(uid)
        return coinHistory?: return ArrayList()
    }

    companion object {
        @JvmStatic
        internal lateinit var Log : AppLog
        @JvmStatic
        private lateinit var mMain : AppMain
    }
}
