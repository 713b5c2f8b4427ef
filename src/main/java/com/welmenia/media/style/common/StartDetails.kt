package com.welmenia.media.style.common

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.welmenia.media.news.ui.activity.NewsDetailActivity
import com.welmenia.media.style.ui.activity.WebActivity
import com.welmenia.media.utils.PathUtils
import com.welmenia.media.video.ui.activity.VideoDetailActivity

/** The app's router: jumpType "1" is a link; contentType "1" news, "2" video, other types the server's page. */
fun Context.startDetails(
    jumpType: String, contentType: String, id: String?,
    url: String? = null, title: String? = null, name: String? = null
) {
    val intent = if (jumpType != "1" && (contentType == "1" || contentType == "2")) {
        val screen = if (contentType == "1") NewsDetailActivity::class.java else VideoDetailActivity::class.java
        Intent(this, screen).putExtra("id", id).putExtra("contentType", contentType.toInt())
    } else {
        Intent(this, WebActivity::class.java).putExtra("title", title ?: name)
            .putExtra("url", url ?: PathUtils.absolutePath("page/$contentType/$id"))
    }
    if (this !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}
