/*
 * Opens the authorize page in a web view with the client id, redirect URI and activity scope as
 * query parameters. It then watches each navigation, and when the redirect URI is reached it reads
 * the token, sets the result and closes.
 */
package com.telvanex.xplorao2o.fragment.device.otherfitness

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.telvanex.xplorao2o.R

/**
 * Fitbit sign-in (OAuth implicit grant) in a web view. When Fitbit redirects back, the
 * access_token of the redirect's fragment is handed to the caller as the "access_token" extra
 * (ChooseFitnessTrackerFragment, request code 49381); a redirect without one cancels.
 */
class FitbitLoginActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        setContentView(webView)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {
            // Returning true stops the web view from loading the URL itself, so the custom-scheme
            // redirect never loads in the page.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
                onRedirect(request.url)
        }
        webView.loadUrl(
            Uri.parse(AUTHORIZE_URL).buildUpon()
                .appendQueryParameter("response_type", "token")
                .appendQueryParameter("client_id", getString(R.string.fitbit_client_id))
                .appendQueryParameter("redirect_uri", REDIRECT_URI)
                .appendQueryParameter("scope", "activity")
                .build().toString()
        )
    }

    private fun onRedirect(url: Uri): Boolean {
        // Any other URL returns false, which lets the web view keep loading the provider's own
        // pages.
        if (!url.toString().startsWith(REDIRECT_URI)) {
            return false
        }
        // The token is carried in the URL fragment, not the query, so the fragment is parsed as a
        // query string: "access_token=abc&user_id=x" becomes "?access_token=abc&user_id=x", which
        // gives "abc". With no fragment, the parse yields null, and the flow cancels.
        val token = Uri.parse("?" + (url.fragment ?: "")).getQueryParameter("access_token")
        if (token.isNullOrEmpty()) {
            setResult(Activity.RESULT_CANCELED)
        } else {
            setResult(Activity.RESULT_OK, Intent().setData(url).putExtra("access_token", token))
        }
        finish()
        return true
    }

    companion object {
        const val AUTHORIZE_URL = "https://www.fitbit.com/oauth2/authorize"
        const val REDIRECT_URI = "telvanex://fitbit"
    }
}
