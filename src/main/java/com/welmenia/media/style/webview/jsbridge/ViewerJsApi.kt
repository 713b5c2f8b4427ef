package com.welmenia.media.style.webview.jsbridge

import android.app.Dialog
import android.view.View
import android.webkit.JavascriptInterface
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.welmenia.media.tbs.JsApi
import org.json.JSONObject

class ViewerJsApi(
    private val activity: FragmentActivity,
    private val placeholder: View
) : JsApi("viewer") {

    private var onImagePreview: (() -> Unit)? = null

    fun setOnImagePreviewCallback(block: () -> Unit) {
        onImagePreview = block
    }

    /** Page call: viewer.previewImages('{"urls":[...],"index":n}'). Shows urls[index] fullscreen. */
    @JavascriptInterface
    fun previewImages(json: String) {
        val obj = runCatching { JSONObject(json) }.getOrNull() ?: return
        val urls = obj.optJSONArray("urls") ?: return
        if (urls.length() == 0) return
        val url = urls.optString(obj.optInt("index").coerceIn(0, urls.length() - 1))
        activity.runOnUiThread {
            if (activity.isFinishing || activity.isDestroyed) return@runOnUiThread
            val image = ImageView(activity)
            val dialog = Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
            dialog.setContentView(image)
            image.setOnClickListener { dialog.dismiss() }
            dialog.setOnDismissListener { placeholder.visibility = View.GONE }
            Glide.with(activity).load(url).into(image)
            placeholder.visibility = View.VISIBLE
            dialog.show()
            onImagePreview?.invoke()
        }
    }
}
