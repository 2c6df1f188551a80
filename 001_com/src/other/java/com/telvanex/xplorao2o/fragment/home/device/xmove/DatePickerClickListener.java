/*
 * Forwards a view click to the confirm or cancel handler of a DatePickerDialog, picked by the type
 * fixed at construction.
 */
package com.telvanex.xplorao2o.fragment.home.device.xmove;

import android.view.View;

public final class DatePickerClickListener implements View.OnClickListener {
   public final int type;
   public final DatePickerDialog dialog;

   public DatePickerClickListener(DatePickerDialog datePickerDialog, int i) {
      this.type = i;
      this.dialog = datePickerDialog;
   }

   @Override
   public final void onClick(View view) {
      // Type 0 goes to onConfirmClick; any other value goes to onCancelClick.
      switch (this.type) {
         case 0: {
            DatePickerDialog.onConfirmClick(this.dialog, view);
            break;
         }
         default: {
            DatePickerDialog.onCancelClick(this.dialog, view);
         }
      }

   }
}
