package com.welmenia.media

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.welmenia.media.main.ui.activitys.MainActivity
import contentserver.ContentServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.nio.file.Paths

/**
 * The app's start under Robolectric, its host here (README: Start): the content server of stubs/
 * runs on the sample data, the domain setting points at it, and MainActivity's first screen is
 * printed. Not part of the test suite (its name matches no test pattern).
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        val server = ContentServer.start(Paths.get("stubs/contentserver/sample-data.json"), 0)
        com.welmenia.media.utils.MMKVHelper.instance.domain = server.baseUrl()
        println("content server: ${server.baseUrl()}")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { texts(activity.window.decorView).size > 3 }
        println("MainActivity shows:")
        texts(activity.window.decorView).forEach { println("  $it") }
        server.stop()
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
