/*
 * Runs one of ten fragment callbacks, chosen by an integer selector, so a single Runnable type can
 * be posted for several screens. The selector decides both the concrete type the stored fragment
 * is cast to and the method called on it. Each case performs exactly one action and returns at
 * once.
 */
package com.telvanex.xplorao2o.fragment.home.device.disturb;

import com.telvanex.xplorao2o.fragment.home.more.delete.DeleteAccountFragment;
import com.telvanex.xplorao2o.fragment.sign.up.SignUpCompleteFragment;
import com.telvanex.xplorao2o.fragment.sign.up.SignUpConfirmPhoneFragment;
import com.telvanex.xplorao2o.fragment.sign.up.SignUpEnterEmailFragment;
import com.telvanex.xplorao2o.fragment.sign.up.SignUpEnterPhoneFragment;
import com.telvanex.xplorao2o.fragment.sign.up.SignUpUpdateEmailFragment;
import com.telvanex.xplorao2o.fragment.sign.up.SignUpUpdatePhoneFragment;
import com.telvanex.xplorao2o.fragment.web.ProfileEditFragment;
import com.telvanex.xpushapi.frame.RasBaseFragment;

public final class FragmentActionRunnable implements Runnable {
    /**
     * Fixed at construction. Values 0 to 8 each map to one fragment type and action, and any other
     * value falls through to the default case.
     */
    public final int selector;

    /**
     * Held as the common base type, so the caller must pass a fragment whose concrete type matches
     * the selector; run casts without checking, and a mismatch throws ClassCastException.
     */
    public final RasBaseFragment fragment;

    public FragmentActionRunnable(RasBaseFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (this.selector) {
            case 0:
                DoNotDisturbListFragment.refreshAdapter((DoNotDisturbListFragment) this.fragment);
                return;
            case 1:
                ((DoNotDisturbUpdateFragment) this.fragment).showFailedMessage();
                return;
            case 2:
                ((DeleteAccountFragment) this.fragment).finishRequest();
                return;
            case 3:
                SignUpCompleteFragment.Companion.hideProgress((SignUpCompleteFragment) this.fragment);
                return;
            case 4:
                SignUpConfirmPhoneFragment.openVerifyPhoneScreen((SignUpConfirmPhoneFragment) this.fragment);
                return;
            case 5:
                ((SignUpEnterEmailFragment) this.fragment).finishRequest();
                return;
            case 6:
                ((SignUpEnterPhoneFragment) this.fragment).finishRequest();
                return;
            case 7:
                ((SignUpUpdateEmailFragment) this.fragment).finishRequest();
                return;
            case 8:
                ((SignUpUpdatePhoneFragment) this.fragment).finishRequest();
                return;
            // Reached for every selector outside 0 to 8, so both 9 and -1 land here and cast the
            // fragment to ProfileEditFragment.
            default:
                ((ProfileEditFragment) this.fragment).failMessage();
                return;
        }
    }
}
