/*
 * PageModel carries one page of results; UiState is the set of events a list screen receives, and
 * Error's toString returns just its message.
 */
package com.welmenia.media.network

import com.welmenia.media.style.model.DataListModel

data class PageModel<T>(val page: Int, val hasMore: Boolean, val data: MutableList<T>)

sealed class UiState {
    object Complete : UiState()
    object Empty : UiState()
    object NoMoreData : UiState()
    class Error(val message: String) : UiState() {
        override fun toString() = message
    }
    class Success(val model: PageModel<DataListModel>) : UiState()
}
