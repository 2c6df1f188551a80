/*
 * Builds and shows the app's modal dialogs: token-expiry notices, a blocking progress spinner, a
 * SIM activation prompt, a promotional tile and an animated bottom sheet. Most builders cast the
 * given Activity to MainActivity, inflate a view binding, wrap its root with
 * MainActivity.setDialog and attach click handlers that each end by cancelling the dialog. The
 * private action methods hold what each button does, such as saving tile state in PrefsManager,
 * logging through AppLogger, starting WebViewActivity or posting a click message back to
 * MainActivity. Nothing is kept between calls, and every call builds a new dialog.
 */
package com.telvanex.xplorao2o.ext

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.telvanex.xplorao2o.MainApplication
import com.telvanex.xplorao2o.PrefsManager
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.activity.webView.WebViewActivity
import com.telvanex.xplorao2o.databinding.DialogDynamicTileBinding
import com.telvanex.xplorao2o.databinding.LayoutSimSubscritionActivateBinding
import com.telvanex.xplorao2o.databinding.LayoutTokenExpiredBinding
import com.telvanex.xplorao2o.model.AppTileData
import com.telvanex.xpushapi.core.AppDefine
import com.telvanex.xpushapi.core.AppNotifyData
import java.util.Locale

object DialogUtil {
    /**
     * All three token dialogs share LayoutTokenExpiredBinding and differ in which message view is
     * hidden. This one hides the first message and fills the second with the other-device text.
     * The cast throws ClassCastException if the activity is not a MainActivity.
     */
    fun showLoginAnotherDialog(activity: Activity) {
        val mainActivity = activity as MainActivity
        val binding = LayoutTokenExpiredBinding.inflate(mainActivity.layoutInflater)

        val dialog: Dialog = mainActivity.setDialog(binding.root)
        binding.alertMessage.visibility = View.GONE
        binding.alertMessage2.text = mainActivity.getString(R.string.token_expired_another_device)
        binding.alertOk.setOnClickListener { view -> loginAnotherDismissAction(dialog, view) }

        dialog.show()
    }

    /**
     * Hides the second message view, so only the first message view stays visible. OK only cancels
     * the dialog.
     */
    fun showTokenExpiredDialog(activity: Activity) {
        val mainActivity = activity as MainActivity
        val binding = LayoutTokenExpiredBinding.inflate(mainActivity.layoutInflater)

        val dialog: Dialog = mainActivity.setDialog(binding.root)
        binding.alertMessage2.visibility = View.GONE
        binding.alertOk.setOnClickListener { view -> tokenExpiredDismissAction(dialog, view) }

        dialog.show()
    }

    /**
     * Leaves both message views visible with their layout text. OK only cancels the dialog.
     */
    fun showTokenExpiredWithRememberMeDialog(activity: Activity) {
        val mainActivity = activity as MainActivity
        val binding = LayoutTokenExpiredBinding.inflate(mainActivity.layoutInflater)

        val dialog: Dialog = mainActivity.setDialog(binding.root)
        binding.alertOk.setOnClickListener { view -> tokenExpiredRememberMeDismissAction(dialog, view) }

        dialog.show()
    }


