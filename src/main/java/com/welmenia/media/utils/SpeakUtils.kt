/*
 * Reads a list of texts aloud with the platform TextToSpeech engine, as a lifecycle observer of
 * the activity. The engine is built in onCreate and shut down in onDestroy, so speakList, pause
 * and resume work only between those two calls. speakFrom queues each item from a start index and
 * uses the item's index as its utterance id. While speaking is on, the progress listener records
 * which item is playing; after the last item ends, it clears the flag and runs the completion
 * block on the UI thread. pause clears the flag before stopping, so resume restarts at the
 * recorded item.
 */
package com.welmenia.media.utils

import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import androidx.activity.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.util.Locale

/** Reads texts aloud with Android's TextToSpeech (the iFlytek SDK is not served); the engine starts on ON_CREATE. */
class SpeakUtils(private val activity: ComponentActivity) : DefaultLifecycleObserver {
    private lateinit var tts: TextToSpeech
    private var items: List<String> = emptyList()
    // The item being spoken (utterance id = its index): where resume() starts again.
    @Volatile
    private var index = 0
    // Off while paused, so late callbacks of the stopped queue are ignored.
    @Volatile
    private var speaking = false
    private var onComplete: (() -> Unit)? = null

    override fun onCreate(owner: LifecycleOwner) {
        // The language is set in the engine's init callback, which runs once the engine has
        // started.
        tts = TextToSpeech(activity) { tts.language = Locale.CHINA }
        tts.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
            override fun onStart(utteranceId: String) {
                // Utterance ids are item indices, so toInt recovers the position: onStart("3")
                // while speaking makes resume start again at the fourth item.
                if (speaking) index = utteranceId.toInt()
            }

            override fun onDone(utteranceId: String) {
                // Only the end of the last item counts as completion, and only while speaking.
                // With an empty list lastIndex is -1, which no id matches.
                if (speaking && utteranceId.toInt() == items.lastIndex) activity.runOnUiThread {
                    speaking = false
                    onComplete?.invoke()
                }
            }

            @Deprecated("Deprecated in Java")
            override fun onError(utteranceId: String) = Unit
        })
    }

    override fun onDestroy(owner: LifecycleOwner) {
        speaking = false
        tts.shutdown()
    }

    fun setOnComplete(block: () -> Unit) {
        onComplete = block
    }

    fun speakList(list: List<String>) {
        items = list
        speakFrom(0)
    }

    fun pause() {
        speaking = false
        tts.stop()
    }

    fun resume() = speakFrom(index)

    private fun speakFrom(start: Int) {
        // QUEUE_FLUSH on the first item drops anything still queued, and the rest are appended in
        // order. With five items and start 2, items 2, 3 and 4 are queued under the ids "2", "3"
        // and "4".
        index = start
        speaking = true
        for (i in start until items.size) {
            tts.speak(items[i], if (i == start) TextToSpeech.QUEUE_FLUSH else TextToSpeech.QUEUE_ADD, null, "$i")
        }
    }

    companion object {
        @JvmStatic
        fun isIFlytekEnable() = !ManifestUtils.getVoiceId().isNullOrEmpty()
    }
}
