package com.welmenia.media

import android.os.Looper
import contentserver.ContentServer
import com.welmenia.media.utils.MMKVHelper
import org.robolectric.Shadows.shadowOf

/** Starts the content server of stubs/ on a free port with [json] and points the app at it. */
fun startServer(json: String): ContentServer =
    ContentServer.start(json, 0).also { MMKVHelper.instance.domain = it.baseUrl() }

/** Runs the main looper until [condition] holds; the server answers on other threads. */
fun waitUntil(timeoutMs: Long = 5000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        check(System.currentTimeMillis() < end) { "condition not met in $timeoutMs ms" }
        Thread.sleep(10)
    }
}
