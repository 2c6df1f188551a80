/*
 * Binds the fragment_tab layout: a pager plus a tab bar holding three tabs, each with an icon and
 * a label, and a message-count text. inflate builds the tree, optionally attaches it, then
 * delegates to bind. bind resolves twelve children by id in field order and throws on the first
 * absent one. The tab containers differ in type: tabDevice is a ConstraintLayout while tabEvent
 * and tabSetting are RelativeLayouts, and each must match the layout's actual view class. All
 * fields are final and set once in the private constructor.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvanex.xplorao2o.R;
import com.telvanex.xpushapi.frame.AppViewPager;

public final class FragmentTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final ImageView ivEvent;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final LinearLayout lvTabLayout;

  @NonNull
  public final AppViewPager pager;

  /**
   * Typed as ConstraintLayout, unlike the other two tabs. If the layout's view with this id is a
   * different class, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout tabDevice;

  @NonNull
  public final RelativeLayout tabEvent;

  @NonNull
  public final RelativeLayout tabSetting;

  @NonNull
  public final TextView tvDevice;

  @NonNull
  public final TextView tvEvent;

  @NonNull
  public final TextView tvMessageCount;

  @NonNull
  public final TextView tvSetting;

  /**
   * Private, so bind is the only way to build an instance, and it passes only non-null views.
   */
  private FragmentTabBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDevice,
      @NonNull ImageView ivEvent, @NonNull ImageView ivSetting,
      @NonNull LinearLayout lvTabLayout, @NonNull AppViewPager pager,
      @NonNull ConstraintLayout tabDevice, @NonNull RelativeLayout tabEvent,
      @NonNull RelativeLayout tabSetting, @NonNull TextView tvDevice, @NonNull TextView tvEvent,
      @NonNull TextView tvMessageCount, @NonNull TextView tvSetting) {
    this.rootView = rootView;
    this.ivDevice = ivDevice;
    this.ivEvent = ivEvent;
    this.ivSetting = ivSetting;
    this.lvTabLayout = lvTabLayout;
    this.pager = pager;
    this.tabDevice = tabDevice;
    this.tabEvent = tabEvent;
    this.tabSetting = tabSetting;
    this.tvDevice = tvDevice;
    this.tvEvent = tvEvent;
    this.tvMessageCount = tvMessageCount;
    this.tvSetting = tvSetting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the tree is returned detached, and attributes needing a container's
    // LayoutParams are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets parent create LayoutParams without attaching. The explicit addView
    // attaches only when requested.
    View root = inflater.inflate(R.layout.fragment_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id.
    int id;
    // id is reassigned before each lookup, so after a break it identifies the absent view. For
    // example, if the three icons, lvTabLayout and pager resolve but tab_device does not, the
    // exception reports R.id.tab_device.
    missingId: {
      // Some ids use underscores (iv_device, tab_device) and others camelCase (lvTabLayout,
      // tvDevice). Field names are always camelCase, so the id and field names differ for the
      // underscored ones.
      id = R.id.iv_device;
      ImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice == null) {
        break missingId;
      }

      id = R.id.iv_event;
      ImageView ivEvent = ViewBindings.findChildViewById(rootView, id);
      if (ivEvent == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.lvTabLayout;
      LinearLayout lvTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (lvTabLayout == null) {
        break missingId;
      }

      id = R.id.pager;
      // findChildViewById is generic, so the cast to AppViewPager happens at this assignment and
      // throws ClassCastException if the view with this id is another class.
      AppViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tab_device;
      ConstraintLayout tabDevice = ViewBindings.findChildViewById(rootView, id);
      if (tabDevice == null) {
        break missingId;
      }

      id = R.id.tab_event;
      RelativeLayout tabEvent = ViewBindings.findChildViewById(rootView, id);
      if (tabEvent == null) {
        break missingId;
      }

      id = R.id.tab_setting;
      RelativeLayout tabSetting = ViewBindings.findChildViewById(rootView, id);
      if (tabSetting == null) {
        break missingId;
      }

      id = R.id.tvDevice;
      TextView tvDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice == null) {
        break missingId;
      }

      id = R.id.tvEvent;
      TextView tvEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvEvent == null) {
        break missingId;
      }

      id = R.id.tvMessageCount;
      TextView tvMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageCount == null) {
        break missingId;
      }

      id = R.id.tvSetting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The root cast requires a ConstraintLayout
      // top element. Argument order must match the constructor, since same-typed views could be
      // swapped without a compile error.
      return new FragmentTabBinding((ConstraintLayout) rootView, ivDevice, ivEvent, ivSetting,
          lvTabLayout, pager, tabDevice, tabEvent, tabSetting, tvDevice, tvEvent, tvMessageCount,
          tvSetting);
    }
    // Turns the numeric id into its package:type/entry resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
