/*
 * Abstract base activity for a paged screen. It keeps a count of home pages plus a stack of extra
 * pages, passes AppNotifyData events to the page fragments, animates a pair of side-menu buttons,
 * and runs timers that drive step-by-step UI changes. Subclasses supply navigation and the active
 * page index. Timer threads never touch views: they post JSON-encoded events through postMessage
 * to the Handler given to setHandler, and that Handler must be set before any ticker or the MQTT
 * timer starts. Global shared memory is saved and restored through the instance-state bundle
 * across activity re-creation.
 */
package com.telvanex.xpushapi.frame;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.telvanex.xplorao2o.activity.LogHelper;
import com.telvanex.xpushapi.R;
import com.telvanex.xpushapi.common.AppLog;
import com.telvanex.xpushapi.core.AppDefine;
import com.telvanex.xpushapi.core.AppMain;
import com.telvanex.xpushapi.core.AppNotifyData;
import com.telvanex.xpushapi.imageproc.AppImage;

import java.io.ByteArrayOutputStream;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Subclasses must implement page navigation, side-menu content, service intents and getActivePage;
 * the rest of this class builds on these hooks.
 */
public abstract class RasBaseFragmentActivity extends AppCompatActivity {
    String TAG = "RasBaseFragmentActivity";
    AppLog Log = AppLog.getInstance();
    AppMain mMain = AppMain.getInstance();
    Handler mHandler;

    /**
     * Number of home pages in the pager; getTotalPage adds any open extra pages on top of this.
     */
    int PageCount;

    /**
     * ExtraIndex is the index of the top-most extra page, or -1 when none is open, so the number
     * of extra pages is ExtraIndex+1.
     */
    boolean ExtraOpened = false;
    int ExtraIndex = -1;
    /**
     * ScaleMode is set once a scale-down starts and cleared once a scale-up starts, so
     * toggleSideMenu reads it as "side menu is open".
     */
    boolean ScaleMode = false;
    /**
     * ScaleAnimation is true while a scale ticker thread is running, and SideMenuAnimation is true
     * from the start of an open or close animation until its fade ends; toggleSideMenu refuses to
     * act while either is set.
     */
    boolean ScaleAnimation = false;
    boolean SideMenuAnimation = false;
    boolean SideMenuUseMode = true;

    RasBaseFragment fragment_saved = null;

    ImageView iv_back = null;

    Animation ani_open_sidemenu;
    Animation ani_close_sidemenu_x;
    Animation ani_sidemenu_fadein;
    Animation ani_sidemenu_fadeout;
    ImageView iv_sidemenu_open;
    ImageView iv_sidemenu_close;

    /**
     * Volatile because stopNotifyTickerSingle writes it on the caller's thread while the ticker's
     * timer thread reads it.
     */
    volatile boolean bExitTickerSingle = false;

    /**
     * Period of the repeating MQTT check timer.
     */
    int TICK_PERIOD = 1000; //unit: ms
    TimerTask mqttTimerTask = null;
    Timer mqttTimer = null;
    /**
     * Counts MQTT timer ticks since the last mqttTimerStop; it is only incremented on the timer
     * thread.
     */
    int mqttTick = 0;

    public static final String ACTION_BAR_TYPE_NONE = "ACTION_BAR_TYPE_NONE";
    public static final String ACTION_BAR_TYPE_BACK_ONLY = "ACTION_BAR_TYPE_BACK_ONLY";
    public static final String ACTION_BAR_TYPE_WITH_TITLE = "ACTION_BAR_TYPE_WITH_TITLE";
    public static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;

    /**
     * In this class it only returns true; a subclass can override it with a real check.
     */
    public boolean checkPlayServices() {
        return true;
    }

    public abstract boolean canEnterExtraPage(String keyword);
    public abstract void enterHomePage(int fragIndex);
    public abstract void enterExtraPage(String keyword, AppNotifyData data);
    public abstract void exitExtraPage();

    public abstract void setSideMenu(String keyword, AppNotifyData data);
    public abstract void intentService(String keyword, Intent intent);

