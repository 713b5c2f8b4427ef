package com.welmenia.media.course

import android.content.Intent
import android.os.Looper
import android.view.View
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.welmenia.media.R
import com.welmenia.media.main.ui.activitys.MainActivity
import com.welmenia.media.news.ui.fragment.CourseVideoFragment
import com.welmenia.media.startServer
import com.welmenia.media.waitUntil
import contentserver.ContentServer
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.URL
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CourseVideoFragmentTest {
    private lateinit var server: ContentServer

    @Before
    fun setUp() {
        val rows = (1..12).joinToString(",") { """{"jumpId":"v$it","title":"c$it","mediaUrl":"m$it"}""" }
        server = startServer("""{"columns":{"course-home":[$rows],"none":[],"grey":[]},
            "videos":[{"id":"v2"}],"config":{"ashNodeId":["grey"]}}""")
    }

    @After
    fun tearDown() = server.stop()

    private fun open(jumpId: String? = null): CourseVideoFragment {
        val a = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("jumpId", jumpId)).setup().get()
        waitUntil { a.supportFragmentManager.fragments.isNotEmpty() }
        return a.supportFragmentManager.fragments[0] as CourseVideoFragment
    }

    private fun CourseVideoFragment.row(i: Int) = binding.recyclerView.findViewHolderForAdapterPosition(i)?.itemView

    private fun CourseVideoFragment.marked() = (0..3).filter { row(it)?.isSelected == true }

    // Advances the clock too: the refresh layout animates before and after loading.
    private fun settle(f: CourseVideoFragment, rows: Int) = waitUntil {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        f.adapter.data.size == rows && f.binding.refreshLayout.state == RefreshState.None
    }

    // First page: first course in the player, not playing, remembered row marked; a tap plays and counts it.
    @Test
    fun firstPageAndTap() {
        val f = open()
        waitUntil { f.adapter.data.size == 10 && f.row(0) != null }
        val player = f.binding.videoPlayer
        assertEquals("m1", player.url)
        assertFalse(player.isPlaying)
        assertEquals(listOf(0), f.marked())
        f.row(1)!!.performClick()
        assertTrue(player.isPlaying)
        assertEquals("m2", player.url)
        waitUntil { f.marked() == listOf(1) }
        waitUntil { URL(server.baseUrl() + "interaction/statistics?id=v2").readText().contains("\"readCount\":1") }
    }

    // Load more appends page 2, no more data ends loading; pull to refresh reloads page 1 keeping the tapped row in the player.
    @Test
    fun loadMoreAndRefresh() {
        val f = open()
        val layout = f.binding.refreshLayout
        settle(f, 10)
        assertTrue(layout.autoLoadMore())
        settle(f, 12)
        assertEquals("c11", f.adapter.data[10].title)
        assertFalse(layout.autoLoadMore())
        f.row(1)!!.performClick()
        assertTrue(layout.autoRefresh())
        settle(f, 10)
        waitUntil { f.marked() == listOf(1) }
        assertEquals("m2", f.binding.videoPlayer.url)
    }

    // Empty column shows the empty view; a failing request (server down) the error view and a toast.
    @Test
    fun emptyAndError() {
        val empty = open("none")
        waitUntil { empty.view!!.findViewById<View>(R.id.state_empty).isShown }
        server.stop()
        val error = open()
        waitUntil { error.view!!.findViewById<View>(R.id.state_error).isShown }
        assertNotNull(ShadowToast.getTextOfLatestToast())
    }

    // Grey mode only for a column listed in the remote settings' ashNodeId.
    @Test
    fun greyMode() {
        assertEquals(View.LAYER_TYPE_HARDWARE, open("grey").binding.root.layerType)
        assertEquals(View.LAYER_TYPE_NONE, open().binding.root.layerType)
    }
}
