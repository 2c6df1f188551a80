/*
 * Forwards a view click to one of two static BloodPressureFragment handlers, picked by the type
 * fixed at construction.
 */
package com.telvanex.xplorao2o.fragment.home.device.xmove;

import android.view.View;

public final class BloodPressureClickListener implements View.OnClickListener {
   public final int type;
   public final BloodPressureFragment fragment;

   public BloodPressureClickListener(BloodPressureFragment bloodPressureFragment, int i) {
      this.type = i;
      this.fragment = bloodPressureFragment;
   }

   @Override
   public final void onClick(View view) {
      // Type 0 goes to onSelectDateClick; any other value goes to onBpInfoClick.
      switch (this.type) {
         case 0: {
            BloodPressureFragment.onSelectDateClick(this.fragment, view);
            break;
         }
         default: {
            BloodPressureFragment.onBpInfoClick(this.fragment, view);
         }
      }

   }
}
