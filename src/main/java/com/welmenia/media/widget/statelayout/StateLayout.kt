/*
 * A frame layout that switches between its XML content and three state views it adds itself: a
 * centered progress bar, an empty text and an error text. Each show call makes one target visible
 * and hides the rest. showLoading also runs the block given to onRefresh, and tapping the error
 * text calls showLoading, so a failed load can be retried by a tap.
 */
package com.welmenia.media.widget.statelayout

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.isVisible
import com.welmenia.media.R

/** Shows its content (the children declared in XML) or one of the loading, empty and error views. */
class StateLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private var refresh: (StateLayout.() -> Unit)? = null
    private val loadingView = ProgressBar(context).apply { id = R.id.state_loading }
    private val emptyView = stateText(R.id.state_empty, R.string.base_state_empty)
    private val errorView = stateText(R.id.state_error, R.string.base_state_error).apply {
        setOnClickListener { showLoading() }
    }
    private val stateViews = listOf(loadingView, emptyView, errorView)

    init {
        addView(loadingView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(emptyView)
        addView(errorView)
        // All three start hidden, so the content is what shows until a show call.
        stateViews.forEach { it.isVisible = false }
    }

    private fun stateText(viewId: Int, text: Int) = TextView(context).apply {
        id = viewId
        gravity = Gravity.CENTER
        setText(text)
    }

    fun onRefresh(block: StateLayout.() -> Unit): StateLayout {
        refresh = block
        return this
    }

    fun showLoading() {
        show(loadingView)
        refresh?.invoke(this)
    }

    fun showContent() = show(null)

    fun showEmpty() = show(emptyView)

    fun showError() = show(errorView)

    /** Shows the given state view only, or with null the content only. */
    private fun show(target: View?) {
        // With null, every child that is not a state view is shown; otherwise only the exact
        // target, compared by identity, stays visible.
        for (child in children) child.isVisible = if (target == null) child !in stateViews else child === target
    }
}
