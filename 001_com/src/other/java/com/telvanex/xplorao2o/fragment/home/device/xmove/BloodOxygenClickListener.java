/*
 * Forwards a view click to one of two static BloodOxygenFragment handlers, picked by the type
 * fixed at construction.
 */
package com.telvanex.xplorao2o.fragment.home.device.xmove;

import android.view.View;

public final class BloodOxygenClickListener implements View.OnClickListener {
   public final int type;
   public final BloodOxygenFragment fragment;

   public BloodOxygenClickListener(BloodOxygenFragment bloodOxygenFragment, int i) {
      this.type = i;
      this.fragment = bloodOxygenFragment;
   }

   @Override
   public final void onClick(View view) {
      // Type 0 goes to onSelectDateClick; any other value goes to onBoInfoClick.
      switch (this.type) {
         case 0: {
            BloodOxygenFragment.onSelectDateClick(this.fragment, view);
            break;
         }
         default: {
            BloodOxygenFragment.onBoInfoClick(this.fragment, view);
         }
      }

   }
}
