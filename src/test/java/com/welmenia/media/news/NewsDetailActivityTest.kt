/*
 * Drives the news detail screen under Robolectric against a content server holding an article (id
 * 1) and a media-group item (id 2) related to it. open starts the activity for an id and waits
 * until the loading view is hidden. The helpers read texts, the WebView, the extras of the next
 * started activity and the shadow TextToSpeech engine. The tests cover each header kind, retrying
 * after an error, related items, listening, text size, the top video, scrolling and the group
 * page.
 */
package com.welmenia.media.news

import android.content.Intent
import android.view.*
import android.webkit.*
import android.widget.*
import androidx.appcompat.app.*
import androidx.lifecycle.ViewModelProvider
import com.shuyu.gsyvideoplayer.*
import com.welmenia.media.*
import com.welmenia.media.global.*
import com.welmenia.media.news.R.id.*
import com.welmenia.media.news.ui.activity.*
import com.welmenia.media.news.viewmodels.NewsDetailViewModel
import com.welmenia.media.utils.*
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.*

@RunWith(RobolectricTestRunner::class)
class NewsDetailActivityTest {
    // Item 1 has split body text, a content path, one related id and two job rows; item 2 is a
    // media group with a top video. This is a var because opening() replaces the server with other
    // data.
    var server = startServer("""{"news":[{"id":"1","title":"T","author":"A","publishTime":"P","text":"p\n\n q","contentPath":"c",
    "related":["2"],"jobObject":[{"members":"N"},{"jobName":"E","members":"M"}]},
    {"id":"2","title":"U","isMediaGroup":true,"groupId":"g","groupName":"G","publishTime":"P","topVideoUrl":"v"}]}""")
    lateinit var a: NewsDetailActivity

    @After fun stop() = server.stop()

    fun open(id: String) {
        a = Robolectric.buildActivity(NewsDetailActivity::class.java, Intent().putExtra("id", id).putExtra("contentType", 1)).setup().get()
        waitUntil { !v(state_loading).isShown }
    }

    fun v(id: Int) = a.findViewById<View>(id)
    // Reads a TextView directly, or the first child of a view group, so a container such as
    // ll_editor_container yields the text of its first row.
    fun text(vararg ids: Int) = ids.joinToString(" ") { (v(it) as? TextView ?: (v(it) as ViewGroup).getChildAt(0) as TextView).text }
    // SystemClock.sleep moves Robolectric's clock 500 ms forward, so successive clicks are that
    // far apart in app time.
    fun click(id: Int) = v(id).performClick().also { android.os.SystemClock.sleep(500) }
    fun web() = v(webView) as WebView
    fun next(key: String) = shadowOf(a).nextStartedActivity.getStringExtra(key)
    fun tts() = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
    // Returns the screen y of the view's top edge; getLocationOnScreen fills x first and y second.
    fun top(id: Int) = IntArray(2).also { v(id).getLocationOnScreen(it) }[1]

    @Test
    fun opening() {
        MMKVHelper.instance.fontSize = 115
        Configuration.instance.disclaimer = "D"
        open("1")
        // The web view must have loaded content path c from the server's base URL, and its text
        // zoom must equal the stored font size 115.
        assertEquals("T A P E: M ${server.baseUrl()}c 115",
            "${text(tv_title, tv_tag, tv_time, ll_editor_container)} ${shadowOf(web()).lastLoadedUrl} ${web().settings.textZoom}")
        open("2")
        // D comes from the disclaimer set before the first open.
        assertEquals("G P D", text(tv_name, tv_time_group, tv_responsibility))
        open("x")
        assertTrue(v(state_error).isShown)
        // The new server does hold id x, so tapping the error view reloads the page and the title
        // X appears.
        server.stop()
        server = startServer("""{"news":[{"id":"x","title":"X"}]}""")
        click(state_error)
        waitUntil { text(tv_title) == "X" }
    }

    @Test
    fun related() {
        open("1")
        with(v(recyclerView_related) as ViewGroup) {
            waitUntil { childCount == 1 }
            getChildAt(0).performClick()
        }
        assertEquals("2", next("id"))
    }

    @Test
    fun listen() {
        open("1")
        click(iv_listen)
        // Id 1 marks the second queued text as current. After the stop, resuming repeats from p,
        // so the spoken list is T, p, q and then p, q.
        tts().utteranceProgressListener.onStart("1")
        click(iv_listen)
        assertTrue(tts().isStopped)
        click(iv_listen)
        assertEquals("[T, p, q, p, q]", "${tts().spokenTextList}")
        // With VOICE_ID removed from the manifest meta-data, the reopened screen hides the listen
        // button.
        shadowOf(a.packageManager).getInternalMutablePackageInfo(a.packageName).applicationInfo!!.metaData.remove("VOICE_ID")
        open("1")
        assertFalse(v(iv_listen).isShown)
    }

    @Test
    fun textSize() {
        open("1")
        click(iv_more)
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 3, 3)
        assertEquals(130, web().settings.textZoom)
    }

    @Test
    fun topVideo() {
        VideoMuteHolder.getInstance().isMute = true
        open("2")
        // the title bar above the player, the title below it
        assertTrue(top(iv_back) + v(iv_back).height <= top(video_player) && top(video_player) + v(video_player).height <= top(tv_title))
        // Waits until the shared player manager has applied the stored mute choice before taking
        // its current player.
        val player = GSYVideoManager.instance().apply { waitUntil { isNeedMute } }.player
        player.fullscreenButton.performClick()
        val land = a.requestedOrientation
        player.clearFullscreen()
        click(iv_listen)
        player.startPlayLogic()
        // Fullscreen asked for landscape (0), clearing it asked for portrait (1), and starting
        // playback stopped the speech begun just before.
        assertEquals("0 1 true", "$land ${a.requestedOrientation} ${tts().isStopped}")
        // a later detail load leaves the player as the user left it
        player.onVideoPause()
        // Running initialize again reloads the detail, and the player the user paused must stay
        // paused.
        ViewModelProvider(a)[NewsDetailViewModel::class.java].run { initialize(); waitUntil { detailLiveData.value != null } }
        assertFalse(player.isPlaying)
    }

    // A 200dp-high screen makes the page taller than the view, so it can scroll.
    @Test @Config(qualifiers = "h200dp")
    fun scroll() {
        open("1")
        v(scrollerLayout).scrollTo(0, 999)
        shadowOf(a.mainLooper).idleFor(java.time.Duration.ofSeconds(1))
        // After scrolling past the header and letting the fade run for a second, the top title is
        // fully opaque.
        assertEquals(1f, v(tv_top_title).alpha)
        shadowOf(web()).webChromeClient.onShowCustomView(View(a)) {}
        // The first back leaves the web custom view and the second finishes the activity, with the
        // web view visible again.
        repeat(2) { a.onBackPressed() }
        assertTrue(a.isFinishing && web().isShown)
    }

    @Test
    fun groupPage() {
        open("2")
        click(iv_head)
        // The group page URL ends with page/24/ followed by the group id g.
        assertTrue(next("url")!!.endsWith("page/24/g"))
    }
}
