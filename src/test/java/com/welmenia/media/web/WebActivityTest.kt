/*
 * Runs Robolectric tests of WebActivity's JavaScript bridge objects and its title bar. js builds a
 * fresh WebActivity for one fixed URL and returns the object registered under the given name on
 * its WebView. Because js replaces web each time, view and sent afterwards refer to that newest
 * activity. sent takes the intent the activity started and unwraps the inner intent carried in
 * EXTRA_INTENT.
 */
package com.welmenia.media.web

import android.content.Intent
import android.net.Uri
import android.view.*
import android.webkit.WebView
import android.widget.TextView
import com.welmenia.media.R
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.model.UserInfo
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.ui.activity.WebActivity
import com.welmenia.media.style.webview.jsbridge.*
import com.welmenia.media.utils.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class WebActivityTest {
    private val url = "http://x/p"
    private lateinit var web: WebActivity
    /**
     * view is a getter, so it is evaluated on every use and shadows the WebView of whichever
     * activity web holds at that moment.
     */
    private val view get() = shadowOf(web.findViewById<WebView>(R.id.web_view))

    private fun js(name: String): Any {
        web = Robolectric.buildActivity(WebActivity::class.java, Intent().putExtra("url", url)).setup().get()
        return view.getJavascriptInterface(name)
    }

    private fun sent(): Intent = shadowOf(web).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT)!!

    @Test fun viewer() {
        val viewer = js("viewer") as ViewerJsApi
        var called = false
        viewer.setOnImagePreviewCallback { called = true }
        // Index 1 selects "b", so the image in the preview dialog must carry a Glide request whose
        // model is b.
        viewer.previewImages("""["a","b"]""", 1)
        val image = ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        assertTrue(called && "model=b," in image.getTag(R.id.glide_custom_view_target_tag).toString())
        assertEquals(View.VISIBLE, web.findViewById<View>(R.id.web_placeholder).visibility)
    }

    @Test fun share() {
        (js("share") as ShareJsApi).share(url, "T", null, null)
        sent().run { assertEquals(Intent.ACTION_SEND, action); assertEquals("T $url", getStringExtra(Intent.EXTRA_TEXT)) }
    }

    @Test fun sharePoster() {
        (js("sharePoster") as SharePosterJsApi).sharePoster(url)
        // A poster share attaches the page URL as the stream extra.
        assertEquals(Uri.parse(url), sent().getParcelableExtra(Intent.EXTRA_STREAM))
    }

    @Test fun login() { // and the page URL's token
        val token = { (js("login") as LoginJsApi).getToken() }
        // Each call to token builds a new activity, so it reads the login state saved at that
        // moment.
        assertEquals("not logged in", token())
        UserSaved.saveUserInfo(UserInfo(token = "t1"))
        assertEquals("Bearer t1", token())
        // Once a user is saved, the page loads the token-bearing form of its URL.
        assertEquals(PathUtils.withTokenUrl(url), view.lastLoadedUrl)
    }

    @Test fun title() { // none, then a group's page as news detail opens it
        val title = { web.findViewById<TextView>(R.id.web_title) }
        // js is used here only to build the activity, and the tenant object it returns is ignored.
        js("tenant")
        assertFalse(title().isShown)
        // startDetails with these arguments and a name opens a WebActivity whose title bar shows
        // that name.
        web.startDetails("2", "24", "g", name = "G")
        web = Robolectric.buildActivity(WebActivity::class.java, shadowOf(web).nextStartedActivity).setup().get()
        assertTrue(title().isShown && title().text == "G")
    }

    @Test fun tenant() = assertEquals(GlobalConfig.instance.tenant, (js("tenant") as GetTenantJsApi).getTenant())
}
