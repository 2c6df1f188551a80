/*
 * Routes a view click to one of three static handlers on AccountSettingsFragment, passing the
 * fragment and the clicked view, with the handler picked by the int given at construction.
 */
package brilerix;

import android.view.View;

import com.telvanex.xplorao2o.fragment.home.more.account.AccountSettingsFragment;

public final class AccountClickListener implements View.OnClickListener {
    /**
     * 0 selects onTermsClick and 1 selects onPrivacyPolicyClick; every other value reaches
     * onDeleteAccountClick, so a value such as 5 still runs the delete-account handler.
     */
    public final int kind;

    public final AccountSettingsFragment fragment;

    public AccountClickListener(AccountSettingsFragment fragment, int clickType) {
        this.kind = clickType;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                AccountSettingsFragment.onTermsClick(fragment, v);
                break;
            case 1:
                AccountSettingsFragment.onPrivacyPolicyClick(fragment, v);
                break;
            default:
                AccountSettingsFragment.onDeleteAccountClick(fragment, v);
                break;
        }
    }
}
