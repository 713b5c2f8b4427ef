/*
 * Unit-tests utility objects under Robolectric: font switching for inflated views and for web
 * content, URL building, and the stored user record. A final test checks a layout binding's root
 * id. font writes a one-character file into the data directory and records its path as the
 * downloaded serif font.
 */
package com.welmenia.media.utils

import android.net.Uri
import android.view.LayoutInflater
import android.webkit.WebResourceRequest
import android.widget.TextView
import com.welmenia.media.*
import com.welmenia.media.main.ui.activitys.MainActivity
import com.welmenia.media.model.*
import com.welmenia.media.news.databinding.NewsActivityHeadlineDetailBinding
import com.welmenia.media.tbs.DWebView
import contentserver.ContentServer
import java.io.File
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment.getApplication
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UtilsTest {
    private var server: ContentServer? = null

    /**
     * The file holds just "f", which fontFiles later reads back through the web font response.
     */
    private fun font() = File(StorageUtils.dataFilesPath, "f.otf").apply { writeText("f"); TenantOwner.instance.fontPath = path }

    @After
    fun stop() { server?.stop() }

    // FontUtils: fonts of new views, recreate
    @Test
    fun viewFonts() = with(FontUtils) {
        server = startServer("{}")
        font()
        val main = buildActivity(MainActivity::class.java).setup()
        val old = main.get()
        // Inflates a fresh title view in the current activity and reads its typeface's family name
        // through the shadow.
        fun family() = shadowOf(main.get().layoutInflater.inflate(R.layout.platform_title_share, null)
            .findViewById<TextView>(R.id.platform_title).typeface).fontDescription.familyName
        // Choosing the serif font and recreating replaces the activity. Waiting for the new
        // instance makes family() read from it.
        setSerifFont()
        recreate()
        waitUntil { main.get() !== old }
        assertEquals("f.otf", family())
        setSystemDefaultFont()
        assertNotEquals("f.otf", family())
    }

    // FontUtils: files, web font
    @Test
    fun fontFiles() = with(FontUtils) {
        val file = font()
        val web = DWebView(getApplication(), null)
        // A dynamic proxy answers every call on the request with the parsed URI, which is enough
        // for reading its URL.
        fun serve(url: String) = createFontWebResourceResponse(web, Proxy.newProxyInstance(javaClass.classLoader,
            arrayOf(WebResourceRequest::class.java)) { _, _, _ -> Uri.parse(url) } as WebResourceRequest)
        fontJsBridge(web)
        // Under the system font, the bridge loads nothing and no font response is served.
        assertNull(shadowOf(web).lastLoadedUrl ?: serve("myFont.ttf"))
        setSerifFont()
        fontJsBridge(web)
        // With serif chosen, the bridge's last load contains an @font-face rule.
        assertTrue("@font-face" in shadowOf(web).lastLoadedUrl)
        // A font request is answered with the file's contents, while a CSS request gets no
        // response.
        assertEquals("f", serve("myFont.ttf")!!.data.reader().readText())
        assertNull(serve("a.css"))
        assertTrue(isFontFile("a.otf") && !isFontFile("a.txt") && isDownloadSerif())
        uninstallSerif()
        // Uninstalling deletes the file and clears the downloaded state.
        assertFalse(file.exists() || isDownloadSerif())
    }

    // PathUtils
    @Test
    fun paths() = with(PathUtils) {
        // Relative paths are joined to the domain and percent-encoded: the space becomes %20 and
        // the CJK character its three UTF-8 bytes.
        assertEquals(MMKVHelper.instance.domain + "p/a%20%E4%B8%AD", absolutePath("p/a 中"))
        assertEquals("http://e", absolutePath("http://e"))
        UserSaved.saveUserInfo(UserInfo())
        // Without a token the URL is unchanged. With one, scToken and scTenant are appended after
        // ? or, if a query exists, after &.
        assertEquals("u", withTokenUrl("u"))
        UserSaved.saveUserInfo(UserInfo("t"))
        val query = "scToken=t&scTenant=" + ManifestUtils.getMetaData("TENANT")
        assertEquals("u?$query", withTokenUrl("u"))
        assertEquals("u?a=1&$query", withTokenUrl("u?a=1"))
    }

    // UserSaved
    @Test
    fun userStore() = with(UserSaved) {
        // Updating fails while no user is saved; token is then empty and tokenOrNull is null.
        assertFalse(updateUserInfo { nickName = "n" })
        assertEquals(listOf("", null), listOf(token, tokenOrNull))
        val user = UserInfo("t", thirdPartyInfo = mutableListOf(ThirdPartyInfo("wx", false), ThirdPartyInfo("qq", true)))
        assertTrue(saveUserInfo(user) && updateUserInfo { nickName = "n" })
        assertEquals(user.copy(nickName = "n"), userInfo)
        // token and tokenOrNull carry the Bearer prefix, while baseToken is the raw value.
        assertEquals(listOf("Bearer t", "t", "Bearer t"), listOf(token, baseToken, tokenOrNull))
        assertTrue(isThirdBind("qq") && !isThirdBind("wx"))
        // updateThirdStatus turns on the existing wx binding and reports success.
        assertTrue(updateThirdStatus("wx", true) && isThirdBind("wx"))
    }

    // headline binding
    @Test
    fun headlineBinding() =
        assertEquals(R.id.rootView, NewsActivityHeadlineDetailBinding.inflate(LayoutInflater.from(getApplication())).root.id)
}
