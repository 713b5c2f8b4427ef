package com.welmenia.media.utils

import com.tencent.mmkv.MMKV

/** The user's mute choice, shared by every player and kept across starts. */
class VideoMuteHolder private constructor() {

    var isMute: Boolean
        get() = MMKV.defaultMMKV().decodeBool(KEY_MUTE, false)
        set(value) {
            MMKV.defaultMMKV().encode(KEY_MUTE, value)
        }

    companion object {
        private const val KEY_MUTE = "video_mute"
        private val instance = VideoMuteHolder()

        @JvmStatic
        fun getInstance() = instance
    }
}
