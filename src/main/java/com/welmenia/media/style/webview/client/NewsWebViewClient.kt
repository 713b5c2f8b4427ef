package com.welmenia.media.style.webview.client

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.welmenia.media.tbs.DWebView
import com.welmenia.media.utils.FontUtils

/** Serves the chosen font to the page and applies it once the page has loaded. */
class NewsWebViewClient(private val webView: DWebView) : WebViewClient() {

    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?) =
        FontUtils.createFontWebResourceResponse(view, request) ?: super.shouldInterceptRequest(view, request)

    override fun onPageFinished(view: WebView?, url: String?) = FontUtils.fontJsBridge(webView)
}
