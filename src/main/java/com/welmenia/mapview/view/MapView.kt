package com.welmenia.mapview.view

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View

/** Plain view; calligraphy hands it the chosen font through setTypeface. */
class MapView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    val paint = Paint()

    fun setTypeface(typeface: Typeface) {
        paint.typeface = typeface
    }
}
