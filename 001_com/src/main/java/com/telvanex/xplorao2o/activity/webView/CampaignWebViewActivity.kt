/*
 * Shows a campaign web page in a WebView and closes itself when navigation reaches the campaign
 * extern path. onCreate takes the url from the "url" extra or falls back to a default page,
 * restores any saved WebView state, configures the view and loads the url only when nothing was
 * restored. The WebViewClient watches page starts for the campaign path, while the chrome client
 * drives the progress views. Cookie syncing and the WebView are paused in onPause and resumed in
 * onResume. Back always closes the activity rather than moving through WebView history.
 */
package com.telvanex.xplorao2o.activity.webView

import android.app.Activity
import android.graphics.Bitmap
import android.os.Bundle
import android.webkit.CookieSyncManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.databinding.ActivityCampaignWebViewBinding
import com.telvanex.xplorao2o.ext.AppLogger
import com.telvanex.xplorao2o.handler.AppConfig2
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.customize.AppWebChromeClient
import java.lang.reflect.InvocationTargetException

class CampaignWebViewActivity : AppCompatActivity() {
    val TAG = CampaignWebViewActivity::class.java.simpleName
    val Log = AppLog.getInstance()
    private val appConfig = AppConfig2()
    /**
     * A one-shot flag set from the intent: it spares the first onPageStarted from the finish check
     * and is then cleared, so later matches close the activity.
     */
    var isFromMain:Boolean=false
    lateinit var binding: ActivityCampaignWebViewBinding
    /**
     * Appended to HOME_TITLE for the chrome client's title, e.g. 0 gives "HOME0".
     */
    var mNum = 0

    fun setupWebView(v: WebView) {
        // Configure the webview
        val ws: WebSettings = binding.webView.getSettings()
        ws.setJavaScriptEnabled(true)
        ws.setSupportMultipleWindows(true)
        ws.setUseWideViewPort(true)
        ws.setLoadWithOverviewMode(true)
        // With wide viewport and overview mode on, scale 1 makes the page start zoomed out to fit
        // the screen width.
        binding.webView.setInitialScale(1)
        ws.setSupportZoom(true)
        ws.setBuiltInZoomControls(true)
        ws.setDisplayZoomControls(false)
        ws.setDomStorageEnabled(true)
        // Clearing with true also removes disk-cached files, so each setup fetches pages fresh.
        binding.webView.clearCache(true)

        binding.webView.setWebViewClient(object : WebViewClient() {
            override fun onPageFinished(view: WebView, _url: String) {
                LogHelper.logDebug("your current url when webpage loading.. finish", _url, Log, TAG)
                super.onPageFinished(view, _url)
            }

            override fun onPageStarted(view: WebView, _url: String, favicon: Bitmap?) {
                super.onPageStarted(view, _url, favicon)
                LogHelper.logDebug("your current url when webpage loading..", _url, Log, TAG)
                // E.g. a base url "B" gives "B/campaign/extern/". A contains match means urls with
                // extra path or query after it also close the activity.
                val campaignUrl = String.format("%s/campaign/extern/", appConfig.campaignBaseUrl)

                if (isFromMain) {
                    isFromMain = false
                } else if (_url.contains(campaignUrl)) {
                    finish()
                }
            }
        })

        binding.webView.setWebChromeClient(AppWebChromeClient(v.context as Activity, binding.progressWebView, binding.progressInit, HOME_TITLE + mNum))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CookieSyncManager.createInstance(this) // onResume/onPause sync cookies through it
        binding = ActivityCampaignWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val intent = intent
        AppLogger.eventTracking(this, TAG)
        var url = intent.getStringExtra("url")

        val firstURL = "https://games.vendor.example/"

        // Fall back to the default page when no url was passed
        if (url == null || url.length <= 0) url = firstURL
        intent.getBooleanExtra("isLandScape", false)
        isFromMain = intent.getBooleanExtra("isFromMain", false)

        // restored is null when there is no saved bundle or restoreState returns null. Only then
        // is the url loaded, so recreation after rotation keeps the current page and history.
        val restored = savedInstanceState?.let {
            binding.webView.restoreState(it)
        }
        setupWebView(binding.webView)
        Log.d(TAG, "Web.URL $url")

        if (restored == null) binding.webView.loadUrl(url)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.webView.saveState(outState)
    }

    /**
     * Closes directly without calling the WebView's goBack.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun onPause() {
        // Cookie syncing stops before the activity pauses, and onResume starts it again after
        // resuming.
        CookieSyncManager.getInstance().stopSync()

        super.onPause()
        Log.v(TAG, "onPause():WebView")
        try {
            // Reflectively look up WebView.onPause and invoke it
            val mWebViewObj = Class.forName("android.webkit.WebView")

            val params_onPause = arrayOfNulls<Class<*>>(0)
            val onPause = mWebViewObj.getMethod("onPause", *params_onPause)

            onPause.invoke(binding.webView, *arrayOfNulls<Any>(0))
        } catch (e: ClassNotFoundException) {
        } catch (e: NoSuchMethodException) {
        } catch (e: InvocationTargetException) {
        } catch (e: IllegalAccessException) {
        }
    }

    /**
     * Mirrors onPause in reverse order: resume the activity and WebView first, then restart cookie
     * syncing.
     */
    override fun onResume() {
        Log.v(TAG, "onResume():WebView")
        super.onResume()
        binding.webView.onResume()
        CookieSyncManager.getInstance().startSync()
    }

    companion object {
        private const val HOME_TITLE = "HOME"
    }
}
