/*
 * Binds the enrolment tutorial layout to typed view references. inflate builds the view tree from
 * R.layout.fragment_enroll_tutorial_2 and passes its root to bind. bind looks up fifteen child
 * views by id and gives them, with the root, to the private constructor. If any lookup fails, bind
 * stops and throws with the name of the first missing id in lookup order, so a partly filled
 * binding is never returned. Callers reach the top view through getRoot.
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
import com.telvanex.xplorao2o.custom.TelvanexButtonRoundTransparent;

/**
 * Implementing ViewBinding lets code that only knows the interface get the top view through
 * getRoot, without naming this layout.
 */
public final class FragmentEnrollTutorial2Binding implements ViewBinding {
    /**
     * Holds the view passed to bind, cast to ConstraintLayout, and is exposed only through
     * getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The public fields are final and set once. bind null-checks every lookup before construction,
     * so readers can use them without their own null checks.
     */
    @NonNull
    public final TelvanexButtonRoundTransparent btnScanQR;

    @NonNull
    public final ImageView iv1;

    @NonNull
    public final ImageView iv2;

    @NonNull
    public final ImageView iv3;

    @NonNull
    public final ConstraintLayout lvTutorial1;

    @NonNull
    public final ConstraintLayout lvTutorial2;

    @NonNull
    public final ConstraintLayout lvTutorial3;

    /**
     * This field is looked up under the id progress_wheel, so its name differs from the resource
     * name, and bind must change if either one is renamed.
     */
    @NonNull
    public final ProgressBar progressWheel;

    @NonNull
    public final TextView tvHelp;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View v1;

    @NonNull
    public final View v2;

    @NonNull
    public final View v3;

    @NonNull
    public final View vMargin;

    @NonNull
    public final View vTopMargin2;

    /**
     * The constructor is private, so instances come only from bind, which has already checked
     * every argument.
     */
    private FragmentEnrollTutorial2Binding(@NonNull ConstraintLayout rootView,
                                           @NonNull TelvanexButtonRoundTransparent btnScanQR, @NonNull ImageView iv1,
                                           @NonNull ImageView iv2, @NonNull ImageView iv3,
                                           @NonNull ConstraintLayout lvTutorial1,
                                           @NonNull ConstraintLayout lvTutorial2,
                                           @NonNull ConstraintLayout lvTutorial3,
                                           @NonNull ProgressBar progressWheel, @NonNull TextView tvHelp,
                                           @NonNull TextView tvTitle, @NonNull View v1, @NonNull View v2,
                                           @NonNull View v3, @NonNull View vMargin, @NonNull View vTopMargin2) {
        this.rootView = rootView;
        this.btnScanQR = btnScanQR;
        this.iv1 = iv1;
        this.iv2 = iv2;
        this.iv3 = iv3;
        this.lvTutorial1 = lvTutorial1;
        this.lvTutorial2 = lvTutorial2;
        this.lvTutorial3 = lvTutorial3;
        this.progressWheel = progressWheel;
        this.tvHelp = tvHelp;
        this.tvTitle = tvTitle;
        this.v1 = v1;
        this.v2 = v2;
        this.v3 = v3;
        this.vMargin = vMargin;
        this.vTopMargin2 = vTopMargin2;
    }

    /**
     * Returns the same root object on every call, since the binding never replaces it.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent and no attachment, so the inflated root gets no layout params from a parent
     * until a caller adds it to one.
     */
    @NonNull
    public static FragmentEnrollTutorial2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: when attachToParent is true, parent must be non-null, or parent.addView throws
     * a NullPointerException.
     */
    @NonNull
    public static FragmentEnrollTutorial2Binding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach set to false lets the parent supply the root's
        // layout params, while this method decides whether to add the view.
        View root = inflater.inflate(R.layout.fragment_enroll_tutorial_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attachment, so a missing child throws when the root is already
        // inside parent.
        return bind(root);
    }

    @NonNull
    public static FragmentEnrollTutorial2Binding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // Every failed lookup breaks out of this labelled block to the shared error path. Reaching
        // the return inside the block means all fifteen views were found.
        missingId: {
            // Lookups run in a fixed order. For example, if both iv2 and tvHelp were absent, id
            // would hold R.id.iv2 at the break, and only that name would be reported.
            id = R.id.btnScanQR;
            TelvanexButtonRoundTransparent btnScanQR = ViewBindings.findChildViewById(rootView, id);
            if (btnScanQR == null) {
                break missingId;
            }

            id = R.id.iv1;
            ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
            if (iv1 == null) {
                break missingId;
            }

            id = R.id.iv2;
            ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
            if (iv2 == null) {
                break missingId;
            }

            id = R.id.iv3;
            ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
            if (iv3 == null) {
                break missingId;
            }

            id = R.id.lvTutorial1;
            ConstraintLayout lvTutorial1 = ViewBindings.findChildViewById(rootView, id);
            if (lvTutorial1 == null) {
                break missingId;
            }

            id = R.id.lvTutorial2;
            ConstraintLayout lvTutorial2 = ViewBindings.findChildViewById(rootView, id);
            if (lvTutorial2 == null) {
                break missingId;
            }

            id = R.id.lvTutorial3;
            ConstraintLayout lvTutorial3 = ViewBindings.findChildViewById(rootView, id);
            if (lvTutorial3 == null) {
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

            id = R.id.v1;
            View v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }

            id = R.id.v2;
            View v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }

            id = R.id.v3;
            View v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }

            id = R.id.vMargin;
            View vMargin = ViewBindings.findChildViewById(rootView, id);
            if (vMargin == null) {
                break missingId;
            }

            id = R.id.vTopMargin2;
            View vTopMargin2 = ViewBindings.findChildViewById(rootView, id);
            if (vTopMargin2 == null) {
                break missingId;
            }

            // If the root is not a ConstraintLayout, this cast throws ClassCastException even
            // though every child was found.
            return new FragmentEnrollTutorial2Binding((ConstraintLayout) rootView, btnScanQR, iv1, iv2,
                    iv3, lvTutorial1, lvTutorial2, lvTutorial3, progressWheel, tvHelp, tvTitle, v1, v2,
                    v3, vMargin, vTopMargin2);
        }
        // getResourceName returns the package:type/entry form, so a first miss on vMargin gives a
        // name ending in id/vMargin. This local String can share the block label's name because
        // Java keeps labels in a separate namespace.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
