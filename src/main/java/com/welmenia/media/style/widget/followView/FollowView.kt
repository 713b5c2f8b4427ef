package com.welmenia.media.style.widget.followView

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.style.R

/** 关注 on the accent colour, 已关注 greyed out (and selected). */
class FollowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    var isFollow = false
        private set

    init {
        gravity = Gravity.CENTER
        setFollowState(false)
    }

    fun setFollowState(isFollow: Boolean) {
        this.isFollow = isFollow
        isSelected = isFollow
        setText(if (isFollow) R.string.base_followed else R.string.base_follow)
        setTextColor(color(if (isFollow) R.color.base_follow_done_text else R.color.base_white))
        background = GradientDrawable().apply {
            cornerRadius = dp2px(12f)
            setColor(color(if (isFollow) R.color.base_follow_done_bg else R.color.base_accent))
        }
    }

    private fun color(res: Int) = ContextCompat.getColor(context, res)
}
