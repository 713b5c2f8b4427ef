/*
 * Plain data holders for list items, comments, and interaction counts and states; every field has
 * a default, so each class can be built with no arguments.
 */
package com.welmenia.media.style.model

/**
 * choose is the one mutable field, so a list can flag an item without copying it.
 */
data class DataListModel(
    val jumpId: String? = null,
    val title: String? = null,
    val mediaUrl: String? = null,
    val minImageUrl: String? = null,
    val shareUrl: String? = null,
    val shareTitle: String? = null,
    val shareImageUrl: String? = null,
    val shareDescription: String? = null,
    var choose: Boolean = false
)

/**
 * contentType defaults to 1, the same default that BottomToolViewHelper uses for dataType when it
 * posts a comment.
 */
data class CommentModel(
    val contentId: String? = null,
    val contentType: Int = 1,
    val content: String? = null,
    val nickName: String? = null,
    val createTime: String? = null
)

data class InteractionStatistics(val likeCount: Int = 0, val commentCount: Int = 0)

data class InteractionStatus(val isLike: Boolean = false, val isCollect: Boolean = false)
