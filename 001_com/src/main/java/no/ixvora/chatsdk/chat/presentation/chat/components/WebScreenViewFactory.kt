/*
 * Builds a WebView for a Context, reading the URL state once when invoked and installing a plain
 * WebViewClient so links load inside the view.
 */
package no.ixvora.chatsdk.chat.presentation.chat.components

import android.content.Context
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableState

private class WebScreenViewFactory(
    private val webViewUrl: MutableState<String>
) : (Context) -> WebView {
    override fun invoke(ctx: Context) =
        WebView(ctx).apply {
            loadUrl(webViewUrl.value)
            this.webViewClient = WebViewClient()
        }

}
