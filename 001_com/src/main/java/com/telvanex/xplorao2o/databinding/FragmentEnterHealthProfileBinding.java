/*
 * Binds the health-profile entry layout to typed references for its fourteen child views. One
 * inflate overload fixes the parent to null and calls the other, which inflates
 * R.layout.fragment_enter_health_profile and hands the root to bind. bind looks up each child by
 * id in a fixed order and returns a fully populated instance. If any lookup fails, it throws
 * instead. Every field is final, so the set of views is fixed for the life of the object, and the
 * views' own state, such as typed text or radio selection, is read from them directly.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.telvanex.xplorao2o.R;
import com.telvanex.xplorao2o.custom.TelvanexButtonRoundRed;

/**
 * Instances can only be built by bind, through the private constructor, so holding one means every
 * listed view exists under the root.
 */
public final class FragmentEnterHealthProfileBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot, which returns it typed as ConstraintLayout rather
     * than plain View.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TelvanexButtonRoundRed btnGetStarted;

    @NonNull
    public final AppCompatEditText etBirth;

    /**
     * etHeight and etHeightLayout are found by two separate lookups. The binding does not check
     * that one contains the other, because that nesting comes only from the layout file.
     */
    @NonNull
    public final AppCompatEditText etHeight;

    @NonNull
    public final TextInputLayout etHeightLayout;

    @NonNull
    public final AppCompatEditText etWeight;

    @NonNull
    public final TextInputLayout etWeightLayout;

    /**
     * genderGroup, rbFemale and rbMale are bound as three independent references. Which button is
     * checked is not stored here and must be read from the views.
     */
    @NonNull
    public final RadioGroup genderGroup;

    /**
     * Found under the resource id progress_wheel rather than a camel-case id, unlike most fields
     * here.
     */
    @NonNull
    public final ProgressBar progressWheel;

    @NonNull
    public final RadioButton rbFemale;

    @NonNull
    public final RadioButton rbMale;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView tvHelp;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View vMargin;

    /**
     * Each parameter arrives already null-checked by bind, so the constructor only assigns.
     */
    private FragmentEnterHealthProfileBinding(@NonNull ConstraintLayout rootView,
                                              @NonNull TelvanexButtonRoundRed btnGetStarted,
                                              @NonNull AppCompatEditText etBirth, @NonNull AppCompatEditText etHeight,
                                              @NonNull TextInputLayout etHeightLayout,
                                              @NonNull AppCompatEditText etWeight,
                                              @NonNull TextInputLayout etWeightLayout,
                                              @NonNull RadioGroup genderGroup, @NonNull ProgressBar progressWheel,
                                              @NonNull RadioButton rbFemale, @NonNull RadioButton rbMale,
                                              @NonNull NestedScrollView scrollView, @NonNull TextView tvHelp,
                                              @NonNull TextView tvTitle, @NonNull View vMargin) {
        this.rootView = rootView;
        this.btnGetStarted = btnGetStarted;
        this.etBirth = etBirth;
        this.etHeight = etHeight;
        this.etHeightLayout = etHeightLayout;
        this.etWeight = etWeight;
        this.etWeightLayout = etWeightLayout;
        this.genderGroup = genderGroup;
        this.progressWheel = progressWheel;
        this.rbFemale = rbFemale;
        this.rbMale = rbMale;
        this.scrollView = scrollView;
        this.tvHelp = tvHelp;
        this.tvTitle = tvTitle;
        this.vMargin = vMargin;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root is inflated without parent-supplied layout params, and the caller
     * must place it.
     */
    @NonNull
    public static FragmentEnterHealthProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing attachToParent as true with a null parent fails in addView with a
     * NullPointerException, so attachment requires a parent.
     */
    @NonNull
    public static FragmentEnterHealthProfileBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is always false here. Attachment happens only through the explicit
        // addView below, so the return value is always the layout's own root.
        View root = inflater.inflate(R.layout.fragment_enter_health_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEnterHealthProfileBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // The labelled block gives all fourteen lookups one exit. Any break skips the return and
        // falls to the lookup of the resource name, which then throws.
        missingId: {
            // id is overwritten before each lookup, so at a break it holds exactly the id that
            // failed and none of the ones before it.
            id = R.id.btnGetStarted;
            TelvanexButtonRoundRed btnGetStarted = ViewBindings.findChildViewById(rootView, id);
            if (btnGetStarted == null) {
                break missingId;
            }

            // etBirth is bound without a wrapping TextInputLayout reference, unlike the height and
            // weight fields.
            id = R.id.etBirth;
            AppCompatEditText etBirth = ViewBindings.findChildViewById(rootView, id);
            if (etBirth == null) {
                break missingId;
            }

            id = R.id.etHeight;
            AppCompatEditText etHeight = ViewBindings.findChildViewById(rootView, id);
            if (etHeight == null) {
                break missingId;
            }

            id = R.id.etHeightLayout;
            TextInputLayout etHeightLayout = ViewBindings.findChildViewById(rootView, id);
            if (etHeightLayout == null) {
                break missingId;
            }

            id = R.id.etWeight;
            AppCompatEditText etWeight = ViewBindings.findChildViewById(rootView, id);
            if (etWeight == null) {
                break missingId;
            }

            id = R.id.etWeightLayout;
            TextInputLayout etWeightLayout = ViewBindings.findChildViewById(rootView, id);
            if (etWeightLayout == null) {
                break missingId;
            }

            id = R.id.genderGroup;
            RadioGroup genderGroup = ViewBindings.findChildViewById(rootView, id);
            if (genderGroup == null) {
                break missingId;
            }

            id = R.id.progress_wheel;
            ProgressBar progressWheel = ViewBindings.findChildViewById(rootView, id);
            if (progressWheel == null) {
                break missingId;
            }

            id = R.id.rbFemale;
            RadioButton rbFemale = ViewBindings.findChildViewById(rootView, id);
            if (rbFemale == null) {
                break missingId;
            }

            id = R.id.rbMale;
            RadioButton rbMale = ViewBindings.findChildViewById(rootView, id);
            if (rbMale == null) {
                break missingId;
            }

            // NestedScrollView is found by id like any other child. A missing scroll container
            // fails bind just as a missing button would.
            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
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

            // The cast requires the layout's root to be a ConstraintLayout, and any other root
            // type throws ClassCastException here.
            return new FragmentEnterHealthProfileBinding((ConstraintLayout) rootView, btnGetStarted, etBirth,
                    etHeight, etHeightLayout, etWeight, etWeightLayout, genderGroup, progressWheel, rbFemale,
                    rbMale, scrollView, tvHelp, tvTitle, vMargin);
        }
        // The resource name is used in place of the raw integer. If rbMale were the first miss,
        // the message would end with a name of the form package:id/rbMale.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is thrown as NullPointerException, so a handler for that type also catches a
        // layout that lacks a required view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
