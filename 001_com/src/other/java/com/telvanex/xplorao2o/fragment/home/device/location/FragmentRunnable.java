package com.telvanex.xplorao2o.fragment.home.device.location;

/**
 * Runs one of the map page's deferred UI updates on the main thread, chosen by selector:
 * 6 to 8 are the locate-request outcomes, 9 redraws a newly read history.
 */
public final class FragmentRunnable implements Runnable {
    public final MapBoxFragment fragment;
    public final int selector;

    public FragmentRunnable(MapBoxFragment fragment, int selector) {
        this.fragment = fragment;
        this.selector = selector;
    }

    @Override
    public final void run() {
        switch (selector) {
            case 6:
                AskWatchLocateCallback.Companion.showRefreshing(fragment);
                break;
            case 7:
                AskWatchLocateCallback.Companion.onRefreshFailed(fragment);
                break;
            case 8:
                AskWatchLocateCallback.Companion.onRefreshError(fragment);
                break;
            case 9:
                LocHistoryCallback.Companion.reloadHistoryIfChecked(fragment);
                break;
            default:
                break;
        }
    }
}
