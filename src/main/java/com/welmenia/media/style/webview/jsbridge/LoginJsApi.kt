package com.welmenia.media.style.webview.jsbridge

import android.webkit.JavascriptInterface
import androidx.fragment.app.FragmentActivity
import com.welmenia.media.tbs.JsApi
import com.welmenia.media.utils.UserSaved

// Sign-in is not rebuilt: the page can only ask for the stored token.
class LoginJsApi(activity: FragmentActivity) : JsApi("login") {
    @JavascriptInterface
    fun getToken() = UserSaved.token.ifEmpty { "not logged in" }
}
