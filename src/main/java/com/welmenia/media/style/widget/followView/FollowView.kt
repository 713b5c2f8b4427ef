/*
 * A follow text button whose selected state is its follow state. setFollowState sets the text, the
 * text color and a fresh 12dp-rounded background: white on red when not followed, gray on light
 * gray when followed. The init block starts it unfollowed.
 */
package com.welmenia.media.style.widget.followView

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.style.R

/** 关注 on red, 已关注 greyed out (and selected). */
class FollowView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    /**
     * Reads isSelected, so any setSelected call also changes it.
     */
    val isFollow get() = isSelected

    init {
        gravity = Gravity.CENTER
        setFollowState(false)
    }

    fun setFollowState(isFollow: Boolean) {
        isSelected = isFollow
        setText(if (isFollow) R.string.base_followed else R.string.base_follow)
        setTextColor(if (isFollow) Color.GRAY else Color.WHITE)
        background = GradientDrawable().apply {
            cornerRadius = dp2px(12f)
            setColor(if (isFollow) Color.LTGRAY else Color.RED)
        }
    }
}
