/*
 * Binds the activity_web_view layout: a RelativeLayout root with a back button, two progress bars,
 * video and non-video containers, and a VideoEnabledWebView. Either inflate overload inflates the
 * layout and calls bind, which looks up the six children in a fixed order. bind then builds the
 * binding, or throws a NullPointerException with the resource name of the first ID not found. All
 * fields are final and set once, so the binding is a fixed set of references into one view tree.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvanex.xplorao2o.R;
import com.telvanex.xplorao2o.activity.webView.view.VideoEnabledWebView;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  /**
   * One of two ProgressBar fields, told apart only by ID: loadingView here and progressWebView
   * below.
   */
  @NonNull
  public final ProgressBar loadingView;

  /**
   * nonVideoLayout and videoLayout are both RelativeLayouts found by ID, and the binding itself
   * does not switch between them.
   */
  @NonNull
  public final RelativeLayout nonVideoLayout;

  @NonNull
  public final ProgressBar progressWebView;

  @NonNull
  public final RelativeLayout videoLayout;

  /**
   * Looked up as the app's VideoEnabledWebView type, so a plain WebView under this ID would fail
   * the cast in bind.
   */
  @NonNull
  public final VideoEnabledWebView webView;

  private ActivityWebViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnBack,
      @NonNull ProgressBar loadingView, @NonNull RelativeLayout nonVideoLayout,
      @NonNull ProgressBar progressWebView, @NonNull RelativeLayout videoLayout,
      @NonNull VideoEnabledWebView webView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.loadingView = loadingView;
    this.nonVideoLayout = nonVideoLayout;
    this.progressWebView = progressWebView;
    this.videoLayout = videoLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id first, so a null result breaks to the shared error path with that ID still
    // set.
    missingId: {
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.loadingView;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.nonVideoLayout;
      RelativeLayout nonVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (nonVideoLayout == null) {
        break missingId;
      }

      id = R.id.progressWebView;
      ProgressBar progressWebView = ViewBindings.findChildViewById(rootView, id);
      if (progressWebView == null) {
        break missingId;
      }

      id = R.id.videoLayout;
      RelativeLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.webView;
      VideoEnabledWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityWebViewBinding((RelativeLayout) rootView, btnBack, loadingView,
          nonVideoLayout, progressWebView, videoLayout, webView);
    }
    // Example: if webView is absent but the others exist, all five earlier checks pass, and the
    // name built here is the webView ID's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
