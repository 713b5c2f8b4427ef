/*
 * Lets script in a page open the system share sheet for one image: the address string the page
 * passes becomes the shared stream of an image-typed send intent, started from the hosting
 * activity.
 */
package com.welmenia.media.style.webview.jsbridge

import android.content.Intent
import android.net.Uri
import android.webkit.JavascriptInterface
import androidx.fragment.app.FragmentActivity
import com.welmenia.media.tbs.JsApi

class SharePosterJsApi(private val activity: FragmentActivity) : JsApi("sharePoster") {
    @JavascriptInterface
    fun sharePoster(imageUrl: String) {
        val send = Intent(Intent.ACTION_SEND).setType("image/*").putExtra(Intent.EXTRA_STREAM, Uri.parse(imageUrl))
        activity.startActivity(Intent.createChooser(send, null))
    }
}
