package com.welmenia.media.style.utils

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.style.R
import com.welmenia.media.style.api.DefaultApiRepository
import com.welmenia.media.style.model.CommentModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

class CommentAdapter : BaseQuickAdapter<CommentModel, BaseViewHolder>(R.layout.style_item_comment) {
    override fun convert(holder: BaseViewHolder, item: CommentModel) {
        holder.setText(R.id.nickName, item.nickName).setText(R.id.content, item.content)
            .setText(R.id.createTime, item.createTime)
    }
}

/** Loads a content's comments page by page into a list and reports each outcome to its listener. */
class CommentManager(private val activity: FragmentActivity) {
    private val adapter = CommentAdapter()
    private var listener: OnBindCommentListener? = null
    private var job: Job? = null
    private var page = 0
    private var contentId: String? = null
    private var parentId: String? = null
    private var isComment = true
    private var contentType = 1
    private var sort = 1

    /** isCanLike: comments have no likes on this server; accepted for the callers. */
    fun bindView(
        recyclerView: RecyclerView, contentId: String?, parentId: String?, isComment: Boolean,
        contentType: Int, sort: Int, isCanLike: Boolean
    ) {
        this.contentId = contentId
        this.parentId = parentId
        this.isComment = isComment
        this.contentType = contentType
        this.sort = sort
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = adapter
    }

    fun setOnBindCommentListener(l: OnBindCommentListener) {
        listener = l
    }

    fun refresh() {
        if (isComment) return load(1)
        // Comments closed: shown as empty, nothing asked of the server.
        listener?.run { onCommentEmpty(); onCommentLoadMoreEnable(false); onCommentFinishRefresh() }
    }

    fun loadMore() {
        if (isComment) load(page + 1) else listener?.onCommentFinishRefresh()
    }

    private fun load(pageNum: Int) {
        job?.cancel()
        job = activity.lifecycleScope.launch {
            val result = runCatching {
                DefaultApiRepository.instance.service.commentList(contentId, contentType, parentId, sort, pageNum, 10)
            }
            ensureActive() // a load replaced or released reports nothing
            result.onSuccess {
                page = pageNum
                if (pageNum == 1) adapter.setList(it.data) else adapter.addData(it.data)
                if (pageNum == 1 && it.data.isEmpty()) listener?.onCommentEmpty() else listener?.onCommentContentView()
                listener?.onCommentLoadMoreEnable(it.hasMore)
            }.onFailure { listener?.onCommentError(it) }
            listener?.onCommentFinishRefresh()
        }
    }

    fun release() {
        job?.cancel()
        listener = null
    }

    interface OnBindCommentListener {
        fun onCommentError(e: Throwable)
        fun onCommentFinishRefresh()
        fun onCommentEmpty()
        fun onCommentContentView()
        fun onCommentLoadMoreEnable(enable: Boolean)
    }

    open class OnSimpleBindCommentListener : OnBindCommentListener {
        override fun onCommentError(e: Throwable) {}
        override fun onCommentFinishRefresh() {}
        override fun onCommentEmpty() {}
        override fun onCommentContentView() {}
        override fun onCommentLoadMoreEnable(enable: Boolean) {}
    }
}
