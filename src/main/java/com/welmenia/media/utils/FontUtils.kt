/*
 * Switches the app's font between the system default and a downloaded serif file, keeping the
 * chosen type and the file path on TenantOwner. initFont installs a Calligraphy interceptor into
 * ViewPump, and that interceptor uses the serif file as its default path only while the serif type
 * is chosen. setSerifFont and setSystemDefaultFont store the type and then rebuild the
 * interceptor, and recreate restarts the listed screens so their views inflate again. For web
 * pages, fontJsBridge injects a style rule that requests a font URL ending in the shared file
 * name, and createFontWebResourceResponse answers that request with the local file.
 */
package com.welmenia.media.utils

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FileUtils
import com.welmenia.mapview.view.MapView
import com.welmenia.media.basiclib.R
import com.welmenia.media.calendar.CalendarView
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.tbs.DWebView

import io.github.inflationx.calligraphy3.CalligraphyConfig
import io.github.inflationx.calligraphy3.CalligraphyInterceptor
import io.github.inflationx.viewpump.ViewPump

import java.io.FileInputStream

object FontUtils {

    /**
     * Recomputed from GlobalConfig on each read, so it follows any change to the resource base
     * URL.
     */
    val serifUrl get() = GlobalConfig.instance.baseResourceUrl + "font-package/SourceHanSerifCN.otf"

    var curFontType: Int
        get() = TenantOwner.instance.fontType
        set(value) {
            TenantOwner.instance.fontType = value
        }

    /**
     * Any type other than FONT_SERIF, FONT_SYS included, gives null, and initFont passes that null
     * as the default font path.
     */
    private val curFontPath
        get() = if (curFontType == FONT_SERIF) TenantOwner.instance.fontPath else null

    fun initFont() {
        val config = CalligraphyConfig.Builder()
                .setDefaultFontPath(curFontPath)
                .setFontAttrId(R.attr.fontPath)
                .addCustomViewWithSetTypeface(CalendarView::class.java)
                .addCustomViewWithSetTypeface(MapView::class.java)
                .build()
        ViewPump.init(ViewPump.builder()
                .addInterceptor(CalligraphyInterceptor(config))
                .build())
    }

    /**
     * True only when the stored path is non-null and non-empty; the file itself is not checked.
     */
    fun isDownloadSerif(): Boolean {
        return TenantOwner.instance.fontPath?.isNotEmpty() == true
    }

    fun uninstallSerif() {
        // The stored path is cleared only if the deletion succeeds, so after a failed delete the
        // serif still counts as downloaded.
        if (FileUtils.delete(TenantOwner.instance.fontPath)) {
            TenantOwner.instance.fontPath = null
        }
    }

    fun setSerifFont() {
        // The type must be stored before initFont runs, because initFont reads curFontPath, which
        // depends on it.
        curFontType = FONT_SERIF
        initFont()
    }

    fun setSystemDefaultFont() {
        curFontType = FONT_SYS
        initFont()
    }

    fun isFontFile(fontPath: String): Boolean {
        return FileUtils.getFileExtension(fontPath) == "otf" ||
                FileUtils.getFileExtension(fontPath) == "ttf"
    }

    fun recreate() {
        val clz = listOf(
                "com.welmenia.media.main.ui.activitys.MainActivity",
                "com.welmenia.media.center.ui.activity.AccountActivity",
                "com.welmenia.media.center.ui.activity.SettingsActivity",
                "com.welmenia.media.center.ui.activity.FontActivity"
        )
        // Activities are matched by exact class name, so subclasses and renamed activities are
        // skipped.
        ActivityUtils.getActivityList()
                .filter { clz.contains(it.javaClass.name) }
                .forEach { it.recreate() }
    }

    // ///////////////////////////////////////////////////////////////////////////
    // Webview
    // ///////////////////////////////////////////////////////////////////////////

    fun createFontWebResourceResponse(webView: WebView?, webResourceRequest: WebResourceRequest?): WebResourceResponse? {
        val url = webResourceRequest?.url?.toString()
        if (url.isNullOrEmpty()) {
            return null
        }
        // Returning null lets the WebView load the request itself. Only a font request made while
        // the serif is chosen and downloaded is served from the local file.
        if (curFontType == FONT_SERIF && isDownloadSerif()) {
            if (url.contains(FONT_FACE_WEB_NAME)) {
                val file = FileUtils.getFileByPath(curFontPath) ?: return null

                val inputStream = FileInputStream(file)
                return WebResourceResponse("application/x-font-ttf", "UTF8", inputStream)
            }
        }
        return null
    }

    fun fontJsBridge(webView: DWebView) {
        // The rule is injected only when a local serif exists, so the URL it points at is one that
        // createFontWebResourceResponse will answer.
        if (curFontType == FONT_SERIF && isDownloadSerif()) {
            webView.loadUrl(
                    "javascript:!function(){s=document.createElement('style');" +
                            "s.innerHTML=\"@font-face{font-family:$FONT_FAMILY; " +
                            "src:url('****/$FONT_FACE_WEB_NAME');}" +
                            "*{font-family:$FONT_FAMILY !important;}\";" +
                            "document.getElementsByTagName('head')[0].appendChild(s);" +
                            "document.getElementsByTagName('body')[0].style.fontFamily = \"$FONT_FAMILY\";}()"
            )
        }
    }

    private const val FONT_FACE_WEB_NAME = "myFont.ttf"
    private const val FONT_FAMILY = "myFont"

    const val FONT_SYS = 1
    const val FONT_SERIF = 4

}
