/*
 * Runnable that runs one of four deferred EditSafetyZoneFragment actions, chosen by kind, using
 * the same numbering as the add-zone runnable.
 */
package com.telvanex.xplorao2o.fragment.home.device.location;

public final class EditSafetyZoneRunnable implements Runnable {
    /**
     * Any value other than 0, 1 or 2 runs hideKeyboardAfterSearch.
     */
    public final int kind;
    public final EditSafetyZoneFragment fragment;

    public EditSafetyZoneRunnable(EditSafetyZoneFragment editSafetyZoneFragment, int i) {
        this.kind = i;
        this.fragment = editSafetyZoneFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                // Case 0 calls the adapter class's static method with the fragment, not a fragment
                // method.
                EditSafetyZoneFragment$setUpPlacesSearchUI$adapter$1.updateSearchResults(this.fragment);
                return;
            case 1:
                EditSafetyZoneFragment.showSearchPopup(this.fragment);
                return;
            case 2:
                EditSafetyZoneFragment.applyAddressToName(this.fragment);
                return;
            default:
                EditSafetyZoneFragment.hideKeyboardAfterSearch(this.fragment);
                return;
        }
    }
}
