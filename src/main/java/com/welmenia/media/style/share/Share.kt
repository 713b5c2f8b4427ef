package com.welmenia.media.style.share

import android.app.Activity
import android.content.Context
import android.content.Intent

/** The system share sheet with the title and the link as text. */
fun Context.share(model: ShareModel) {
    val send = Intent(Intent.ACTION_SEND).setType("text/plain")
        .putExtra(Intent.EXTRA_TEXT, listOfNotNull(model.title, model.id).joinToString(" "))
    val chooser = Intent.createChooser(send, model.title)
    if (this !is Activity) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(chooser)
}
