package com.welmenia.media.extensions

import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.os.SystemClock
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.BarUtils
import com.welmenia.media.R

/** A click within 500 ms of the last accepted one is ignored. */
fun View.throttleClick(block: (View) -> Unit) = setOnClickListener {
    val now = SystemClock.elapsedRealtime()
    val last = getTag(R.id.base_tag_click) as? Long
    if (last == null || now - last >= 500) {
        setTag(R.id.base_tag_click, now)
        block(it)
    }
}

fun Array<out View>.throttleClick(block: (View) -> Unit) = forEach { it.throttleClick(block) }

fun dp2px(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density

/** Status bar plus the 44dp title bar. */
fun getStatusBarAndTitleHeight(context: Context): Int = BarUtils.getStatusBarHeight() + dp2px(44f).toInt()

/** Once per view: NewsDetailActivity calls it on each video start. */
fun View.setSystemPadding() {
    if (getTag(R.id.base_tag_padding) == true) return
    setTag(R.id.base_tag_padding, true)
    setPadding(paddingLeft, paddingTop + BarUtils.getStatusBarHeight(), paddingRight, paddingBottom)
}

fun Context.toast(msg: String) = Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()

fun Fragment.toast(msg: String) = requireContext().toast(msg)

/** Encodes spaces, Chinese text etc. and keeps URL syntax, so a URL stays a URL. */
fun String.urlEncode(): String = Uri.encode(this, ":/?&=#%+;,@$[]")

fun emptyString(): String = ""

fun <T : ViewBinding> Fragment.viewBinding(bind: (View) -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) { bind(requireView()) }
