package com.welmenia.media.utils

import android.os.Handler
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import androidx.activity.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.util.Locale

/**
 * Reads a list of texts aloud with Android's TextToSpeech (the iFlytek SDK is not served).
 * Built before the activity has a context, so the engine starts on ON_CREATE or the first speak.
 */
class SpeakUtils(private val activity: ComponentActivity) : DefaultLifecycleObserver {

    private val main = Handler(Looper.getMainLooper())
    private var tts: TextToSpeech? = null
    /** Set when speech was asked for before the engine was bound; onInit starts it. */
    private var pending = false
    @Volatile
    private var speaking = false
    private var items: List<String> = emptyList()
    /** The item being spoken: where resume() starts again. */
    @Volatile
    private var index = 0
    private var complement: (() -> Unit)? = null

    private val progress = object : UtteranceProgressListener() {
        override fun onStart(utteranceId: String?) {
            if (speaking) utteranceId?.toIntOrNull()?.let { index = it }
        }

        override fun onDone(utteranceId: String?) {
            if (speaking && utteranceId?.toIntOrNull() == items.lastIndex) main.post {
                speaking = false
                complement?.invoke()
            }
        }

        @Suppress("OVERRIDE_DEPRECATION")
        override fun onError(utteranceId: String?) = Unit
    }

    private fun engine(): TextToSpeech = tts ?: TextToSpeech(activity.applicationContext) { status ->
        if (status == TextToSpeech.SUCCESS) {
            tts?.setLanguage(Locale.CHINA)
            if (pending) speakFrom(index)
        }
    }.also {
        it.setOnUtteranceProgressListener(progress)
        tts = it
    }

    override fun onCreate(owner: LifecycleOwner) {
        engine()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        speaking = false
        tts?.stop()
        tts?.shutdown()
        tts = null
    }

    fun setOnComplement(block: () -> Unit) {
        complement = block
    }

    fun speakList(list: List<String>) {
        items = list
        speakFrom(0)
    }

    fun pause() {
        pending = false
        speaking = false
        tts?.stop()
    }

    fun resume() = speakFrom(index)

    /** Flushes the queue, then queues the items from start on (utterance id = item index). */
    private fun speakFrom(start: Int) {
        index = start
        speaking = true
        val engine = engine()
        for (i in start until items.size) {
            val mode = if (i == start) TextToSpeech.QUEUE_FLUSH else TextToSpeech.QUEUE_ADD
            // ERROR: the engine is not bound yet.
            pending = engine.speak(items[i], mode, null, i.toString()) != TextToSpeech.SUCCESS
            if (pending) return
        }
    }

    companion object {
        @JvmStatic
        fun isIFlytekEnable() = !ManifestUtils.getVoiceId().isNullOrEmpty()
    }
}
