/*
 * Gives typed, pre-checked references to the views of the fragment_enroll_more_device layout. Both
 * inflate overloads build the view tree and hand its root to bind. bind resolves each required
 * child by id and throws at the first one missing. Otherwise it calls the private constructor
 * once, and the fields never change after that.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvanex.xplorao2o.R;
import com.telvanex.xplorao2o.custom.TelvanexButtonRoundTransparent;

/**
 * <p>This class implements {@link ViewBinding} for the
 * resource layout file <b>layout/fragment_enroll_more_device.xml</b> and provides access to
 * the views in that layout that it requires.
 */
public final class FragmentEnrollMoreDeviceBinding implements ViewBinding {

    /**
     * Kept private and returned by getRoot. bind casts the root to ConstraintLayout, so a layout
     * whose root is another type fails with ClassCastException inside bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field is final and non-null by construction, since the constructor runs only
     * after every lookup in bind has returned a view.
     */
    @NonNull
    public final TelvanexButtonRoundTransparent btnNo;

    @NonNull
    public final TelvanexButtonRoundTransparent btnYes;

    @NonNull
    public final ProgressBar progressWheel;

    @NonNull
    public final TextView tvHelp;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View vMargin;

    @NonNull
    public final View vMargin4;

    private FragmentEnrollMoreDeviceBinding(@NonNull ConstraintLayout rootView,
                                            @NonNull TelvanexButtonRoundTransparent btnNo,
                                            @NonNull TelvanexButtonRoundTransparent btnYes,
                                            @NonNull ProgressBar progressWheel,
                                            @NonNull TextView tvHelp, @NonNull TextView tvTitle,
                                            @NonNull View vMargin, @NonNull View vMargin4) {
        this.rootView = rootView;
        this.btnNo = btnNo;
        this.btnYes = btnYes;
        this.progressWheel = progressWheel;
        this.tvHelp = tvHelp;
        this.tvTitle = tvTitle;
        this.vMargin = vMargin;
        this.vMargin4 = vMargin4;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root gets no layout params from a container and is left unattached for
     * the caller to place.
     */
    @NonNull
    public static FragmentEnrollMoreDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEnrollMoreDeviceBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root, not the parent, which
        // is what bind needs. Attaching is done by hand below, and passing attachToParent as true
        // with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_enroll_more_device, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks run in field order and the first null wins. With btnNo and btnYes present but
     * progress_wheel absent, id ends as R.id.progress_wheel and tvHelp onward are never looked up.
     */
    @NonNull
    public static FragmentEnrollMoreDeviceBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id set for the error below.
        int id;
        missingId: {
            id = R.id.btnNo;
            TelvanexButtonRoundTransparent btnNo = ViewBindings.findChildViewById(rootView, id);
            if (btnNo == null) {
                break missingId;
            }

            id = R.id.btnYes;
            TelvanexButtonRoundTransparent btnYes = ViewBindings.findChildViewById(rootView, id);
            if (btnYes == null) {
                break missingId;
            }

            id = R.id.progress_wheel;
            ProgressBar progressWheel = ViewBindings.findChildViewById(rootView, id);
            if (progressWheel == null) {
                break missingId;
            }

            id = R.id.tvHelp;
            TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
            if (tvHelp == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.vMargin;
            View vMargin = ViewBindings.findChildViewById(rootView, id);
            if (vMargin == null) {
                break missingId;
            }

            id = R.id.vMargin4;
            View vMargin4 = ViewBindings.findChildViewById(rootView, id);
            if (vMargin4 == null) {
                break missingId;
            }

            return new FragmentEnrollMoreDeviceBinding((ConstraintLayout) rootView, btnNo, btnYes,
                    progressWheel, tvHelp, tvTitle, vMargin, vMargin4);
        }
        // getResourceName turns the numeric id into its package:type/name text, so in that case
        // the message ends with id/progress_wheel.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
