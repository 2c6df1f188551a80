/*
 * Task completion callback for a ReviewStarFragment; the final index picks whether the finished
 * task goes to onReviewInfoRequested or onReviewFlowLaunched.
 */
package com.telvanex.xplorao2o.fragment.review;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class ReviewStarCompleteListener implements OnCompleteListener {
    public final int index;
    public final ReviewStarFragment fragment;
    public ReviewStarCompleteListener(ReviewStarFragment reviewStarFragment, int i){
        this.index = i;
        this.fragment = reviewStarFragment;
    }
    @Override
    public final void onComplete(Task task){
        // onComplete runs for failed as well as successful tasks, so the Task is handed on
        // unchanged for the handler to inspect. Index 0 selects the info handler and anything else
        // the launch handler.
        switch (this.index) {
            case 0:
                ReviewStarFragment.onReviewInfoRequested(this.fragment, task);
                return;
            default:
                ReviewStarFragment.onReviewFlowLaunched(this.fragment, task);
                return;
        }
    }
}
