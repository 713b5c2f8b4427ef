package com.welmenia.media.style.webview.jsbridge

import android.webkit.JavascriptInterface
import androidx.fragment.app.FragmentActivity
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.share.share
import com.welmenia.media.tbs.JsApi
import org.json.JSONObject

class ShareJsApi(private val activity: FragmentActivity) : JsApi("share") {

    /** Page call: share.share('{"url","title","image","description"}'). */
    @JavascriptInterface
    fun share(json: String) {
        val obj = runCatching { JSONObject(json) }.getOrNull() ?: return
        fun str(key: String): String? = if (obj.isNull(key)) null else obj.optString(key)
        val model = ShareModel(str("url"), str("title"), str("image"), str("description"))
        activity.runOnUiThread { activity.share(model) }
    }
}
