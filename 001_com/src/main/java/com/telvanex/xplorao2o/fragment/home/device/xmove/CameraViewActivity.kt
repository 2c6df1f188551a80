/*
 * Opens the device camera in a CameraView and takes a picture when the on-screen button is pressed
 * or when an EventBus MessageEvent "take_photo" arrives. CameraUtils writes the JPEG on a worker
 * thread, and the picture is then shown in previewImage. onCreate wires the callback and the
 * button, sends the band its take-photo command when it is connected, and registers for events.
 * onResume starts the camera once the CAMERA permission is held, asking for it first through the
 * system or through ConfirmationDialogFragment, and onPause stops the camera. Every path reads the
 * binding, which exists only after onCreate.
 */
package com.telvanex.xplorao2o.fragment.home.device.xmove

import android.Manifest
import android.app.Dialog
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.google.android.cameraview.CameraView
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.databinding.ActivityCameraViewBinding
import com.telvanex.xplorao2o.fragment.home.device.xmove.util.CameraUtils
import com.telvanex.xpushapi.common.AppLog
import com.valbelia.bluetooth.KCTBluetoothManager
import com.valbelia.command.BLEBluetoothManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Remote-shutter camera for the Xmove band: shows the camera preview, takes a picture from the
 * button or from the band, saves it and shows it small. The band is put into camera mode while
 * this screen is open; MainActivity takes it out again when the screen closes (result 49380).
 */
class CameraViewActivity : AppCompatActivity() {
    /**
     * Shadows android.util.Log inside this class, so the Log.d calls below go through the app's
     * AppLog instance.
     */
    val Log: AppLog = AppLog.getInstance()
    /**
     * Set in onCreate and read by the callback, the click handler and the event handler; any use
     * before onCreate throws.
     */
    lateinit var binding: ActivityCameraViewBinding

    companion object {
        const val TAG = "CameraViewActivity"
        /**
         * Used for the direct request and also stored in the dialog's arguments, so
         * onRequestPermissionsResult recognises either path by this one code.
         */
        private const val REQUEST_CAMERA_PERMISSION = 1
        private const val FRAGMENT_DIALOG = "dialog"

        /**
         * Static entry for the capture button; takePicture returns at once, and the image arrives
         * later through callback.onPictureTaken.
         */
        @JvmStatic
        fun onViewClick(activity: CameraViewActivity, v: View) {
            activity.binding.camera.takePicture()
        }
    }

