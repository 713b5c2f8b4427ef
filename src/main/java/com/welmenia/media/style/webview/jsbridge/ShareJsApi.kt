/*
 * Lets a page open the system share sheet under the object name "share"; the arguments map in
 * order onto ShareModel's id, title, pictureUrl and description.
 */
package com.welmenia.media.style.webview.jsbridge

import android.webkit.JavascriptInterface
import androidx.fragment.app.FragmentActivity
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.share.share
import com.welmenia.media.tbs.JsApi

class ShareJsApi(private val activity: FragmentActivity) : JsApi("share") {
    @JavascriptInterface
    fun share(url: String?, title: String?, image: String?, description: String?) =
        activity.share(ShareModel(url, title, image, description))
}
