/*
 * Shows one chat image full-screen under a custom action bar that carries the child user's profile
 * picture, name and watch group name. After the view is inflated, onActivityCreated wires the
 * download and back buttons, then startFragment reads "uid", "name" and "fetchImageEncodedString"
 * from parameter to fill the bar and load the image with Glide. The same fetchImageEncodedString
 * string is both the Glide source and the file path that the download button copies into the
 * public Download folder. setActionBarOn hands the page's side menu to the host activity, at start
 * and again on each "page-selected" event. The host is cast to MainActivity throughout.
 */
package com.telvanex.xplorao2o.fragment.home.device.chat

import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.databinding.ChatImageActionbarLayoutBinding
import com.telvanex.xplorao2o.databinding.FragmentChatImageDetailBinding
import com.telvanex.xplorao2o.fragment.home.device.chat.utils.ChatUtills
import com.telvanex.xplorao2o.handler.ApiHandler
import com.telvanex.xplorao2o.model.XPUser
import com.telvanex.xplorao2o.model.XPWatch
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.core.AppDefine
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragment
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity
import java.io.File

class ChatImageDetailFragment : RasBaseFragment() {
    val TAG = "ChatImageDetailFragment"
    val log: AppLog = AppLog.getInstance()
    val mMain: AppMain = AppMain.getInstance()
    private lateinit var binding: FragmentChatImageDetailBinding
    private lateinit var chatActionBar: ChatImageActionbarLayoutBinding
    private var fetchBitmapImage: Bitmap? = null
    /**
     * Filled by startFragment. It is passed to Glide as an image source and later opened as a
     * local file path by saveImageToDownloadFolder.
     */
    var fetchImageEncodedString = ""
    private var mAPI: ApiHandler? = null
    lateinit var xpChildUser: XPUser
    lateinit var watch: XPWatch
    private lateinit var dbHelper: XchatDBHelper


    companion object {
        /**
         * Shared by every instance, so the last call to newInstance or onCreate decides its value.
         */
        var mNum: Int = 0
        fun newInstance(num: Int): ChatImageDetailFragment {
            val df = ChatImageDetailFragment()
            val args = Bundle()
            args.putInt("num", num)
            mNum = num
            df.setArguments(args)
            return df
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If arguments exist but hold no "num", getInt returns 0. If there are no arguments at
        // all, the value is 1.
        mNum =  if (getArguments() != null) (getArguments()?.getInt("num") ?: 0) else 1
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =  FragmentChatImageDetailBinding.inflate(inflater, container, false)
        // The action bar is an included layout inside the same binding. It is ready only after
        // this line, which setupLayout relies on.
        chatActionBar = binding.chatActionbar
        return  binding.root
    }


    /**
     * Runs after onCreateView, so both bindings and the host activity exist. That is the point at
     * which the buttons and the image can be set up.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupLayout()
        startFragment()
    }

    private fun setupLayout() {
        chatActionBar.ivDownload.setOnClickListener {
            saveImageToDownloadFolder()
        }
        chatActionBar.ivBack.setOnClickListener {
            (activity as MainActivity).onBackPressed()
        }

    }



    /**
     * Writes the shown chat image into the public Download folder. A save that fails is
     * printed and its error message is shown in a toast.
     */
    private fun saveImageToDownloadFolder() {
        // Returns without saving when the fragment is detached.
        val activity = activity as MainActivity? ?: return
        Log.v("PermissionHandler", "checkStorage")
        // From Android Q on, no runtime check is made. Before Q, WRITE_EXTERNAL_STORAGE must be
        // granted, and 0 is PackageManager.PERMISSION_GRANTED.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) || (ContextCompat.checkSelfPermission(
                activity,
                "android.permission.WRITE_EXTERNAL_STORAGE"
            ) == 0)
        ) {
            try {
                // The name starts with a space, the current time in milliseconds, then "
                // _telvanex.jpg". A clock value of 1700000000000 gives "/Download/ 1700000000000
                // _telvanex.jpg", so saves made in different milliseconds don't collide.
                val outputPath = Environment.getExternalStorageDirectory()
                    .absoluteFile.toString() + "/Download/" + " ${System.currentTimeMillis()} _telvanex.jpg"


                val src = File(fetchImageEncodedString)
                val dest = File(outputPath)
                // copyTo does not overwrite by default. A missing source file or an existing
                // destination throws, and the catch below turns that into a toast.
                src.copyTo(dest)
                ChatUtills.customToast(getString(R.string.image_saved), context)
            } catch (e: Exception) {
                e.printStackTrace()
                ChatUtills.customToast(e.localizedMessage ?: e.toString(), context)
            }
        } else {
            // Only the permission dialog is shown here. The save is not retried in this method, so
            // the user has to tap download again.
            Log.v("PermissionHandler", "requestStorage")
            ActivityCompat.requestPermissions(
                activity,
                arrayOf("android.permission.WRITE_EXTERNAL_STORAGE"),
                MainActivity.PERMISSION_REQUEST_CHAT_WRITE_STORAGE
            )
        }
    }


    private fun startFragment() {
        xpChildUser = (activity as MainActivity).getUIObjectUserInfo(parameter.getString("uid"))
        // Typed Any because Glide receives either a URL string or a drawable resource Int. For a
        // file id of "42", PROFILE_ID_KEY inside IMAGE_URL_FORMAT is replaced by "42".
        val imageUrl: Any = if ((xpChildUser.file.id.isNotEmpty())) {
            MainActivity.IMAGE_URL_FORMAT.replace(MainActivity.PROFILE_ID_KEY, xpChildUser.file.id)
        } else {
            R.drawable.ic_default_profile1
        }
        val requestOptions =
            Glide.with(this).load(imageUrl).centerCrop().placeholder(R.drawable.ic_default_profile_2)
        requestOptions.into(chatActionBar.ivProfileImage)
        watch = (activity as MainActivity).getUIObjectWatch(parameter.getString("uid"))
        chatActionBar.tvTitle.text = xpChildUser.name
        chatActionBar.tvWatch.text = watch.groupName
        setActionBarOn()
        mAPI = ApiHandler()
        fetchImageEncodedString = parameter.getString("fetchImageEncodedString")
        val options = Glide.with(activity as MainActivity).load(fetchImageEncodedString)
        options.into(binding.ivImage)


    }

    /**
     * Reads xpChildUser, so it depends on startFragment having run first. It always returns 0.
     */
    private fun setActionBarOn(): Int {
        val data = AppNotifyData()
        data.setParam("title", parameter.getString("name"))
        data.setParam("profileId", xpChildUser.file.id)
        (activity as RasBaseFragmentActivity).setSideMenu(
            mMain.config.getString("pg_chat_image_detail"),
            data
        )
        return 0
    }

    override fun onDestroy() {
        (activity as MainActivity).hideKeyboard()
        super.onDestroy()
    }


    override fun notifyEvent(data: AppNotifyData?) {
        LogHelper.logVerboseObject("notifyEvent:", data, log, TAG)
        // Putting the literal first means a null data or type never matches. The side menu is
        // re-sent only when this page becomes selected.
        if ("page-selected" == data?.getType()) {
            setActionBarOn()
        }
    }

    private fun sendMenuClick(id: String) {
        val msgData = LogHelper.createNotifyDataWithType(
            "menu-click",
            "id",
            id,
            "_must",
            "Y"
        )
        if (activity != null) (activity as RasBaseFragmentActivity).postMessage(
            AppDefine.NOTI_BUTTON_CLICK,
            msgData,
            0
        )
    }
}
