/*
 * Shows a web page inside a fragment and ties the WebView to the fragment lifecycle. newInstance
 * puts a number into the arguments, and onCreate copies it into mNum. onActivityCreated first
 * finds the views through setupLayout, then runs startFragment, which sets the side menu, applies
 * settings and clients through setupWebView and loads the chosen URL. onPause and onResume stop
 * and restart cookie syncing and pause or resume the WebView. tryGoBack sends back presses into
 * the page history, and notifyEvent sets the side menu again on a page-selected event. Each method
 * that touches webView depends on setupLayout having run first.
 */
package com.telvanex.xplorao2o.legacy;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.telvanex.xplorao2o.R;
import com.telvanex.xpushapi.common.AppLog;
import com.telvanex.xpushapi.core.AppDefine;
import com.telvanex.xpushapi.core.AppMain;
import com.telvanex.xpushapi.core.AppNotifyData;
import com.telvanex.xpushapi.customize.AppWebChromeClient;
import com.telvanex.xpushapi.customize.AppWebViewClient;
import com.telvanex.xpushapi.frame.RasBaseFragment;
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity;

import java.lang.reflect.InvocationTargetException;

public class WebViewFragment extends RasBaseFragment
{
    /**
     * Layout inflated in onCreateView; it must contain the webView, pb_webview and pb_init ids
     * that setupLayout looks up.
     */
    public static final int layout_fragment = R.layout.fragment_web_view;
    public String TAG = "WebViewFragment";

    /**
     * Shared singletons; mMain.config supplies the string that setActionBarOn passes to
     * setSideMenu.
     */
    AppMain mMain = AppMain.getInstance();
    AppLog Log = AppLog.getInstance();

    /**
     * View references stay null until setupLayout runs from onActivityCreated.
     */
    WebView webView;
    ProgressBar pbProgressWeb;
    ProgressBar pbInit;
    ImageView iv_network_message;

    /**
     * Taken from the arguments and appended to "HOME" to form the label given to both web clients,
     * so newInstance(2) leads to "HOME2".
     */
    int mNum;

