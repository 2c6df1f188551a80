/*
 * Shows a campaign card's web page in a WebView, with a bottom bar for terms, the coin count and a
 * play button. Once the activity exists, setupLayout binds the views and listeners. startFragment
 * then reads the url and card JSON from the fragment parameters, fills the coin bar, configures
 * the WebView and loads the page. Button clicks become menu-click messages posted to the host
 * activity, and notifyEvent lets the host reload the page or restore the bar. isOtherPageOpen
 * decides whether the back key walks page history or goes to the activity.
 */
package com.telvanex.xplorao2o.fragment.web;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.gson.JsonParser;
import com.telvanex.xplorao2o.R;
import com.telvanex.xplorao2o.activity.MainActivity;
import com.telvanex.xplorao2o.activity.LogHelper;
import com.telvanex.xplorao2o.handler.AppConfig2;
import com.telvanex.xplorao2o.model.XPCard;
import com.telvanex.xplorao2o.model.XPMultiLangText;
import com.telvanex.xpushapi.common.AppLog;
import com.telvanex.xpushapi.core.AppMain;
import com.telvanex.xpushapi.core.AppNotifyData;
import com.telvanex.xpushapi.customize.AppWebChromeClient;
import com.telvanex.xpushapi.frame.RasBaseFragment;
import com.telvanex.xpushapi.frame.RasBaseFragmentActivity;

public class WebViewFragment extends RasBaseFragment {
    public String TAG = "WebViewFragment";
    AppMain mMain = AppMain.getInstance();
    AppConfig2 appConfig = new AppConfig2();
    AppLog Log = AppLog.getInstance();
    /**
     * True while the play-now flow has taken over. The play-now click sets it and a page-selected
     * event clears it. While it is true, the back key skips WebView history.
     */
    boolean isOtherPageOpen = false;
    WebView webView;
    ProgressBar pbProgressWeb, pbInit;
    CardView cardViewBottom;
    ImageView iv_network_message;
    TextView tvTerm, tvXcoin;
    ViewGroup lvCoinZone, lvPlayNow;

    ImageButton btnBack;
    /**
     * Read from the num argument in onCreate, defaulting to 1. It is used only to build the chrome
     * client's label.
     */
    int mNum;

    /**
     * Puts num in the arguments bundle so onCreate can read it back, including after the fragment
     * is recreated.
     */
    public static WebViewFragment newInstance(int num) {
        WebViewFragment f = new WebViewFragment();

        // Supply num input as an argument.
        Bundle args = new Bundle();
        args.putInt("num", num);
        f.setArguments(args);

        return f;
    }

    @Override
    public void notifyEvent(AppNotifyData data) {
        Log.d(TAG, "notifyEvent:" + data);
        // page-selected undoes what the play-now click did: it restores the action bar title,
        // clears the flag and shows the bottom card again.
        if (data.getType().equals("page-selected")) {
            setActionBarOn();
            isOtherPageOpen = false;
            cardViewBottom.setVisibility(View.VISIBLE);
        } else if(data.getType().equals("reload-camp-webview")){
            Log.v(TAG,"Please reload to play the game.!!!!! url="+data.getString("url"));
            // Replaces the current page with the url carried in the event.
            webView.loadUrl(data.getString("url"));
        }
    }

    @Override
    public void onActivityCreated(Bundle savedState) {
        super.onActivityCreated(savedState);
        Log.d(TAG, "@onActivityCreated:saved=" + savedState);
        // Retaining the instance keeps fields such as card, cid and xcoin across activity
        // recreation.
        setRetainInstance(true);
        // setupLayout must run before startFragment, because startFragment writes to tvXcoin,
        // lvCoinZone and webView, which are looked up here.
        setupLayout(savedState);
        startFragment(savedState);
        CookieSyncManager.createInstance(getActivity());
    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // Falls back to 1 when the fragment was created without arguments.
        mNum = getArguments() != null ? getArguments().getInt("num") : 1;
        Log.i(TAG, "@onCreate:saved=" + savedState);
    }

