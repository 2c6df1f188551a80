package com.telvanex.xplorao2o.fragment.home.device;

/**
 * Runs a family-tab step on the UI thread: 8 shows the watch-removed popup, 9 moves the profile
 * pager back after a reset.
 */
public final class FamilyFragmentRunnable implements Runnable {
    public final int actionId;
    public final FamilyFragment fragment;

    public FamilyFragmentRunnable(FamilyFragment fragment, int actionId) {
        this.fragment = fragment;
        this.actionId = actionId;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.actionId) {
            case 8:
                fragment.finishRequest();
                RemoveWatchCallback.showWatchRemovedPopup(this.fragment);
                return;
            default:
                fragment.finishRequest();
                ResetWatchCallback.moveProfilePagerBack(this.fragment);
                return;
        }
    }
}
