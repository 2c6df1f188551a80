/*
 * Binds the six child views of fragment_sign_up_enter_phone, including the phone field, to typed
 * final fields. inflate creates the layout and passes it to bind. bind looks up each child by id
 * in order and stops at the first one not found. Only when all six are present does it call the
 * private constructor with the ConstraintLayout root.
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
import com.telvanex.xplorao2o.custom.TelvanexButtonRoundRed;
import com.telvanex.xplorao2o.custom.TelvanexPhoneEditText;

public final class FragmentSignUpEnterPhoneBinding implements ViewBinding {
    /**
     * The root view; getRoot returns it so the caller can attach or display the layout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TelvanexButtonRoundRed btnNext;

    /**
     * Found under the id progress_wheel rather than a camel-case name like the rest.
     */
    @NonNull
    public final ProgressBar progressWheel;

    @NonNull
    public final TextView tvLogin;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTitle2;

    @NonNull
    public final TelvanexPhoneEditText xpPhoneNumber;

    /**
     * Called only by bind once all six views were found; it just copies the references.
     */
    private FragmentSignUpEnterPhoneBinding(@NonNull ConstraintLayout rootView,
                                            @NonNull TelvanexButtonRoundRed btnNext, @NonNull ProgressBar progressWheel,
                                            @NonNull TextView tvLogin, @NonNull TextView tvTitle,
                                            @NonNull TextView tvTitle2, @NonNull TelvanexPhoneEditText xpPhoneNumber) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.progressWheel = progressWheel;
        this.tvLogin = tvLogin;
        this.tvTitle = tvTitle;
        this.tvTitle2 = tvTitle2;
        this.xpPhoneNumber = xpPhoneNumber;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSignUpEnterPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attaching, so the root comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSignUpEnterPhoneBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the new root rather than parent, which bind needs;
        // attaching is done separately below.
        View root = inflater.inflate(R.layout.fragment_sign_up_enter_phone, parent, false);
        // When attachToParent is true, parent must not be null, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException instead of returning a partial binding. Example: with
     * xpPhoneNumber absent, the five earlier lookups succeed, id is R.id.xpPhoneNumber at the
     * break, and the message ends with that id's resource name.
     */
    @NonNull
    public static FragmentSignUpEnterPhoneBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block; id then names the view that was not found.
        int id;
        missingId: {
            // id is set before every lookup so that, after a break, it still holds the id that
            // failed.
            id = R.id.btnNext;
            TelvanexButtonRoundRed btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.progress_wheel;
            ProgressBar progressWheel = ViewBindings.findChildViewById(rootView, id);
            if (progressWheel == null) {
                break missingId;
            }

            id = R.id.tvLogin;
            TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvLogin == null) {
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

            id = R.id.xpPhoneNumber;
            TelvanexPhoneEditText xpPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (xpPhoneNumber == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout root is not a
            // ConstraintLayout.
            return new FragmentSignUpEnterPhoneBinding((ConstraintLayout) rootView, btnNext, progressWheel,
                    tvLogin, tvTitle, tvTitle2, xpPhoneNumber);
        }
        // getResourceName maps the id to its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
