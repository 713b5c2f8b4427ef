package com.welmenia.media

import android.app.Application
import com.blankj.utilcode.util.Utils
import com.tencent.mmkv.MMKV
import com.welmenia.media.utils.FontUtils

class MediaApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // Library manifests are not merged, so utilcodex's own init provider never runs.
        Utils.init(this)
        MMKV.initialize(this)
        FontUtils.initFont()
    }
}