    public boolean isExtraOpened() {
        return ExtraOpened;
    }

    public boolean isScaleAnimation() {
        return ScaleAnimation;
    }

    public boolean isSideMenuAnimation() {
        return SideMenuAnimation;
    }

    public void setSideMenuAnimation(boolean value) {
        SideMenuAnimation = value;
    }

    public void setScaleAnimation(boolean value) {
        ScaleAnimation = value;
    }

    public void setSideMenuUseMode(boolean value) {SideMenuUseMode = value;}
    public boolean getSideMenuUseMode() {return SideMenuUseMode;}

    /**
     * Example: PageCount 3 with ExtraOpened and ExtraIndex 1 gives 3+1+1 = 5 pages; with
     * ExtraOpened false it gives 3.
     */
    public int getTotalPage() {
        if (ExtraOpened) return PageCount+ExtraIndex+1;
        else return PageCount;
    }

    public int getExtraIndex() {
        return ExtraIndex;
    }

    public boolean isScaleMode() {
        return ScaleMode;
    }

    public Fragment getFragment(int index) {
        return getSupportFragmentManager().findFragmentByTag(getFragmentTag(index));
    }

    /**
     * Builds the tag format that FragmentPagerAdapter gives the fragments it creates for the view
     * with id R.id.pager, so a page index can be used to look up its fragment.
     */
    public String getFragmentTag(int index) {
        return "android:switcher:" + R.id.pager + ":" + index;
    }

    public void setExtraOpened(boolean value) {
        ExtraOpened = value;
    }

    public void setExtraIndex(int index) {
        ExtraIndex = index;
    }

    /**
     * Callers must keep ExtraIndex in step with the extra pages they add and remove, because
     * getTotalPage and removeExistExtraPages rely on it.
     */
    public void incExtraIndex() {
        ExtraIndex++;
    }

    public void decExtraIndex() {
        ExtraIndex--;
    }

    public void setScaleMode(boolean scale) {
        ScaleMode = scale;
    }

    public void setFragmentSaved(RasBaseFragment fragment) {
        this.fragment_saved = fragment;
    }

    public RasBaseFragment getFragmentSaved() {
        return this.fragment_saved;
    }

    public int getPageCount() {
        return PageCount;
    }

    public void setPageCount(int value) {
        PageCount = value;
    }

    /**
     * Must be called before the other back-image methods; until then iv_back is null and they do
     * nothing.
     */
    public void setBackImageId(int id) {
        iv_back = findViewById(id);
    }

    /**
     * The image is made visible at alpha 0, so the caller fades it in with setBackImageAlpha.
     */
    public void setBackImage(Bitmap bitmap) {
        if(iv_back!=null) {
            iv_back.setImageBitmap(bitmap);
            iv_back.setAlpha(0.0f);
            iv_back.setVisibility(View.VISIBLE);
        }
    }

    public void setBackImageAlpha(float alpha) {
        if(iv_back!=null) iv_back.setAlpha(alpha);
    }

    public void removeBackImage() {
        if(iv_back!=null) iv_back.setVisibility(View.GONE);
    }

