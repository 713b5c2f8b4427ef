/*
 * Tests comments, following, the like and collect bar, and reading points on the news detail
 * screen. The content server holds a media-group item n1 with 5 likes and 12 comments, and a plain
 * item n2. open waits until the bottom comment count shows text. Each result is checked on screen
 * and, where the API can report it, on the server too.
 */
package com.welmenia.media.news

import android.content.DialogInterface.BUTTON_POSITIVE
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welmenia.media.*
import com.welmenia.media.model.UserInfo
import com.welmenia.media.news.ui.activity.NewsDetailActivity
import com.welmenia.media.style.api.DefaultApiRepository
import com.welmenia.media.style.model.CommentModel
import com.welmenia.media.utils.UserSaved
import kotlinx.coroutines.runBlocking
import org.junit.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.util.ReflectionHelpers.getField

@RunWith(RobolectricTestRunner::class)
class NewsDetailInteractionTest {
    private val server = startServer("""{"news":[{"id":"n1","title":"T","isMediaGroup":true,"groupId":"g","likeCount":5},
        {"id":"n2","title":"U"}],"comments":[${(1..12).joinToString { """{"contentId":"n1","content":"c$it"}""" }}]}""")
    private val api = DefaultApiRepository.instance.service

    @After fun stop() = server.stop()

    private fun open(id: String) = Robolectric.buildActivity(NewsDetailActivity::class.java,
        Intent().putExtra("id", id).putExtra("contentType", 1)
    ).setup().get().apply { waitUntil { text(R.id.bottom_comment_count) > "" } }

    private fun NewsDetailActivity.v(id: Int) = findViewById<View>(id)
    private fun NewsDetailActivity.text(id: Int) = "${(v(id) as TextView).text}"
    private fun NewsDetailActivity.comments() = ((v(R.id.commentRecyclerView) as RecyclerView).adapter as BaseQuickAdapter<*, *>).data

    @Test
    fun comments() {
        with(open("n2")) {
            // A ViewStub leaves the view tree once inflated, so null here means the empty comment
            // view was shown.
            waitUntil { v(R.id.comment_empty_viewStub) == null }
            // A comment added through the API appears only after the comment manager refreshes;
            // then the list has one row and the comment state view is hidden.
            runBlocking { api.addComment(CommentModel(contentId = "n2", content = "c")) }
            mCommentManager.refresh()
            waitUntil { comments().size == 1 }
            assertFalse(getField<View>(this, "mCommentStateLayout").isShown)
        }
        val a = open("n1")
        val more = { getField<Boolean>(a.v(R.id.refreshLayout), "mEnableLoadMore") }
        // The first page shows 10 of the 12 comments with load more enabled. Loading more adds the
        // last 2 and disables it.
        waitUntil { a.comments().size == 10 && more() }
        a.mCommentManager.loadMore()
        waitUntil { a.comments().size == 12 && !more() }
        a.v(R.id.bottom_input).performClick()
        val d = ShadowAlertDialog.getLatestAlertDialog()
        (Shadows.shadowOf(d).view as TextView).setText("new")
        d.getButton(BUTTON_POSITIVE).performClick()
        waitUntil { "content=new" in "${a.comments()[0]}" }
        // Starting a server on an empty store and stopping it at once leaves the app pointed at a
        // closed port, so the refresh fails and the empty view is inflated.
        startServer("{}").stop()
        a.mCommentManager.refresh()
        waitUntil { a.v(R.id.comment_empty_viewStub) == null }
    }

    @Test
    fun follow() {
        val a = open("n1")
        val views = listOf(R.id.tv_focus, R.id.media_follow).map { a.v(it) }
        // The first view follows and the second unfollows. Each time both views must show the same
        // state, and the API's detail must agree.
        for ((v, on) in views.zip(listOf(true, false))) {
            v.performClick()
            waitUntil { views.all { it.isSelected == on } }
            assertEquals(on, runBlocking { api.newsDetail("n1") }.groupIsFans)
        }
    }

    @Test
    fun bottomBar() {
        runBlocking { api.collect("n1", 1) }
        val a = open("n1")
        val bar = { "${a.text(R.id.bottom_like_count)} ${a.text(R.id.bottom_comment_count)} ${a.v(R.id.bottom_like).isSelected} ${a.v(R.id.bottom_collect).isSelected}" }
        // 5 likes and 12 comments, not liked, and collected through the API before opening.
        assertEquals("5 12 false true", bar())
        a.v(R.id.bottom_like).performClick()
        a.v(R.id.bottom_collect).performClick()
        // Liking raises the count to 6, and tapping collect turns it off.
        waitUntil { bar() == "6 12 true false" }
        assertEquals("true false", runBlocking { api.status("n1") }.run { "$isLike $isCollect" })
        waitUntil { a.comments().size == 10 }
        // The first tap on the comment button scrolls to the all-comments header, and the second
        // returns to the top.
        for (y in listOf(a.v(R.id.tv_all_comment).top, 0)) {
            a.v(R.id.bottom_comment).performClick()
            assertEquals(y, a.v(R.id.scrollerLayout).scrollY)
        }
    }

    @Test
    fun readPoints() {
        open("n1")
        UserSaved.saveUserInfo(UserInfo(token = "t"))
        // The first open happens before a token is saved. Only after the token is saved does
        // opening n1 again raise the value from 10 to 20.
        val points = { runBlocking { api.addIntegralRead("n2") } }
        assertEquals(10, points())
        open("n1")
        waitUntil { points() == 20 }
    }
}
