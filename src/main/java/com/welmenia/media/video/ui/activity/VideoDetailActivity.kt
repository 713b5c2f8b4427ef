package com.welmenia.media.video.ui.activity

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.welmenia.media.style.api.DefaultApiRepository
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.extensions.firstAndRetry
import com.welmenia.media.video.R
import com.welmenia.media.video.ui.fragment.VideoCommentsFragment
import com.welmenia.media.widget.statelayout.StateLayout
import kotlinx.coroutines.launch

/** Opened by startDetails with contentType "2"; extra "id" is the video's id. */
class VideoDetailActivity : BaseActivity(R.layout.video_activity_detail) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<StateLayout>(R.id.video_state).firstAndRetry {
            lifecycleScope.launch {
                runCatching {
                    DefaultApiRepository.instance.service.videoDetail(intent.getStringExtra("id"))
                }.onSuccess { model ->
                    showContent()
                    // replace, not add: a fragment restored after recreation has no model.
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.video_container, VideoCommentsFragment().apply { mVideoDetailModel = model })
                        .commitNowAllowingStateLoss()
                }.onFailure { showError() }
            }
        }
    }
}
