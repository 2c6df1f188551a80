/*
 * Forwards a view click to one of two static AlarmUpdateFragment handlers, picked by the type
 * fixed at construction.
 */
package com.telvanex.xplorao2o.fragment.home.device.xmove;

import android.view.View;

public final class AlarmUpdateClickListener implements View.OnClickListener {
   public final int type;
   public final AlarmUpdateFragment fragment;

   public AlarmUpdateClickListener(AlarmUpdateFragment alarmUpdateFragment, int i) {
      this.type = i;
      this.fragment = alarmUpdateFragment;
   }

   @Override
   public final void onClick(View view) {
      // Type 0 goes to onSaveClicked; any other value goes to onDeleteClicked.
      switch (this.type) {
         case 0: {
            AlarmUpdateFragment.onSaveClicked(this.fragment, view);
            break;
         }
         default: {
            AlarmUpdateFragment.onDeleteClicked(this.fragment, view);
         }
      }

   }
}
