/*
 * Forwards a view click to one of two static AlarmListFragment handlers, picked by the type fixed
 * at construction.
 */
package com.telvanex.xplorao2o.fragment.home.device.xmove;

import android.view.View;

public final class AlarmListClickListener implements View.OnClickListener {
   public final int type;
   public final AlarmListFragment fragment;

   public AlarmListClickListener(AlarmListFragment alarmListFragment, int i) {
      this.type = i;
      this.fragment = alarmListFragment;
   }

   @Override
   public final void onClick(View view) {
      // Type 0 goes to onMaxAlarmDialogGotItClick; any other value, not only 1, goes to
      // onAddAlarmClick.
      switch (this.type) {
         case 0: {
            AlarmListFragment.onMaxAlarmDialogGotItClick(this.fragment, view);
            break;
         }
         default: {
            AlarmListFragment.onAddAlarmClick(this.fragment, view);
         }
      }

   }
}
