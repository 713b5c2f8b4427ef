/*
 * Exposes GlobalConfig's tenant to page scripts under the object name "tenant".
 */
package com.welmenia.media.style.webview.jsbridge

import android.webkit.JavascriptInterface
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.tbs.JsApi

class GetTenantJsApi : JsApi("tenant") {
    @JavascriptInterface
    fun getTenant() = GlobalConfig.instance.tenant
}
