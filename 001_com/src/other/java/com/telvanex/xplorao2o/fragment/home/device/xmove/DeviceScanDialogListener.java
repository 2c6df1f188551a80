/*
 * Forwards a dialog button press to one of three static handlers, picked by the type fixed at
 * construction; the untyped target is cast to match the chosen handler.
 */
package com.telvanex.xplorao2o.fragment.home.device.xmove;

import android.content.DialogInterface;
import android.os.Bundle;

public final class DeviceScanDialogListener implements DialogInterface.OnClickListener {
   public final int type;
   /**
    * Must be a DeviceScanXmoveFragment for types 0 and 1 and a Bundle for any other type, or the
    * cast throws ClassCastException when the button is pressed.
    */
   public final Object target;

   public DeviceScanDialogListener(Object target, int i) {
      this.type = i;
      this.target = target;
   }

   @Override
   public final void onClick(DialogInterface dialogInterface, int i) {
      switch (this.type) {
         case 0: {
            DeviceScanXmoveFragment.clearLocationServiceTipDialog((DeviceScanXmoveFragment)this.target, dialogInterface, i);
            break;
         }
         case 1: {
            // Reached only for type 1; any value other than 0 or 1 goes to the Bundle case below.
            DeviceScanXmoveFragment.openLocationSettings((DeviceScanXmoveFragment)this.target, dialogInterface, i);
            break;
         }
         default: {
            CameraViewActivity.ConfirmationDialogFragment.onDialogButtonClick((Bundle)this.target, dialogInterface, i);
         }
      }

   }
}
