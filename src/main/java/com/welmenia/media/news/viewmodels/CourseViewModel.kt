package com.welmenia.media.news.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welmenia.media.network.UiState
import com.welmenia.media.style.api.DefaultApiRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class CourseViewModel : ViewModel() {
    // A channel, not a StateFlow: every state reaches the collector in order, none conflated.
    private val states = Channel<UiState>(Channel.UNLIMITED)
    val uiState: Flow<UiState> = states.receiveAsFlow()

    private var jumpId: String? = null
    private var page = 1

    fun setJumpId(id: String?) {
        jumpId = id
    }

    fun refresh() = load(1)

    fun loadMore() = load(page + 1)

    private fun load(p: Int) {
        viewModelScope.launch {
            try {
                val model = DefaultApiRepository.instance.service.courseList(jumpId, p, PAGE_SIZE)
                page = p
                if (model.data.isNotEmpty()) states.trySend(UiState.Success(model.copy(page = p)))
                else if (p == 1) states.trySend(UiState.Empty)
                if (!model.hasMore) states.trySend(UiState.NoMoreData)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                states.trySend(UiState.Error(e.message ?: e.toString()))
            }
            states.trySend(UiState.Complete)
        }
    }

    companion object {
        const val PAGE_SIZE = 10
    }
}
