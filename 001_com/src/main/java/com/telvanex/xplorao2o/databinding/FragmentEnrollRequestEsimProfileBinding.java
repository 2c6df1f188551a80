/*
 * Gives typed references to the seventeen required child views of the
 * fragment_enroll_request_esim_profile layout. These are the btnScanQR button, three image views,
 * three nested ConstraintLayout groups, a progress bar, four text views and five plain views. The
 * inflate overloads create the tree and pass its root to bind, which confirms every child exists
 * before building the holder, so a built instance never has a null field. The instance only holds
 * references; nothing here shows, hides or fills the views.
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
 * <p>This class implements {@link ViewBinding} for the
 * resource layout file <b>layout/fragment_enroll_request_esim_profile.xml</b> and provides access to
 * the views in that layout that it requires.
 */
public final class FragmentEnrollRequestEsimProfileBinding implements ViewBinding {

    /**
     * Returned by getRoot. bind requires it to be a ConstraintLayout because of the cast just
     * before construction.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TelvanexButtonRoundTransparent btnScanQR;

    /**
     * iv1, iv2 and iv3 are each found on their own by id. The shared number with lvTutorial1 or v1
     * exists only in the names, and bind does not check that one view sits inside another.
     */
    @NonNull
    public final ImageView iv1;

    @NonNull
    public final ImageView iv2;

    @NonNull
    public final ImageView iv3;

    /**
     * Typed as ConstraintLayout, so bind's lookup returns the view as that type. An id placed on a
     * different kind of view in the XML would surface as a ClassCastException during bind.
     */
    @NonNull
    public final ConstraintLayout lvTutorial1;

    @NonNull
    public final ConstraintLayout lvTutorial2;

    @NonNull
    public final ConstraintLayout lvTutorial3;

    @NonNull
    public final ProgressBar progressWheel;

    @NonNull
    public final TextView tvHelp;

    /**
     * tvSupport and tvSupport1 are two distinct required text views, and both must be present for
     * bind to succeed.
     */
    @NonNull
    public final TextView tvSupport;

    @NonNull
    public final TextView tvSupport1;

    @NonNull
    public final TextView tvTitle;

    /**
     * v1 to v3 and the two margin views are plain View fields, so only View methods are available
     * on them without a cast.
     */
    @NonNull
    public final View v1;

    @NonNull
    public final View v2;

    @NonNull
    public final View v3;

    @NonNull
    public final View vMargin;

    @NonNull
    public final View vMargin1;

    /**
     * Takes eighteen parameters in the same order as the fields. It is private, so bind is the
     * only way to get an instance and the all-present guarantee holds.
     */
    private FragmentEnrollRequestEsimProfileBinding(@NonNull ConstraintLayout rootView,
                                                    @NonNull TelvanexButtonRoundTransparent btnScanQR,
                                                    @NonNull ImageView iv1, @NonNull ImageView iv2,
                                                    @NonNull ImageView iv3,
                                                    @NonNull ConstraintLayout lvTutorial1,
                                                    @NonNull ConstraintLayout lvTutorial2,
                                                    @NonNull ConstraintLayout lvTutorial3,
                                                    @NonNull ProgressBar progressWheel,
                                                    @NonNull TextView tvHelp,
                                                    @NonNull TextView tvSupport,
                                                    @NonNull TextView tvSupport1,
                                                    @NonNull TextView tvTitle, @NonNull View v1,
                                                    @NonNull View v2, @NonNull View v3,
                                                    @NonNull View vMargin,
                                                    @NonNull View vMargin1) {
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
        this.tvSupport = tvSupport;
        this.tvSupport1 = tvSupport1;
        this.tvTitle = tvTitle;
        this.v1 = v1;
        this.v2 = v2;
        this.v3 = v3;
        this.vMargin = vMargin;
        this.vMargin1 = vMargin1;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for inflating with no parent and no attach, leaving placement to the caller.
     */
    @NonNull
    public static FragmentEnrollRequestEsimProfileBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEnrollRequestEsimProfileBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attachToRoot false keeps the returned view the layout
        // root, which bind expects. The explicit addView below attaches only on request, and
        // asking to attach with a null parent ends in a NullPointerException at addView.
        View root = inflater.inflate(R.layout.fragment_enroll_request_esim_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup sets id before searching, so the first missing child is the one reported. If
     * lvTutorial2 and tvSupport1 were both absent, only lvTutorial2 would appear in the error,
     * because its check comes earlier and the break skips the rest.
     */
    @NonNull
    public static FragmentEnrollRequestEsimProfileBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id set for the error below.
        int id;
        missingId: {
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

            id = R.id.tvSupport;
            TextView tvSupport = ViewBindings.findChildViewById(rootView, id);
            if (tvSupport == null) {
                break missingId;
            }

            id = R.id.tvSupport1;
            TextView tvSupport1 = ViewBindings.findChildViewById(rootView, id);
            if (tvSupport1 == null) {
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

            id = R.id.vMargin1;
            View vMargin1 = ViewBindings.findChildViewById(rootView, id);
            if (vMargin1 == null) {
                break missingId;
            }

            // Reached only after all seventeen lookups returned non-null values, which is why
            // every field may be declared @NonNull.
            return new FragmentEnrollRequestEsimProfileBinding((ConstraintLayout) rootView,
                    btnScanQR, iv1, iv2, iv3, lvTutorial1, lvTutorial2, lvTutorial3, progressWheel,
                    tvHelp, tvSupport, tvSupport1, tvTitle, v1, v2, v3, vMargin, vMargin1);
        }
        // Converts the numeric id into its resource name, such as one ending in id/lvTutorial2, so
        // the exception message names the missing view instead of a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
