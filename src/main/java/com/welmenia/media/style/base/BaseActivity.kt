/*
 * Base activity that takes its layout through the constructor and wraps the base context with
 * ViewPump so that view inflation goes through it. It also offers helpers for a transparent light
 * status bar, a lazily created view binding and a title lookup.
 */
package com.welmenia.media.style.base

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.BarUtils
import com.welmenia.media.extensions.setSystemPadding
import com.welmenia.media.style.R
import io.github.inflationx.viewpump.ViewPumpContextWrapper

open class BaseActivity(@LayoutRes layoutId: Int) : AppCompatActivity(layoutId) {

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    /**
     * Calls the binding class's static bind(View) on the content frame's first child, which is the
     * root of the constructor's layout, so read it only after super.onCreate has set that layout;
     * NONE skips locking, so read it on the main thread.
     */
    inline fun <reified T : ViewBinding> viewBinding(): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) {
        T::class.java.getMethod("bind", View::class.java)
            .invoke(null, findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)) as T
    }

    fun showTitleBarLightCompat(titleBar: View) {
        BarUtils.transparentStatusBar(this)
        BarUtils.setStatusBarLightMode(this, true)
        titleBar.setSystemPadding()
    }

    /**
     * Searches only under the receiver view and does nothing if that view has no tv_title.
     */
    fun View.setTitleCompat(title: CharSequence) {
        findViewById<TextView>(R.id.tv_title)?.text = title
    }
}
