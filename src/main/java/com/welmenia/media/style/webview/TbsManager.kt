/*
 * Configures WebView settings: JavaScript and DOM storage, text zoom, and an extra user-agent
 * token.
 */
package com.welmenia.media.style.webview

import android.annotation.SuppressLint
import android.webkit.WebSettings
import android.webkit.WebView

object TbsManager {

    @SuppressLint("SetJavaScriptEnabled")
    fun applySettings(webView: WebView): WebSettings = webView.settings.apply {
        javaScriptEnabled = true
        domStorageEnabled = true
    }

    /** fontSize: text zoom in percent (MMKVHelper.fontSize). */
    fun applyFontSizeSettings(settings: WebSettings, fontSize: Int) {
        // Percent: 100 is normal size, and 130 shows text at 130%.
        settings.textZoom = fontSize
    }

    fun addUserAgentString(webView: WebView, ua: String) = webView.settings.run {
        // Appends after a space, so "A" plus "X" gives "A X"; each call appends again.
        userAgentString = "$userAgentString $ua"
    }
}
