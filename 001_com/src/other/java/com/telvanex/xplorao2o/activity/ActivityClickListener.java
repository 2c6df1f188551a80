/*
 * One click listener class for four kinds of MainActivity views; the id passed at construction
 * picks which static handler gets the activity and the clicked view.
 */
package com.telvanex.xplorao2o.activity;

import android.view.View;

public final class ActivityClickListener implements View.OnClickListener {
    public final int actionId;
    public final MainActivity activity;

    public ActivityClickListener(MainActivity mainActivity, int i) {
        this.actionId = i;
        this.activity = mainActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Ids 0, 1 and 2 map to their own handlers; 3 and any other id fall to onActionBarClick.
        switch (this.actionId) {
            case 0:
                MainActivity.onPrimaryViewClick(this.activity, view);
                return;
            case 1:
                MainActivity.onSecondaryViewClick(this.activity, view);
                return;
            case 2:
                MainActivity.onTabLayoutClick(this.activity, view);
                return;
            default:
                MainActivity.onActionBarClick(this.activity, view);
                return;
        }
    }
}
