package com.welmenia.media.extensions

import android.content.Context
import android.content.res.Resources
import android.os.SystemClock
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.BarUtils
import com.welmenia.media.R

private const val CLICK_INTERVAL = 500L

/** Clicks within CLICK_INTERVAL ms of the last accepted one are ignored. */
fun View.throttleClick(block: (View) -> Unit) {
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        val last = getTag(R.id.base_tag_click) as? Long
        if (last != null && now - last < CLICK_INTERVAL) return@setOnClickListener
        setTag(R.id.base_tag_click, now)
        block(it)
    }
}

fun Array<out View>.throttleClick(block: (View) -> Unit) = forEach { it.throttleClick(block) }

fun dp2px(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density

/** Status bar plus the 44dp title bar. */
fun getStatusBarAndTitleHeight(context: Context): Int =
    BarUtils.getStatusBarHeight() + dp2px(44f).toInt()

/** Adds the status bar height to the top padding, once per view. */
fun View.setSystemPadding() {
    if (getTag(R.id.base_tag_padding) == true) return
    setTag(R.id.base_tag_padding, true)
    setPadding(paddingLeft, paddingTop + BarUtils.getStatusBarHeight(), paddingRight, paddingBottom)
}

fun Context.toast(msg: String) = Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()

fun Fragment.toast(msg: String) {
    context?.toast(msg)
}

private const val URL_KEPT = "-._~:/?&=#%+;,@!$'()*[]"

/** Percent-encodes (UTF-8) all but unreserved and URL syntax characters, so a URL stays a URL. */
fun String.urlEncode(): String = buildString {
    for (b in this@urlEncode.toByteArray(Charsets.UTF_8)) {
        val c = b.toInt() and 0xff
        if (c < 0x80 && (c.toChar().isLetterOrDigit() || c.toChar() in URL_KEPT)) append(c.toChar())
        else append('%').append("%02X".format(c))
    }
}

fun emptyString(): String = ""

fun <T : ViewBinding> Fragment.viewBinding(bind: (View) -> T): Lazy<T> = FragmentBindingLazy(this, bind)

/** Binds the fragment's current view; binds again when the view has been recreated. */
private class FragmentBindingLazy<T : ViewBinding>(
    private val fragment: Fragment,
    private val bind: (View) -> T
) : Lazy<T> {
    private var cached: T? = null

    override val value: T
        get() {
            val view = fragment.requireView()
            return cached?.takeIf { it.root === view } ?: bind(view).also { cached = it }
        }

    override fun isInitialized() = cached != null
}
