/*
 * Gives typed references to the views of the fragment_enroll_tutorial_1 layout: a ViewPager, a
 * dots indicator and a NestedScrollView alongside the button, progress bar and texts. The inflate
 * overloads build the tree and pass its root to bind. bind resolves each of the eight required
 * children by id and throws an error naming the first one missing. The holder only stores
 * references; nothing here connects the pager to an adapter or to the indicator.
 */
package com.telvanex.xplorao2o.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;
import com.telvanex.xplorao2o.R;
import com.telvanex.xplorao2o.custom.TelvanexButtonRoundTransparent;

/**
 * <p>This class implements {@link ViewBinding} for the
 * resource layout file <b>layout/fragment_enroll_tutorial_1.xml</b> and provides access to
 * the views in that layout that it requires.
 */
public final class FragmentEnrollTutorial1Binding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TelvanexButtonRoundTransparent btnNext;

    /**
     * Held as its library type so indicator-specific methods can be called without a cast. bind
     * fails with ClassCastException if the view with this id is of another class.
     */
    @NonNull
    public final DotsIndicator customDotsIndicator;

    @NonNull
    public final ProgressBar progressWheel;

    @NonNull
    public final NestedScrollView scrollView;

    /**
     * The pager is a separate field from scrollView. bind only checks that each id resolves, not
     * how the two are nested.
     */
    @NonNull
    public final ViewPager tutorialViewPager;

    @NonNull
    public final TextView tvHelp;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View vMargin1;

    /**
     * Private and reached only from bind, so every instance comes with all nine references
     * non-null.
     */
    private FragmentEnrollTutorial1Binding(@NonNull ConstraintLayout rootView,
                                           @NonNull TelvanexButtonRoundTransparent btnNext,
                                           @NonNull DotsIndicator customDotsIndicator,
                                           @NonNull ProgressBar progressWheel,
                                           @NonNull NestedScrollView scrollView,
                                           @NonNull ViewPager tutorialViewPager,
                                           @NonNull TextView tvHelp, @NonNull TextView tvTitle,
                                           @NonNull View vMargin1) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.customDotsIndicator = customDotsIndicator;
        this.progressWheel = progressWheel;
        this.scrollView = scrollView;
        this.tutorialViewPager = tutorialViewPager;
        this.tvHelp = tvHelp;
        this.tvTitle = tvTitle;
        this.vMargin1 = vMargin1;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with no parent and no attach, leaving the returned root unattached.
     */
    @NonNull
    public static FragmentEnrollTutorial1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEnrollTutorial1Binding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // attachToRoot is kept false so the inflater returns the layout root that bind casts,
        // while parent still supplies layout params. Attaching happens below only on request and
        // calls addView on parent, so parent must be non-null then.
        View root = inflater.inflate(R.layout.fragment_enroll_tutorial_1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups follow field order. With btnNext present but customDotsIndicator missing, the block
     * is left with id set to R.id.customDotsIndicator and the six later views are never searched.
     */
    @NonNull
    public static FragmentEnrollTutorial1Binding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id set for the error below.
        int id;
        missingId: {
            id = R.id.btnNext;
            TelvanexButtonRoundTransparent btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.customDotsIndicator;
            DotsIndicator customDotsIndicator = ViewBindings.findChildViewById(rootView, id);
            if (customDotsIndicator == null) {
                break missingId;
            }

            id = R.id.progress_wheel;
            ProgressBar progressWheel = ViewBindings.findChildViewById(rootView, id);
            if (progressWheel == null) {
                break missingId;
            }

            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.tutorialViewPager;
            ViewPager tutorialViewPager = ViewBindings.findChildViewById(rootView, id);
            if (tutorialViewPager == null) {
                break missingId;
            }

            id = R.id.tvHelp;
            TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
            if (tvHelp == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.vMargin1;
            View vMargin1 = ViewBindings.findChildViewById(rootView, id);
            if (vMargin1 == null) {
                break missingId;
            }

            // Every lookup succeeded at this point, and the root must be a ConstraintLayout for
            // this cast to pass.
            return new FragmentEnrollTutorial1Binding((ConstraintLayout) rootView, btnNext,
                    customDotsIndicator, progressWheel, scrollView, tutorialViewPager, tvHelp,
                    tvTitle, vMargin1);
        }
        // Builds the message from the resource name instead of the raw integer id; in that case
        // the name ends in id/customDotsIndicator.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
