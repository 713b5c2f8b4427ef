/*
 * Stores the chosen font type and the downloaded font's path in MMKV's default store, through one
 * lazily created instance. Every read and write goes straight to the store, so the values persist
 * across app starts.
 */
package com.welmenia.media.utils

import com.tencent.mmkv.MMKV

class TenantOwner private constructor() {

    private val mmkv get() = MMKV.defaultMMKV()

    var fontType: Int
        get() = mmkv.decodeInt("font_type", FontUtils.FONT_SYS)
        set(value) {
            mmkv.encode("font_type", value)
        }

    /** The downloaded serif font file; null removes it. */
    var fontPath: String?
        get() = mmkv.decodeString("font_path", null)
        set(value) {
            mmkv.encode("font_path", value)
        }

    companion object {
        val instance by lazy { TenantOwner() }
    }
}
