/*
 * Reads values from the app's manifest application meta-data as strings; each named getter reads
 * one fixed key and returns null when that key is absent.
 */
package com.welmenia.media.utils

import android.content.pm.PackageManager
import com.blankj.utilcode.util.Utils

object ManifestUtils {

    @JvmStatic fun getChannelName() = getMetaData("CHANNEL_NAME")
    @JvmStatic fun getTrackerAppId() = getMetaData("TRACKER_APP_ID")
    @JvmStatic fun getTrackerCode() = getMetaData("TRACKER_CODE")
    @JvmStatic fun getKJTrackerAppId() = getMetaData("KJ_TRACKER_APP_ID")
    @JvmStatic fun getVoiceId() = getMetaData("VOICE_ID")
    @JvmStatic fun getYouZanAppKey() = getMetaData("YOUZAN_APP_KEY")
    @JvmStatic fun getYouZanClientId() = getMetaData("YOUZAN_CLIENT_ID")
    @JvmStatic fun getMapAppKey() = getMetaData("MAP_APP_KEY")

    // aapt may store a value as a Boolean or a number, hence toString
    @JvmStatic
    @Suppress("DEPRECATION")
    fun getMetaData(key: String): String? {
        val app = Utils.getApp()
        // GET_META_DATA is needed for metaData to be filled in.
        return app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA)
            .metaData.get(key)?.toString()
    }
}
