/*
 * Loads one article for jumpId and publishes the results through LiveData for the detail screen.
 * initialize fetches the detail and reports a failure through errorLiveData. An article with a
 * blank title and a blank contentPath goes to emptyLiveData. Otherwise it publishes the article,
 * then its related list. getContent builds the read-aloud lines from the last article that loaded,
 * or only the title before any has loaded.
 */
package com.welmenia.media.news.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welmenia.media.news.model.NewsDetailModel
import com.welmenia.media.news.model.NewsRelatedModel
import com.welmenia.media.style.api.DefaultApiRepository
import kotlinx.coroutines.launch

class NewsDetailViewModel : ViewModel() {
    private var jumpId: String? = null
    private var model: NewsDetailModel? = null
    val errorLiveData = MutableLiveData<Throwable>()
    val emptyLiveData = MutableLiveData<Unit>()
    // The first detail that loads; later loads go to detailLiveData.
    val initDetailLiveData = MutableLiveData<NewsDetailModel>()
    val detailLiveData = MutableLiveData<NewsDetailModel>()
    val relatedLiveData = MutableLiveData<List<NewsRelatedModel>?>()
    val finishRefreshLoadMoreLiveData = MutableLiveData<Unit>()
    val contentLiveData = MutableLiveData<List<String>>()

    fun setJumpId(id: String?) {
        jumpId = id
    }

    fun initialize() {
        viewModelScope.launch {
            val service = DefaultApiRepository.instance.service
            val detail = runCatching { service.newsDetail(jumpId) }
                .getOrElse { errorLiveData.value = it; return@launch }
            if (detail.title.isNullOrBlank() && detail.contentPath.isNullOrBlank()) {
                emptyLiveData.value = Unit
                return@launch
            }
            val live = if (model == null) initDetailLiveData else detailLiveData
            model = detail
            live.value = detail
            // A failed related request publishes null instead of reporting an error.
            relatedLiveData.value = runCatching { service.newsRelated(jumpId) }.getOrNull()
        }
    }

    fun finishRefreshLoadmore() {
        finishRefreshLoadMoreLiveData.value = Unit
    }

    /** The text to read aloud: the title, then the article's paragraphs. */
    fun getContent(title: String?) {
        // For the title " Intro " and the text "a\n\n b", the result is [Intro, a, b]: each line
        // is trimmed, and blank lines and a blank title are dropped.
        contentLiveData.value = (listOf(title.orEmpty()) + model?.text.orEmpty().lines()).map { it.trim() }.filter { it.isNotEmpty() }
    }
}
