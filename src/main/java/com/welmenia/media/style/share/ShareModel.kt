package com.welmenia.media.style.share

/** id is the URL being shared. */
data class ShareModel(val id: String?, val title: String?, val pictureUrl: String?, val description: String?)
