/*
 * Names or sets up each tab for a TabLayoutMediator by passing the tab and its position to one of
 * two fragments' configureTab, picked by type.
 */
package com.telvanex.xplorao2o.fragment.home.device.xmove;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.telvanex.xpushapi.frame.RasBaseFragment;

public final class RasTabConfigStrategy implements TabLayoutMediator.TabConfigurationStrategy {
   public final int type;
   /**
    * Must be a BloodPressureOxygenFragment for type 0 and a HeartSleepRateFragment for any other
    * type, since the cast happens on each tab setup.
    */
   public final RasBaseFragment fragment;

   public RasTabConfigStrategy(RasBaseFragment rasBaseFragment, int i) {
      this.type = i;
      this.fragment = rasBaseFragment;
   }

   @Override
   public final void onConfigureTab(TabLayout.Tab tab, int i) {
      switch (this.type) {
         case 0: {
            BloodPressureOxygenFragment.configureTab((BloodPressureOxygenFragment)this.fragment, tab, i);
            break;
         }
         default: {
            HeartSleepRateFragment.configureTab((HeartSleepRateFragment)this.fragment, tab, i);
         }
      }

   }
}
