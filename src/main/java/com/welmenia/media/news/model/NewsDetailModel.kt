/*
 * Models for a news article and for the items related to it. Most article fields default to null,
 * id defaults to an empty string, and the comment and like switches default to true.
 */
package com.welmenia.media.news.model

import com.welmenia.media.utils.PathUtils

data class NewsDetailModel(
    val id: String = "",
    val title: String? = null,
    val author: String? = null,
    val publishTime: String? = null,
    // paragraphs, one a line; read aloud
    val text: String? = null,
    val contentPath: String? = null,
    val jobObject: List<JobObject>? = null,
    val topVideoUrl: String? = null,
    val topAudioUrl: String? = null,
    val topCover: String? = null,
    val isMediaGroup: Boolean = false,
    val groupId: String? = null,
    val groupName: String? = null,
    val groupImageUrl: String? = null,
    var groupIsFans: Boolean = false,
    val isComment: Boolean = true,
    val isCanLike: Boolean = true,
    val shareUrl: String? = null,
    val shareTitle: String? = null,
    val shareImageUrl: String? = null,
    val shareDescription: String? = null
) {
    /**
     * Computed on each call from contentPath; NewsDetailViewModel treats an article with a blank
     * title and a blank contentPath as empty.
     */
    fun contentUrl() = PathUtils.absolutePath(contentPath)
}

data class JobObject(val jobName: String? = null, val members: String? = null)

data class NewsRelatedModel(val id: String? = null, val title: String? = null, val url: String? = null)
