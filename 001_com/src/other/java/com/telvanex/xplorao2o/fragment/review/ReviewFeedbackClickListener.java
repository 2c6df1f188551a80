/*
 * One click listener class serves eight actions of a ReviewFeedbackFragment. The index given at
 * construction picks which static handler onClick forwards the fragment and clicked view to.
 * Because index is final, a given instance routes to the same handler every time.
 */
package com.telvanex.xplorao2o.fragment.review;

import android.view.View;

public final class ReviewFeedbackClickListener implements View.OnClickListener {
    public final int index;
    public final ReviewFeedbackFragment fragment;
    public ReviewFeedbackClickListener(ReviewFeedbackFragment reviewFeedbackFragment, int i){
        this.index = i;
        this.fragment = reviewFeedbackFragment;
    }
    @Override
    public final void onClick(View view){
        // Indices 0 to 6 map to cancel, submit and five named toggles; any other value, such as 7
        // or -1, falls through to toggleOther.
        switch (this.index) {
            case 0:
                ReviewFeedbackFragment.cancelFeedback(this.fragment, view);
                return;
            case 1:
                ReviewFeedbackFragment.submitFeedback(this.fragment, view);
                return;
            case 2:
                ReviewFeedbackFragment.toggleLocationAccuracy(this.fragment, view);
                return;
            case 3:
                ReviewFeedbackFragment.toggleChatFunction(this.fragment, view);
                return;
            case 4:
                ReviewFeedbackFragment.toggleEasyToUseApp(this.fragment, view);
                return;
            case 5:
                ReviewFeedbackFragment.toggleActivationProcess(this.fragment, view);
                return;
            case 6:
                ReviewFeedbackFragment.toggleGoplayCampaign(this.fragment, view);
                return;
            default:
                ReviewFeedbackFragment.toggleOther(this.fragment, view);
                return;
        }
    }
}
