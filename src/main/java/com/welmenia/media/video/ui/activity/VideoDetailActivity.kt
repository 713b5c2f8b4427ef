/*
 * Loads a video's detail for the id in the starting intent and, on success, puts a comments
 * fragment holding that model inside the state layout. Any exception from the request shows the
 * error state instead.
 */
package com.welmenia.media.video.ui.activity

import android.os.Bundle
import androidx.fragment.app.commitNow
import androidx.lifecycle.lifecycleScope
import com.welmenia.media.style.api.DefaultApiRepository
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.extensions.firstAndRetry
import com.welmenia.media.video.R
import com.welmenia.media.video.ui.fragment.VideoCommentsFragment
import com.welmenia.media.widget.statelayout.StateLayout
import kotlinx.coroutines.launch

class VideoDetailActivity : BaseActivity(R.layout.video_activity_detail) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<StateLayout>(R.id.video_state).firstAndRetry {
            lifecycleScope.launch {
                // runCatching turns any exception thrown by the request into the onFailure branch,
                // so a failed load ends in showError rather than a crash.
                runCatching { DefaultApiRepository.instance.service.videoDetail(intent.getStringExtra("id")) }
                    .onSuccess { model ->
                        showContent()
                        // replace: a fragment restored after recreation has no model
                        supportFragmentManager.commitNow(true) {
                            // The new fragment gets its model before the transaction. commitNow
                            // runs the replace at once, swapping out whatever video_state held.
                            replace(R.id.video_state, VideoCommentsFragment().apply { mVideoDetailModel = model })
                        }
                    }.onFailure { showError() }
            }
        }
    }
}
