/*
 * Carries a video's detail data. Every field has a default, so a bare VideoDetailModel() has an
 * empty id and null texts, is not a media group, and allows comments and likes.
 */
package com.welmenia.media.video.model

data class VideoDetailModel(
    val id: String = "",
    val title: String? = null,
    val url: String? = null,
    val horizontalCoverImage: String? = null,
    val isMediaGroup: Boolean = false,
    val isComment: Boolean = true,
    val isCanLike: Boolean = true,
    val shareUrl: String? = null,
    val shareTitle: String? = null,
    val shareImageUrl: String? = null,
    val shareDescription: String? = null
)
