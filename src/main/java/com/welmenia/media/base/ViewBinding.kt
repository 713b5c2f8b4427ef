/*
 * Finds the binding class's static bind(View) by reflection and hands it to the extension that
 * binds the fragment's view lazily.
 */
package com.welmenia.media.base

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.welmenia.media.extensions.viewBinding as bindingOf

inline fun <reified T : ViewBinding> Fragment.viewBinding(): Lazy<T> {
    val bind = T::class.java.getMethod("bind", View::class.java)
    return bindingOf { bind.invoke(null, it) as T }
}
