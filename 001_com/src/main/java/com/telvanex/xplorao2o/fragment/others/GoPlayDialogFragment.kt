/*
 * Shows a promotional dialog whose message and banner depend on the "premium_popup" value read in
 * onCreate. Every user action is reported to Firebase Analytics with that value appended to the
 * event name. Each of the three buttons, and a "backPressed" notification, posts a "menu-click"
 * message with id "cancel" to the host activity under code 9904. The premium button also opens
 * WebViewActivity with a language-specific address and the user's access token, while "do not
 * show" stores the current promo value in PrefsManager. Creating the view records the open time
 * and logs a visible event.
 */
package com.telvanex.xplorao2o.fragment.others

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.firebase.analytics.FirebaseAnalytics
import com.telvanex.xplorao2o.PrefsManager
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.activity.webView.WebViewActivity
import com.telvanex.xplorao2o.databinding.FragmentDialogGoPlayBinding
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class GoPlayDialogFragment : Hilt_GoPlayDialogFragment() {

    @Inject
    lateinit var prefsManager: PrefsManager

    lateinit var binding: FragmentDialogGoPlayBinding

    val Log: AppLog = AppLog.getInstance()
    val mMain: AppMain = AppMain.getInstance()
    /**
     * Starts at PROMO_NONE ("0") and is replaced in onCreate. It selects the text and image in
     * setupLayout and suffixes every analytics event name.
     */
    var popUpValue: String = PROMO_NONE

    companion object {
        val TAG = "GoPlayDialogFragment"
        const val PROMO_ONE = "1"
        const val PROMO_TWO = "2"
        const val PROMO_THREE = "3"
        const val PROMO_NONE = "0"

        /**
         * Held in the companion, so it is shared by all instances: newInstance writes it, and each
         * onCreate overwrites it from that instance's own arguments.
         */
        var mNum: Int = 0

        fun newInstance(num: Int): GoPlayDialogFragment {
            val f = GoPlayDialogFragment()
            val args = Bundle()
            args.putInt("num", num)
            mNum = num
            f.arguments = args
            return f
        }

        @JvmStatic
        fun onPremiumClick(fragment: GoPlayDialogFragment, v: View?) {
            fragment.sendMenuClick("cancel")

            try {
                // Pick the URL for the current language & open it in a WebView
                var url = when (Locale.getDefault().language) {
                    "da" -> "https://goplay.myxplora.com/da/join-premium"
                    "nb" -> "https://goplay.myxplora.com/no/join-premium"
                    "fi" -> "https://goplay.myxplora.com/fi/join-premium"
                    "es" -> "https://goplay.myxplora.com/es/join-premium"
                    "de" -> "https://goplay.myxplora.com/de/join-premium"
                    "sv" -> "https://goplay.myxplora.com/sv/join-premium"
                    else -> "https://goplay.myxplora.com/join-premium"
                }

                fragment.logEvent("android_go_play_premium_clicked")

                /* open Web View */
                val activity = fragment.activity as MainActivity?
                if (activity != null) {
                    val webViewIntent = Intent(activity.applicationContext, WebViewActivity::class.java)

                    webViewIntent.putExtra("url", url)

                    // The token extra is null when the activity has no user.
                    webViewIntent.putExtra("token", activity.user?.accessToken)

                    fragment.startActivity(webViewIntent)
                }
            }catch (e: Exception){

            }
        }

        @JvmStatic
        fun onDoNotShowClick(fragment: GoPlayDialogFragment, v: View?) {
            fragment.sendMenuClick("cancel")

            // Stores the promo value itself, for example "2", rather than a boolean flag.
            fragment.prefsManager.goPlayPopUpDontShow = fragment.popUpValue

            fragment.logEvent("android_go_play_do_not_show")
        }

        @JvmStatic
        fun onCloseClick(fragment: GoPlayDialogFragment, v: View) {
            fragment.sendMenuClick("cancel")

            fragment.logEvent("android_go_play_close")
        }
    }

    private fun logEvent(eventName: String) {
        // For eventName "android_go_play_close" and popUpValue "1", the logged name is
        // "android_go_play_close_1"; nothing is logged once the fragment has no activity.
        val name = "$eventName${"_"}$popUpValue"
        val activity = this.activity as MainActivity? ?: return

        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity)
        mFirebaseAnalytics.logEvent(name, Bundle())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Same rule as elsewhere: "num" or 0 when arguments exist, otherwise 1. The result goes
        // into the shared companion field.
        mNum = if (arguments != null) arguments?.getInt("num") ?: 0 else 1

        val promoValue = parameter.getString("premium_popup")

        // Requires parameter to hold "premium_popup"; the non-null assertion throws otherwise.
        popUpValue = promoValue!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDialogGoPlayBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setActionBarOn()
        setupLayout()

        // Milliseconds since the epoch, written each time the view is created, including
        // re-creation.
        prefsManager.lastOpenGoPlayPopUp = Date().time

        logEvent("android_go_play_visible")
    }

    override fun onDestroy() {
        (activity as MainActivity).hideKeyboard()
        super.onDestroy()
    }

    private fun sendMenuClick(id: String) {
        val data = LogHelper.createNotifyDataWithType("menu-click", "id", id, "_must", "Y")
        // Returns without posting when the fragment has no activity.
        val activity = activity as RasBaseFragmentActivity? ?: return
        activity.postMessage(9904, data, 0)
    }

    override fun notifyEvent(data: AppNotifyData?) {
        LogHelper.logDebugData("notifyEvent:", data, Log, TAG)

        // UI change after callback
        if (data?.type == "page-selected") {
            setActionBarOn()
        } else if (data?.type == "backPressed") {
            logEvent("android_go_play_close")

            sendMenuClick("cancel")
        }
    }

    private fun setActionBarOn() {
        val activity = activity as RasBaseFragmentActivity? ?: return

        val data = AppNotifyData()
        // This screen passes fullScreen=true together with the no-action-bar mode, unlike the
        // password screen.
        data.setParam("fullScreen", true)

        activity.setSideMenu("ACTION_BAR_TYPE_NONE", data)
    }

    private fun setupLayout() {
        binding.btnNext.setOnClickListener { v -> onPremiumClick(this, v) }

        binding.btnCancel.setOnClickListener { v -> onDoNotShowClick(this, v) }

        binding.ivClose.setOnClickListener { v -> onCloseClick(this, v) }

        // Any value other than "1" or "2", including PROMO_NONE and PROMO_THREE, falls through to
        // the third message.
        var id: Int = when (popUpValue) {
            PROMO_ONE -> {
                R.string.promo_message_1
            }

            PROMO_TWO -> {
                R.string.promo_message_2
            }

            else -> {
                R.string.promo_message_3
            }
        }

        // The banner uses its own mapping: "1" gives promo image 1, "2" gives image 3, and
        // anything else gives image 2.
        var image: Int = when (popUpValue) {
            PROMO_ONE -> {
                R.drawable.img_go_play_promo_1
            }

            PROMO_TWO -> {
                R.drawable.img_go_play_promo_3
            }

            else -> {
                R.drawable.img_go_play_promo_2
            }
        }

        val promoString = getString(id)
        binding.ivBanner.setImageResource(image)

        val html = promoString

        // The string resource is parsed as HTML, so its tags render as styled text in tvHelp.
        val sequence: Spanned = Html.fromHtml(html as String?)
        binding.tvHelp.text = sequence
    }
}
