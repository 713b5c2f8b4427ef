/*
 * Lazily created singleton over MMKV's default store for the server domain, the text size and the
 * signed-in user info. MMKV must be initialized before any property is read.
 */
package com.welmenia.media.utils

import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import com.welmenia.media.model.UserInfo

class MMKVHelper private constructor() {

    private val mmkv get() = MMKV.defaultMMKV()

    /** The content server's base URL, ending with "/". */
    var domain: String
        get() = mmkv.decodeString("domain", null) ?: ManifestUtils.getMetaData("DOMAIN")!!
        set(value) {
            // Once stored, this value wins over the DOMAIN manifest meta-data that the getter
            // falls back to; with neither, the getter throws.
            mmkv.encode("domain", value)
        }

    /** Web text zoom in percent. */
    var fontSize: Int
        get() = mmkv.decodeInt("font_size", 100)
        set(value) {
            mmkv.encode("font_size", value)
        }

    /**
     * Returns null when no user info is stored, since Gson maps a null string to null.
     */
    fun getUserInfo(): UserInfo? = Gson().fromJson(mmkv.decodeString("user_info", null), UserInfo::class.java)

    fun setUserInfo(userInfo: UserInfo): Boolean = mmkv.encode("user_info", Gson().toJson(userInfo))

    companion object {
        val instance by lazy { MMKVHelper() }
    }
}
