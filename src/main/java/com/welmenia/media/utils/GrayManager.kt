/*
 * Draws a view and its children in grayscale through a hardware layer painted with a
 * zero-saturation color matrix.
 */
package com.welmenia.media.utils

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.view.View

object GrayManager {
    fun setLayerGrayType(view: View) {
        view.setLayerType(View.LAYER_TYPE_HARDWARE, Paint().apply {
            colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) })
        })
    }
}
