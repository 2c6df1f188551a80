/*
 * Gives typed, non-null access to the views of R.layout.fragment_web_view: the root
 * ConstraintLayout plus eleven children found by ID. A caller either calls inflate, which builds
 * the tree and passes it to bind, or hands an existing tree to bind directly. bind constructs the
 * object only after every lookup succeeds. A layout that lacks any required child therefore fails
 * inside bind, with the first missing ID named, rather than later when a field is used.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvanex.xplorao2o.R;

public final class FragmentWebViewBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value getRoot returns. It is the same object as
   * RelativeLayout1.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not found by ID. bind fills it by casting the root view itself, so it and rootView always
   * refer to one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout RelativeLayout1;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final CardView cardViewBottom;

  @NonNull
  public final ConstraintLayout cvAgree;

  @NonNull
  public final ConstraintLayout cvPlayZone;

  @NonNull
  public final LinearLayout lvCoinZone;

  @NonNull
  public final LinearLayout lvPlayNow;

  @NonNull
  public final ProgressBar pbInit;

  @NonNull
  public final ProgressBar pbWebview;

  @NonNull
  public final TextView tvTerm;

  @NonNull
  public final TextView tvXcoin;

  @NonNull
  public final WebView webView;

  /**
   * Private, so bind is the only way to create an instance, and bind calls it only with every view
   * found.
   */
  private FragmentWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout RelativeLayout1, @NonNull ImageButton btnBack,
      @NonNull CardView cardViewBottom, @NonNull ConstraintLayout cvAgree,
      @NonNull ConstraintLayout cvPlayZone, @NonNull LinearLayout lvCoinZone,
      @NonNull LinearLayout lvPlayNow, @NonNull ProgressBar pbInit, @NonNull ProgressBar pbWebview,
      @NonNull TextView tvTerm, @NonNull TextView tvXcoin, @NonNull WebView webView) {
    this.rootView = rootView;
    this.RelativeLayout1 = RelativeLayout1;
    this.btnBack = btnBack;
    this.cardViewBottom = cardViewBottom;
    this.cvAgree = cvAgree;
    this.cvPlayZone = cvPlayZone;
    this.lvCoinZone = lvCoinZone;
    this.lvPlayNow = lvPlayNow;
    this.pbInit = pbInit;
    this.pbWebview = pbWebview;
    this.tvTerm = tvTerm;
    this.tvXcoin = tvXcoin;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout params from the XML are not applied and the view is attached
   * nowhere. The caller must place getRoot() in a hierarchy itself.
   */
  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is then added to it
   * directly.
   */
  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root. Attaching is
    // always false here and done by hand below, so bind receives the layout's own root rather than
    // the parent.
    View root = inflater.inflate(R.layout.fragment_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before searching. When a search returns null and control leaves this
    // labelled block, id still holds the ID that was not found, and the lines after the block
    // report it.
    missingId: {
      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException before
      // any child is searched.
      ConstraintLayout RelativeLayout1 = (ConstraintLayout) rootView;

      id = R.id.btnBack;
      // A view found under this ID but of another class would throw ClassCastException on this
      // assignment instead of producing null.
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.cardViewBottom;
      CardView cardViewBottom = ViewBindings.findChildViewById(rootView, id);
      if (cardViewBottom == null) {
        break missingId;
      }

      id = R.id.cvAgree;
      ConstraintLayout cvAgree = ViewBindings.findChildViewById(rootView, id);
      if (cvAgree == null) {
        break missingId;
      }

      id = R.id.cvPlayZone;
      ConstraintLayout cvPlayZone = ViewBindings.findChildViewById(rootView, id);
      if (cvPlayZone == null) {
        break missingId;
      }

      id = R.id.lvCoinZone;
      LinearLayout lvCoinZone = ViewBindings.findChildViewById(rootView, id);
      if (lvCoinZone == null) {
        break missingId;
      }

      id = R.id.lvPlayNow;
      LinearLayout lvPlayNow = ViewBindings.findChildViewById(rootView, id);
      if (lvPlayNow == null) {
        break missingId;
      }

      id = R.id.pb_init;
      ProgressBar pbInit = ViewBindings.findChildViewById(rootView, id);
      if (pbInit == null) {
        break missingId;
      }

      id = R.id.pb_webview;
      ProgressBar pbWebview = ViewBindings.findChildViewById(rootView, id);
      if (pbWebview == null) {
        break missingId;
      }

      id = R.id.tvTerm;
      TextView tvTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvTerm == null) {
        break missingId;
      }

      id = R.id.tvXcoin;
      TextView tvXcoin = ViewBindings.findChildViewById(rootView, id);
      if (tvXcoin == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentWebViewBinding((ConstraintLayout) rootView, RelativeLayout1, btnBack,
          cardViewBottom, cvAgree, cvPlayZone, lvCoinZone, lvPlayNow, pbInit, pbWebview, tvTerm,
          tvXcoin, webView);
    }
    // Example: btnBack is found but cardViewBottom is not. Then id is R.id.cardViewBottom, and
    // getResourceName yields a name of the form package:id/cardViewBottom for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
