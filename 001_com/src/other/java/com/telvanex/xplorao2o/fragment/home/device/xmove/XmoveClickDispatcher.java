/*
 * Routes a view click to one of eleven static handlers across several fragments and activities,
 * picked by the type fixed at construction, casting the untyped target to that handler's class.
 */
package com.telvanex.xplorao2o.fragment.home.device.xmove;

import android.view.View;

public final class XmoveClickDispatcher implements View.OnClickListener {
   public final int type;
   /**
    * Its class must match the type: for example type 3 needs a DeviceScanXmoveFragment and type 9
    * a WaterReminderFragment; a mismatch throws ClassCastException at click time.
    */
   public final Object target;

   public XmoveClickDispatcher(Object target, int i) {
      this.type = i;
      this.target = target;
   }

   @Override
   public final void onClick(View v) {
      // Types 0 to 9 each have their own case; any other value, such as 10 or -1, reaches the
      // XmoveEnterUnitSettingFragment default.
      switch (this.type) {
         case 0: {
            AlarmAddFragment.onAddClick((AlarmAddFragment)this.target, v);
            break;
         }
         case 1: {
            CameraViewActivity.onViewClick((CameraViewActivity)this.target, v);
            break;
         }
         case 2: {
            CameraViewFragment.onCameraButtonClick((CameraViewFragment)this.target, v);
            break;
         }
         case 3: {
            DeviceScanXmoveFragment.requestBluetoothEnable((DeviceScanXmoveFragment)this.target, v);
            break;
         }
         case 4: {
            DoNotDistrubFragment.onDoNotDistrubClick((DoNotDistrubFragment)this.target, v);
            break;
         }
         case 5: {
            // FirmwareUpgradeFor0Act is the handler for type 5, while CameraViewActivity handles
            // type 1, so one dispatcher serves both fragments and activities.
            FirmwareUpgradeFor0Act.onViewClick((FirmwareUpgradeFor0Act)this.target, v);
            break;
         }
         case 6: {
            HeartRateMonitorFragment.onSaveClick((HeartRateMonitorFragment)this.target, v);
            break;
         }
         case 7: {
            SedentaryReminderFragment.onSaveClick((SedentaryReminderFragment)this.target, v);
            break;
         }
         case 8: {
            SleepRateFragment.onSelectDateClick((SleepRateFragment)this.target, v);
            break;
         }
         case 9: {
            WaterReminderFragment.onSaveClick((WaterReminderFragment)this.target, v);
            break;
         }
         default: {
            // Reached for every type outside 0 to 9, so the target must then be an
            // XmoveEnterUnitSettingFragment.
            XmoveEnterUnitSettingFragment.onUnitSettingClick((XmoveEnterUnitSettingFragment)this.target, v);
         }
      }

   }
}
