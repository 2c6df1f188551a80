/*
 * Routes a view click to one of three static handlers on GoPlayDialogFragment, picked by the int
 * fixed at construction, so one listener class serves several buttons.
 */
package dralevia;

import android.view.View;

import com.telvanex.xplorao2o.fragment.others.GoPlayDialogFragment;

public final class GoPlayClickListener implements View.OnClickListener {
    /**
     * 0 calls onPremiumClick and 1 calls onDoNotShowClick; any other value, negative ones
     * included, falls to onCloseClick.
     */
    public final int kind;

    public final GoPlayDialogFragment fragment;

    public GoPlayClickListener(GoPlayDialogFragment fragment, int clickType) {
        this.kind = clickType;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                GoPlayDialogFragment.onPremiumClick(fragment, v);
                break;
            case 1:
                GoPlayDialogFragment.onDoNotShowClick(fragment, v);
                break;
            default:
                GoPlayDialogFragment.onCloseClick(fragment, v);
                break;
        }
    }
}
