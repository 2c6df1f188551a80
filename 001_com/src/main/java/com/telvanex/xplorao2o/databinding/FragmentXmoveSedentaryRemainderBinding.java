/*
 * Binds the fragment_xmove_sedentary_remainder layout, rooted at a ConstraintLayout, to 28 typed
 * child references: a button, two CardViews, seven AppCompatCheckBoxes, a nested ConstraintLayout,
 * four plain Views, four WheelPickers, a LockableNestedScrollView, two Switches and six TextViews.
 * Both inflate overloads feed the inflated root into bind, which can also be called on its own
 * with an already inflated root. bind looks up each id in a fixed order, stops at the first one
 * missing and throws a NullPointerException naming it; otherwise it passes every found view to the
 * private constructor. A binding is therefore all-or-nothing, and its fields never change after
 * construction.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.super_rabbit.wheel_picker.LockableNestedScrollView;
import com.super_rabbit.wheel_picker.WheelPicker;
import com.telvanex.xplorao2o.R;
import com.telvanex.xplorao2o.custom.TelvanexButtonRoundRed;

/**
 * Implements ViewBinding only through getRoot; every other member is specific to this layout.
 */
public final class FragmentXmoveSedentaryRemainderBinding implements ViewBinding {


    /**
     * Typed as the app's TelvanexButtonRoundRed, so the layout must declare that class or a
     * subclass under R.id.btnSave; the generic result of findChildViewById is cast to the field
     * type at the assignment in bind, which throws ClassCastException on a mismatch.
     */
    @NonNull
    public final TelvanexButtonRoundRed btnSave;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final CardView cardView2;
    /**
     * The seven AppCompatCheckBox fields are independent views; the binding keeps no collection or
     * ordering of them, so code that treats them as a set must list them itself.
     */
    @NonNull
    public final AppCompatCheckBox cbFri;
    @NonNull
    public final AppCompatCheckBox cbMon;
    @NonNull
    public final AppCompatCheckBox cbSat;
    @NonNull
    public final AppCompatCheckBox cbSun;
    @NonNull
    public final AppCompatCheckBox cbThur;
    @NonNull
    public final AppCompatCheckBox cbTue;
    @NonNull
    public final AppCompatCheckBox cbWed;
    /**
     * Bound as its own field even though, being a ViewGroup, it may contain other bound views;
     * findChildViewById searches nested descendants, so nesting does not affect lookup.
     */
    @NonNull
    public final ConstraintLayout cvDayZone;
    /**
     * Plain View fields: the binding does not constrain the widget class, so any view under these
     * ids passes the cast in bind.
     */
    @NonNull
    public final View divider1;
    @NonNull
    public final View divider2;
    @NonNull
    public final View divider3;
    @NonNull
    public final View divider4;
    /**
     * endTimePicker, minutePicker, startTimePicker and thresholdPicker share the WheelPicker type,
     * so ids swapped between them in the layout would still bind without error; only the id
     * decides which field gets which view.
     */
    @NonNull
    public final WheelPicker endTimePicker;
    @NonNull
    public final WheelPicker minutePicker;
    /**
     * Typed as LockableNestedScrollView from the wheel picker library; the cast in bind fails if
     * the layout uses a different scroll view class under this id.
     */
    @NonNull
    public final LockableNestedScrollView scrollView;
    @NonNull
    public final WheelPicker startTimePicker;
    /**
     * swRepeat and swSedentaryRemainder are framework Switch views, so the layout must declare
     * android.widget.Switch or a subclass for the assignment in bind to succeed.
     */
    @NonNull
    public final Switch swRepeat;
    @NonNull
    public final Switch swSedentaryRemainder;
    @NonNull
    public final WheelPicker thresholdPicker;
    /**
     * The TextView fields accept any subclass of TextView from the layout, so changing the widget
     * in the XML only breaks bind if it leaves the TextView hierarchy.
     */
    @NonNull
    public final TextView tvEndTime;
    @NonNull
    public final TextView tvInterval;
    @NonNull
    public final TextView tvRepeat;
    @NonNull
    public final TextView tvStartTime;
    @NonNull
    public final TextView tvThreshold;
    @NonNull
    public final TextView tvWaterRemainder;
    /**
     * Declared last but passed as the constructor's first argument; it is the view handed to bind,
     * cast to ConstraintLayout, not a view looked up by id.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Inflates without a parent, so the root's layout attributes have no parent to build params
     * from and the result is detached; callers must add it to a hierarchy themselves.
     */
    @NonNull
    public static FragmentXmoveSedentaryRemainderBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return FragmentXmoveSedentaryRemainderBinding.inflate(layoutInflater, null, false);
    }

    /**
     * viewGroup may be null only when attachToParent is false; when it is true, addView is called
     * on it.
     */
    @NonNull
    public static FragmentXmoveSedentaryRemainderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing false keeps the return value as the layout root; passing attachToParent through
        // would make the inflater return viewGroup itself when true, and bind would then search
        // and cast the parent instead.
        View view = layoutInflater.inflate(R.layout.fragment_xmove_sedentary_remainder, viewGroup, false);
        // Attaching happens before bind runs, but bind only searches below the root, so attachment
        // does not change which views it finds.
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return FragmentXmoveSedentaryRemainderBinding.bind(view);
    }

    /**
     * Covariant override of ViewBinding.getRoot, so callers get the ConstraintLayout type without
     * casting.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private FragmentXmoveSedentaryRemainderBinding(@NonNull ConstraintLayout rootView, @NonNull TelvanexButtonRoundRed btnSave, @NonNull CardView cardView, @NonNull CardView cardView2, @NonNull AppCompatCheckBox cbFri, @NonNull AppCompatCheckBox cbMon, @NonNull AppCompatCheckBox cbSat, @NonNull AppCompatCheckBox cbSun, @NonNull AppCompatCheckBox cbThur, @NonNull AppCompatCheckBox cbTue, @NonNull AppCompatCheckBox cbWed, @NonNull ConstraintLayout cvDayZone, @NonNull View divider1, @NonNull View divider2, @NonNull View divider3, @NonNull View divider4, @NonNull WheelPicker endTimePicker, @NonNull WheelPicker minutePicker, @NonNull LockableNestedScrollView scrollView, @NonNull WheelPicker startTimePicker, @NonNull Switch swRepeat, @NonNull Switch swSedentaryRemainder, @NonNull WheelPicker thresholdPicker, @NonNull TextView tvEndTime, @NonNull TextView tvInterval, @NonNull TextView tvRepeat, @NonNull TextView tvStartTime, @NonNull TextView tvThreshold, @NonNull TextView tvWaterRemainder) {
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.cardView = cardView;
        this.cardView2 = cardView2;
        this.cbFri = cbFri;
        this.cbMon = cbMon;
        this.cbSat = cbSat;
        this.cbSun = cbSun;
        this.cbThur = cbThur;
        this.cbTue = cbTue;
        this.cbWed = cbWed;
        this.cvDayZone = cvDayZone;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.endTimePicker = endTimePicker;
        this.minutePicker = minutePicker;
        this.scrollView = scrollView;
        this.startTimePicker = startTimePicker;
        this.swRepeat = swRepeat;
        this.swSedentaryRemainder = swSedentaryRemainder;
        this.thresholdPicker = thresholdPicker;
        this.tvEndTime = tvEndTime;
        this.tvInterval = tvInterval;
        this.tvRepeat = tvRepeat;
        this.tvStartTime = tvStartTime;
        this.tvThreshold = tvThreshold;
        this.tvWaterRemainder = tvWaterRemainder;
    }

    /**
     * Resolves 28 ids as nested ifs, one level per view, in the same order as the constructor's
     * parameters after the root. id is reassigned before each lookup, so when any lookup returns
     * null, control drops out of every enclosing if with id still holding the failed one. For
     * example, if cbTue is absent, the eight lookups from btnSave to cbThur succeed, id is left at
     * R.id.cbTue, nothing after it is looked up, and the message is "Missing required view with
     * ID: " plus a resource name like <package>:id/cbTue.
     */
    @NonNull
    public static FragmentXmoveSedentaryRemainderBinding bind(@NonNull View view) {
        int id = R.id.btnSave;
        // findChildViewById searches the root's descendants, not the root itself, so an id placed
        // on the root ConstraintLayout would not be found here.
        TelvanexButtonRoundRed btnSave = ViewBindings.findChildViewById(view, id);
        if (btnSave != null) {
            id = R.id.cardView;
            CardView cardView = ViewBindings.findChildViewById(view, id);
            if (cardView != null) {
                id = R.id.cardView2;
                CardView cardView2 = ViewBindings.findChildViewById(view, id);
                if (cardView2 != null) {
                    id = R.id.cbFri;
                    AppCompatCheckBox cbFri = ViewBindings.findChildViewById(view, id);
                    if (cbFri != null) {
                        id = R.id.cbMon;
                        AppCompatCheckBox cbMon = ViewBindings.findChildViewById(view, id);
                        if (cbMon != null) {
                            id = R.id.cbSat;
                            AppCompatCheckBox cbSat = ViewBindings.findChildViewById(view, id);
                            if (cbSat != null) {
                                id = R.id.cbSun;
                                AppCompatCheckBox cbSun = ViewBindings.findChildViewById(view, id);
                                if (cbSun != null) {
                                    id = R.id.cbThur;
                                    AppCompatCheckBox cbThur = ViewBindings.findChildViewById(view, id);
                                    if (cbThur != null) {
                                        id = R.id.cbTue;
                                        AppCompatCheckBox cbTue = ViewBindings.findChildViewById(view, id);
                                        if (cbTue != null) {
                                            id = R.id.cbWed;
                                            AppCompatCheckBox cbWed = ViewBindings.findChildViewById(view, id);
                                            if (cbWed != null) {
                                                id = R.id.cvDayZone;
                                                ConstraintLayout cvDayZone = ViewBindings.findChildViewById(view, id);
                                                if (cvDayZone != null) {
                                                    // The R.id names here carry an underscore, divider_1
                                                    // to divider_4, while the matching fields do not, so
                                                    // searching the layout for divider1 finds nothing.
                                                    id = R.id.divider_1;
                                                    View divider1 = ViewBindings.findChildViewById(view, id);
                                                    if (divider1 != null) {
                                                        id = R.id.divider_2;
                                                        View divider2 = ViewBindings.findChildViewById(view, id);
                                                        if (divider2 != null) {
                                                            id = R.id.divider_3;
                                                            View divider3 = ViewBindings.findChildViewById(view, id);
                                                            if (divider3 != null) {
                                                                id = R.id.divider_4;
                                                                View divider4 = ViewBindings.findChildViewById(view, id);
                                                                if (divider4 != null) {
                                                                    id = R.id.endTimePicker;
                                                                    WheelPicker endTimePicker = ViewBindings.findChildViewById(view, id);
                                                                    if (endTimePicker != null) {
                                                                        id = R.id.minutePicker;
                                                                        WheelPicker minutePicker = ViewBindings.findChildViewById(view, id);
                                                                        if (minutePicker != null) {
                                                                            // Looked up like any other child, so on success the
                                                                            // scroll view is a descendant of the root
                                                                            // ConstraintLayout and not the root itself.
                                                                            id = R.id.scrollView;
                                                                            LockableNestedScrollView scrollView = ViewBindings.findChildViewById(view, id);
                                                                            if (scrollView != null) {
                                                                                id = R.id.startTimePicker;
                                                                                WheelPicker startTimePicker = ViewBindings.findChildViewById(view, id);
                                                                                if (startTimePicker != null) {
                                                                                    id = R.id.swRepeat;
                                                                                    Switch swRepeat = ViewBindings.findChildViewById(view, id);
                                                                                    if (swRepeat != null) {
                                                                                        id = R.id.swSedentaryRemainder;
                                                                                        Switch swSedentaryRemainder = ViewBindings.findChildViewById(view, id);
                                                                                        if (swSedentaryRemainder != null) {
                                                                                            id = R.id.thresholdPicker;
                                                                                            WheelPicker thresholdPicker = ViewBindings.findChildViewById(view, id);
                                                                                            if (thresholdPicker != null) {
                                                                                                id = R.id.tvEndTime;
                                                                                                TextView tvEndTime = ViewBindings.findChildViewById(view, id);
                                                                                                if (tvEndTime != null) {
                                                                                                    id = R.id.tvInterval;
                                                                                                    TextView tvInterval = ViewBindings.findChildViewById(view, id);
                                                                                                    if (tvInterval != null) {
                                                                                                        id = R.id.tvRepeat;
                                                                                                        TextView tvRepeat = ViewBindings.findChildViewById(view, id);
                                                                                                        if (tvRepeat != null) {
                                                                                                            id = R.id.tvStartTime;
                                                                                                            TextView tvStartTime = ViewBindings.findChildViewById(view, id);
                                                                                                            if (tvStartTime != null) {
                                                                                                                id = R.id.tvThreshold;
                                                                                                                TextView tvThreshold = ViewBindings.findChildViewById(view, id);
                                                                                                                if (tvThreshold != null) {
                                                                                                                    id = R.id.tvWaterRemainder;
                                                                                                                    TextView tvWaterRemainder = ViewBindings.findChildViewById(view, id);
                                                                                                                    if (tvWaterRemainder != null) {
                                                                                                                        // Reached only when all 28 lookups returned views;
                                                                                                                        // the root itself must be a ConstraintLayout,
                                                                                                                        // otherwise this cast throws ClassCastException
                                                                                                                        // instead of the NullPointerException below.
                                                                                                                        return new FragmentXmoveSedentaryRemainderBinding((ConstraintLayout)view, btnSave, cardView, cardView2, cbFri, cbMon, cbSat, cbSun, cbThur, cbTue, cbWed, cvDayZone, divider1, divider2, divider3, divider4, endTimePicker, minutePicker, scrollView, startTimePicker, swRepeat, swSedentaryRemainder, thresholdPicker, tvEndTime, tvInterval, tvRepeat, tvStartTime, tvThreshold, tvWaterRemainder);
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; getResourceName turns the numeric id into its
        // package:type/entry name so the message names the view, for example ending in
        // id/tvThreshold.
        String resourceName = view.getResources().getResourceName(id);
        // Thrown unchecked, so it propagates out of inflate or bind to whatever is building the
        // fragment's view.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(resourceName));
        throw nullPointerException;
    }
}