    /**
     * The dialog is already showing when it is returned, and it cannot be closed by the back key
     * or an outside tap. The caller must keep the reference and dismiss it itself.
     */
    fun showProgressDialog(context: Context): Dialog {
        // Create a new instance of the Dialog class
        val dialog = Dialog(context)
        // Set the dialog layout to your custom layout
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.progress_dialog)
        val window: Window? = dialog.window
        // A transparent window background leaves only the progress layout visible, without the
        // default dialog frame.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Set the dialog to not cancelable (user cannot dismiss it by tapping outside of it)
        dialog.setCancelable(false)
        dialog.show()
        return dialog
    }

    fun showSimActivationMessage(activity: Activity) {
        // The cast value shadows the parameter, so every later use in this method refers to
        // MainActivity.
        val activity = activity as MainActivity
        val binding = LayoutSimSubscritionActivateBinding.inflate(activity.layoutInflater)


        val dialog: Dialog = activity.setDialog(binding.root)
        // OK opens the locale-specific start page through a posted message. Cancel only closes the
        // dialog.
        binding.okBack.setOnClickListener { view ->
            simActivationWebAction(dialog, activity, view)
        }
        binding.cancelButton.setOnClickListener { view -> simActivationDismissAction(dialog, view) }
        dialog.show()
    }

    /**
     * When isShow is true, the dialog is shown first and the enter animation then plays on the
     * bottomPopup view. When false, the exit animation plays and dismiss is called only from its
     * end callback, so the sheet stays visible while it slides out.
     */
    fun showBottomPopupDialog(isShow: Boolean, dialog: BottomSheetDialog) {
        try {
            val bottomPopupLayout = dialog.findViewById<ViewGroup>(R.id.bottomPopup)

            val animation: Animation = if (isShow) {
                dialog.show()
                AnimationUtils.loadAnimation(
                    MainApplication.instance,
                    R.anim.ras_bottom_top_enter
                )
            } else {
                val animation =
                    AnimationUtils.loadAnimation(
                        MainApplication.instance,
                        R.anim.ras_bottom_top_exit
                    )
                animation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {

                    }

                    override fun onAnimationEnd(animation: Animation?) {
                        dialog.dismiss()
                    }

                    override fun onAnimationRepeat(animation: Animation?) {}
                })
                animation
            }
            // A missing bottomPopup view is skipped without throwing.
            if (bottomPopupLayout != null) bottomPopupLayout.startAnimation(animation)
        } catch (e: Exception) {
            // Any exception, such as a failed animation resource load, is only printed and the
            // call returns normally.
            e.printStackTrace()
        }
    }

    fun showDynamicTileDialog(
        activity: Activity?,
        appTileData: AppTileData,
        prefsManager: PrefsManager
    ) {
        // Returns without showing anything when the activity is null or the tile has no id. The id
        // keys every stored preference and logged event below.
        val mainActivity = activity as MainActivity? ?: return
        val id = appTileData.id ?: return
        val binding = DialogDynamicTileBinding.inflate(mainActivity.layoutInflater)

        val dialog: Dialog = mainActivity.setDialog(binding.root)

        binding.tvTitle.text = appTileData.title
        binding.tvSubtitle.text = appTileData.subtitle
        binding.tvDescription.text = appTileData.description
        binding.btnOk.text = appTileData.positiveBtnText
        binding.btnCancel.text = appTileData.negativeBtnText
        // Glide shows the placeholder drawable until the image loads. It ties the request to the
        // activity's lifecycle.
        Glide.with(mainActivity)
            .load(appTileData.imageUrl)
            .placeholder(R.drawable.card_noimg_376)
            .into(binding.ivTileImage)

        // The OK button records the shown time, closes the dialog and opens the tile's reading
        // page. The close icon only records the shown time and closes. Cancel also sets the
        // don't-show flag. Each handler logs its own event name with the tile id appended.
        binding.btnOk.setOnClickListener { view ->
            dynamicTileCloseAction(prefsManager, id, dialog, appTileData, mainActivity, view)
        }
        binding.ivClose.setOnClickListener { view ->
            dynamicTilePositiveAction(mainActivity, id, prefsManager, dialog, view)
        }

        binding.btnCancel.setOnClickListener { view ->
            dynamicTileNegativeAction(mainActivity, id, prefsManager, dialog, appTileData, view)
        }

        dialog.show()
    }


    private fun loginAnotherDismissAction(dialog: Dialog, view: View) {
        dialog.cancel()
    }

    private fun tokenExpiredRememberMeDismissAction(dialog: Dialog, view: View) {
       dialog.cancel()
    }


    private fun tokenExpiredDismissAction(dialog: Dialog, view: View) {
        dialog.cancel()
    }

    private fun dynamicTileCloseAction( prefsManager: PrefsManager,id: String,  dialog: Dialog, appTileData: AppTileData, mainActivity: MainActivity, view: View) {
        prefsManager.setAppTileShownTime(id)
        dialog.cancel()
        // Picks readingUrlUs when TelvanexUtil.isUSregion() is true, and readingUrl otherwise.
        // Either value may be null and is still put under the extra key url.
        val url = if(TelvanexUtil.isUSregion()) appTileData.readingUrlUs else appTileData.readingUrl
        val intent = Intent(mainActivity, WebViewActivity::class.java)
        intent.putExtra("url", url)
        mainActivity.startActivity(intent)
        AppLogger.logEvent(mainActivity, "close_btn_clicked_$id")
        }
    /**
     * Adds setDontShowTileFlag on top of recording the shown time. Of the tile's handlers, only
     * this one marks the tile as not to be shown again.
     */
    private fun dynamicTileNegativeAction( mainActivity: MainActivity, id: String, prefsManager: PrefsManager, dialog: Dialog, appTileData: AppTileData, view: View) {
        AppLogger.logEvent(mainActivity, "negative_btn_clicked_$id")
        prefsManager.setAppTileShownTime(id)
        dialog.cancel()
        val tileId = appTileData.id
        if (tileId != null) {
            prefsManager.setDontShowTileFlag(tileId)
            }
        }
    /**
     * Wired to the close icon. It logs, records the shown time and cancels the dialog, without
     * opening any page.
     */
    private fun dynamicTilePositiveAction( mainActivity: MainActivity, id: String, prefsManager: PrefsManager, dialog: Dialog, view: View) {
        AppLogger.logEvent(mainActivity, "positive_btn_clicked_$id")
        prefsManager.setAppTileShownTime(id)
        dialog.cancel()

    }

    private fun simActivationWebAction(dialog: Dialog, mainActivity: MainActivity, view: View) {
        // Picks the start page by the default locale. Language en with country US gets the US
        // page, and language nb gets the Norwegian page. Otherwise
        // TelvanexUtil.currentShortLangCode is appended as a path, except en, which uses the bare
        // site. For example, en_GB with short code en gives the bare site, while en_US gives the
        // US page even though its short code would also be en.
        var url = ""
        // for USA
        val languageCode = Locale.getDefault().language
        val countryCode = Locale.getDefault().country
        if (languageCode == "en" && countryCode == "US") {
            url = "https://start.telvanex.com/us"
        } else if (languageCode == "nb") {
            url = "https://start.telvanex.com/no"
        } else {
            val shortLangCode: String = TelvanexUtil.currentShortLangCode
            url =
                if (shortLangCode == "en") "https://start.telvanex.com" else "https://start.telvanex.com/$shortLangCode"
        }
        // The method does not open the page itself. It packs the URL into an AppNotifyData of type
        // menu-click and posts it to MainActivity as NOTI_BUTTON_CLICK, then cancels the dialog.
        val data: AppNotifyData =
            LogHelper.createNotifyDataWithType("menu-click", "id", "campaign-web-view", "_must", "Y")
        data.setParam("url", url)
        mainActivity.postMessage(AppDefine.NOTI_BUTTON_CLICK, data, 0)
        dialog.cancel()
    }

    private fun simActivationDismissAction(dialog: Dialog, view: View) {
        dialog.cancel()
    }
}
