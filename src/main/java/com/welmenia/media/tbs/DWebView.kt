package com.welmenia.media.tbs

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

@SuppressLint("SetJavaScriptEnabled")
class DWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    WebView(context, attrs) {

    init {
        settings.javaScriptEnabled = true
    }

    @SuppressLint("JavascriptInterface", "AddJavascriptInterface")
    fun addJsApi(api: JsApi) {
        addJavascriptInterface(api, api.name)
    }

    fun setLifecycleOwner(owner: LifecycleOwner) {
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> onResume()
                Lifecycle.Event.ON_PAUSE -> onPause()
                Lifecycle.Event.ON_DESTROY -> destroy()
                else -> Unit
            }
        })
    }

    fun setBaseWebViewClient(client: WebViewClient) {
        setWebViewClient(client)
    }

    fun setBaseWebChromeClient(client: WebChromeClient) {
        setWebChromeClient(client)
    }
}
