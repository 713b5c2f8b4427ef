/*
 * Loads the course list page by page for one jumpId and reports each result as UiState events over
 * an unbounded channel. refresh requests page 1, and loadMore requests the page after the last
 * success. page advances only when a request succeeds, so a failed loadMore retries the same
 * number. Every load ends with Complete, sent after any Success, Empty, NoMoreData or Error.
 */
package com.welmenia.media.news.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welmenia.media.network.UiState
import com.welmenia.media.style.api.DefaultApiRepository
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class CourseViewModel : ViewModel() {
    // A channel, not a StateFlow: every state reaches the collector, none conflated.
    private val states = Channel<UiState>(Channel.UNLIMITED)
    val uiState = states.receiveAsFlow()
    private var jumpId: String? = null
    private var page = 1

    fun setJumpId(id: String?) {
        jumpId = id
    }

    fun refresh() = load(1)

    fun loadMore() = load(page + 1)

    private fun load(p: Int) = viewModelScope.launch {
        try {
            val model = DefaultApiRepository.instance.service.courseList(jumpId, p, 10)
            page = p
            if (model.data.isNotEmpty()) states.send(UiState.Success(model))
            else if (p == 1) states.send(UiState.Empty)
            if (!model.hasMore) states.send(UiState.NoMoreData)
        } catch (e: Exception) {
            states.send(UiState.Error(e.message ?: e.toString()))
        }
        states.send(UiState.Complete)
    }
}
