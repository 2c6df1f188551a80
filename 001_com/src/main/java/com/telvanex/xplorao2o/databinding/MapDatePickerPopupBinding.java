/*
 * Wraps the date-picker popup layout, giving typed access to its red OK button, its number picker,
 * its "today" text and the popup container. The inflate methods build the tree from the layout
 * resource and delegate to bind. bind finds the button, picker and text by ID in turn. The
 * container is the root itself, cast to LinearLayout, so it is the same object as getRoot. If a
 * lookup returns null, bind throws a NullPointerException naming the first absent ID instead of
 * returning a partial binding.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.shawnlin.numberpicker.NumberPicker;
import com.telvanex.xplorao2o.R;
import com.telvanex.xplorao2o.custom.TelvanexButtonRoundRed;

public final class MapDatePickerPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TelvanexButtonRoundRed btnOk;

  @NonNull
  public final NumberPicker datePicker;

  @NonNull
  public final LinearLayout lvDatePopup;

  @NonNull
  public final TextView tvPopupToday;

  private MapDatePickerPopupBinding(@NonNull LinearLayout rootView,
      @NonNull TelvanexButtonRoundRed btnOk, @NonNull NumberPicker datePicker,
      @NonNull LinearLayout lvDatePopup, @NonNull TextView tvPopupToday) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.datePicker = datePicker;
    this.lvDatePopup = lvDatePopup;
    this.tvPopupToday = tvPopupToday;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapDatePickerPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapDatePickerPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attachment is done by hand below, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.map_date_picker_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapDatePickerPopupBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search. After a break it still names the view that could not be found,
    // for example the ID of datePicker when only that view is missing.
    missingId: {
      id = R.id.btnOk;
      TelvanexButtonRoundRed btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.datePicker;
      NumberPicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      // The popup container is the root itself, so no lookup happens. The cast throws a
      // ClassCastException for a root that is not a LinearLayout.
      LinearLayout lvDatePopup = (LinearLayout) rootView;

      id = R.id.tvPopupToday;
      TextView tvPopupToday = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupToday == null) {
        break missingId;
      }

      return new MapDatePickerPopupBinding((LinearLayout) rootView, btnOk, datePicker, lvDatePopup,
          tvPopupToday);
    }
    // getResourceName turns the numeric ID into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
