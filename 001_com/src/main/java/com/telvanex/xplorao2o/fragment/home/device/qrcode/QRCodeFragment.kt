/*
 * Shows a QR code for a string taken from the fragment's parameter bundle, under an action bar
 * titled with the parameter's name. onCreateView inflates the binding, then onViewCreated calls
 * startFragment, which sets up the action bar, reads qrCode and renders it through encodeAsBitmap
 * into the image view. The action bar is set up again whenever a "page-selected" event arrives
 * through notifyEvent. The other lifecycle callbacks mostly log, and onDestroy also hides the
 * keyboard through the host activity.
 */
package com.telvanex.xplorao2o.fragment.home.device.qrcode

import android.graphics.Bitmap
import android.graphics.Color.BLACK
import android.graphics.Color.WHITE
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.databinding.FragmentQrViewBinding
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.core.AppDefine
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragment
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity
import kotlin.jvm.Throws

class QRCodeFragment : RasBaseFragment()  {
    val log: AppLog = AppLog.getInstance()
    val mMain: AppMain = AppMain.getInstance()

    lateinit var binding: FragmentQrViewBinding
    private lateinit var qrCode : String

    companion object {
        const val TAG = "QRCodeFragment"
        /**
         * mNum lives in the companion, so every instance shares it, and it holds whichever value
         * newInstance or onCreate set last.
         */
        var mNum = 0

        /**
         * The number is stored both in the arguments bundle and directly in the shared mNum.
         */
        fun newInstance(num: Int) : QRCodeFragment {
            val fragment =  QRCodeFragment()
            val args = Bundle()
            args.putInt("num", num)
            mNum = num
            fragment.arguments = args
            return fragment
        }
    }

    private  fun sendMenuClick(id: String) {
        val message = "menu-click"
        val data = LogHelper.createNotifyDataWithType(message,
            "id", id,
            "_must", "Y")
        if( activity != null ) {
            (activity as RasBaseFragmentActivity).postMessage(AppDefine.NOTI_BUTTON_CLICK, data, 0)
        }
    }

    private fun startFragment() {
        setActionBarOn()
        // This assignment has to come before generateQRCode, which reads the lateinit qrCode.
        qrCode = parameter.getString("qrCode")
        val msg = "startFragment:qrCode=$qrCode"
        log.v(TAG, msg)

        generateQRCode()
    }

    private fun generateQRCode()
    {
        // Any exception thrown here is only printed and the image view keeps its old content; a
        // null bitmap from encodeAsBitmap is still passed on and clears the image.
        try {
            val bitmap = encodeAsBitmap(qrCode)
            binding.ivQRCode.setImageBitmap(bitmap)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setActionBarOn():Int {
        // With no attached activity, nothing is changed; the method returns 0 in both cases.
        val baseActivity = activity as RasBaseFragmentActivity?
        baseActivity ?: return 0
        val custom = AppNotifyData()
        custom.setParam("title", parameter.getString("name"))
        baseActivity.setSideMenu("ACTION_BAR_TYPE_WITH_TITLE", custom)


        return 0
    }

    override fun notifyEvent(data: AppNotifyData?) {
        var msg = "notifyEvent:$data"
        log.d(TAG, msg)

        val evt = data?.type
        // equals on a nullable String gives false when data or its type is null, so such events
        // are only logged.
        if(evt.equals("page-selected")) {
            setActionBarOn()
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        val msg = "@onCreate:saved=$savedInstanceState"
        log.v(TAG, msg)

        super.onCreate(savedInstanceState)
        // With arguments present, mNum takes the stored num, or 0 if that is missing; with no
        // arguments it is set to 1.
        mNum = if (arguments != null) (arguments?.getInt("num") ?: 0) else 1
    }

    /**
     * Returns null when the writer rejects the input with IllegalArgumentException; a
     * WriterException is not caught here and reaches the caller.
     */
    @Throws(WriterException::class)
    fun encodeAsBitmap(str: String?): Bitmap? {
        val result: BitMatrix
        try {
            result = MultiFormatWriter().encode(
                str,
                BarcodeFormat.QR_CODE, 280, 280, null,
                )
        } catch (iae: IllegalArgumentException) {
            return null
        }
        val w = result.width
        val h = result.height
        val pixels = IntArray(w * h)
        // Each BitMatrix module becomes one pixel in row-major order, e.g. module x=3, y=2 of a
        // 280-wide matrix lands at index 2*280+3 = 563.
        for (y in 0 until h) {
            val offset = y * w
            for (x in 0 until w) {
                pixels[offset + x] = if (result[x, y]) BLACK else WHITE
            }
        }
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(pixels, 0, 280, 0, 0, w, h)
        return bitmap
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) : View {
        // The binding has to exist before onViewCreated runs startFragment, because generateQRCode
        // writes to binding.ivQRCode.
        binding = FragmentQrViewBinding.inflate(inflater, container, false)
        val view = binding.root

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        startFragment()
    }


    override fun onStart() {
        val msg = "onStart()"
        log.d(TAG, msg)
        super.onStart()
    }

    override fun onResume() {
        val msg = "onResume()"
        log.d(TAG, msg)
        super.onResume()

    }

    override fun onStop() {
        var msg = "onStop()"
        log.d(TAG, msg)
        super.onStop()
    }

    override fun onDestroy() {
        var msg = "onDestroy()"
        log.d(TAG, msg)
        (activity as MainActivity).hideKeyboard()
        super.onDestroy()
    }

    // UTIL
    fun updateUI() {
    }

}
