/*
 * Wraps one deferred call so it can be posted as a Runnable: the constructor stores a target, an
 * argument and an integer key, and run chooses a static helper by key and passes both stored
 * objects to it. Every branch casts to nullable types, so a null target or argument passes through
 * unchanged, while an object of another type throws ClassCastException only when run executes.
 * Whoever builds an instance must therefore pair each key with exactly the target and argument
 * types its branch expects.
 */
package com.telvanex.xplorao2o.fragment.home.device.xmove

import android.widget.TextView
import com.telvanex.xplorao2o.activity.MainActivity
import com.telvanex.xplorao2o.fragment.home.more.email.VerifyEmailFragment
import com.telvanex.xplorao2o.fragment.home.more.password.ChangePasswordFragment
import com.telvanex.xplorao2o.fragment.home.more.password.ChangePasswordFragmentUpdateMyInfo1
import com.telvanex.xplorao2o.fragment.sign.password.ResetVerifyFragment
import com.telvanex.xplorao2o.fragment.sign.up.SignUpVerifyEmailFragment
import com.telvanex.xplorao2o.model.XPSimpleLocation
import com.yubico.yubikit.android.transport.nfc.NfcYubiKeyDevice
import com.yubico.yubikit.android.ui.YubiKeyPromptActivity
import io.opentelemetry.context.Context
import java.io.File
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.util.AsyncExecutor

// Runs one of several deferred actions, chosen by key, on the given target and argument.
class DispatchRunnable(
    val target: Any?,
    val argument: Any?,
    val key: Int
) : Runnable {
    override fun run() {
        // Keys 0 to 8 and 10 to 12 each select one helper; any other value, including 9 or a
        // negative number, reaches the else branch.
        when (key) {
            0 -> DeviceScanXmoveFragmentIConnectListener1.showPairingRequestToast(
                target as DeviceScanXmoveFragmentIConnectListener1?,
                argument as DeviceScanXmoveFragment?
            )

            1 -> FirmwareUpgradeActivity.handleFirmwareFile(
                target as FirmwareUpgradeActivity?,
                argument as File?
            )

            // The argument is a Kotlin Ref.ObjectRef, a mutable holder whose element the helper
            // can read.
            2 -> XmoveCreateDeviceProfileFragmentCreateWatch2.showErrorMessage(
                target as MainActivity?,
                argument as Ref.ObjectRef<*>?
            )

            // Ref.IntRef carries a mutable int, so the value read is whatever the holder contains
            // when run executes, not when the runnable was created.
            3 -> XmoveFirmwareUpdateFragment.updateDownloadProgress(
                target as XmoveFirmwareUpdateFragment?,
                argument as Ref.IntRef?
            )

            4 -> VerifyEmailFragment.showWrongVerifyCodeOnUi(
                target as VerifyEmailFragment?,
                argument as MainActivity?
            )

            5 -> ChangePasswordFragmentUpdateMyInfo1.showFailureMessage(
                target as MainActivity?,
                argument as ChangePasswordFragment?
            )

            6 -> ResetVerifyFragment.runWrongVerifyCode(
                target as ResetVerifyFragment?,
                argument as MainActivity?
            )

            7 -> SignUpVerifyEmailFragment.showWrongCodeState(
                target as SignUpVerifyEmailFragment?,
                argument as MainActivity?
            )

            8 -> XPSimpleLocation.applyAddressText(
                target as TextView?,
                argument as String?
            )

            10 -> NfcYubiKeyDevice.a(
                target as NfcYubiKeyDevice?,
                argument as Runnable?
            )

            11 -> YubiKeyPromptActivity.l(
                target as YubiKeyPromptActivity?,
                argument as NfcYubiKeyDevice?
            )

            // This Context is the OpenTelemetry one imported above, not Android's.
            12 -> Context.b(target as Context?, argument as Runnable?)
            else -> AsyncExecutor.a(
                target as AsyncExecutor?,
                argument as AsyncExecutor.RunnableEx?
            )
        }
    }
}
