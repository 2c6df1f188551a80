/*
 * Routes clicks on a ReviewStarFragment to one of four static handlers, chosen by a final index
 * set at construction, passing along the fragment and the clicked view.
 */
package com.telvanex.xplorao2o.fragment.review;

import android.view.View;

public final class ReviewStarClickListener implements View.OnClickListener {
    public final int index;
    public final ReviewStarFragment fragment;
    public ReviewStarClickListener(ReviewStarFragment reviewStarFragment, int i){
        this.index = i;
        this.fragment = reviewStarFragment;
    }
    @Override
    public final void onClick(View view){
        // Only 0, 1 and 2 are matched exactly; any other index, such as 3 or a negative value,
        // ends in onCancelClick.
        switch (this.index) {
            case 0:
                ReviewStarFragment.onStarClick(this.fragment, view);
                return;
            case 1:
                ReviewStarFragment.onRemindLaterClick(this.fragment, view);
                return;
            case 2:
                ReviewStarFragment.onDontAskAgainClick(this.fragment, view);
                return;
            default:
                ReviewStarFragment.onCancelClick(this.fragment, view);
                return;
        }
    }
}
