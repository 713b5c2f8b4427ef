/*
 * Runs Robolectric tests of VideoDetailActivity against a local content server that is started
 * with an inline JSON fixture and stopped after each test. Each test opens the screen through
 * open, which replaces the activity held in a, so all view helpers read the most recently opened
 * screen. Tests then poll with waitUntil for asynchronous loads instead of asserting at once.
 */
package com.welmenia.media.video

import android.app.Activity
import android.content.pm.ActivityInfo.*
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.welmenia.media.*
import com.welmenia.media.global.Configuration
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.utils.VideoMuteHolder
import com.welmenia.media.video.R.id.*
import com.welmenia.media.video.ui.activity.VideoDetailActivity
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class VideoDetailActivityTest {
    /**
     * In the fixture, only v1 has a title, isMediaGroup, a likeCount of 3 and all eleven comments,
     * while v2 has just an id and url, so v2 exercises the empty and hidden cases.
     */
    private val server = startServer("""{"videos":[{"id":"v1","title":"T","url":"u","isMediaGroup":true,"likeCount":3},
        {"id":"v2","url":"u"}],"comments":[${List(11) { "{\"contentId\":\"v1\"}" }.joinToString()}]}""")
    private lateinit var a: Activity

    @After
    fun stop() = server.stop()

    private fun open(id: String) {
        // The bare Activity only records the intent that startDetails would launch, so the detail
        // screen is built from exactly the extras that startDetails puts in.
        val s = Robolectric.buildActivity(Activity::class.java).get().apply { startDetails("2", "2", id) }
        a = Robolectric.buildActivity(VideoDetailActivity::class.java, Shadows.shadowOf(s).nextStartedActivity).setup().get()
        waitUntil { !shown(state_loading) }
    }
    private fun <T : View> v(id: Int): T = a.findViewById(id)
    private fun text(id: Int) = v<TextView>(id).text.toString()
    /**
     * The lookup is scoped to a container because state_empty and state_error appear under both
     * video_state and state_layout_discuss, and an unscoped findViewById would return only the
     * first match.
     */
    private fun shown(id: Int, at: Int = video_state) = v<View>(at).findViewById<View>(id).isShown
    private fun count() = v<RecyclerView>(comment).adapter!!.itemCount
    private fun click(id: Int) = v<View>(id).performClick()

    // title and player
    @Test
    fun titleAndPlayer() {
        // Muting starts false on the manager but true on the holder, so the wait below passes only
        // once the screen copies the held mute choice into the manager.
        val m = GSYVideoManager.instance().apply { isNeedMute = false }
        VideoMuteHolder.getInstance().isMute = true
        open("v1")
        waitUntil { m.player === v<View>(video_player) && m.player.isPlaying && m.isNeedMute }
        assertEquals("T" to "u", text(title_view) to m.player.url)
        // The screen's fullscreen handling should request landscape, and clearing fullscreen
        // should request portrait again.
        m.player.fullscreenButton.performClick()
        assertEquals(SCREEN_ORIENTATION_LANDSCAPE, a.requestedOrientation)
        m.player.clearFullscreen()
        assertEquals(SCREEN_ORIENTATION_PORTRAIT, a.requestedOrientation)
    }

    // comments
    @Test
    fun comments() {
        open("v2")
        waitUntil { shown(state_empty, state_layout_discuss) }
        open("v1")
        // The first page shows 10 of the 11 fixture comments, so the 11th arrives only after the
        // load-more request runs on the flushed foreground scheduler.
        waitUntil { count() == 10 }
        v<SmartRefreshLayout>(refreshLayout).autoLoadMore()
        Robolectric.flushForegroundThreadScheduler()
        waitUntil { count() == 11 }
        // A comment_success event makes the list reload from its first page, which brings the
        // count back from 11 to 10.
        LiveEventBus.get<Boolean>("comment_success").post(true)
        waitUntil { count() == 10 }
        // With the server stopped, the request after the tap fails, and the discussion area shows
        // its error state.
        server.stop()
        click(bottom_comment)
        waitUntil { shown(state_error, state_layout_discuss) }
    }

    // disclaimer link
    @Test
    fun disclaimer() {
        // The disclaimer lives on a shared singleton, so the test sets it to null again at the
        // end.
        Configuration.instance.disclaimer = "D"
        open("v2")
        // v2 hides the link even while a disclaimer is set.
        assertFalse(shown(tv_responsibility))
        open("v1")
        click(tv_responsibility)
        assertEquals("D", ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text)
        Configuration.instance.disclaimer = null
        open("v1")
        assertFalse(shown(tv_responsibility))
    }

    // bottom bar
    @Test
    fun bottomBar() {
        open("v1")
        // The like count comes from the fixture's 3, and the comment count comes from all 11
        // fixture comments.
        waitUntil { text(bottom_like_count) == "3" && text(bottom_comment_count) == "11" }
        click(bottom_like)
        click(bottom_collect)
        // One like moves the count from 3 to 4.
        waitUntil { v<View>(bottom_collect).isSelected && text(bottom_like_count) == "4" }
        // The reopened screen must show the like and collect as selected, which it can know only
        // from the server's stored state.
        open("v1")
        waitUntil { v<View>(bottom_like).isSelected && v<View>(bottom_collect).isSelected }
    }

    // unknown id
    @Test
    fun unknownId() {
        // The server answers 404 for an id it does not hold, and open already waits until loading
        // ends.
        open("nope")
        assertTrue(shown(state_error))
    }
}
