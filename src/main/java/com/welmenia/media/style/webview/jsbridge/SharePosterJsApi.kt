package com.welmenia.media.style.webview.jsbridge

import android.content.Intent
import android.net.Uri
import android.webkit.JavascriptInterface
import androidx.fragment.app.FragmentActivity
import com.welmenia.media.tbs.JsApi

class SharePosterJsApi(private val activity: FragmentActivity) : JsApi("sharePoster") {

    /** Page call: sharePoster.sharePoster(imageUrl): the system share sheet with the poster. */
    @JavascriptInterface
    fun sharePoster(imageUrl: String) {
        val send = Intent(Intent.ACTION_SEND).apply {
            type = "image/*"
            putExtra(Intent.EXTRA_STREAM, Uri.parse(imageUrl))
            putExtra(Intent.EXTRA_TEXT, imageUrl)
        }
        activity.runOnUiThread { activity.startActivity(Intent.createChooser(send, null)) }
    }
}
