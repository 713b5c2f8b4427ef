/*
 * Fragment base: init runs on every view creation, and lazyInit runs once per fragment instance,
 * on its first onResume.
 */
package com.welmenia.media.base

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

abstract class BaseLazyFragment(@LayoutRes layoutId: Int) : Fragment(layoutId) {

    private var loaded = false

    abstract fun init()

    abstract fun lazyInit()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        init()
    }

    override fun onResume() {
        super.onResume()
        // loaded is never reset, so a recreated view reruns init but not lazyInit.
        if (!loaded) {
            loaded = true
            lazyInit()
        }
    }
}
