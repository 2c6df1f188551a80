/*
 * Typed access to the three required views of activity_campaign_web_view, two progress bars and a
 * WebView, under a RelativeLayout root. inflate creates the view tree and forwards it to bind,
 * which resolves each child by id in turn and either returns a fully populated binding or throws
 * naming the first id it could not find.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvanex.xplorao2o.R;

public final class ActivityCampaignWebViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressInit;

  @NonNull
  public final ProgressBar progressWebView;

  @NonNull
  public final WebView webView;

  private ActivityCampaignWebViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressInit, @NonNull ProgressBar progressWebView,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.progressInit = progressInit;
    this.progressWebView = progressWebView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCampaignWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCampaignWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent only when asked, so the result is always
    // the inflated root; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_campaign_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCampaignWebViewBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each failed lookup breaks out with id still set to that view's id, which the
    // code after the block turns into a resource name for the error message.
    missingId: {
      id = R.id.progress_init;
      ProgressBar progressInit = ViewBindings.findChildViewById(rootView, id);
      if (progressInit == null) {
        break missingId;
      }

      id = R.id.progress_webView;
      ProgressBar progressWebView = ViewBindings.findChildViewById(rootView, id);
      if (progressWebView == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ActivityCampaignWebViewBinding((RelativeLayout) rootView, progressInit,
          progressWebView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
