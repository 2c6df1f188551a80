/*
 * Gives typed references to the views of the fragment_enroll_start layout, whose root is an
 * InsetAwareConstraintLayout rather than a plain ConstraintLayout. inflate creates the tree, and
 * bind resolves the eight required children by id, failing at the first one absent. bind then
 * builds a holder whose fields never change, and getRoot hands back the root with its specific
 * type.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvanex.core.widgets.InsetAwareConstraintLayout;
import com.telvanex.xplorao2o.R;
import com.telvanex.xplorao2o.custom.TelvanexButtonRoundTransparent;

/**
 * <p>This class implements {@link ViewBinding} for the
 * resource layout file <b>layout/fragment_enroll_start.xml</b> and provides access to
 * the views in that layout that it requires.
 */
public final class FragmentEnrollStartBinding implements ViewBinding {

    /**
     * Declared with the inset-aware layout type, so getRoot returns it without callers casting.
     * bind's cast requires the XML root to be that class or a subclass.
     */
    @NonNull
    private final InsetAwareConstraintLayout rootView;

    @NonNull
    public final TelvanexButtonRoundTransparent btnAdd;

    @NonNull
    public final TelvanexButtonRoundTransparent btnNotYet;

    /**
     * Unlike btnAdd and btnNotYet, this button is a plain AppCompatButton, so methods specific to
     * the custom round button type are not available on it.
     */
    @NonNull
    public final AppCompatButton btnSkip;

    @NonNull
    public final ProgressBar progressWheel;

    @NonNull
    public final TextView tvHelp;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View vMargin;

    @NonNull
    public final View vMarginBottom;

    /**
     * Takes nine parameters mirroring the fields. Only bind calls it, after confirming every view
     * exists.
     */
    private FragmentEnrollStartBinding(@NonNull InsetAwareConstraintLayout rootView,
                                       @NonNull TelvanexButtonRoundTransparent btnAdd,
                                       @NonNull TelvanexButtonRoundTransparent btnNotYet,
                                       @NonNull AppCompatButton btnSkip,
                                       @NonNull ProgressBar progressWheel,
                                       @NonNull TextView tvHelp, @NonNull TextView tvTitle,
                                       @NonNull View vMargin, @NonNull View vMarginBottom) {
        this.rootView = rootView;
        this.btnAdd = btnAdd;
        this.btnNotYet = btnNotYet;
        this.btnSkip = btnSkip;
        this.progressWheel = progressWheel;
        this.tvHelp = tvHelp;
        this.tvTitle = tvTitle;
        this.vMargin = vMargin;
        this.vMarginBottom = vMarginBottom;
    }

    /**
     * Overrides the interface method with a narrower return type, which Java allows as a covariant
     * return.
     */
    @Override
    @NonNull
    public InsetAwareConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEnrollStartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEnrollStartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the inflater still uses parent for layout params but returns
        // the layout root itself, which the cast in bind depends on. The manual addView runs only
        // when attachToParent is true, and parent must not be null then.
        View root = inflater.inflate(R.layout.fragment_enroll_start, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks views up in declared order and stops at the first null. If btnSkip were missing, id
     * would hold R.id.btnSkip when the block is left, and progress_wheel and the later views would
     * not be searched.
     */
    @NonNull
    public static FragmentEnrollStartBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id set for the error below.
        int id;
        missingId: {
            id = R.id.btnAdd;
            TelvanexButtonRoundTransparent btnAdd = ViewBindings.findChildViewById(rootView, id);
            if (btnAdd == null) {
                break missingId;
            }

            id = R.id.btnNotYet;
            TelvanexButtonRoundTransparent btnNotYet = ViewBindings.findChildViewById(rootView, id);
            if (btnNotYet == null) {
                break missingId;
            }

            id = R.id.btnSkip;
            AppCompatButton btnSkip = ViewBindings.findChildViewById(rootView, id);
            if (btnSkip == null) {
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

            id = R.id.vMarginBottom;
            View vMarginBottom = ViewBindings.findChildViewById(rootView, id);
            if (vMarginBottom == null) {
                break missingId;
            }

            // All eight children are present here. The cast throws ClassCastException if the root
            // passed in is not an InsetAwareConstraintLayout.
            return new FragmentEnrollStartBinding((InsetAwareConstraintLayout) rootView, btnAdd,
                    btnNotYet, btnSkip, progressWheel, tvHelp, tvTitle, vMargin, vMarginBottom);
        }
        // The resource name gives a readable id, in that case one ending in id/btnSkip, for the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
