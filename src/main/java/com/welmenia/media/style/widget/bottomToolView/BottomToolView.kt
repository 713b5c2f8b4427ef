package com.welmenia.media.style.widget.bottomToolView

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.welmenia.media.style.R

/** A detail page's bottom bar: comment input, comments, like, collect and share. */
class BottomToolView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        inflate(context, R.layout.style_view_bottom_tool, this)
    }

    private val input: TextView = findViewById(R.id.bottom_input)
    private val comment: ImageView = findViewById(R.id.bottom_comment)
    private val commentCount: TextView = findViewById(R.id.bottom_comment_count)
    private val like: ImageView = findViewById(R.id.bottom_like)
    private val likeCount: TextView = findViewById(R.id.bottom_like_count)
    private val collect: ImageView = findViewById(R.id.bottom_collect)
    private val share: ImageView = findViewById(R.id.bottom_share)
    private var helper: BottomToolViewHelper? = null
    private var likes = 0

    fun setBottomToolViewHelper(helper: BottomToolViewHelper) {
        this.helper = helper
    }

    fun setViewStatus(
        isLike: Boolean, likeCount: Int, isCanLike: Boolean, commentCount: Int, isComment: Boolean, isCollect: Boolean
    ) {
        like.isSelected = isLike
        setLikes(likeCount)
        like.isVisible = isCanLike
        this.likeCount.isVisible = isCanLike
        this.commentCount.text = commentCount.toString()
        arrayOf(input, comment, this.commentCount).forEach { it.isVisible = isComment }
        collect.isSelected = isCollect
    }

    private fun setLikes(count: Int) {
        likes = count.coerceAtLeast(0)
        likeCount.text = likes.toString()
    }

    fun initClickEvent(onComment: () -> Unit) {
        input.setOnClickListener { helper?.showCommentInput() }
        comment.setOnClickListener { onComment() }
        like.setOnClickListener {
            helper?.like { status ->
                if (status.isLike != like.isSelected) setLikes(likes + if (status.isLike) 1 else -1)
                like.isSelected = status.isLike
            }
        }
        collect.setOnClickListener { helper?.collect { collect.isSelected = it.isCollect } }
        share.setOnClickListener { helper?.share() }
    }
}
