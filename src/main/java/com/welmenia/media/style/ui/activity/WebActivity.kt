package com.welmenia.media.style.ui.activity

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import com.welmenia.media.style.R
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.webview.TbsManager
import com.welmenia.media.style.webview.client.NewsWebViewClient
import com.welmenia.media.style.webview.jsbridge.JsApiCollection
import com.welmenia.media.tbs.DWebView
import com.welmenia.media.utils.PathUtils

/** Shows a web page (extra "url", optional "title") with the app's JS APIs. */
class WebActivity : BaseActivity(R.layout.web_activity) {

    private lateinit var webView: DWebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webView = findViewById(R.id.web_view)
        intent.getStringExtra("title")?.let { title = it }
        JsApiCollection(this, webView, findViewById<View>(R.id.web_placeholder))
        webView.setLifecycleOwner(this)
        TbsManager.applySettings(webView)
        webView.setBaseWebViewClient(NewsWebViewClient(webView))
        webView.loadUrl(PathUtils.withTokenUrl(intent.getStringExtra("url")))
        // Back walks the page history first; with none left it closes the screen.
        onBackPressedDispatcher.addCallback(this) {
            if (webView.canGoBack()) {
                webView.goBack()
            } else {
                isEnabled = false
                onBackPressedDispatcher.onBackPressed()
            }
        }
    }
}
