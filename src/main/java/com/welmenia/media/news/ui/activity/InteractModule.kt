/*
 * Loads the counts and states for an article as one pair and wires the bottom tool bar with them.
 * Both requests run in sequence inside DefaultApi's flow; if either fails, catch substitutes
 * default-constructed statistics and status. The comment button alternates between scrolling to
 * the all-comments view and scrolling back to the saved offset.
 */
package com.welmenia.media.news.ui.activity

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout
import com.welmenia.media.news.R
import com.welmenia.media.news.model.NewsDetailModel
import com.welmenia.media.style.api.DefaultApi
import com.welmenia.media.style.model.InteractionStatistics
import com.welmenia.media.style.model.InteractionStatus
import com.welmenia.media.style.widget.bottomToolView.BottomToolView
import com.welmenia.media.style.widget.bottomToolView.BottomToolViewHelper
import kotlinx.coroutines.flow.catch

/** Binds the bottom bar to the server's counts and states: zero and off if they can't be loaded. */
suspend fun launchInteractModule(model: NewsDetailModel, activity: NewsDetailActivity, helper: BottomToolViewHelper) {
    val bottomView = activity.findViewById<BottomToolView>(R.id.bottom_view)
    val scroller = activity.findViewById<ConsecutiveScrollerLayout>(R.id.scrollerLayout)
    DefaultApi.getInteractionStatus(model.id).catch { emit(InteractionStatistics() to InteractionStatus()) }.collect { (statistics, status) ->
        bottomView.setBottomToolViewHelper(helper)
        bottomView.setViewStatus(
            status.isLike, statistics.likeCount, model.isCanLike,
            statistics.commentCount, model.isComment, status.isCollect
        )
        bottomView.initClickEvent {
            // isClickedToComment records which way the last click went; the scroll position before
            // the jump is kept in scrollOffset so the next click can return to it.
            if (activity.isClickedToComment) {
                scroller.scrollTo(0, activity.scrollOffset)
            } else {
                activity.scrollOffset = scroller.scrollY
                scroller.scrollToChild(activity.findViewById(R.id.tv_all_comment))
            }
            activity.isClickedToComment = !activity.isClickedToComment
        }
    }
}
