package com.welmenia.media.style.widget.bottomToolView

import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.extensions.toast
import com.welmenia.media.style.R
import com.welmenia.media.style.api.DefaultApiRepository
import com.welmenia.media.style.api.DefaultService
import com.welmenia.media.style.model.CommentModel
import com.welmenia.media.style.model.InteractionStatus
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.share.share
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

/** The bottom bar's server side for one content: like, collect, comment and share. */
class BottomToolViewHelper(private val activity: FragmentActivity) {
    private var articleCode: String? = null
    private var dataType = 1
    private var isComment = true
    private var isCanLike = true
    private var shareModel: ShareModel? = null

    fun setContent(
        articleCode: String?, articleTopic: String?, dataType: Int, isComment: Boolean, isCanLike: Boolean,
        shareModel: ShareModel
    ) {
        this.articleCode = articleCode
        this.dataType = dataType
        this.isComment = isComment
        this.isCanLike = isCanLike
        this.shareModel = shareModel
    }

    fun like(callback: (InteractionStatus) -> Unit) {
        if (isCanLike) request({ like(articleCode, dataType) }, callback)
    }

    fun collect(callback: (InteractionStatus) -> Unit) = request({ collect(articleCode, dataType) }, callback)

    fun showCommentInput() {
        if (!isComment) return
        val edit = EditText(activity).apply { setHint(R.string.style_write_comment) }
        AlertDialog.Builder(activity).setView(edit)
            .setPositiveButton(R.string.style_send) { _, _ ->
                val text = edit.text.toString().trim()
                if (text.isNotEmpty()) request({
                    addComment(CommentModel(contentId = articleCode, contentType = dataType, content = text))
                }) { LiveEventBus.get("comment_success", Boolean::class.java).post(true) }
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    fun share() {
        shareModel?.let { activity.share(it) }
    }

    private fun <T> request(call: suspend DefaultService.() -> T, onSuccess: (T) -> Unit) {
        activity.lifecycleScope.launch {
            val result = runCatching { DefaultApiRepository.instance.service.call() }
            ensureActive()
            result.onSuccess(onSuccess).onFailure { activity.toast(activity.getString(R.string.style_request_failed)) }
        }
    }
}
