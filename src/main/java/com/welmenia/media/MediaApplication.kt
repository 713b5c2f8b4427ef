package com.welmenia.media

import android.app.Application
import android.widget.ProgressBar
import androidx.core.view.isInvisible
import com.blankj.utilcode.util.Utils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.wrapper.RefreshFooterWrapper
import com.scwang.smart.refresh.layout.wrapper.RefreshHeaderWrapper
import com.tencent.mmkv.MMKV
import com.welmenia.media.utils.FontUtils

class MediaApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // Library manifests are not merged, so utilcodex's own init provider never runs.
        Utils.init(this)
        MMKV.initialize(this)
        FontUtils.initFont()
        // Only the refresh kernel is served: without a header and footer nothing refreshes or loads more.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { c, _ -> RefreshHeaderWrapper(ProgressBar(c)) }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { c, _ ->
            val bar = ProgressBar(c)
            object : RefreshFooterWrapper(bar) {
                // At the end of the list the spinner hides.
                override fun setNoMoreData(noMoreData: Boolean) = true.also { bar.isInvisible = noMoreData }
            }
        }
    }
}
