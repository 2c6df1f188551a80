/*
 * Base activity for a paged screen. It finds page fragments by a switcher tag, routes events to
 * the active or a given page through notifyEvent, and queues events on a Handler set by the
 * subclass. It saves and restores shared state across recreation through mMain. It also fades a
 * blurred snapshot of a tab bar in as a list scrolls. Subclasses supply the active page index and
 * intent handling.
 */
package com.telvanex.xpushapi.frame;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.telvanex.xpushapi.R;
import com.telvanex.xpushapi.common.AppLog;
import com.telvanex.xpushapi.core.AppMain;
import com.telvanex.xpushapi.core.AppNotifyData;
import com.telvanex.xpushapi.imageproc.Blur;

public abstract class RasSimpleBaseFragmentActivity extends FragmentActivity {
	String TAG = "RasSimpleBaseFragmentActivity";
	AppLog Log = AppLog.getInstance();
	AppMain mMain = AppMain.getInstance();

	int PageCount;
    Handler mHandler;

    public static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
    public boolean checkPlayServices() {
        return true;
    }
    public void checkAppVersion(String force_update, int new_version, String url) {

    }

    public void displayInformation(String title, int duration, String  message) {

    }

    public void displayNotice(String title, int duration, String  message) {

    }


	// Fragment এর প্যারালাক্স এর জন্য।
	public void trickListView(View list, ViewGroup tabHost, ImageView iv_title, int active_page){
		if(list == null) return;
		// Any page after the first hides both views outright, so the fade runs only on page 0.
		if(active_page>0){
			tabHost.setVisibility(View.GONE);
			iv_title.setVisibility(View.GONE);
			return;
		}

        float tab_height = tabHost.getHeight();
        // A zero tabHost height, before layout, makes v NaN or infinite.
        float v = (tab_height+list.getTop())/tab_height;
        
        // Example: a tab height of 100 and a list top of -40 give v = 0.6, so the snapshot shows
        // at 60% alpha. A top of 0 gives v = 1 and brings back the real tab bar.
        if(v<1.0){
        	// The snapshot is taken and blurred only when switching from the tab bar to the image.
        	// Later scroll steps only change that image's alpha, and a new snapshot comes only
        	// after v reaches 1 again.
        	if(tabHost.getVisibility() == View.VISIBLE){
				Bitmap bm = Blur.getBitmapFromView(tabHost, 8);
				// The copy gives a mutable ARGB_8888 bitmap for the blur to work on.
				Bitmap newBitmap = bm.copy(Bitmap.Config.ARGB_8888, true);// render bitmap for blur
				newBitmap = Blur.fastblur(this, newBitmap, 2);
            	iv_title.setImageBitmap(newBitmap);
                tabHost.setVisibility(View.GONE);
                iv_title.setVisibility(View.VISIBLE);
        	}
			else if(iv_title.getVisibility()!=View.VISIBLE){
        		iv_title.setVisibility(View.VISIBLE);
        	}
        	iv_title.setAlpha(v);
        }
        else {
            tabHost.setVisibility(View.VISIBLE);
            iv_title.setVisibility(View.GONE);
        }
	}

    /**
     * Uses the application context, so the toast is not tied to this activity.
     */
    public void displayToast(String message){
        Toast.makeText(mMain.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }
    /**
     * The dialog takes this activity as its context, and the null listener makes the button simply
     * dismiss it.
     */
    public void displayMessageBox(String message){
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.app_name))
                .setMessage(message)
                .setPositiveButton(getString(R.string.ras_positive), null).show();
    }
    public void displayError(String message){
        Toast.makeText(mMain.getApplicationContext(), message, Toast.LENGTH_LONG).show();
    }

    public void setHandler(Handler handler){
        mHandler = handler;
    }
    public Handler getHandler(){
        return mHandler;
    }
    /**
     * The event id goes in the bundle under "what", not in Message.what, and the payload goes as
     * JSON under "data", so the handler must read both from getData(). setHandler must run first;
     * the delay is in milliseconds.
     */
    public void postMessage(int event_id, AppNotifyData param, int delay){
        Bundle data_bundle = new Bundle();
        data_bundle.putInt("what", event_id);
        data_bundle.putString("data", param.getJSON());
        Message msg = new Message();
        msg.setData(data_bundle);

        mHandler.sendMessageDelayed(msg, delay);
    }

    /**
     * For pos 2 this gives "android:switcher:" plus the pager id plus ":2"; only fragments added
     * under exactly that tag are found.
     */
    public String getFragmentTag(int pos) {
        return "android:switcher:" + R.id.pager + ":" + pos;
    }
    public Fragment getFragment(int pos){
        return getSupportFragmentManager().findFragmentByTag(getFragmentTag(pos));
    }
    public Fragment getActiveFragment(){
        int pos = getActivePage();
        return getFragment(pos);
    }
    public int getPageCount(){
        return PageCount;
    }
    public void setPageCount(int count){
        PageCount = count;
    }
    public void notifyActiveFragment(AppNotifyData param) {
        int pos = getActivePage();
        // The fragment under that tag must be a RasSimpleBaseFragment, or the cast throws. A page
        // not yet created gives null, and the event is dropped.
        RasSimpleBaseFragment fragment = (RasSimpleBaseFragment)getFragment(pos);// Current fragment
        if(fragment==null) return;
        fragment.notifyEvent(param);// Notifies active fragment only
    }

    public void notifyFragment(int pos, AppNotifyData param) {
        RasSimpleBaseFragment fragment = (RasSimpleBaseFragment)getFragment(pos);// fragment at pos
        if(fragment!=null){
            fragment.notifyEvent(param);// Notifies pos fragment only
        }
    }
    public void notifyButtonClick(AppNotifyData param) {
        notifyActiveFragment(param);
    }
    abstract public int getActivePage();
    abstract public void intentService(String group_key, Intent intent);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        // Activity restored: reload shared memory
        if(savedInstanceState!=null){
            Log.i(TAG, "onCreate:savedInstanceState="+savedInstanceState);
            // loadSharedMem reads back what saveSharedMem wrote in onSaveInstanceState.
            mMain.gv.loadSharedMem(savedInstanceState);
        }

	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
        Log.i(TAG, "@onConfigurationChanged:"+newConfig);
		// Checks the orientation of the screen
		if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
			// Only portrait shows the action bar; the else branch hides it for every other
			// orientation.
			getActionBar().show();
		} else {
			getActionBar().hide();
		}
	}
	@Override
	protected void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
        mMain.gv.saveSharedMem(savedInstanceState);
        Log.i(TAG, "onSaveInstanceState:"+savedInstanceState);
	}

}
