/*
 * Shares one click listener class across ten fragments from the number, password and sign-up
 * screens. The id passed with the fragment picks both the handler and the cast type, so the two
 * must be created together. Pairing an id with the wrong fragment compiles but throws
 * ClassCastException when the view is clicked.
 */
package com.telvanex.xplorao2o.fragment.home.more.number;

import android.view.View;

import com.telvanex.xplorao2o.fragment.home.more.password.ChangePasswordFragment;
import com.telvanex.xplorao2o.fragment.home.more.password.PasswordChangedFragment;
import com.telvanex.xplorao2o.fragment.sign.up.SignUpCompleteFragment;
import com.telvanex.xplorao2o.fragment.sign.up.SignUpEnterEmailFragment;
import com.telvanex.xplorao2o.fragment.sign.up.SignUpEnterPasswordFragment;
import com.telvanex.xplorao2o.fragment.sign.up.SignUpEnterPhoneFragment;
import com.telvanex.xplorao2o.fragment.sign.up.SignUpEnterProfileFragment;
import com.telvanex.xplorao2o.fragment.sign.up.SignUpUpdateEmailFragment;
import com.telvanex.xplorao2o.fragment.sign.up.SignUpUpdatePhoneFragment;
import com.telvanex.xpushapi.frame.RasBaseFragment;

public final class NumberFragmentClickListener implements View.OnClickListener {
    public final int id;
    /**
     * The fragment is held as the common base type, and each branch narrows it to the fragment its
     * id expects.
     */
    public final RasBaseFragment fragment;

    public NumberFragmentClickListener(RasBaseFragment rasBaseFragment, int i) {
        this.id = i;
        this.fragment = rasBaseFragment;
    }

    @Override
    public final void onClick(View view) {
        // Ids 0 to 8 each map to one handler. Id 9 and every other value, including negatives,
        // fall to the update-phone handler.
        switch (this.id) {
            case 0:
                ChangeNumberFragment.onButtonClicked((ChangeNumberFragment) this.fragment, view);
                return;
            // Ids 1 and 2 reach the password screens and ids 3 to 9 reach the sign-up flow,
            // although the class sits in the number package.
            case 1:
                ChangePasswordFragment.onConfirmClick((ChangePasswordFragment) this.fragment, view);
                return;
            case 2:
                PasswordChangedFragment.onCancelClick((PasswordChangedFragment) this.fragment, view);
                return;
            case 3:
                SignUpCompleteFragment.onStartClicked((SignUpCompleteFragment) this.fragment, view);
                return;
            case 4:
                SignUpEnterEmailFragment.onNextClicked((SignUpEnterEmailFragment) this.fragment, view);
                return;
            case 5:
                SignUpEnterPasswordFragment.onNextClick((SignUpEnterPasswordFragment) this.fragment, view);
                return;
            case 6:
                SignUpEnterPhoneFragment.onNextClick((SignUpEnterPhoneFragment) this.fragment, view);
                return;
            case 7:
                SignUpEnterProfileFragment.onNextClick((SignUpEnterProfileFragment) this.fragment, view);
                return;
            case 8:
                SignUpUpdateEmailFragment.onNextButtonClick((SignUpUpdateEmailFragment) this.fragment, view);
                return;
            // For example, id 12 works with a SignUpUpdatePhoneFragment, but id 12 with any other
            // fragment fails at the cast.
            default:
                SignUpUpdatePhoneFragment.onNextClick((SignUpUpdatePhoneFragment) this.fragment, view);
                return;
        }
    }
}