    public static final int layout_fragment = R.layout.fragment_web_view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        View fragmentView = inflater.inflate(layout_fragment, container, false);
        Log.i(TAG, "@onCreateView:v=" + fragmentView + ", saved=" + savedState);
        return fragmentView;
    }

    @Override
    public void onDestroy() {
        Log.d(TAG, "@onDestroy");
        super.onDestroy();
    }

    @Override
    public void onPause() {
        Log.v(TAG, "onPause():cookie.stopSyc()");
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.v(TAG, "onResume():cookie.startSync()");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Adds the WebView's back/forward state to the bundle the framework saves.
        webView.saveState(outState);
        Log.i(TAG, "@onSaveInstanceState:outState=" + outState);
    }

    // ---------- methods ----------

    public void sendMenuClick(String id) {
        // Posts a menu-click message carrying only the id, under the same message code that the
        // terms and play-now clicks use with extra params.
        AppNotifyData data = new AppNotifyData("menu-click");
        data.setParam("id", id);
        ((RasBaseFragmentActivity) getActivity()).postMessage(9904, data, 0);
    }

    /**
     * card, cid and xcoin stay empty or zero until startFragment parses the card parameter. The
     * click listener reads cid and xcoin from here.
     */
    XPCard card = new XPCard();
    String cid = "";
    int xcoin = 0;
    public void setupLayout(Bundle savedState) {
        Log.i(TAG, "setupLayout:" + savedState);

        // Views come from getView(), so this only works after onCreateView has returned the
        // inflated layout.
        View v = getView();

        // web view
        webView = v.findViewById(R.id.webView);
        pbProgressWeb = v.findViewById(R.id.pb_webview);
        pbInit = v.findViewById(R.id.pb_init);

        tvTerm= v.findViewById(R.id.tvTerm);
        // tvTerm, lvPlayNow and btnBack share mMenuListener, which tells them apart by view id.
        tvTerm.setOnClickListener(mMenuListener);

        tvXcoin= v.findViewById(R.id.tvXcoin);

        lvPlayNow = v.findViewById(R.id.lvPlayNow);
        lvPlayNow.setOnClickListener(mMenuListener);
        cardViewBottom = v.findViewById(R.id.cardViewBottom);

        btnBack=v.findViewById(R.id.btnBack);
        btnBack.setOnClickListener(mMenuListener);

        lvCoinZone=v.findViewById(R.id.lvCoinZone);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void setupWebView(WebView displayView) {
        // The settings apply to the webView field. displayView is used only for its context, which
        // the chrome client casts to Activity.
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webView.setInitialScale(1);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setDomStorageEnabled(true);
        // Clearing the cache, disk files included, on every setup makes each start fetch the page
        // anew.
        webView.clearCache(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                LogHelper.INSTANCE.logDebug("your current url when webpage loading.. finish",url,Log,TAG);

                super.onPageFinished(view, url);

            }
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                LogHelper.INSTANCE.logDebug("your current url when webpage loading..",url,Log,TAG);
            }
            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning the default result lets the WebView load the link itself instead of
                // handing it elsewhere.
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        // The chrome client gets both progress bars and a label made of HOME plus mNum, for
        // example HOME1 when no num argument was passed.
        webView.setWebChromeClient(new AppWebChromeClient(
                (Activity) displayView.getContext(),
                pbProgressWeb,
                pbInit,"HOME"+mNum)
        );
        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Every event that is not a key-down is reported as consumed, so only key-down
                // events reach the switch.
                if (event.getAction() != KeyEvent.ACTION_DOWN) return true;
                switch (keyCode) {
                    case KeyEvent.KEYCODE_BACK:
                        // Back goes to the activity when the play-now flow is open or the page has
                        // no history. Otherwise it steps back one page.
                        if (isOtherPageOpen || !webView.canGoBack()) {
                            ((MainActivity) getActivity()).onBackPressed();
                        } else {
                            webView.goBack();
                        }
                        return true;
                }
                // Other key-downs are left to the WebView.
                return false;
            }
        });
    }

    public int setActionBarOn() {
        // The title comes from the pg_web_view config entry. The returned 0 carries no
        // information.
        String app_title = mMain.config.getString("pg_web_view");

        ((RasBaseFragmentActivity) getActivity()).setSideMenu(app_title, null);

        return 0;
    }

    @Override
    public boolean tryGoBack() {
        // Lets the host try the WebView first. A false result means there is no history, and the
        // host handles back itself.
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    View.OnClickListener mMenuListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Log.v(TAG, "id=" + v.getId());
            switch (v.getId()) {
                case R.id.tvTerm:
                    // Builds the terms URL from the base URL, cid and current language code. For
                    // example, cid c1 and language en end in /cterm?campaign=c1&lang=en.
                    String url=appConfig.getBaseUrl()+"/cterm?campaign="+cid+"&lang="+XPMultiLangText.MultiLangHandler.INSTANCE.getCurrentLangCode();
                    Log.e(TAG,"Campaign url="+url);
                      AppNotifyData data = new AppNotifyData("menu-click");

                    data.setParam("id", "campaign-terms-view");
                    data.setParam("url", url);

                    data.setParam("_must", "Y");
                    ((RasBaseFragmentActivity) getActivity()).postMessage(9904, data, 0);
                    break;
                case R.id.lvPlayNow:
                    // Marks the other page as open and hides the bottom card until a page-selected
                    // event restores it.
                    isOtherPageOpen = true;
                    cardViewBottom.setVisibility(View.GONE);
                    AppNotifyData data2 =new AppNotifyData("menu-click");

                    data2.setParam("id", "select-join-member");
                    data2.setParam("cid", cid);
                    // Passes the campaign id and integer coin value so the next screen gets them
                    // without reparsing the card.
                    data2.setParam("xcoin",xcoin);
                    data2.setParam("_must", "Y");
                    ((RasBaseFragmentActivity) getActivity()).postMessage(9904, data2, 0);

                    break;

                case R.id.btnBack:
                    // The back button posts a cancel menu-click rather than stepping through
                    // WebView history.
                    sendMenuClick("cancel");
                    break;
            }
        }
    };

    public void updateUI(){
    }
    public void startFragment(Bundle savedState) {
        setActionBarOn();

        // Reads url from the fragment parameters. An empty url is replaced by a fixed portal
        // address.
        String url = getParameter().getString("url");

        if (url.isEmpty()) {
            url = "http://www.portal.example";
        }

        Log.v(TAG, "startFragment:card=" + getParameter().getString("card"));
        // The card parameter must be a JSON object string, because getAsJsonObject is called on
        // the parsed value.
        card = new XPCard(JsonParser.parseString(getParameter().getString("card")).getAsJsonObject());
        Log.v(TAG, "startFragment:card=" + card.toString());
        Log.v(TAG, "startFragment:campaign=" + card.getCampaign());
        Log.v(TAG, "startFragment:campaign:xcoin=" + card.getCampaign().getXcoin());
        // Uses the campaign id, or the card id when the campaign id is empty. For example, an
        // empty campaign id and card id c1 give cid c1.
        cid = card.getCampaign().getId().isEmpty() ? card.getId() : card.getCampaign().getId();
        Log.v(TAG, "startFragment:cid=" + cid);
        // The coin value is narrowed to int for the play-now message, while the label shows the
        // value as read, prefixed with x.
        xcoin = (int)card.getCampaign().getXcoin();
        tvXcoin.setText("x"+card.getCampaign().getXcoin());


        // A coin value of zero hides the coin zone.
        boolean hideCoin = card.getCampaign().getXcoin()==0;
        lvCoinZone.setVisibility(hideCoin? View.GONE:View.VISIBLE);


        // Configuring before loadUrl makes the settings and clients apply to the first page.
        setupWebView(webView);
        webView.loadUrl(url);
    }
}
