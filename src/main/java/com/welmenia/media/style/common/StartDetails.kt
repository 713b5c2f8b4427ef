/*
 * Opens the detail screen for a content item: a native news or video screen, or else the web
 * screen with a title and URL.
 */
package com.welmenia.media.style.common

import android.content.Context
import android.content.Intent
import com.welmenia.media.news.ui.activity.NewsDetailActivity
import com.welmenia.media.style.ui.activity.WebActivity
import com.welmenia.media.utils.PathUtils
import com.welmenia.media.video.ui.activity.VideoDetailActivity

fun Context.startDetails(
    jumpType: String, contentType: String, id: String?,
    url: String? = null, title: String? = null, name: String? = null
) {
    // jumpType "1" always goes to web; otherwise contentType "1" picks news, "2" video, and any
    // other value falls through to web, so toInt only ever sees "1" or "2". Example: jumpType "0",
    // contentType "3", id "42" opens the web screen on the path "page/3/42".
    val screen = if (jumpType == "1") null else mapOf("1" to NewsDetailActivity::class.java, "2" to VideoDetailActivity::class.java)[contentType]
    startActivity(
        if (screen != null) Intent(this, screen).putExtra("id", id).putExtra("contentType", contentType.toInt())
        else Intent(this, WebActivity::class.java).putExtra("title", title ?: name)
            .putExtra("url", url ?: PathUtils.absolutePath("page/$contentType/$id"))
    )
}
