/*
 * Turns stored relative paths into full URLs against the saved domain and appends the user's token
 * and tenant as query parameters.
 */
package com.welmenia.media.utils

import com.blankj.utilcode.util.RegexUtils
import com.welmenia.media.extensions.urlEncode
import com.welmenia.media.global.GlobalConfig

object PathUtils {

    @JvmStatic
    fun absolutePath(relativePath: String?): String {
        val serviceUrl = MMKVHelper.instance.domain
        if (relativePath.isNullOrEmpty()) {
            return ""
        }
        // The URL check below runs on the encoded text, and only values that fail it get the saved
        // domain as a prefix.
        var absolutePath = relativePath.urlEncode()
        if (!RegexUtils.isURL(absolutePath)) {
            absolutePath = "$serviceUrl$absolutePath"
        }
        return absolutePath
    }

    fun withTokenUrl(url: String?): String {
        if (url == null) {
            return ""
        }
        var tokenUrl: String = url
        if (UserSaved.baseToken.isNotBlank()) {
            // For example, "a/b" becomes "a/b?scToken=T&scTenant=N", and a URL that already holds
            // "?" gets "&" instead. With no token, the URL is returned unchanged.
            tokenUrl = if (tokenUrl.contains("?")) {
                "$tokenUrl&scToken=${UserSaved.baseToken}&scTenant=${GlobalConfig.instance.tenant}"
            } else {
                "$tokenUrl?scToken=${UserSaved.baseToken}&scTenant=${GlobalConfig.instance.tenant}"
            }
        }
        return tokenUrl
    }
}
