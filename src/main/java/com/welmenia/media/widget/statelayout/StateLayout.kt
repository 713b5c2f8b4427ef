package com.welmenia.media.widget.statelayout

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.welmenia.media.R

/** Shows its content (the children declared in XML) or one of the loading, empty and error views. */
class StateLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var refresh: (StateLayout.() -> Unit)? = null

    private val loadingView = ProgressBar(context).apply { id = R.id.state_loading }
    private val emptyView = stateText(R.id.state_empty, R.string.base_state_empty)
    private val errorView = stateText(R.id.state_error, R.string.base_state_error).apply {
        setOnClickListener { showLoading() }
    }
    private val stateViews = listOf(loadingView, emptyView, errorView)

    init {
        // Added before the XML children, hidden until a state is shown.
        addView(loadingView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(emptyView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(errorView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        stateViews.forEach { it.visibility = GONE }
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
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val visible = if (target == null) child !in stateViews else child === target
            child.visibility = if (visible) VISIBLE else GONE
        }
    }
}
