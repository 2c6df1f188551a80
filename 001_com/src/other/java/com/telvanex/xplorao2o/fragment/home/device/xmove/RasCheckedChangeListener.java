/*
 * Forwards a checked-state change to one of three static fragment handlers picked by type, casting
 * the shared RasBaseFragment reference to the class that handler needs.
 */
package com.telvanex.xplorao2o.fragment.home.device.xmove;

import android.widget.CompoundButton;

import com.telvanex.xpushapi.frame.RasBaseFragment;

public final class RasCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
   public final int type;
   /**
    * Must be an AlarmAddFragment for type 0, a DoNotDistrubFragment for type 1 and a
    * HeartRateMonitorFragment for any other type, or the cast throws ClassCastException on toggle.
    */
   public final RasBaseFragment fragment;

   public RasCheckedChangeListener(RasBaseFragment rasBaseFragment, int i) {
      this.type = i;
      this.fragment = rasBaseFragment;
   }

   @Override
   public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
      switch (this.type) {
         case 0: {
            AlarmAddFragment.onSwitchCheckedChanged((AlarmAddFragment)this.fragment, compoundButton, z);
            break;
         }
         case 1: {
            DoNotDistrubFragment.onDisturbSwitchChanged((DoNotDistrubFragment)this.fragment, compoundButton, z);
            break;
         }
         default: {
            HeartRateMonitorFragment.onHeartSwitchChanged((HeartRateMonitorFragment)this.fragment, compoundButton, z);
         }
      }

   }
}
