package com.welmenia.media.utils

import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import com.welmenia.media.model.UserInfo

class MMKVHelper private constructor() {

    private val mmkv get() = MMKV.defaultMMKV()

    /** The content server's base URL, ending with "/"; the manifest's DOMAIN until one is stored. */
    var domain: String
        get() {
            val url = mmkv.decodeString(KEY_DOMAIN, "").orEmpty().ifEmpty { ManifestUtils.getMetaData("DOMAIN").orEmpty() }
            return if (url.isEmpty() || url.endsWith("/")) url else "$url/"
        }
        set(value) {
            mmkv.encode(KEY_DOMAIN, value)
        }

    /** Web text zoom in percent. */
    var fontSize: Int
        get() = mmkv.decodeInt(KEY_FONT_SIZE, 100)
        set(value) {
            mmkv.encode(KEY_FONT_SIZE, value)
        }

    fun getUserInfo(): UserInfo? {
        val json = mmkv.decodeString(KEY_USER, "")
        if (json.isNullOrEmpty()) return null
        return runCatching { Gson().fromJson(json, UserInfo::class.java) }.getOrNull()
    }

    fun setUserInfo(userInfo: UserInfo): Boolean = mmkv.encode(KEY_USER, Gson().toJson(userInfo))

    companion object {
        private const val KEY_DOMAIN = "domain"
        private const val KEY_FONT_SIZE = "font_size"
        private const val KEY_USER = "user_info"

        val instance by lazy { MMKVHelper() }
    }
}
