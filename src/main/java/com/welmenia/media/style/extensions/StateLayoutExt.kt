package com.welmenia.media.style.extensions

import com.welmenia.media.widget.statelayout.StateLayout

/** Loads now, and again whenever the error view is tapped. */
fun StateLayout.firstAndRetry(block: StateLayout.() -> Unit) = onRefresh(block).showLoading()
