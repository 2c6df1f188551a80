package com.telvanex.xplorao2o.activity

import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.text.TextUtils
import com.valbelia.bluetooth.KCTBluetoothManager
import com.valbelia.command.BLEBluetoothManager
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.ext.TelvanexImageUtil
import com.telvanex.xplorao2o.fragment.home.device.xmove.PreferencesUtils
import com.telvanex.xplorao2o.model.XPUser
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.common.AppUtil
import com.telvanex.xpushapi.core.AppNotifyData
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MainActivity : XpAppCompatActivity() {

    // Accessors for the shared constants and the logger
    companion object {

        fun getPROFILE_ID_KEY(): String {
            return PROFILE_ID_KEY
        }

        fun getFILE_LOAD_BASE_URL(): String {
            return FILE_LOAD_BASE_URL
        }

        fun getIMAGE_URL_FORMAT(): String {
            return IMAGE_URL_FORMAT
        }

        private lateinit var Log: AppLog
    }

    /**
     * Work launched here runs on Dispatchers.IO and is not tied to the activity lifecycle.
     */
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.IO)

    // Activity for Chat

    fun notifyChatMessagePending(uid: String) {
        // The user lookup runs before the empty check, so it also runs for an empty uid. An empty
        // uid then returns without posting anything.
        val userInfo: XPUser = getUIObjectUserInfo(uid)
        if (uid.isEmpty()) {
            return
        }
        val notifyData = AppNotifyData("menu-click")
        notifyData.setParam("id", "chat-view")
        notifyData.setParam("_must", "Y")
        notifyData.setParam("uid", uid)
        notifyData.setParam("name", userInfo.getName())
        postMessage(9904, notifyData, 0)
    }

     override fun onActivityResult(requestCode: Int, resultCode: Int, resultData: Intent?) {
        super.onActivityResult(requestCode, resultCode, resultData)
        Log.d("MainActivity","@onActivityResult:WRITE_REQUEST_CODE:(TODO):requestCode=$requestCode, resultCode=$resultCode")

        var notifyData: AppNotifyData? = null
        // BLE on/off request result
        if (requestCode == 49373) {
            Log.v("MainActivity","UNKNOWN REQUEST or BLE ON/OFF REQUEST RESULT@")
            notifyData = AppNotifyData("ble-request-result")
            notifyData.setParam("resultCode", resultCode)
            notifyData.setParam("_must", "Y")
            notifyActiveFragment(notifyData)
            return
        }

        when (requestCode) {
            // permission request result
            10155 -> {
                notifyData = AppNotifyData("permission-result-noti")
                // isGranted is always true here, whatever resultCode holds. The request code is
                // passed as a Long, not an Int.
                notifyData.setParam("requestCode", requestCode.toLong())
                notifyData.setParam("isGranted", true)
            }

            // MP3 file selection
            49378 -> {
                Log.v("MainActivity","@onActivityResult:REQUEST_MP3_FILE")
                when (resultCode) {
                    Activity.RESULT_CANCELED -> Log.v("MainActivity","SELECT MP3 FILE CANCELED")

                    // Any exception during the copy lands in the catch below and shows the same
                    // failure message as a missing Uri.
                    Activity.RESULT_OK -> try {
                        if (resultData == null || resultData.data == null) {
                            Log.e("MainActivity","SELECT MP3 SUCCESS but, has a problem with file.")
                            displayMessage("", getString(R.string.chat_label_select_fail_mp3_file))
                        } else {
                            Log.v("MainActivity","SELECT MP3 FILE SUCCESS")
                            val originalUri = resultData.data ?: return

                            Log.v("MainActivity","SELECT MP3 FILE path is ${originalUri.path}")
                            Log.v("MainActivity","SELECT MP3 FILE path is $originalUri")

                            // try - use a "try block" to make sure the file still closes.

                            // opening a file descriptor for some unspecified data.
                            val parcelFileDescriptor: ParcelFileDescriptor =
                                contentResolver.openFileDescriptor(originalUri, "r") ?: return

                            // use closes the descriptor even when copying throws. The copy below
                            // reads the whole source into memory in one call before writing it.
                            parcelFileDescriptor.use { fd ->
                                Log.v("SDK29", fd.fileDescriptor.toString())
                                //read all source
                                val inputStream = FileInputStream(fd.fileDescriptor)
                                // The file name has one-second resolution, so two picks in the
                                // same second map to the same path.
                                val date = SimpleDateFormat("yyyy-MM-dd-hhmmss").format(Date())
                                val dirPath =
                                    getExternalFilesDir(Environment.DIRECTORY_MUSIC)?.absolutePath
                                Log.d("SDK29","dirPath:$dirPath")
                                val filename = "$dirPath/audio-$date.mp3"

                                Log.v("SDK29","filename =$filename")
                                val file = File(filename)
                                val fos = FileOutputStream(file)
                                fos.write(inputStream.readBytes())
                                fos.close()
                                Log.v("SDK29","absolutePath=" + file.absolutePath)
                                Log.v("SDK29","path=" + file.path)

                                notifyData = AppNotifyData("mp3-file-selected")
                                notifyData?.apply {
                                    setParam("filePath", file.path)
                                    setParam("fileRealPath", file.path)
                                    setParam("_must", "Y")
                                }
                                // Delivered here, inside the descriptor block, because the return
                                // below skips the shared dispatch.
                                notifyActiveFragment(notifyData)
                            }
                            // Returning keeps the shared dispatch from sending the MP3
                            // notification a second time.
                            return
                        }
                    } catch (e: Exception) {
                        Log.v("MainActivity","SELECT MP3 FILE EXCEPTION @")
                        e.printStackTrace()
                        displayMessage("", getString(R.string.chat_label_select_fail_mp3_file))
                    }

                    else -> {
                        Log.e("MainActivity","SELECT MP3 FILE FAIL @")
                        displayMessage("", getString(R.string.chat_label_select_fail_mp3_file))
                    }
                }
            }

            // QR code scan
            49374 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        val qrCode = resultData?.getStringExtra("data")
                        Log.v("MainActivity", "@onActivityResult:REQUEST_SCAN_QR_CODE:qrCode:data=$qrCode")
                        // A null or empty scan payload shows an error and leaves notifyData null,
                        // so nothing is dispatched.
                        if (qrCode != null && qrCode.isNotEmpty()) {
                            notifyData = AppNotifyData("scan-qr-result")
                            notifyData.setParam("qrCode", qrCode)
                        } else {
                            Log.e("MainActivity", "wrong scan data")
                            displayMessage("", getString(R.string.enroll_device_scan_qr_failed_message))
                        }
                    }
                    RESULT_CANCELED -> Log.v("MainActivity", "SCAN QR CANCELED")
                    else -> Log.v("MainActivity", "SCAN QR CODE:RESULT_CODE=$resultCode")
                }
            }

            // eSIM QR code scan
            49375 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        val qrCode = resultData?.getStringExtra("data")
                        Log.v("MainActivity", "@onActivityResult:REQUEST_SCAN_QR_CODE:qrCode:data=$qrCode")
                        // Same rules as the plain QR scan, but the fragment receives a distinct
                        // event name.
                        if (qrCode != null && qrCode.isNotEmpty()) {
                            notifyData = AppNotifyData("scan-esim-qr-result")
                            notifyData.setParam("qrCode", qrCode)
                        } else {
                            Log.e("MainActivity", "wrong scan data")
                            displayMessage("", getString(R.string.enroll_device_scan_qr_failed_message))
                        }
                    }
                    RESULT_CANCELED -> Log.v("MainActivity", "SCAN eSIM QR CANCELED")
                    else -> Log.v("MainActivity", "SCAN eSIM QR CODE:RESULT_CODE=$resultCode")
                }
            }

            // place search
            49379 -> when (resultCode) {
                Activity.RESULT_OK -> {
                    // Without result data nothing is dispatched. Both name and address carry
                    // place.address.
                    if (resultData != null) {
                        val place = PlaceSearchActivity.getPlace(resultData)
                        notifyData = AppNotifyData("auto-complete-result")
                        notifyData.apply {
                            setParam("name", place.address)
                            setParam("address", place.address)
                            setParam("latitude", place.lat)
                            setParam("longitude", place.lng)
                        }
                    }
                }

                // Only result code 3 is logged. Other non-OK codes fall through silently.
                3 ->
                    Log.v("MainActivity", "Activity.RESULT_CANCELED")
            }

            // image taken with the camera
            49377 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // The resize and notification run on the IO dispatcher, so
                    // notifyActiveFragment is called off the main thread. Only
                    // FileNotFoundException is caught inside the coroutine.
                    coroutineScope.launch {
                        try {
                            val originalFile = getPhotoFileUri(getFileName())
                            Log.v("MainActivity","REQUEST_IMAGE_FROM_CAMERA :: originalFile - ${originalFile.path}")
                            val resizedFile = TelvanexImageUtil.resizeImage(
                                originalFile,
                                this@MainActivity
                            )
                            Log.v("MainActivity","REQUEST_IMAGE_FROM_CAMERA :: resizedFile - ${resizedFile?.path}")
                            Log.v("MainActivity","REQUEST_IMAGE_FROM_CAMERA resizedFile - ${resizedFile?.length()}")
                            if (resizedFile != null) {
                                val cameraData = AppNotifyData("image-selected-camera")
                                cameraData.setParam("filePath", resizedFile.path)
                                cameraData.setParam("fileRealPath", resizedFile.absolutePath)
                                cameraData.setParam("_must", "Y")
                                notifyActiveFragment(cameraData)
                            } else {
                                Log.e("MainActivity", "file is null")

                            }
                        } catch (e: FileNotFoundException) {
                            e.printStackTrace()
                        }
                    }
                } else {
                    // Result was a failure
                    Log.e(
                        "MainActivity",
                        "REQUEST_IMAGE_FROM_CAMERA result code is $resultCode"
                    )
                    // Returning skips the shared dispatch. notifyData is null on this path anyway.
                    return
                }

            }

            // image selected from the gallery
            49376 -> {
                if (resultData != null) {
                    try {
                        // A missing Uri or a null descriptor returns silently, with no message to
                        // the user.
                        val originalUri = resultData.data ?: return
                        val parcelFileDescriptor: ParcelFileDescriptor =
                            contentResolver.openFileDescriptor(originalUri, "r") ?: return

                        parcelFileDescriptor.use { fd ->
                            val fileDescriptor = fd.fileDescriptor
                            if (fileDescriptor != null) {
                                val resizedImage =
                                    AppUtil.resizedBitmap2File(
                                        this@MainActivity,
                                        getBitmap(fileDescriptor),
                                        0
                                    )
                                if (resizedImage != null) {
                                    val notifyData =
                                        AppNotifyData("image-selected-gallery")
                                    notifyData.setParam("filePath", resizedImage.path)
                                    notifyData.setParam(
                                        "fileRealPath",
                                        resizedImage.absolutePath
                                    )
                                    notifyData.setParam("_must", "Y")
                                    notifyActiveFragment(notifyData)
                                } else {
                                    Log.e(
                                        "MainActivity",
                                        "file is null"
                                    )
                                }
                                // The descriptor is closed explicitly here, and use closes it
                                // again on exit.
                                fd.close()
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            // app chooser for sharing a video
            64200 -> {
                Log.v("MainActivity","How to tell which app is selected????")
                resultData?.let { data ->
                    if (data.component == null) {
                        // Without a component the chosen app is unknown, so nothing is started.
                        return
                    }
                    val appName = if (data.component != null) {
                        data.component!!.flattenToShortString() ?: ""
                    } else {
                        ""
                    }
                    if (TextUtils.isEmpty(appName)) {
                        return
                    }

                    val name = data.component?.flattenToShortString() ?: ""
                    Log.v("MainActivity","App Name =$name")

                    // A component name containing "facebook" is only logged. Any other app is
                    // started with the returned intent.
                    if (name.contains("facebook")) {
                        Log.v("MainActivity","Facebook is selected.")
                    } else {
                        Log.v("MainActivity","Other App is selected.")
                        startActivity(data)
                    }
                }
            }

            // device camera state
            49380 -> {
                Log.v("MainActivity",
                    "Result code " + resultCode
                )
                if (resultCode == Activity.RESULT_CANCELED) {
                    // The camera state is stored only on RESULT_CANCELED. Other result codes
                    // change nothing.
                    PreferencesUtils.setCameraState(this, true)

                    // A command is sent only when connectState equals 3. The packed command is
                    // built only for deviceType 1, and otherwise null is passed to
                    // sendCommand_a2d.
                    if (KCTBluetoothManager.getInstance().connectState == 3) {
                        var cmd: ByteArray? = null
                        if (KCTBluetoothManager.getInstance().deviceType == 1) {
                            cmd = BLEBluetoothManager.BLE_COMMAND_a2d_setTakePhoto_pack(2)
                        }
                        KCTBluetoothManager.getInstance().sendCommand_a2d(cmd)
                    }
                }
            }

            // result handled in a coroutine
            49382 -> {
                try {
                    // This catch only covers starting the coroutine. Exceptions thrown inside
                    // handleResultData are not caught here.
                    coroutineScope.launch {
                            handleResultData(resultData, this@MainActivity)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // document write request
            -1, 43 -> {
                // Write results for -1 and 43 are only logged. notifyData stays null, so nothing
                // is dispatched.
                if (resultData != null) {
                    val uri = resultData.data
                    if (uri != null) {
                        Log.i("MainActivity","@onActivityResult:WRITE_REQUEST_CODE:Uri: $uri")
                    }
                }
            }

            else -> {
                Log.v("MainActivity","UNKNOWN REQUEST or BLE ON/OFF REQUEST RESULT@")
                notifyData = AppNotifyData("ble-request-result")
                notifyData?.setParam("resultCode", resultCode)
                notifyData?.setParam("_must", "Y")
                notifyActiveFragment(notifyData)
                return
            }
        }

        // This is the shared dispatch. Branches that set notifyData without returning are
        // delivered here, and a null value means nothing is sent.
        if (notifyData != null) {
            notifyActiveFragment(notifyData)
        }
    }

}
