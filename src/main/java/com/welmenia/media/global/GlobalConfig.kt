/*
 * Reads manifest meta-data on every property access, with no caching; a missing key gives an empty
 * string or false.
 */
package com.welmenia.media.global

import com.welmenia.media.utils.ManifestUtils
import java.net.URLDecoder

class GlobalConfig private constructor() {
    val tenant: String get() = ManifestUtils.getMetaData("TENANT").orEmpty()
    /**
     * Decodes %XX escapes and '+' as UTF-8.
     */
    val tenantDecode: String get() = URLDecoder.decode(tenant, "UTF-8")
    val baseResourceUrl: String get() = ManifestUtils.getMetaData("BASE_RESOURCE_URL").orEmpty()
    val isV3TrackEnable: Boolean get() = ManifestUtils.getMetaData("V3_TRACK_ENABLE").equals("true", true)

    companion object {
        val instance by lazy { GlobalConfig() }
    }
}
