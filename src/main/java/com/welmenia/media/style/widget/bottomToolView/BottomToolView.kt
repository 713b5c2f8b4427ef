/*
 * A bottom bar for an article: comment input, comment count, like, collect and share.
 * BottomToolView inflates the bar, shows the state given to setViewStatus and forwards clicks to
 * BottomToolViewHelper. The helper holds the article's code, type and share data and runs each
 * server call in the activity's lifecycle scope. Results come back through callbacks on the main
 * thread, and a sent comment is announced on LiveEventBus. Call setBottomToolViewHelper and the
 * helper's setContent before any click wired by initClickEvent can fire.
 */
package com.welmenia.media.style.widget.bottomToolView

import android.app.AlertDialog
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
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

class BottomToolView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /**
     * This init must stay above the view fields: Kotlin runs initializers in declaration order, so
     * the layout is inflated before the findViewById calls below read it.
     */
    init {
        gravity = Gravity.CENTER_VERTICAL
        inflate(context, R.layout.style_view_bottom_tool, this)
    }

    private val input = findViewById<View>(R.id.bottom_input)
    private val comment = findViewById<View>(R.id.bottom_comment)
    private val commentCount = findViewById<TextView>(R.id.bottom_comment_count)
    private val like = findViewById<View>(R.id.bottom_like)
    private val likeCount = findViewById<TextView>(R.id.bottom_like_count)
    private val collect = findViewById<View>(R.id.bottom_collect)
    /**
     * lateinit: the input, like, collect and share clicks throw until setBottomToolViewHelper has
     * run.
     */
    private lateinit var helper: BottomToolViewHelper
    /**
     * likes mirrors the shown like count, so a like response can adjust it by one.
     */
    private var likes = 0

    fun setBottomToolViewHelper(helper: BottomToolViewHelper) = run { this.helper = helper }

    fun setViewStatus(
        isLike: Boolean, likeCount: Int, isCanLike: Boolean, commentCount: Int, isComment: Boolean, isCollect: Boolean
    ) {
        setLike(isLike, likeCount)
        like.isVisible = isCanLike
        this.likeCount.isVisible = isCanLike
        this.commentCount.text = "$commentCount"
        // isComment shows or hides the input box, the comment button and the comment count
        // together.
        arrayOf(input, comment, this.commentCount).forEach { it.isVisible = isComment }
        collect.isSelected = isCollect
    }

    private fun setLike(isLike: Boolean, count: Int) {
        like.isSelected = isLike
        likes = count
        likeCount.text = "$count"
    }

    fun initClickEvent(onComment: () -> Unit) {
        input.setOnClickListener { helper.showCommentInput() }
        comment.setOnClickListener { onComment() }
        like.setOnClickListener {
            // Only a change in liked state moves the count. With 5 likes and not liked, a liked
            // response shows 6; a response matching the current state changes nothing.
            helper.like { if (it.isLike != like.isSelected) setLike(it.isLike, likes + if (it.isLike) 1 else -1) }
        }
        collect.setOnClickListener { helper.collect { collect.isSelected = it.isCollect } }
        findViewById<View>(R.id.bottom_share).setOnClickListener { helper.share() }
    }
}

class BottomToolViewHelper(private val activity: FragmentActivity) {
    private var articleCode: String? = null
    private var dataType = 1
    /**
     * lateinit: share() throws until setContent has supplied the model.
     */
    private lateinit var shareModel: ShareModel

    fun setContent(
        articleCode: String?, articleTopic: String?, dataType: Int, isComment: Boolean, isCanLike: Boolean,
        shareModel: ShareModel
    ) {
        this.articleCode = articleCode
        this.dataType = dataType
        this.shareModel = shareModel
    }

    fun like(callback: (InteractionStatus) -> Unit) = request({ like(articleCode, dataType) }, callback)

    fun collect(callback: (InteractionStatus) -> Unit) = request({ collect(articleCode, dataType) }, callback)

    fun showCommentInput() {
        val edit = EditText(activity).apply { setHint(R.string.style_write_comment) }
        AlertDialog.Builder(activity).setView(edit).setPositiveButton(R.string.style_send) { _, _ ->
            request({ addComment(CommentModel(contentId = articleCode, contentType = dataType, content = "${edit.text}")) }) {
                // On success, true is posted to the comment_success channel for any observer.
                LiveEventBus.get("comment_success", Boolean::class.java).post(true)
            }
        }.show()
    }

    fun share() = activity.share(shareModel)

    private fun <T> request(call: suspend DefaultService.() -> T, onSuccess: (T) -> Unit) {
        activity.lifecycleScope.launch {
            val result = runCatching { DefaultApiRepository.instance.service.call() }
            // Drops the result once the scope is cancelled, such as after the activity is
            // destroyed; runCatching would otherwise have swallowed that cancellation.
            ensureActive()
            // Any failure shows the same request-failed toast.
            result.onSuccess(onSuccess).onFailure { activity.toast(activity.getString(R.string.style_request_failed)) }
        }
    }
}
