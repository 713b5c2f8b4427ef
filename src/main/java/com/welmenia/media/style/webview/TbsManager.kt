package com.welmenia.media.style.webview

import android.annotation.SuppressLint
import android.webkit.WebSettings
import android.webkit.WebView

/** WebView settings shared by the app's web pages. */
object TbsManager {

    @SuppressLint("SetJavaScriptEnabled")
    fun applySettings(webView: WebView): WebSettings = webView.settings.apply {
        javaScriptEnabled = true
        domStorageEnabled = true
        useWideViewPort = true
        loadWithOverviewMode = true
        mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
    }

    /** fontSize: text zoom in percent (MMKVHelper.fontSize). */
    fun applyFontSizeSettings(settings: WebSettings, fontSize: Int) {
        settings.textZoom = fontSize
    }

    fun addUserAgentString(webView: WebView, ua: String) {
        val current = webView.settings.userAgentString.orEmpty()
        if (!current.contains(ua)) webView.settings.userAgentString = "$current $ua".trim()
    }
}