    View.OnClickListener mMenuListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Log.v(TAG, "id=" + v.getId());
            v.getId();
        }
    };

    /**
     * Keeps the number in the arguments Bundle, where the framework can restore it when it
     * re-creates the fragment, and onCreate reads it back.
     */
    public static WebViewFragment newInstance(int num) {
        WebViewFragment pageFragment = new WebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("num", num);
        pageFragment.setArguments(bundle);
        return pageFragment;
    }

    @Override
    public void notifyEvent(AppNotifyData data) {
        Log.d(TAG, "notifyEvent:" + data);
        // Only the page-selected type acts; any other event is just logged.
        if (data.getType().equals("page-selected")) {
            setActionBarOn();
        }
    }

    // Called after any commons layout is done. (View & Activity exist until this method)
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d(TAG, "@onActivityCreated:saved=" + savedInstanceState);
        // Keeps this instance across activity re-creation, so fields such as mNum and the view
        // references stay on the same object.
        setRetainInstance(true);
        // Start layout

        // Step 1. get view pointer from XML
        setupLayout(savedInstanceState);
        // Step 2. Make fragment layout, add event listener
        startFragment(savedInstanceState);

        // Must run before the getInstance calls in onPause and onResume, because
        // CookieSyncManager.getInstance throws IllegalStateException until an instance exists; the
        // lifecycle calls onActivityCreated before onResume.
        CookieSyncManager.createInstance(getActivity());
    }

    public void updateUI() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Show instance param
        if (getArguments() != null) {
            // Bundle.getInt returns 0 when arguments exist but hold no "num" key; the fallback of
            // 1 applies only when there are no arguments at all.
            mNum = getArguments().getInt("num");
        } else {
            mNum = 1;
        }
        Log.i(TAG, "@onCreate:saved=" + savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View v = inflater.inflate(layout_fragment, container, false);
        Log.i(TAG, "@onCreateView:v=" + v + ", saved=" + savedInstanceState);

        return v;
    }

    public void setupLayout(Bundle savedInstanceState) {

        Log.i(TAG, "setupLayout:" + savedInstanceState);

        // getView returns the view from onCreateView, so calling this any earlier gives null and
        // the findViewById calls throw.
        View mainView = getView();

        webView = mainView.findViewById(R.id.webView);
        pbProgressWeb = mainView.findViewById(R.id.pb_webview);
        pbInit = mainView.findViewById(R.id.pb_init);
    }

    //*************************************************************
    // Fragment Startup Code
    //*************************************************************
    @SuppressLint("SetJavaScriptEnabled")
    public void setupWebView(WebView webView) {
        // 웹뷰에서 데이터를 저장하기 위해 DOM 스토리지 API 세팅을 활성 맞게 이렇게 처리했습니다.
        WebSettings settings = this.webView.getSettings();
        settings.setJavaScriptEnabled(true);  // 자바스크립트실행 여부 디폴트가 false
        settings.setSupportMultipleWindows(true); // 윈도객체 디폴트 false
        settings.setUseWideViewPort(true); // 와이드 viewport 지원 디폴트 false
        settings.setLoadWithOverviewMode(true); //컨텐츠 사이즈 맞추기 디폴트 false
        this.webView.setInitialScale(1); // 초기 스케일
        settings.setSupportZoom(true); // 줌 가능 부분 디폴트 true
        settings.setBuiltInZoomControls(true);  // 줌을 위한 Gesture 담당 디폴트 false
        settings.setDisplayZoomControls(false);  // 줌을 컨트롤용 버튼 표시 디폴트 true
        settings.setDomStorageEnabled(true); // API 세팅
        // Passing true also deletes the cached files on disk; the cache belongs to the whole app,
        // so this empties it for all of its WebViews.
        this.webView.clearCache(true);  // 캐시 삭제
        // Both clients get the same label built from mNum, and the chrome client also gets both
        // progress bars, which are null unless setupLayout has run.
        this.webView.setWebViewClient(new AppWebViewClient(getActivity(),"HOME"+mNum));
        // The cast requires the passed view's context to be an Activity, or it throws
        // ClassCastException.
        this.webView.setWebChromeClient(new AppWebChromeClient((Activity)webView.getContext(),pbProgressWeb,pbInit,"HOME"+mNum));
    }

    public void startFragment(Bundle savedInstanceState)
    {
        setActionBarOn();

        String url;
        // A non-empty "url" parameter wins; an empty one falls back to the fixed default address.
        if (getParameter().getString("url").isEmpty() == false) {
            url = getParameter().getString("url");
        } else {
            url = "http://www.webhome.example";
        }
        // Settings and clients are applied before loadUrl, so the first load already uses them.
        setupWebView(webView);
        webView.loadUrl(url);
    }

    @Override
    public boolean tryGoBack() {
        // Returns true when it consumed the back step by moving back in the page history, and
        // false so the caller handles the press itself.
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        } else {
            return false;
        }

    }

    public int setActionBarOn()
    {
        // The host activity must be a RasBaseFragmentActivity, or the cast throws
        // ClassCastException.
        RasBaseFragmentActivity activity = (RasBaseFragmentActivity)getActivity();

        activity.setSideMenu(mMain.config.getString("pg_web_view"), null);
        // Returns 0 on every call.
        return (0);
    }


    public void sendMenuClick(String menuType) {
        // Wraps the menu type as the "id" parameter of a "menu-click" notification and posts it
        // through the host activity with the button-click code and 0.
        AppNotifyData data = new AppNotifyData("menu-click");
        data.setParam("id", menuType);
        RasBaseFragmentActivity activity = (RasBaseFragmentActivity)getActivity();
        activity.postMessage(AppDefine.NOTI_BUTTON_CLICK, data, 0);
    }


    @Override
    public void onDestroy() {
        Log.d(TAG, "@onDestroy");
        super.onDestroy();
    }


    /******************************************************************
     * Overrided Event Listeners
     *******************************************************************/

    @Override
    public void onPause()
    {
        // Cookie syncing stops first, then the superclass pauses, then the WebView pauses.
        CookieSyncManager.getInstance().stopSync();
        Log.v(TAG,"onPause():cookie.stopSyc()");

        //-----------------------------------
        super.onPause();
        Log.v(TAG,"onPause():WebView");
        //-----------------------------------
        try{
            // Finds WebView's public no-argument onPause by name and calls it on webView; any
            // lookup or call exception in the four catches is ignored, so the pause always
            // completes.
            Class.forName("android.webkit.WebView")
                    .getMethod("onPause", (Class[]) null)
                    .invoke(webView, (Object[])null);
        }
        catch(ClassNotFoundException cnfe) {}
        catch(NoSuchMethodException nsme){}
        catch(InvocationTargetException ite){}
        catch(IllegalAccessException iae){}

    }

    @Override
    public void onResume() {

        super.onResume();
        // Restarts cookie syncing once the superclass has resumed, then lets the WebView resume.
        CookieSyncManager.getInstance().startSync();
        Log.v(TAG,"onResume():cookie.startSync()");
        webView.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Writes the WebView's back and forward list into the same Bundle the fragment saves.
        webView.saveState(outState);
        Log.i(TAG, "@onSaveInstanceState:outState=" + outState);

    }
}
