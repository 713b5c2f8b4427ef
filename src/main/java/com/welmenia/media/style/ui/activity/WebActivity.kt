/*
 * Screen that shows a web page with an optional title. It reads the title and url extras, hands
 * the web view to JsApiCollection, ties it to this activity's lifecycle, applies settings and a
 * client, then loads the URL.
 */
package com.welmenia.media.style.ui.activity

import android.os.Bundle
import android.widget.TextView
import androidx.core.view.isVisible
import com.welmenia.media.style.R
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.webview.TbsManager
import com.welmenia.media.style.webview.client.NewsWebViewClient
import com.welmenia.media.style.webview.jsbridge.JsApiCollection
import com.welmenia.media.tbs.DWebView
import com.welmenia.media.utils.PathUtils

class WebActivity : BaseActivity(R.layout.web_activity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val title = intent.getStringExtra("title")
        // The title view is hidden when the extra is null or empty, as when startDetails had
        // neither a title nor a name.
        findViewById<TextView>(R.id.web_title).apply { text = title; isVisible = !title.isNullOrEmpty() }
        val webView = findViewById<DWebView>(R.id.web_view)
        JsApiCollection(this, webView, findViewById(R.id.web_placeholder))
        webView.setLifecycleOwner(this)
        TbsManager.applySettings(webView)
        webView.setBaseWebViewClient(NewsWebViewClient(webView))
        // Runs last so the first load already gets JavaScript, DOM storage and NewsWebViewClient's
        // font handling; the url extra goes through PathUtils.withTokenUrl first.
        webView.loadUrl(PathUtils.withTokenUrl(intent.getStringExtra("url")))
    }
}
