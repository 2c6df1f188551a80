/*
 * A ViewPager whose swiping can be switched off and which, when its height is not fixed by the
 * parent, sizes itself to its tallest child. Both touch handlers check the swipe flag, so turning
 * it off stops drags from being intercepted or handled. Measuring under UNSPECIFIED or AT_MOST
 * does an extra pass: it measures normally, then measures each child with unbounded height, then
 * measures again with the tallest child's height as an exact height.
 */
package com.telvanex.xpushapi.frame;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.telvanex.xpushapi.common.AppLog;
import com.telvanex.xpushapi.core.AppMain;

public class AppViewPager extends ViewPager {
	public String TAG = "AppViewPager";
	
	AppMain mMain = AppMain.getInstance();
	AppLog Log = AppLog.getInstance();

	private boolean mSwipe = true;
	
	public AppViewPager(Context context) {
		super(context);
	}

	public AppViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public boolean getSwipe() {
		return mSwipe;
	}
	
	public void goLastPage() {
		PagerAdapter adapter = getAdapter();
		// Selects index count minus one, so three pages select item 2; this needs an adapter to be
		// set.
		setCurrentItem(adapter.getCount()-1);
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// When swiping is off, returning false leaves touch events with the children instead of
		// starting a page drag.
		if(mSwipe) return super.onInterceptTouchEvent(event);
		else return false;
	}
	
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		try {
			int measuredHeightSpec = heightMeasureSpec;
			int mode = MeasureSpec.getMode(heightMeasureSpec);
			
			// wrap content: size the pager to its tallest child
			if(mode == MeasureSpec.UNSPECIFIED || mode == MeasureSpec.AT_MOST) {
				// This first pass measures the pager and its children under the incoming spec
				// before each child is measured again with unbounded height.
				super.onMeasure(widthMeasureSpec, heightMeasureSpec);
				
				int height = 0;
				for (int i = 0; i < getChildCount(); i++) {
					View child = getChildAt(i);
					// An unbounded height lets each child report its natural height; children of
					// 120 and 300 pixels give 300.
					child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
					int h = child.getMeasuredHeight();
					if (h > height) height = h;
				}

				// EXACTLY makes the final pass use the tallest height, such as 300, whatever the
				// parent's limit was.
				measuredHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
			}
			
			super.onMeasure(widthMeasureSpec, measuredHeightSpec);
		} catch (Exception e) { e.printStackTrace(); }
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Returning false means the pager does not handle the gesture, so pages cannot be swiped.
		if(mSwipe) return super.onTouchEvent(event);
		else return false;
	}

	public void setSwipe(boolean swipe) {
		mSwipe = swipe;
	}
}
