/*
 * Passes block to onRefresh, then calls showLoading on the result, in that order.
 */
package com.welmenia.media.style.extensions

import com.welmenia.media.widget.statelayout.StateLayout

fun StateLayout.firstAndRetry(block: StateLayout.() -> Unit) = onRefresh(block).showLoading()
