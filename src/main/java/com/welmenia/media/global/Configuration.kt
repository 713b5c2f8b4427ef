/*
 * Shared server configuration: instance starts with null fields and is filled by load.
 */
package com.welmenia.media.global

import com.welmenia.media.style.api.DefaultApiRepository

class Configuration {
    var disclaimer: String? = null
    var ashNodeId: List<String>? = null

    suspend fun load() {
        // Throws on failure before any field changes; the response itself is parsed into a
        // separate Configuration.
        val remote = DefaultApiRepository.instance.service.configuration()
        disclaimer = remote.disclaimer
        ashNodeId = remote.ashNodeId
    }

    companion object {
        val instance = Configuration()
    }
}
