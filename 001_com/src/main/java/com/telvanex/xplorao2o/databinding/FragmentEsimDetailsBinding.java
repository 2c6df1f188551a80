/*
 * Binds the eSIM details layout to typed references for eleven child views. inflate builds the
 * tree from R.layout.fragment_esim_details and always routes it through bind. bind resolves each
 * child by id in declaration order, then either builds the instance through the private
 * constructor or throws with the resource name of the first missing id. getRoot exposes the top
 * ConstraintLayout, and all other views are public final fields fixed at construction.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telvanex.xplorao2o.R;
import com.telvanex.xplorao2o.custom.TelvanexButtonRoundRed;
import com.telvanex.xplorao2o.custom.TelvanexButtonRoundTransparent;

/**
 * This class has a single construction path, bind, so every instance has all eleven references
 * filled.
 */
public final class FragmentEsimDetailsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The two buttons are distinct custom types, found by separate ids.
     */
    @NonNull
    public final TelvanexButtonRoundTransparent btnCancel;

    @NonNull
    public final TelvanexButtonRoundRed btnContinue;

    /**
     * etCode and etCodeLayout are separate references. The binding does not check that one wraps
     * the other, because that relationship comes only from the layout file.
     */
    @NonNull
    public final TextInputEditText etCode;

    @NonNull
    public final TextInputLayout etCodeLayout;

    @NonNull
    public final LinearLayout lvInfo;

    /**
     * Found under the id progress_wheel, so a rename must update both the layout and the lookup in
     * bind.
     */
    @NonNull
    public final ProgressBar progressWheel;

    @NonNull
    public final TextView tvCodeLabel;

    @NonNull
    public final TextView tvInfoMessage;

    @NonNull
    public final TextView tvSessionTimer;

    @NonNull
    public final TextView tvTitle;

    /**
     * This field name is used exactly as it appears in the layout id tveSimDetails, and bind looks
     * it up under that spelling.
     */
    @NonNull
    public final TextView tveSimDetails;

    /**
     * All parameters are non-null by the time they arrive, because bind breaks out before
     * construction on the first null.
     */
    private FragmentEsimDetailsBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull TelvanexButtonRoundTransparent btnCancel,
                                       @NonNull TelvanexButtonRoundRed btnContinue,
                                       @NonNull TextInputEditText etCode,
                                       @NonNull TextInputLayout etCodeLayout, @NonNull LinearLayout lvInfo,
                                       @NonNull ProgressBar progressWheel, @NonNull TextView tvCodeLabel,
                                       @NonNull TextView tvInfoMessage, @NonNull TextView tvSessionTimer,
                                       @NonNull TextView tvTitle, @NonNull TextView tveSimDetails) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnContinue = btnContinue;
        this.etCode = etCode;
        this.etCodeLayout = etCodeLayout;
        this.lvInfo = lvInfo;
        this.progressWheel = progressWheel;
        this.tvCodeLabel = tvCodeLabel;
        this.tvInfoMessage = tvInfoMessage;
        this.tvSessionTimer = tvSessionTimer;
        this.tvTitle = tvTitle;
        this.tveSimDetails = tveSimDetails;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the caller is responsible for adding the returned root to a
     * container.
     */
    @NonNull
    public static FragmentEsimDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null, since addView is called on it
     * directly.
     */
    @NonNull
    public static FragmentEsimDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is always deferred to the explicit addView, so the inflated view is the
        // layout root itself and can be bound directly.
        View root = inflater.inflate(R.layout.fragment_esim_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEsimDetailsBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // Reaching the return at the end of this block means all eleven lookups succeeded. Any
        // break skips to the error path below it.
        missingId: {
            // For example, if btnContinue were absent, id would hold R.id.btnContinue at the
            // break. Later lookups such as tvTitle would not run.
            id = R.id.btnCancel;
            TelvanexButtonRoundTransparent btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnContinue;
            TelvanexButtonRoundRed btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.etCode;
            TextInputEditText etCode = ViewBindings.findChildViewById(rootView, id);
            if (etCode == null) {
                break missingId;
            }

            id = R.id.etCodeLayout;
            TextInputLayout etCodeLayout = ViewBindings.findChildViewById(rootView, id);
            if (etCodeLayout == null) {
                break missingId;
            }

            id = R.id.lvInfo;
            LinearLayout lvInfo = ViewBindings.findChildViewById(rootView, id);
            if (lvInfo == null) {
                break missingId;
            }

            id = R.id.progress_wheel;
            ProgressBar progressWheel = ViewBindings.findChildViewById(rootView, id);
            if (progressWheel == null) {
                break missingId;
            }

            id = R.id.tvCodeLabel;
            TextView tvCodeLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvCodeLabel == null) {
                break missingId;
            }

            id = R.id.tvInfoMessage;
            TextView tvInfoMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvInfoMessage == null) {
                break missingId;
            }

            id = R.id.tvSessionTimer;
            TextView tvSessionTimer = ViewBindings.findChildViewById(rootView, id);
            if (tvSessionTimer == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tveSimDetails;
            TextView tveSimDetails = ViewBindings.findChildViewById(rootView, id);
            if (tveSimDetails == null) {
                break missingId;
            }

            // The cast assumes the layout's root element is a ConstraintLayout, and any other root
            // type fails here with ClassCastException.
            return new FragmentEsimDetailsBinding((ConstraintLayout) rootView, btnCancel, btnContinue,
                    etCode, etCodeLayout, lvInfo, progressWheel, tvCodeLabel, tvInfoMessage, tvSessionTimer,
                    tvTitle, tveSimDetails);
        }
        // getResourceName turns the recorded id into its package:type/entry name, so the message
        // can identify the view by name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
