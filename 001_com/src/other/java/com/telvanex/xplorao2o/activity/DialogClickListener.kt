package com.telvanex.xplorao2o.activity

import android.app.Dialog
import android.content.ContextWrapper
import android.content.DialogInterface

/**
 * The default buttons of MainActivity's dialogs (displayMessageYesNo, displayNoInternetDialog,
 * displayScanQRMessage): each Action says what its button does. OpenQRCodeToActivate closes the
 * dialog and opens the QR scanner of the activity that shows it ("scan-qr-code").
 */
class DialogClickListener(private val action: Action) : DialogInterface.OnClickListener {

    enum class Action { YesToCloseUI, Cancel, NoInternet, OpenQRCodeToActivate }

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (action) {
            Action.YesToCloseUI, Action.NoInternet -> dialog.dismiss()
            Action.Cancel -> dialog.cancel()
            Action.OpenQRCodeToActivate -> {
                dialog.dismiss()
                mainActivityOf(dialog)?.sendMenuClick("scan-qr-code")
            }
        }
    }

    private fun mainActivityOf(dialog: DialogInterface): MainActivity? {
        var context = (dialog as? Dialog)?.context
        while (context is ContextWrapper && context !is MainActivity) {
            context = context.baseContext
        }
        return context as? MainActivity
    }
}
