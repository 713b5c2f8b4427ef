/*
 * Lets a page show one image full screen in a dialog, with a placeholder view shown while the
 * dialog is open and an optional callback once it opens.
 */
package com.welmenia.media.style.webview.jsbridge

import android.app.Dialog
import android.view.View
import android.webkit.JavascriptInterface
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.welmenia.media.tbs.JsApi
import org.json.JSONArray

class ViewerJsApi(private val activity: FragmentActivity, private val placeholder: View) : JsApi("viewer") {

    private var onImagePreview = {}

    fun setOnImagePreviewCallback(block: () -> Unit) {
        onImagePreview = block
    }

    // urls: a JSON array of image URLs; index: the one shown
    @JavascriptInterface
    fun previewImages(urls: String, index: Int) = activity.runOnUiThread {
        // JavaScript interface calls do not arrive on the main thread, so the dialog is built
        // inside runOnUiThread.
        val image = ImageView(activity)
        val dialog = Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        dialog.setContentView(image)
        image.setOnClickListener { dialog.dismiss() }
        dialog.setOnDismissListener { placeholder.visibility = View.GONE }
        // With urls ["a","b"] and index 1, Glide loads "b". A tap dismisses the dialog, and
        // dismissing hides the placeholder again.
        Glide.with(activity).load(JSONArray(urls).getString(index)).into(image)
        placeholder.visibility = View.VISIBLE
        dialog.show()
        onImagePreview()
    }
}