    /**
     * Must run before any other side-menu method, because they use these views and animations
     * directly. The open button starts visible and the close button starts hidden.
     */
    public void setupSideMenu(int iv_open_id, int iv_close_id) {
        iv_sidemenu_open = findViewById(iv_open_id);
        iv_sidemenu_open.setVisibility(View.VISIBLE);

        iv_sidemenu_close = findViewById(iv_close_id);
        iv_sidemenu_close.setVisibility(View.GONE);

        ani_open_sidemenu = AnimationUtils.loadAnimation(this, R.anim.ras_open_sidemenu);
        ani_close_sidemenu_x = AnimationUtils.loadAnimation(this, R.anim.ras_close_sidemenu_x);

        ani_sidemenu_fadein = AnimationUtils.loadAnimation(this, R.anim.ras_sidemenu_fadein);
        ani_sidemenu_fadeout = AnimationUtils.loadAnimation(this, R.anim.ras_sidemenu_fadeout);

        // Opening runs as a chain. At the start the open button is hidden, both buttons are
        // disabled and the animating flag is raised. At the end the close button appears and fades
        // in, and the end of the fade-in enables both buttons again and clears the flag.
        ani_open_sidemenu.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                iv_sidemenu_close.setVisibility(View.VISIBLE);
                iv_sidemenu_close.startAnimation(ani_sidemenu_fadein);
            }
            @Override
            public void onAnimationStart(Animation animation) {
                setSideMenuAnimation(true);
                iv_sidemenu_open.setVisibility(View.GONE);
                iv_sidemenu_open.setEnabled(false);
                iv_sidemenu_close.setEnabled(false);
            }
            @Override
            public void onAnimationRepeat(Animation animation) {}
        });

        // Closing mirrors opening, but when it ends the open button fades in only when
        // SideMenuUseMode is true; otherwise it fades out.
        ani_close_sidemenu_x.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                iv_sidemenu_open.setVisibility(View.VISIBLE);
                if (getSideMenuUseMode()) iv_sidemenu_open.startAnimation(ani_sidemenu_fadein);
                else iv_sidemenu_open.startAnimation(ani_sidemenu_fadeout);
            }
            @Override
            public void onAnimationStart(Animation animation) {
                setSideMenuAnimation(true);
                iv_sidemenu_close.setVisibility(View.GONE);
                iv_sidemenu_close.setEnabled(false);
                iv_sidemenu_open.setEnabled(false);
            }
            @Override
            public void onAnimationRepeat(Animation animation) {}
        });

        ani_sidemenu_fadein.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                iv_sidemenu_close.setEnabled(true);
                iv_sidemenu_open.setEnabled(true);
                setSideMenuAnimation(false);
            }
            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationRepeat(Animation animation) {}
        });

        // The end of the fade-out hides the open button, so with SideMenuUseMode off the button
        // ends up gone while both buttons are enabled again.
        ani_sidemenu_fadeout.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                iv_sidemenu_close.setEnabled(true);
                iv_sidemenu_open.setEnabled(true);
                iv_sidemenu_open.setVisibility(View.GONE);
                setSideMenuAnimation(false);
            }
            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationRepeat(Animation animation) {}
        });

        // The active fragment is told about the click before the open animation starts.
        iv_sidemenu_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppNotifyData data = new AppNotifyData("side-menu-open");
                notifyButtonClick(data);

                iv_sidemenu_open.startAnimation(ani_open_sidemenu);
            }
        });

        iv_sidemenu_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppNotifyData data = new AppNotifyData("side-menu-close");
                notifyButtonClick(data);

                iv_sidemenu_close.startAnimation(ani_close_sidemenu_x);
            }
        });
    }

    /**
     * Visibility is set before the fade starts. When hiding, the fade-out listener also enables
     * the buttons again and clears SideMenuAnimation once the fade ends.
     */
    public void setSideMenuOpenVisible(boolean value) {
        if (value) {
            iv_sidemenu_open.setVisibility(View.VISIBLE);
            iv_sidemenu_open.startAnimation(ani_sidemenu_fadein);
        }
        else {
            iv_sidemenu_open.setVisibility(View.GONE);
            iv_sidemenu_open.startAnimation(ani_sidemenu_fadeout);
        }
    }

    public boolean getSideMenuOpenVisible() {
        if (iv_sidemenu_open.getVisibility()==View.VISIBLE) return true;
        else return false;
    }

    public void openAnimSideMenu() {
        iv_sidemenu_open.startAnimation(ani_open_sidemenu);
    }

    public void closeAnimSideMenu() {
        iv_sidemenu_close.startAnimation(ani_close_sidemenu_x);
    }

    /**
     * Returns false and does nothing while a scale or side-menu animation is in progress.
     * Otherwise, when ScaleMode is set it closes the menu and scales the UI back up; when it is
     * clear it opens the menu and scales down. It returns true once an action has started.
     */
    public boolean toggleSideMenu() {
        if (isScaleAnimation() || isSideMenuAnimation()) {
            return false;
        }
        else {
            if (isScaleMode()) {
                closeAnimSideMenu();
                notifyScaleUpTicker();
            }
            else {
                openAnimSideMenu();
                notifyScaleDownTicker();
            }

            return true;
        }
    }

    /**
     * Only acts when the menu is open, that is when ScaleMode is set, so calling it on a closed
     * menu does nothing.
     */
    public void closeSideMenu() {
        if (isScaleMode()) {
            closeAnimSideMenu();
            notifyScaleUpTicker();
        }
    }

    public void setSideMenuResource(int img_open, int img_close) {
        iv_sidemenu_open.setImageResource(img_open);
        iv_sidemenu_close.setImageResource(img_close);
    }

    /**
     * Returns 0 in this class, so addShowCount yields 1 unless a subclass overrides this.
     */
    public int getShowCount(String prefKey) {
        return 0;
    }

    public int addShowCount(String prefKey) {
        int count = getShowCount(prefKey);
        count = count+1;

        LogHelper.INSTANCE.logVerboseInt("addNoticeCount=", count, Log, TAG);
        return count;
    }

    public void displayInformation(String prefKey, int max, String msg) {
        // Messages shorter than four characters are ignored, while a null message passes the
        // check. The count is only bumped when max is positive, and its result is not used here.
        if (msg!=null && msg.length()<4) return;

        if (max>0) {
            addShowCount(prefKey);
        }
    }

    public void displayNotice(String prefKey, int max, String msg) {
        if (msg!=null && msg.length()<4) return;

        if (max>0) {
            addShowCount(prefKey);
        }
    }

    public void displayNoticeOneByOne(String prefKey, int max, String msg) {
        if (msg!=null && msg.length()<4) return;

        if (max>0) {
            addShowCount(prefKey);
        }
    }

    public void displayError(String msg) {
    }

    public void displayToast(String msg) {
    }

    /**
     * The dialog cannot be cancelled, so the user has to press a button. A positive button is
     * always added, with an empty listener when none is given, and the neutral button is added
     * only when its listener is not null.
     */
    public void displayMsg(String title, String msg, String tvBtn_yes, String tvBtn_no
            , DialogInterface.OnClickListener oclk_btn_yes, DialogInterface.OnClickListener oclk_btn_no) {

        AlertDialog.Builder dlg = new AlertDialog.Builder(this);
        dlg.setTitle(title);
        dlg.setMessage(msg);
        dlg.setCancelable(false);

        if (oclk_btn_yes!=null) dlg.setPositiveButton(tvBtn_yes, oclk_btn_yes);
        else {
            dlg.setPositiveButton(tvBtn_yes, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    //no working
                }
            });
        }

        if (oclk_btn_no!=null) dlg.setNeutralButton(tvBtn_no, oclk_btn_no);

        Dialog dialog = dlg.create();
        dialog.show();

        // The button colours are set after show() because an AlertDialog creates its button views
        // when it is shown.
        TextView tvBtnYes = dialog.findViewById(android.R.id.button1);
        tvBtnYes.setTextColor( getResources().getColor(R.color.colorAccent));

        TextView tvBtnNo = dialog.findViewById(android.R.id.button3);
        tvBtnNo.setTextColor(getResources().getColor(R.color.default_text));
    }

    public Handler getHandler() {
        return mHandler;
    }

    public void setHandler(Handler handler) {mHandler = handler;}

    /**
     * The null check skips pages whose fragment has not been created, or has been removed, under
     * its tag.
     */
    public void notifyFragment(int index, AppNotifyData data) {
        RasBaseFragment fragment = (RasBaseFragment)getFragment(index);
        if (fragment!=null) fragment.notifyEvent(data);
    }

    public Fragment getActiveFragment() {
        return getFragment(getActivePage());
    }

    public void notifyActiveFragment(AppNotifyData data) {
        RasBaseFragment fragment = (RasBaseFragment)getActiveFragment();
        if (fragment!=null) fragment.notifyEvent(data);
    }

    public void notifyButtonClick(AppNotifyData data) {
        notifyActiveFragment(data);
    }

    /**
     * Walks indexes 0 to getTotalPage()-1, so open extra pages are notified along with the home
     * pages.
     */
    public void notifyAllFragment(AppNotifyData data) {
        int count = getTotalPage();

        for(int i=0; i<count; i++) {
            RasBaseFragment fragment = (RasBaseFragment)getFragment(i);
            if (fragment!=null) fragment.notifyEvent(data);
        }
    }

    public abstract int getActivePage();

    /**
     * The top of the visible window frame is passed to AppImage as an offset, so the captured area
     * starts below the system bar region. The PNG format is lossless and ignores the quality value
     * of 100.
     */
    public byte[] captureBackImage(Activity activity) {
        Rect activityRect = new Rect();
        final Window window = activity.getWindow();
        final View view = window.getDecorView();

        view.getWindowVisibleDisplayFrame(activityRect);

        final Bitmap bitmap = AppImage.getFullBackground(view, 8.0f ,activityRect.top);

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        return stream.toByteArray();
    }

    /**
     * Posts 20 "scale-down-ui" steps, with scale 1 to 20, about 10 ms apart from a background
     * timer thread. That is roughly 200 ms in total. The Timer is cancelled when the task ends,
     * so its thread does not live on.
     */
    public void notifyScaleDownTicker() {
        final Timer ticker;

        ticker = new Timer();
        ticker.schedule(new TimerTask() {
            int interval = 10;

            @Override
            public void run() {
                setScaleAnimation(true);

                for (int i=1; i<=20; i++) {
                    try {
                        AppNotifyData data = new AppNotifyData("scale-down-ui");
                        data.setParam("scale", i);
                        postMessage(AppDefine.NOTI_UI_CHANGE, data, 0);

                        Thread.sleep(interval);
                    }
                    catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

                setScaleAnimation(false);
                ticker.cancel();
            }
        }, 0);

        // ScaleMode flips at once on the caller's thread, while ScaleAnimation is raised on the
        // timer thread only when the task begins.
        setScaleMode(true);
    }

    /**
     * Mirrors notifyScaleDownTicker: it posts 20 "scale-up-ui" steps with scale 19 down to 0,
     * about 10 ms apart, and then cancels its Timer.
     */
    public void notifyScaleUpTicker() {
        final Timer ticker;

        ticker = new Timer();
        ticker.schedule(new TimerTask() {
            int interval = 10;

            @Override
            public void run() {
                setScaleAnimation(true);

                for (int i=19; i>=0; i--) {
                    try {
                        AppNotifyData data = new AppNotifyData("scale-up-ui");
                        data.setParam("scale", i);
                        postMessage(AppDefine.NOTI_UI_CHANGE, data, 0);

                        Thread.sleep(interval);
                    }
                    catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

                setScaleAnimation(false);
                ticker.cancel();
            }
        }, 0);

        setScaleMode(false);
    }

    /**
     * Posts tickPeriod events named keyword, with tick 1 to tickPeriod and interval ms between
     * them. For example, interval 50 and tickPeriod 10 give about 500 ms. The Timer is not
     * cancelled by the task, so the caller owns the returned Timer; Timer.cancel does not stop a
     * task that is already running.
     */
    public Timer notifyTicker(String keyword, int interval, int tickPeriod) {
        Timer ticker = null;

        ticker = new Timer();
        ticker.schedule(new TimerTask() {

            @Override
            public void run() {
                for (int i=1; i<=tickPeriod; i++) {
                    try {
                        AppNotifyData data = new AppNotifyData(keyword);
                        data.setParam("tick", i);
                        postMessage(AppDefine.NOTI_UI_CHANGE, data, 0);

                        Thread.sleep(interval);
                    }
                    catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, 0);

        return ticker;
    }

    /**
     * Same as notifyTicker, but the loop checks bExitTickerSingle before each post and leaves once
     * stopNotifyTickerSingle has been called.
     */
    public Timer notifyTickerSingle(String keyword, int interval, int tickPeriod) {
        Timer ticker = null;

        bExitTickerSingle = false;
        ticker = new Timer();
        ticker.schedule(new TimerTask() {

            @Override
            public void run() {
                // The flag is cleared when the task is scheduled, not when it starts. A stop
                // requested before the thread runs is therefore kept. The flag is also shared, so
                // stopping affects every single-ticker run in progress.

                for (int i=1; i<=tickPeriod; i++) {
                    try {
                        // Checked before posting, so after a stop during the sleep no further
                        // event is sent.
                        if (bExitTickerSingle) break;

                        AppNotifyData data = new AppNotifyData(keyword);
                        data.setParam("tick", i);
                        postMessage(AppDefine.NOTI_UI_CHANGE, data, 0);

                        Thread.sleep(interval);
                    }
                    catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, 0);

        return ticker;
    }

    /**
     * Only sets the shared flag; the running loop sees it at its next iteration.
     */
    public void stopNotifyTickerSingle() {
        bExitTickerSingle = true;
    }

    /**
     * The code goes into the bundle under "what" and not into Message.what, and the data is
     * serialized to a JSON string under "data", so the Handler must read both from the bundle. Any
     * exception, such as a null mHandler, is caught and logged, and the message is dropped. The
     * delay is in milliseconds.
     */
    public void postMessage(int what, AppNotifyData data, int delay) {

        Bundle bundle = new Bundle();
        bundle.putInt("what", what);
        bundle.putString("data", data.getJSON());

        Message msg = new Message();
        msg.setData(bundle);

        try {
            mHandler.sendMessageDelayed(msg, delay);
        }
        catch (Exception e) {
            Log.e(TAG, "ERROR Exception:"+e);
        }
    }

    public void removeExistExtraPages() {
        if (getExtraIndex()<0) return;

        // Calls exitExtraPage ExtraIndex+1 times; for example, ExtraIndex 2 gives three calls. The
        // loop counter is read once, so a subclass that lowers ExtraIndex inside exitExtraPage
        // does not shorten the loop.
        for (int i=getExtraIndex();i>=0;i--) {
            exitExtraPage();
        }
    }

    /**
     * The field is focused first so that the toggled soft keyboard attaches to it.
     */
    public void showKeyboard(EditText editText) {
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT,InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * Uses the currently focused view's window token and does nothing when no view has focus.
     */
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        if (getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Shared memory is restored only when the activity is being re-created from saved state.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            Log.i(TAG, "onCreate:savedInstanceState="+savedInstanceState);
            mMain.gv.loadSharedMem(savedInstanceState);
        }
    }

    /**
     * Saves the global shared memory into the same bundle that onCreate reads back.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMain.gv.saveSharedMem(outState);
        Log.i(TAG, "onSaveInstanceState:"+outState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.i(TAG, "@onConfigurationChanged:"+newConfig);

        // Uses the platform action bar from getActionBar, showing it in portrait and hiding it in
        // any other orientation; exceptions are only printed.
        try {
            if (this.getActionBar()!=null) {
                if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    this.getActionBar().show();
                } else {
                    this.getActionBar().hide();
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Calling this again while running does nothing, because the task and timer are only created
     * when their fields are null. The task runs at once and then every TICK_PERIOD ms, posting an
     * "mqtt-checker" event with the tick count each time.
     */
    public void mqttTimerStart() {
        if (mqttTimerTask == null) {
            mqttTimerTask = new TimerTask() {
                @Override
                public void run() {
                    mqttTick++;

                    AppNotifyData data = new AppNotifyData("mqtt-checker");
                    data.setParam("mqttTick", mqttTick);

                    postMessage(AppDefine.NOTI_UI_CHANGE, data, 0);
                }
            };
        }

        if (mqttTimer == null) {
            mqttTimer = new Timer();
            mqttTimer.schedule(mqttTimerTask, 0, TICK_PERIOD);
        }
    }

    /**
     * Both fields are set to null so that the next start builds a new TimerTask and Timer, since a
     * TimerTask that has been scheduled cannot be scheduled again. The tick count also starts from
     * 0 again.
     */
    public void mqttTimerStop() {
        mqttTimerTask = null;
        mqttTick = 0;

        if (mqttTimer!=null) {
            mqttTimer.cancel();
            mqttTimer = null;
        }
    }

}
