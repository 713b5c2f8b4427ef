/*
 * Singleton wrapper over Glide; each request is bound to the target view's lifecycle through
 * Glide.with(view).
 */
package com.welmenia.media.factory

import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide

object ImageLoader {

    fun loadImage(view: ImageView, @DrawableRes res: Int) {
        Glide.with(view).load(res).into(view)
    }

    fun loadCircleImage(view: ImageView, url: String?, @DrawableRes placeholder: Int, @DrawableRes error: Int) {
        // circleCrop transforms only the loaded image, not the placeholder or error drawables.
        Glide.with(view).load(url).placeholder(placeholder).error(error).circleCrop().into(view)
    }
}

fun imageLoaderOf() = ImageLoader
