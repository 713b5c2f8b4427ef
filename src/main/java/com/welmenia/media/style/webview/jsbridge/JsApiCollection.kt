/*
 * Builds five JsApi handlers for one activity and registers them on a DWebView as soon as the
 * collection is constructed.
 */
package com.welmenia.media.style.webview.jsbridge

import android.view.View

import androidx.fragment.app.FragmentActivity

import com.welmenia.media.tbs.DWebView
import com.welmenia.media.tbs.JsApi

class JsApiCollection(
        val activity: FragmentActivity,
        private val webView: DWebView?,
        placeholder: View
) {

    private val jsApis: List<JsApi> = listOf(
            ViewerJsApi(activity, placeholder),
            ShareJsApi(activity),
            SharePosterJsApi(activity),
            LoginJsApi(activity),
            GetTenantJsApi()
    )

    init {
        // With a null webView the handlers are built but never registered.
        jsApis.forEach { webView?.addJsApi(it) }
    }
}
