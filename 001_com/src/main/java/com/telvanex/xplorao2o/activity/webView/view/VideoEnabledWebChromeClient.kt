package com.telvanex.xplorao2o.activity.webView.view

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ProgressBar

/**
 * The web pages' chrome client that plays a page's video full screen: the video's view is shown in
 * the activity's video layout in place of the page (non-video layout), and the activity is told
 * through ToggledFullscreenCallback so it can hide the system bars. The page's load progress is
 * shown on the progress bar.
 */
class VideoEnabledWebChromeClient private constructor(
    private val activity: Activity,
    private val activityNonVideoView: View?,
    private val activityVideoView: ViewGroup?,
    private val loadingView: View?,
    private val progressWebview: ProgressBar?,
    private val webView: WebView?
) : WebChromeClient() {

    interface ToggledFullscreenCallback {
        fun toggledFullscreen(fullscreen: Boolean)
    }

    private var toggledFullscreenCallback: ToggledFullscreenCallback? = null
    private var videoView: View? = null
    private var videoViewCallback: CustomViewCallback? = null

    var isVideoFullscreen = false
        private set

    fun setOnToggledFullscreen(callback: ToggledFullscreenCallback) {
        toggledFullscreenCallback = callback
    }

    override fun onShowCustomView(view: View, callback: CustomViewCallback) {
        videoView = view
        videoViewCallback = callback
        isVideoFullscreen = true
        activityNonVideoView?.visibility = View.INVISIBLE
        activityVideoView?.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        activityVideoView?.visibility = View.VISIBLE
        toggledFullscreenCallback?.toggledFullscreen(true)
    }

    override fun onHideCustomView() {
        if (!isVideoFullscreen) return
        activityVideoView?.visibility = View.INVISIBLE
        activityVideoView?.removeView(videoView)
        activityNonVideoView?.visibility = View.VISIBLE
        videoViewCallback?.onCustomViewHidden()
        isVideoFullscreen = false
        videoView = null
        videoViewCallback = null
        toggledFullscreenCallback?.toggledFullscreen(false)
    }

    override fun getVideoLoadingProgressView(): View? {
        loadingView?.visibility = View.VISIBLE
        return loadingView
    }

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        progressWebview?.progress = newProgress
        progressWebview?.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
    }

    /** Leaves full screen when a video is shown there; returns whether it did. */
    fun onBackPressed(): Boolean {
        if (isVideoFullscreen) {
            onHideCustomView()
            return true
        }
        return false
    }

    class ChromeWebClientBuilder(private val activity: Activity) {
        private var nonVideoView: View? = null
        private var videoView: ViewGroup? = null
        private var loadingView: View? = null
        private var progressWebview: ProgressBar? = null
        private var webView: WebView? = null

        fun setActivityNonVideoView(view: View) = apply { nonVideoView = view }

        fun setActivityVideoView(view: ViewGroup) = apply { videoView = view }

        fun setLoadingView(view: View) = apply { loadingView = view }

        fun setProgressWebview(view: ProgressBar) = apply { progressWebview = view }

        fun setWebView(view: WebView) = apply { webView = view }

        fun build() = VideoEnabledWebChromeClient(activity, nonVideoView, videoView, loadingView, progressWebview, webView)
    }
}
