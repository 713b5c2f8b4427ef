package com.welmenia.media.style.webview.client

import android.app.Activity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout

/** Reports load progress, and shows a page's full-screen view (such as a video) over the activity. */
class NewsWebChromeClient(private val activity: Activity, private val webView: WebView) : WebChromeClient() {
    var mCustomView: View? = null
    private var customViewCallback: CustomViewCallback? = null
    private var onProgress: ((Int) -> Unit)? = null

    fun setOnProgressChanged(block: (Int) -> Unit) {
        onProgress = block
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        onProgress?.invoke(newProgress)
    }

    override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
        if (view == null || mCustomView != null) {
            callback?.onCustomViewHidden()
            return
        }
        (activity.window.decorView as FrameLayout).addView(view, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
        webView.visibility = View.GONE
        mCustomView = view
        customViewCallback = callback
    }

    override fun onHideCustomView() {
        val view = mCustomView ?: return
        // Cleared first: the callback may call back into this method.
        mCustomView = null
        (activity.window.decorView as FrameLayout).removeView(view)
        webView.visibility = View.VISIBLE
        customViewCallback?.onCustomViewHidden()
        customViewCallback = null
    }
}
