/*
 * Binds the fragment_code_verification layout, whose ConstraintLayout root holds 35 required
 * descendants, to final public fields. Either inflate overload inflates the layout and passes the
 * root to bind. bind looks up each descendant by id in a fixed order and builds the instance only
 * when all are present; otherwise it throws, naming the first id not found. The root is stored
 * twice, as rootView and layoutBase, because bind assigns it to both. Six numbered sets, lvCode,
 * tvCode and vUnderLine each suffixed 1 to 6, are bound as separate fields with no array or list
 * over them.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvanex.xplorao2o.R;
import com.telvanex.xplorao2o.custom.TelvanexButtonRoundRed;

public final class FragmentCodeVerificationBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as layoutBase, so changes made through either field
   * affect the one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TelvanexButtonRoundRed btnNext;

  @NonNull
  public final EditText etPinHidden;

  /**
   * Not looked up by id: bind assigns the root itself, because ViewBindings.findChildViewById
   * searches only below the view it is given and would not match the root. It is always identical
   * to rootView.
   */
  @NonNull
  public final ConstraintLayout layoutBase;

  /**
   * lvCode1 through lvCode6, tvCode1 through tvCode6 and vUnderLine1 through vUnderLine6 share the
   * suffixes 1 to 6. Nothing in this class ties a suffix to its partners, so code handling one
   * position must pick the three fields with that suffix itself.
   */
  @NonNull
  public final LinearLayout lvCode1;

  @NonNull
  public final LinearLayout lvCode2;

  @NonNull
  public final LinearLayout lvCode3;

  @NonNull
  public final LinearLayout lvCode4;

  @NonNull
  public final LinearLayout lvCode5;

  @NonNull
  public final LinearLayout lvCode6;

  @NonNull
  public final LinearLayout lvEnterCode;

  @NonNull
  public final LinearLayout lvHelp;

  @NonNull
  public final LinearLayout lvResent;

  @NonNull
  public final ProgressBar progressWheel;

  @NonNull
  public final TextView tvCode1;

  @NonNull
  public final TextView tvCode2;

  @NonNull
  public final TextView tvCode3;

  @NonNull
  public final TextView tvCode4;

  @NonNull
  public final TextView tvCode5;

  @NonNull
  public final TextView tvCode6;

  @NonNull
  public final TextView tvConfirmCode;

  @NonNull
  public final TextView tvErrorView;

  @NonNull
  public final TextView tvResend;

  @NonNull
  public final TextView tvResendEmail;

  @NonNull
  public final TextView tvResendPhone;

  @NonNull
  public final TextView tvSendCall;

  @NonNull
  public final TextView tvTempCode;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTryAgainLabel;

  @NonNull
  public final View vMargin2;

  @NonNull
  public final View vMargin3;

  @NonNull
  public final View vUnderLine1;

  @NonNull
  public final View vUnderLine2;

  @NonNull
  public final View vUnderLine3;

  @NonNull
  public final View vUnderLine4;

  @NonNull
  public final View vUnderLine5;

  @NonNull
  public final View vUnderLine6;

  /**
   * Takes 37 positional arguments, with several runs of the same type, so a swapped pair would
   * still compile and bind the wrong view. The order of these parameters, the assignments below
   * and the call in bind must stay aligned. rootView and layoutBase receive the same object.
   */
  private FragmentCodeVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TelvanexButtonRoundRed btnNext, @NonNull EditText etPinHidden,
      @NonNull ConstraintLayout layoutBase, @NonNull LinearLayout lvCode1,
      @NonNull LinearLayout lvCode2, @NonNull LinearLayout lvCode3, @NonNull LinearLayout lvCode4,
      @NonNull LinearLayout lvCode5, @NonNull LinearLayout lvCode6,
      @NonNull LinearLayout lvEnterCode, @NonNull LinearLayout lvHelp,
      @NonNull LinearLayout lvResent, @NonNull ProgressBar progressWheel,
      @NonNull TextView tvCode1, @NonNull TextView tvCode2, @NonNull TextView tvCode3,
      @NonNull TextView tvCode4, @NonNull TextView tvCode5, @NonNull TextView tvCode6,
      @NonNull TextView tvConfirmCode, @NonNull TextView tvErrorView, @NonNull TextView tvResend,
      @NonNull TextView tvResendEmail, @NonNull TextView tvResendPhone, @NonNull TextView tvSendCall,
      @NonNull TextView tvTempCode, @NonNull TextView tvTitle, @NonNull TextView tvTryAgainLabel,
      @NonNull View vMargin2, @NonNull View vMargin3, @NonNull View vUnderLine1,
      @NonNull View vUnderLine2, @NonNull View vUnderLine3, @NonNull View vUnderLine4,
      @NonNull View vUnderLine5, @NonNull View vUnderLine6) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etPinHidden = etPinHidden;
    this.layoutBase = layoutBase;
    this.lvCode1 = lvCode1;
    this.lvCode2 = lvCode2;
    this.lvCode3 = lvCode3;
    this.lvCode4 = lvCode4;
    this.lvCode5 = lvCode5;
    this.lvCode6 = lvCode6;
    this.lvEnterCode = lvEnterCode;
    this.lvHelp = lvHelp;
    this.lvResent = lvResent;
    this.progressWheel = progressWheel;
    this.tvCode1 = tvCode1;
    this.tvCode2 = tvCode2;
    this.tvCode3 = tvCode3;
    this.tvCode4 = tvCode4;
    this.tvCode5 = tvCode5;
    this.tvCode6 = tvCode6;
    this.tvConfirmCode = tvConfirmCode;
    this.tvErrorView = tvErrorView;
    this.tvResend = tvResend;
    this.tvResendEmail = tvResendEmail;
    this.tvResendPhone = tvResendPhone;
    this.tvSendCall = tvSendCall;
    this.tvTempCode = tvTempCode;
    this.tvTitle = tvTitle;
    this.tvTryAgainLabel = tvTryAgainLabel;
    this.vMargin2 = vMargin2;
    this.vMargin3 = vMargin3;
    this.vUnderLine1 = vUnderLine1;
    this.vUnderLine2 = vUnderLine2;
    this.vUnderLine3 = vUnderLine3;
    this.vUnderLine4 = vUnderLine4;
    this.vUnderLine5 = vUnderLine5;
    this.vUnderLine6 = vUnderLine6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCodeVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root's layout params from the file are not
    // applied until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCodeVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. Attaching is done by addView so that the
    // value passed to bind is the new root, not the parent. Callers passing true must also pass a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_code_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCodeVerificationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it still names the view whose lookup
      // returned null.
      id = R.id.btnNext;
      TelvanexButtonRoundRed btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.etPinHidden;
      EditText etPinHidden = ViewBindings.findChildViewById(rootView, id);
      if (etPinHidden == null) {
        break missingId;
      }

      // No lookup and no null check here: the root passed in is reused and id is not updated, so
      // this step can never be the reported failure. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      ConstraintLayout layoutBase = (ConstraintLayout) rootView;

      // The six lvCode lookups run before any tvCode or vUnderLine lookup, so a layout missing
      // both lvCode4 and tvCode1 reports lvCode4.
      id = R.id.lvCode1;
      LinearLayout lvCode1 = ViewBindings.findChildViewById(rootView, id);
      if (lvCode1 == null) {
        break missingId;
      }

      id = R.id.lvCode2;
      LinearLayout lvCode2 = ViewBindings.findChildViewById(rootView, id);
      if (lvCode2 == null) {
        break missingId;
      }

      id = R.id.lvCode3;
      LinearLayout lvCode3 = ViewBindings.findChildViewById(rootView, id);
      if (lvCode3 == null) {
        break missingId;
      }

      id = R.id.lvCode4;
      LinearLayout lvCode4 = ViewBindings.findChildViewById(rootView, id);
      if (lvCode4 == null) {
        break missingId;
      }

      id = R.id.lvCode5;
      LinearLayout lvCode5 = ViewBindings.findChildViewById(rootView, id);
      if (lvCode5 == null) {
        break missingId;
      }

      id = R.id.lvCode6;
      LinearLayout lvCode6 = ViewBindings.findChildViewById(rootView, id);
      if (lvCode6 == null) {
        break missingId;
      }

      id = R.id.lvEnterCode;
      LinearLayout lvEnterCode = ViewBindings.findChildViewById(rootView, id);
      if (lvEnterCode == null) {
        break missingId;
      }

      id = R.id.lvHelp;
      LinearLayout lvHelp = ViewBindings.findChildViewById(rootView, id);
      if (lvHelp == null) {
        break missingId;
      }

      id = R.id.lvResent;
      LinearLayout lvResent = ViewBindings.findChildViewById(rootView, id);
      if (lvResent == null) {
        break missingId;
      }

      // The id here is progress_wheel while the field is progressWheel. Only this lookup links the
      // two, so renaming either one means updating this line.
      id = R.id.progress_wheel;
      ProgressBar progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      id = R.id.tvCode1;
      TextView tvCode1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode1 == null) {
        break missingId;
      }

      id = R.id.tvCode2;
      TextView tvCode2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode2 == null) {
        break missingId;
      }

      id = R.id.tvCode3;
      TextView tvCode3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode3 == null) {
        break missingId;
      }

      id = R.id.tvCode4;
      TextView tvCode4 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode4 == null) {
        break missingId;
      }

      id = R.id.tvCode5;
      TextView tvCode5 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode5 == null) {
        break missingId;
      }

      id = R.id.tvCode6;
      TextView tvCode6 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode6 == null) {
        break missingId;
      }

      id = R.id.tvConfirmCode;
      TextView tvConfirmCode = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmCode == null) {
        break missingId;
      }

      id = R.id.tvErrorView;
      TextView tvErrorView = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorView == null) {
        break missingId;
      }

      id = R.id.tvResend;
      TextView tvResend = ViewBindings.findChildViewById(rootView, id);
      if (tvResend == null) {
        break missingId;
      }

      id = R.id.tvResendEmail;
      TextView tvResendEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvResendEmail == null) {
        break missingId;
      }

      id = R.id.tvResendPhone;
      TextView tvResendPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvResendPhone == null) {
        break missingId;
      }

      id = R.id.tvSendCall;
      TextView tvSendCall = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCall == null) {
        break missingId;
      }

      id = R.id.tvTempCode;
      TextView tvTempCode = ViewBindings.findChildViewById(rootView, id);
      if (tvTempCode == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTryAgainLabel;
      TextView tvTryAgainLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTryAgainLabel == null) {
        break missingId;
      }

      id = R.id.vMargin2;
      View vMargin2 = ViewBindings.findChildViewById(rootView, id);
      if (vMargin2 == null) {
        break missingId;
      }

      id = R.id.vMargin3;
      View vMargin3 = ViewBindings.findChildViewById(rootView, id);
      if (vMargin3 == null) {
        break missingId;
      }

      // The vUnderLine lookups come last, so a missing underline is reported only when every
      // earlier view was found.
      id = R.id.vUnderLine1;
      View vUnderLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vUnderLine1 == null) {
        break missingId;
      }

      id = R.id.vUnderLine2;
      View vUnderLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vUnderLine2 == null) {
        break missingId;
      }

      id = R.id.vUnderLine3;
      View vUnderLine3 = ViewBindings.findChildViewById(rootView, id);
      if (vUnderLine3 == null) {
        break missingId;
      }

      id = R.id.vUnderLine4;
      View vUnderLine4 = ViewBindings.findChildViewById(rootView, id);
      if (vUnderLine4 == null) {
        break missingId;
      }

      id = R.id.vUnderLine5;
      View vUnderLine5 = ViewBindings.findChildViewById(rootView, id);
      if (vUnderLine5 == null) {
        break missingId;
      }

      id = R.id.vUnderLine6;
      View vUnderLine6 = ViewBindings.findChildViewById(rootView, id);
      if (vUnderLine6 == null) {
        break missingId;
      }

      // Reached only after all 35 lookups return non-null. The root is passed twice, once as
      // rootView and once as layoutBase, and both are the same object.
      return new FragmentCodeVerificationBinding((ConstraintLayout) rootView, btnNext, etPinHidden,
          layoutBase, lvCode1, lvCode2, lvCode3, lvCode4, lvCode5, lvCode6, lvEnterCode, lvHelp,
          lvResent, progressWheel, tvCode1, tvCode2, tvCode3, tvCode4, tvCode5, tvCode6,
          tvConfirmCode, tvErrorView, tvResend, tvResendEmail, tvResendPhone, tvSendCall,
          tvTempCode, tvTitle, tvTryAgainLabel, vMargin2, vMargin3, vUnderLine1, vUnderLine2,
          vUnderLine3, vUnderLine4, vUnderLine5, vUnderLine6);
    }
    // Example: with tvCode3 and vUnderLine6 both absent, the block breaks at tvCode3 and id holds
    // R.id.tvCode3. Its resource name, not vUnderLine6's, ends up in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
