package com.welmenia.media.ninegridview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** Container of a post's picture grid; the headline screen fills it. */
class NineGridView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs)
