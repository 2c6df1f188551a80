package com.telvanex.xplorao2o.fragment.home.device.location

import android.content.DialogInterface

/**
 * Click handler for the location alert with no action of its own.
 */
internal object DisplayLocationAlertListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Nothing to do; the dialog closes on its own
    }

}
