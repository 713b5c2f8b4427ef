/*
 * Loads paged comments into a RecyclerView and reports each outcome to a listener. bindView
 * attaches the adapter and, when comments are on, points request at the comment list API with 10
 * per page; otherwise request yields an empty last page. refresh and loadMore both go through
 * load, which cancels any earlier request and records the last page that loaded. Call bindView and
 * set the listener before refresh, and call release when the screen goes away.
 */
package com.welmenia.media.style.utils

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.network.PageModel
import com.welmenia.media.style.R
import com.welmenia.media.style.api.DefaultApiRepository
import com.welmenia.media.style.model.CommentModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

class CommentManager(private val activity: FragmentActivity) {
    private val adapter = object : BaseQuickAdapter<CommentModel, BaseViewHolder>(R.layout.style_item_comment) {
        override fun convert(holder: BaseViewHolder, item: CommentModel) {
            holder.setText(R.id.nickName, item.nickName).setText(R.id.content, item.content)
                .setText(R.id.createTime, item.createTime)
        }
    }
    private var listener: OnBindCommentListener = OnSimpleBindCommentListener()
    private var job: Job? = null
    /**
     * page is the last page that loaded, 0 before any, so loadMore then asks for page 1; after
     * pages 1 and 2 it asks for 3. A failed load leaves page unchanged, so the next loadMore
     * retries the same page.
     */
    private var page = 0
    // comments closed or unbound: empty
    private var request: suspend (Int) -> PageModel<CommentModel> = { PageModel(it, false, mutableListOf()) }

    fun bindView(
        recyclerView: RecyclerView, contentId: String?, parentId: String?, isComment: Boolean,
        contentType: Int, sort: Int, isCanLike: Boolean
    ) {
        if (isComment) request = {
            DefaultApiRepository.instance.service.commentList(contentId, contentType, parentId, sort, it, 10)
        }
        recyclerView.adapter = adapter
    }

    fun setOnBindCommentListener(l: OnBindCommentListener) = run { listener = l }

    fun refresh() = load(1)

    fun loadMore() = load(page + 1)

    private fun load(pageNum: Int) {
        job?.cancel()
        job = activity.lifecycleScope.launch {
            // runCatching also catches the CancellationException of a cancelled job, which is why
            // ensureActive runs next to rethrow it.
            val result = runCatching { request(pageNum) }
            ensureActive() // a replaced or released load reports nothing
            listener.run {
                result.onSuccess {
                    page = pageNum
                    // Page 1 replaces the list and later pages append; an empty page 1 reports
                    // empty, and any other success reports content.
                    if (pageNum == 1) adapter.setList(it.data) else adapter.addData(it.data)
                    if (pageNum == 1 && it.data.isEmpty()) onCommentEmpty() else onCommentContentView()
                    onCommentLoadMoreEnable(it.hasMore)
                }.onFailure { onCommentError(it) }
                // Called after success and failure alike, as long as the job was not cancelled.
                onCommentFinishRefresh()
            }
        }
    }

    fun release() = job?.cancel()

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
