/*
 * Runnable that, when run, performs one of four deferred AddSafetyZoneMapBoxFragment actions
 * chosen by kind, so one class covers several posted tasks.
 */
package com.telvanex.xplorao2o.fragment.home.device.location;

public final class AddSafetyZoneRunnable implements Runnable {
    /**
     * Any value other than 0, 1 or 2, for example 3 or 7, runs hideKeyboardAfterSearch.
     */
    public final int kind;
    public final AddSafetyZoneMapBoxFragment fragment;

    public AddSafetyZoneRunnable(AddSafetyZoneMapBoxFragment addSafetyZoneMapBoxFragment, int i) {
        this.kind = i;
        this.fragment = addSafetyZoneMapBoxFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                // Case 0 goes to a static method on the adapter class, passing it the fragment,
                // rather than to a method of the fragment itself.
                AddSafetyZoneMapBoxFragment$setUpPlacesSearchUI$adapter$1.updateSearchResults(this.fragment);
                return;
            case 1:
                AddSafetyZoneMapBoxFragment.showSearchPopup(this.fragment);
                return;
            case 2:
                AddSafetyZoneMapBoxFragment.applyAddressToName(this.fragment);
                return;
            default:
                AddSafetyZoneMapBoxFragment.hideKeyboardAfterSearch(this.fragment);
                return;
        }
    }
}
