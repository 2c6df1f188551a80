/*
 * Shows a watch's QR code as an image and looks up the watch's IMEI and EID through a GraphQL
 * query. When the view is created, updateUI sets the action bar, draws the QR bitmap from the
 * "qrCode" parameter, pulls the "qr" query value out of that string and, if a token exists, sends
 * a WatchImeiQuery whose callback fills the text views. The progress bar is shown just before the
 * query and hidden on failure, on response, or when there is no access token. The EID row is
 * hidden unless "isESimWatch" is set.
 */
package com.telvanex.xplorao2o.fragment.home.device.qrcode

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.databinding.FragmentWatchInformationBinding
import com.telvanex.xplorao2o.handler.GraphQLHandler
import com.telvanex.xplorao2o.queries.watch.WatchImeiQuery
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.core.AppDefine
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragment
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity

import java.net.URI
import java.util.HashMap

class WatchInformationFragment : RasBaseFragment() {

    private lateinit var qrCode: String

    val TAG = "QRCodeFragment"
    val Log = AppLog.getInstance()

    val mMain = AppMain.getInstance()

    companion object {

        // Stores num both in the fragment's arguments and in the shared companion field mNum,
        // which onCreate later overwrites from those arguments.
        fun newInstance(num: Int): WatchInformationFragment {
            val f = WatchInformationFragment()
            val args = Bundle()
            args.putInt("num", num)
            mNum = num
            f.arguments = args
            return f
        }

        var mNum: Int = 0
    }

    lateinit var binding: FragmentWatchInformationBinding

    private fun sendMenuClick(id: String) {
        val notifyData = LogHelper.createNotifyDataWithType("menu-click", "id", id, "_must", "Y")
        if (activity != null) {
            (activity as RasBaseFragmentActivity).postMessage(AppDefine.NOTI_BUTTON_CLICK, notifyData, 0)
        }
    }

    fun updateUI() {
        // actionBar
        setActionBarOn()

        // qrcode
        qrCode = parameter.getString("qrCode")

        // The EID label and value stay visible only when the parameter flag is true; the query
        // still fills tvEidValue either way.
        if (!parameter.getBoolean("isESimWatch")) {
            binding.tvEidValue.visibility = View.GONE
            binding.tvEid.visibility = View.GONE
        }
        // generate qr code in image view
        generateQRCode()

        Log.v(TAG, "QR code $qrCode")

        // parsing qr code
        val params = getQrcodeFromUrl(qrCode)

        // Returning here happens before prepareRequest, so a URL with no usable "qr" value never
        // shows the progress bar or sends a query.
        if (params == null) {
            return
        }

        //request to imei and eid
        prepareRequest()

        val handler = GraphQLHandler.attachActivity(activity as MainActivity)

        val watchQuery = WatchImeiQuery(imei = Input.absent(), qrCode = Input.optional(params), deviceKey = Input.absent())

        // UI changes in both callbacks are posted with runOnUiThread rather than done directly in
        // the callback.
        val request: ApolloCall.Callback<WatchImeiQuery.Data?> = object : ApolloCall.Callback<WatchImeiQuery.Data?>() {
            override fun onFailure(exception: ApolloException) {
                if (activity != null) {
                    activity?.runOnUiThread { finishRequest() }

                }

                exception.printStackTrace()

            }

            override fun onResponse(response: Response<WatchImeiQuery.Data?>) {
                // If the fragment is no longer attached, activity is null and the response is
                // dropped without touching the views.
                val activity = activity as MainActivity? ?: return

                activity.runOnUiThread { finishRequest() }

                // A missing or empty list ends here with the progress bar already hidden;
                // otherwise only the first entry is shown.
                if (response.data?.watchImei == null || response.data?.watchImei!!.isEmpty()) {
                    response.hasErrors()
                    return
                }

                // push the response to main thread
                val imei = response.data?.watchImei?.first()
                if (imei != null) {
                    activity.runOnUiThread {
                        finishRequest()
                        binding.tvEidValue.text = imei.eid
                        binding.tvImeiValue.text = imei.imei
                    }
                }

            }
        }

        // 確認有沒有人員權限
        if (handler.hasAccessToken())
            // Without an access token no query is sent, so the progress bar is hidden again.
            handler.createClient(false)?.query(watchQuery)?.enqueue(request)
        else
            finishRequest()
    }

    internal fun finishRequest() {
        binding.progressBar.visibility = View.GONE
    }

    private fun generateQRCode() {
        try {
            val bitmap = encodeAsBitmap(qrCode)
            binding.ivQRCode.setImageBitmap(bitmap)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    private fun getQrcodeFromUrl(qrUrl: String): String? {
        return try {
            val query = URI(qrUrl).query
            val p = query.split("&".toRegex()).toTypedArray()
            val map = HashMap<String?, String?>()
            for (pt in p) {
                map[pt.split("=".toRegex()).toTypedArray()[0]] =
                    pt.split("=".toRegex()).toTypedArray()[1]
            }
            map["qr"]
        } catch (ex: Exception) {
            null
        }
    }

    private fun prepareRequest() {
        binding.progressBar.visibility = View.VISIBLE
    }

    /**
     * The side-menu id comes from the config entry keyed "WatchInformationFragment", and the title
     * comes from the "name" parameter; the returned 0 is constant.
     */
    private fun setActionBarOn(): Int {
        val activity = activity as RasBaseFragmentActivity
        val switchId = mMain.config.getString("WatchInformationFragment")
        val notifyData = AppNotifyData().apply {
            this.setParam("title", parameter.getString("name"))
        }

        activity.setSideMenu(switchId, notifyData)
        return 0

    }

    @Throws(WriterException::class)
    fun encodeAsBitmap(str: String?): Bitmap? {
        // These are opaque black and opaque white as ARGB ints, matching the ARGB_8888 bitmap
        // below.
        val BLACK = -0x1000000
        val WHITE = -0x1
        val DIMENSION = 280

        val result: BitMatrix
        result = try {
            MultiFormatWriter().encode(
                    str,
                    BarcodeFormat.QR_CODE, DIMENSION, DIMENSION, null
            )
        } catch (iae: IllegalArgumentException) { // Unsupported format
            return null
        }
        val w = result.width
        val h = result.height
        // Pixels are stored row-major: with a width of 280, module (3, 2) lands at index 2 * 280 +
        // 3 = 563.
        val pixels = IntArray(w * h)
        for (y in 0 until h) {
            val offset = y * w
            for (x in 0 until w) {
                pixels[offset + x] = if (result[x, y]) BLACK else WHITE
            }
        }
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(pixels, 0, DIMENSION, 0, 0, w, h)
        return bitmap
    }

    override fun notifyEvent(data: AppNotifyData?) {

        (data?.type)?.let {
            // Only "page-selected" is handled, re-applying the action bar when this page becomes
            // current; other event types are ignored.
            when (it) {
                "page-selected" -> {
                    setActionBarOn()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With arguments present, mNum takes "num", or 0 if that key is absent; without any
        // arguments it becomes 1.
        mNum = if (arguments != null) arguments?.getInt("num") ?: 0 else 1

    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {

        binding = FragmentWatchInformationBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroy() {
        (activity as MainActivity).hideKeyboard()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // updateUI must run after onCreateView, because it reads and writes views through binding.
        updateUI()

    }
}
