/*
 * Forwards a checked-state change, with the button and its new state, to one of two static
 * AlarmUpdateFragment handlers picked by the type fixed at construction.
 */
package com.telvanex.xplorao2o.fragment.home.device.xmove;

import android.widget.CompoundButton;

public final class AlarmUpdateCheckedListener implements CompoundButton.OnCheckedChangeListener {
   public final int type;
   public final AlarmUpdateFragment fragment;

   public AlarmUpdateCheckedListener(AlarmUpdateFragment alarmUpdateFragment, int i) {
      this.type = i;
      this.fragment = alarmUpdateFragment;
   }

   @Override
   public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
      // Type 0 goes to onSwitchToggled; any other value goes to onEnableToggled.
      switch (this.type) {
         case 0: {
            AlarmUpdateFragment.onSwitchToggled(this.fragment, compoundButton, z);
            break;
         }
         default: {
            AlarmUpdateFragment.onEnableToggled(this.fragment, compoundButton, z);
         }
      }

   }
}
