/*
 * Wraps the inflated fragment_xmove_notification layout, holding its LinearLayout root, a
 * RecyclerView and a Switch. Either inflate overload inflates the layout and hands the root to
 * bind, which looks up both children by id and builds the binding, or throws if one is absent.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvanex.xplorao2o.R;

public final class FragmentXmoveNotificationBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Switch swDoNotDistrub;

    @NonNull
    public static FragmentXmoveNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return FragmentXmoveNotificationBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentXmoveNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflates with attach set to false so the returned view is the layout root rather than
        // the parent; viewGroup still supplies layout params, and attaching is done by addView,
        // which needs a non-null viewGroup when attachToParent is true.
        View inflate = inflater.inflate(R.layout.fragment_xmove_notification, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return FragmentXmoveNotificationBinding.bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private FragmentXmoveNotificationBinding(@NonNull LinearLayout linearLayout, @NonNull RecyclerView recyclerView, @NonNull Switch switchView) {
        this.rootView = linearLayout;
        this.recyclerView = recyclerView;
        this.swDoNotDistrub = switchView;
    }

    @NonNull
    public static FragmentXmoveNotificationBinding bind(@NonNull View view) {
        // Set to the name of whichever id was not found; the RecyclerView is checked first, so if
        // both are missing the message names recyclerView.
        String resourceName;
        int recyclerViewId = R.id.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(view, recyclerViewId);
        if (recyclerView != null) {
            int switchId = R.id.swDoNotDistrub;
            Switch switchView = ViewBindings.findChildViewById(view, switchId);
            if (switchView != null) {
                // view must be a LinearLayout, or this cast throws ClassCastException.
                return new FragmentXmoveNotificationBinding((LinearLayout)view, recyclerView, switchView);
            }
            resourceName = view.getResources().getResourceName(switchId);
        } else {
            resourceName = view.getResources().getResourceName(recyclerViewId);
        }
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(resourceName));
        throw nullPointerException;
    }
}
