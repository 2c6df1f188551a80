/*
 * Connects the custom SearchView to PlaceSearchActivity: one object serves as both the query
 * listener and the back-button listener, and forwards each event to a static method of the
 * activity along with the stored activity.
 */
package com.telvanex.xplorao2o.activity;

import com.telvanex.xplorao2o.custom.SearchView;

public final class ActivitySearchListener implements SearchView.QueryListener, SearchView.BackButtonListener {
    public final PlaceSearchActivity activity;

    public ActivitySearchListener(PlaceSearchActivity placeSearchActivity) {
        this.activity = placeSearchActivity;
    }

    @Override // com.telvanex.xplorao2o.custom.SearchView.BackButtonListener
    public final void onBackButtonPress() {
        PlaceSearchActivity.cancelAndFinish(this.activity);
    }

    @Override // com.telvanex.xplorao2o.custom.SearchView.QueryListener
    public final void onQueryChange(CharSequence charSequence) {
        PlaceSearchActivity.onSearchTextChanged(this.activity, charSequence);
    }
}
