/*
 * After a one-second suspend, shows a dialog naming the email address the code was sent to, masked
 * by ValidationHelper. The OK button cancels the dialog.
 */
package com.telvanex.xplorao2o.fragment.sign.password

import android.app.Dialog
import android.view.View
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.databinding.LayoutVerificationEmailDialogBinding
import com.telvanex.xplorao2o.handler.ValidationHelper
import kotlinx.coroutines.delay

/**
 * 邮箱验证
 */
class NotifyVerificationCodeToMaskedMail(private val resetFragment: ResetVerifyFragment) {
    suspend fun run() {
        // The wait comes before the activity check, so a fragment that detaches during the second
        // shows no dialog.
        delay(1000)
        val activity: MainActivity = (resetFragment.activity as MainActivity?) ?: return
        // setDialog wraps the inflated root. The email line formats common_email_user with the
        // masked value of the fragment's email.
        val binding: LayoutVerificationEmailDialogBinding = LayoutVerificationEmailDialogBinding.inflate(resetFragment.layoutInflater).apply {
            val dialog = activity.setDialog(root)
            // 显示邮箱
            tvEmail.text = String.format(resetFragment.getString(R.string.common_email_user), ValidationHelper.maskEmail(resetFragment.email))
            okButton.setOnClickListener {
                dismissDialog(dialog, it)
            }
            dialog.show()
        }
    }

    /**
     * Cancelling also dismisses the dialog, so one OK tap closes it.
     */
    private fun dismissDialog(dialog: Dialog, v: View) {
        dialog.cancel()
    }
}
