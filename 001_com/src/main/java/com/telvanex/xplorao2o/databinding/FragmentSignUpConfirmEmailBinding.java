/*
 * Binds the views of the fragment_sign_up_confirm_email layout. An inflate overload builds the
 * layout, bind looks up eight child views by id, and the private constructor stores them with the
 * ConstraintLayout root. bind either returns an instance with every field set or throws. The
 * lookups run in a fixed order, so the first absent id is the one reported.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvanex.xplorao2o.R;
import com.telvanex.xplorao2o.custom.TelvanexButtonRoundRed;

public final class FragmentSignUpConfirmEmailBinding implements ViewBinding {
    /**
     * Root of the layout, returned by getRoot; callers attach this view, not the binding.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TelvanexButtonRoundRed btnNext;

    @NonNull
    public final ImageView ivPhone;

    /**
     * Matched to the id progress_wheel, unlike the camel-case ids of the other fields.
     */
    @NonNull
    public final ProgressBar progressWheel;

    @NonNull
    public final TextView tvChangeEmail;

    @NonNull
    public final TextView tvEmail;

    @NonNull
    public final TextView tvLabel;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTitle2;

    /**
     * Only bind calls this, and only after all eight lookups have returned views.
     */
    private FragmentSignUpConfirmEmailBinding(@NonNull ConstraintLayout rootView,
                                              @NonNull TelvanexButtonRoundRed btnNext, @NonNull ImageView ivPhone,
                                              @NonNull ProgressBar progressWheel, @NonNull TextView tvChangeEmail,
                                              @NonNull TextView tvEmail, @NonNull TextView tvLabel,
                                              @NonNull TextView tvTitle, @NonNull TextView tvTitle2) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.ivPhone = ivPhone;
        this.progressWheel = progressWheel;
        this.tvChangeEmail = tvChangeEmail;
        this.tvEmail = tvEmail;
        this.tvLabel = tvLabel;
        this.tvTitle = tvTitle;
        this.tvTitle2 = tvTitle2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflating with a null parent and no attaching, so the returned root is detached.
     */
    @NonNull
    public static FragmentSignUpConfirmEmailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSignUpConfirmEmailBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching, so it returns the layout root itself;
        // attaching, if requested, happens next through addView.
        View root = inflater.inflate(R.layout.fragment_sign_up_confirm_email, parent, false);
        // Needs a non-null parent when attachToParent is true, because parent.addView is called
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Fails fast on the first missing child with a NullPointerException rather than returning
     * null. Example: if tvEmail is absent, the lookups for btnNext through tvChangeEmail succeed,
     * id is R.id.tvEmail at the break, and the message names that id.
     */
    @NonNull
    public static FragmentSignUpConfirmEmailBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block; id then names the view that was not found.
        int id;
        missingId: {
            // Assigning id before each lookup lets the code after the block know which view was
            // not found.
            id = R.id.btnNext;
            TelvanexButtonRoundRed btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.ivPhone;
            ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
            if (ivPhone == null) {
                break missingId;
            }

            id = R.id.progress_wheel;
            ProgressBar progressWheel = ViewBindings.findChildViewById(rootView, id);
            if (progressWheel == null) {
                break missingId;
            }

            id = R.id.tvChangeEmail;
            TextView tvChangeEmail = ViewBindings.findChildViewById(rootView, id);
            if (tvChangeEmail == null) {
                break missingId;
            }

            id = R.id.tvEmail;
            TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
            if (tvEmail == null) {
                break missingId;
            }

            id = R.id.tvLabel;
            TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvTitle2;
            TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle2 == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout; it runs
            // only after all lookups have succeeded.
            return new FragmentSignUpConfirmEmailBinding((ConstraintLayout) rootView, btnNext, ivPhone,
                    progressWheel, tvChangeEmail, tvEmail, tvLabel, tvTitle, tvTitle2);
        }
        // Turns the numeric id into its package:type/entry resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
