/*
 * A WebView that registers JsApi objects under their own names and follows an owner's lifecycle.
 */
package com.welmenia.media.tbs

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.Lifecycle.Event
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class DWebView(context: Context, attrs: AttributeSet?) : WebView(context, attrs) {

    /**
     * The JsApi name becomes the global object name in page scripts, such as window.share.
     */
    fun addJsApi(api: JsApi) = addJavascriptInterface(api, api.name)

    /**
     * Resume and pause follow the owner, and ON_DESTROY destroys the view, so it must not be used
     * after that; each call adds another observer.
     */
    fun setLifecycleOwner(owner: LifecycleOwner) = owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
        when (event) {
            Event.ON_RESUME -> onResume()
            Event.ON_PAUSE -> onPause()
            Event.ON_DESTROY -> destroy()
            else -> Unit
        }
    })

    fun setBaseWebViewClient(client: WebViewClient) = setWebViewClient(client)

    fun setBaseWebChromeClient(client: WebChromeClient) = setWebChromeClient(client)
}
