package com.telvanex.xplorao2o.activity.webView

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.webkit.CookieSyncManager
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.telvanex.xplorao2o.activity.LogHelper
import com.telvanex.xplorao2o.activity.webView.view.VideoEnabledWebChromeClient
import com.telvanex.xplorao2o.databinding.ActivityWebViewBinding
import com.telvanex.xplorao2o.handler.AppConfig2
import com.telvanex.xpushapi.common.AppLog
import java.util.HashMap

open class WebViewActivity : AppCompatActivity() {
    val TAG = WebViewActivity::class.java.simpleName
    val Log = AppLog.getInstance()
    private val appConfig = AppConfig2()
    /**
     * One-shot flag from the intent: the first onPageStarted skips the campaign check and clears
     * it.
     */
    var isFromMain:Boolean=false

    lateinit var binding: ActivityWebViewBinding

    var mNum = 0

    private fun setupWebView(v: WebView) {

        // Configure the webview
        val ws: WebSettings = binding.webView.getSettings()
        ws.setJavaScriptEnabled(true)
        ws.setSupportMultipleWindows(true)
        ws.setUseWideViewPort(true)
        ws.setLoadWithOverviewMode(true)
        binding.webView.setInitialScale(1)
        ws.setSupportZoom(true)
        ws.setBuiltInZoomControls(true)
        ws.setDisplayZoomControls(false)
        ws.setDomStorageEnabled(true)
        binding.webView.clearCache(true)

        binding.webView.setWebViewClient(object : WebViewClient() {

            // Returning true stops the WebView from loading the url itself. Schemes other than
            // http/https go to an ACTION_VIEW intent, and any exception, such as no app to handle
            // it, is swallowed while the load is still blocked. http/https return false and load
            // in place.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val urlNewString = request.url.toString()
                if (!urlNewString.startsWith("http://")
                    && !urlNewString.startsWith("https://")
                ) {
                    // Hand non-web schemes over to another application
                    try {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(urlNewString))
                        startActivity(intent)
                    } catch (ex: Exception) {
                        // Not an application that can handle this intent
                    }
                    return true
                }
                return false
            }

            override fun onPageFinished(_view: WebView, _url: String) {

                LogHelper.logDebug("onPageFinished::your current url when webpage loading.. finish", _url, Log, TAG)
                super.onPageFinished(_view, _url)
            }

            override fun onPageStarted(view: WebView, _url: String, favicon: Bitmap?) {
                super.onPageStarted(view, _url, favicon)

                LogHelper.logDebug("onPageStarted::your current url when webpage loading..", _url, Log, TAG)

                // Built from webBaseUrl here, e.g. "B" gives "B/campaign/extern/", matched with
                // contains.
                val campUrl = String.format("%s/campaign/extern/", appConfig.webBaseUrl)
                var doFinish = false
                if (_url.contains("market://details?id=com.telvanex.xplorao2o")
                    || _url.contains("market://details?")
                ) {
                    doFinish = true
                }
                // finish only schedules the close, so googlePlayStore can still start the store
                // activity afterwards. The return skips the campaign check for this url.
                if (doFinish) {
                    finish()
                    googlePlayStore()
                    return
                }
                if (isFromMain) {
                    isFromMain = false
                } else if (_url.contains(campUrl)) {
                    finish()
                }
            }
        })

        setUpWebChromeClient()
    }

    /**
     * The builder takes the normal layout, the fullscreen video container, the loading view, the
     * progress bar and the WebView, so the client can swap between them when a page enters or
     * leaves fullscreen video.
     */
    private fun setUpWebChromeClient() {

        val frameVideo = binding.videoLayout

        val nonVideo = binding.nonVideoLayout

        val loadingVideo = binding.loadingView

        val progessBarVideo = binding.progressWebView

        val webclient: VideoEnabledWebChromeClient

        val webClientBuilder = VideoEnabledWebChromeClient.ChromeWebClientBuilder(this)
        webClientBuilder.setActivityNonVideoView(nonVideo)
        webClientBuilder.setActivityVideoView(frameVideo)
        webClientBuilder.setLoadingView(loadingVideo)
        webClientBuilder.setProgressWebview(progessBarVideo)
        webClientBuilder.setWebView(binding.webView)
        webclient = webClientBuilder.build()

        webclient.setOnToggledFullscreen(object : VideoEnabledWebChromeClient.ToggledFullscreenCallback {
            @Suppress("DEPRECATION")
            override fun toggledFullscreen(fullscreen: Boolean) {
                // Entering fullscreen ORs in FULLSCREEN and KEEP_SCREEN_ON, dims system UI and
                // forces landscape. Leaving clears only those two bits with and/inv, keeping other
                // window flags, then restores visible UI and lets the device choose orientation.
                if (fullscreen) {
                    val attrs: WindowManager.LayoutParams = window.attributes
                    attrs.flags =
                        attrs.flags or WindowManager.LayoutParams.FLAG_FULLSCREEN or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                    window.attributes = attrs
                    this@WebViewActivity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LOW_PROFILE
                    this@WebViewActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
                } else {
                    val attrs: WindowManager.LayoutParams = window.attributes
                    attrs.flags =
                        attrs.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN.inv() and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON.inv()
                    window.attributes = attrs
                    this@WebViewActivity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
                    this@WebViewActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                }
            }
        })

        binding.webView.webChromeClient = webclient
    }

    /**
     * Opens this app's own store listing, using its package name rather than any id in the
     * intercepted url. If no app handles the market: scheme, ActivityNotFoundException falls back
     * to the https store page.
     */
    fun googlePlayStore() {
        Log.v("MainActivity", "googlePlayStore()")
        val appPackageName = applicationContext.packageName
        LogHelper.logVerboseConcat("googlePlayStore()=", appPackageName, Log, "MainActivity")
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName")))
        } catch (anfe: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")))
        }
    }

    /**
     * Steps back through WebView history first and leaves the activity only when there is no page
     * to return to.
     */
    override fun onBackPressed() {

        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Cookie syncing stops before the activity pauses. WebView.onPause is invoked by reflection,
     * and any failure is printed and ignored.
     */
    override fun onPause() {
        CookieSyncManager.getInstance().stopSync()

        super.onPause()
        Log.v(TAG, "onPause():WebView")
        try {
            // Reflectively look up WebView.onPause and invoke it
            val mWebViewObj = Class.forName("android.webkit.WebView")

            val params_onPause = arrayOfNulls<Class<*>>(0)
            val onPause = mWebViewObj.getMethod("onPause", *params_onPause)

            onPause.invoke(binding.webView, *arrayOfNulls<Any>(0))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Resumes the activity and WebView, then restarts the cookie syncing stopped in onPause.
     */
    override fun onResume() {
        Log.v(TAG, "onResume():WebView")
        super.onResume()
        binding.webView.onResume()
        CookieSyncManager.getInstance().startSync()
    }

    /**
     * CookieSyncManager is set up before any WebView work, because onPause and onResume use its
     * instance.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CookieSyncManager.createInstance(this) // onResume/onPause sync cookies through it

        binding = ActivityWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val intent = intent
        var url = intent.getStringExtra("url")
        val token = intent.getStringExtra("token")

        val firstURL = "https://games.vendor.example/"

        // Fall back to the default page when no url was passed
        if (url == null || url.length == 0) url = firstURL
        LogHelper.logDebug("Web.URL ", url, Log, TAG)

        intent.getBooleanExtra("isLandScape", false)
        isFromMain = intent.getBooleanExtra("isFromMain", false)

        // implement the back_btn listener.
        binding.btnBack.setOnClickListener(View.OnClickListener { finish() })

        savedInstanceState?.let { binding.webView.saveState(it) }
        setupWebView(binding.webView)
        // The header map is built every time but used only when token is non-null. The header goes
        // with this first load call only, so links followed afterwards are loaded without it.
        val headers = HashMap<String, String>()
        headers["Authorization"] = "Bearer $token"
        if (token != null) {
            binding.webView.loadUrl(url, headers)
        }
        else {
            binding.webView.loadUrl(url)
        }
    }

    /**
     * Restores the WebView's history and current page from the bundle written in
     * onSaveInstanceState.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)

        // Restore the webview
        binding.webView.restoreState(savedInstanceState)
    }

    /**
     * Writes the WebView's back/forward list into the activity's saved state so
     * onRestoreInstanceState can bring it back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Save the webview
        binding.webView.saveState(outState)
    }
}
