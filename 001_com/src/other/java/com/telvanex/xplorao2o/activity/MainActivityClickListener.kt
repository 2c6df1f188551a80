/*
 * Sends a dialog button press to one of two MainActivity handlers, passing both holder references,
 * the dialog and the pressed button.
 */
package com.telvanex.xplorao2o.activity

import android.content.DialogInterface
import kotlin.jvm.internal.Ref

class MainActivityClickListener(
    val activity: MainActivity,
    val firstRef: Ref.ObjectRef<*>,
    val secondRef: Ref.ObjectRef<*>,
    val action: Int,
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        // Action 0 selects the auto-login handler; any other value selects the alternate handler.
        when (action) {
            0 ->
                MainActivity.onAutoLoginPendingClick(activity, firstRef, secondRef, dialog, which)
            else ->
                MainActivity.onAlternateDialogClick(activity, firstRef, secondRef, dialog, which)
        }
    }
}
