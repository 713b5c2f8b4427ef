package com.welmenia.media.utils

import com.tencent.mmkv.MMKV

class TenantOwner private constructor() {

    private val mmkv get() = MMKV.defaultMMKV()

    var fontType: Int
        get() = mmkv.decodeInt(KEY_FONT_TYPE, FontUtils.FONT_SYS)
        set(value) {
            mmkv.encode(KEY_FONT_TYPE, value)
        }

    /** The downloaded serif font file, or null. */
    var fontPath: String?
        get() = mmkv.decodeString(KEY_FONT_PATH, "")?.ifEmpty { null }
        set(value) {
            if (value == null) mmkv.removeValueForKey(KEY_FONT_PATH) else mmkv.encode(KEY_FONT_PATH, value)
        }

    companion object {
        private const val KEY_FONT_TYPE = "font_type"
        private const val KEY_FONT_PATH = "font_path"

        val instance by lazy { TenantOwner() }
    }
}
