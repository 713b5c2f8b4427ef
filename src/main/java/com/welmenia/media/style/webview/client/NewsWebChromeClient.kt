package com.welmenia.media.style.webview.client

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView

/** Reports load progress, and shows a page's full-screen view (such as a video) over the activity. */
class NewsWebChromeClient(private val activity: Activity, private val webView: WebView) : WebChromeClient() {
    var mCustomView: View? = null
    private var callback: CustomViewCallback? = null
    private var onProgress: (Int) -> Unit = {}

    fun setOnProgressChanged(block: (Int) -> Unit) {
        onProgress = block
    }

    override fun onProgressChanged(view: WebView, newProgress: Int) = onProgress(newProgress)

    override fun onShowCustomView(view: View, callback: CustomViewCallback) {
        (activity.window.decorView as ViewGroup).addView(view)
        webView.visibility = View.GONE
        mCustomView = view
        this.callback = callback
    }

    override fun onHideCustomView() {
        // Cleared first: the callback may call back into this method.
        val view = mCustomView ?: return
        mCustomView = null
        (activity.window.decorView as ViewGroup).removeView(view)
        webView.visibility = View.VISIBLE
        callback?.onCustomViewHidden()
    }
}
