package com.welmenia.media.ninegridview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** Container of a post's picture grid. */
class NineGridView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)