    /**
     * Registered on the CameraView in onCreate; only onPictureTaken does work, and the other two
     * just log.
     */
    private val callback = object : CameraView.Callback() {
        override fun onCameraOpened(cameraView: CameraView) {
            Log.d(TAG, "onCameraOpened")
        }

        override fun onCameraClosed(cameraView: CameraView) {
            Log.d(TAG, "onCameraClosed")
        }

        override fun onPictureTaken(cameraView: CameraView, data: ByteArray) {
            // Writing and decoding happen off the main thread, and each picture gets its own
            // thread, so after quick shots the preview shows whichever one finishes last.
            Thread {
                // A failed write or an undecodable file leaves the lambda quietly, so the previous
                // preview stays.
                val file = CameraUtils.handleOnPictureTaken(data) ?: return@Thread
                val bitmap = BitmapFactory.decodeFile(file.path) ?: return@Thread
                // Views may only be touched on the main thread.
                runOnUiThread {
                    binding.previewImage.setImageBitmap(bitmap)
                    binding.previewImage.visibility = View.VISIBLE
                }
            }.start()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCameraViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        binding.camera.addCallback(callback)
        binding.ivCameraButton.setOnClickListener { v -> onViewClick(this, v) }
        // Band camera mode on; packed only for device type 1, as the close command in MainActivity.
        val manager = KCTBluetoothManager.getInstance()
        // Nothing is sent while the band isn't connected, so opening the screen offline leaves the
        // band as it is.
        if (manager.connectState == KCTBluetoothManager.STATE_CONNECTED) {
            var cmd: ByteArray? = null
            if (manager.deviceType == KCTBluetoothManager.DEVICE_BLE) {
                cmd = BLEBluetoothManager.BLE_COMMAND_a2d_setTakePhoto_pack(1)
            }
            manager.sendCommand_a2d(cmd)
        }
        // Paired with unregister in onDestroy, so band shutter events reach this screen for its
        // whole life, including while it is paused.
        EventBus.getDefault().register(this)
    }

    override fun onResume() {
        super.onResume()
        // There are three cases. If the permission is held, the preview starts. If it was refused
        // before, the explanation dialog appears, and its OK asks again. Otherwise the system
        // prompt appears directly. When the prompt closes, the activity resumes and this check
        // runs again.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            binding.camera.start()
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
            ConfirmationDialogFragment.newInstance(
                R.string.xmove_camera_permission_msg,
                arrayOf(Manifest.permission.CAMERA),
                REQUEST_CAMERA_PERMISSION,
                R.string.permission_noti_camera_denied
            ).show(supportFragmentManager, FRAGMENT_DIALOG)
        } else {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), REQUEST_CAMERA_PERMISSION)
        }
    }

    override fun onPause() {
        // Stopped before super.onPause, so the camera is released on every pause and reopened by
        // onResume.
        binding.camera.stop()
        super.onPause()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only a refusal needs handling here. A grant is picked up by the camera start in
        // onResume, and an empty result from an interrupted request is ignored.
        if (requestCode == REQUEST_CAMERA_PERMISSION && grantResults.isNotEmpty() &&
            grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(this, R.string.permission_noti_camera_denied, Toast.LENGTH_SHORT).show()
        }
    }

    /** The band's shutter button. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onServiceEventMainThread(event: MessageEvent?) {
        // ThreadMode.MAIN delivers on the main thread, which the camera call needs; a null event
        // or any other message is ignored.
        if (event?.message == "take_photo") {
            binding.camera.takePicture()
        }
    }

    /** Explains why the camera permission is needed before asking for it. */
    class ConfirmationDialogFragment : DialogFragment() {
        companion object {
            private const val ARG_MESSAGE = "message"
            private const val ARG_PERMISSIONS = "permissions"
            private const val ARG_REQUEST_CODE = "request_code"
            private const val ARG_NOT_GRANTED_MESSAGE = "not_granted_message"

            /**
             * Keeps all four values in the fragment's arguments rather than in fields, so they
             * come back when the system re-creates the dialog.
             */
            fun newInstance(message: Int, permissions: Array<String>, requestCode: Int, notGrantedMessage: Int): ConfirmationDialogFragment {
                val fragment = ConfirmationDialogFragment()
                val args = Bundle()
                args.putInt(ARG_MESSAGE, message)
                args.putStringArray(ARG_PERMISSIONS, permissions)
                args.putInt(ARG_REQUEST_CODE, requestCode)
                args.putInt(ARG_NOT_GRANTED_MESSAGE, notGrantedMessage)
                fragment.arguments = args
                return fragment
            }

            /** OK asks for the permissions; Cancel tells that the camera can't be used without them. */
            @JvmStatic
            fun onDialogButtonClick(args: Bundle, dialogInterface: DialogInterface, which: Int) {
                // Relies on onCreateDialog having set the owner activity; without it, OK would
                // return here and do nothing. A missing permission list also ends the call
                // silently.
                val dialog = dialogInterface as Dialog
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    val activity = dialog.ownerActivity ?: return
                    ActivityCompat.requestPermissions(
                        activity,
                        args.getStringArray(ARG_PERMISSIONS) ?: return,
                        args.getInt(ARG_REQUEST_CODE)
                    )
                } else {
                    // Cancel, like any button other than OK, only shows the not-granted message
                    // and requests nothing.
                    Toast.makeText(dialog.context, args.getInt(ARG_NOT_GRANTED_MESSAGE), Toast.LENGTH_SHORT).show()
                }
            }
        }

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            // Throws if the fragment was made without newInstance, because it then has no
            // arguments.
            val args = requireArguments()
            val dialog = AlertDialog.Builder(requireActivity())
                .setMessage(args.getInt(ARG_MESSAGE))
                .setPositiveButton(android.R.string.ok, { di, which -> onDialogButtonClick(args, di, which) })
                .setNegativeButton(android.R.string.cancel, { di, which -> onDialogButtonClick(args, di, which) })
                .create()
            // onDialogButtonClick finds the activity to request from through the dialog's owner,
            // so this must be set.
            dialog.setOwnerActivity(requireActivity())
            return dialog
        }
    }
}
