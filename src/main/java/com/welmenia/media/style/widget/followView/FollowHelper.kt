/*
 * Drives a follow button. build sets the initial state, and a click asks the server to flip it; a
 * shared event channel keeps every helper for the same id in step. withId must run before build's
 * click or observeStatusChange's events, since id is lateinit.
 */
package com.welmenia.media.style.widget.followView

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.extensions.toast
import com.welmenia.media.style.R
import com.welmenia.media.style.api.DefaultApiRepository
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

data class FollowStatus(val id: String, val isFans: Boolean)

private fun bus() = LiveEventBus.get("follow_status_change", FollowStatus::class.java)

class FollowHelper(private val view: FollowView, private val isFans: Boolean) {
    private lateinit var id: String

    fun withId(id: String) = apply { this.id = id }

    fun observeStatusChange(owner: LifecycleOwner, block: (Boolean) -> Unit) = apply {
        // Events for other ids are ignored, and a helper that observes also receives its own
        // posts.
        bus().observe(owner) {
            if (it.id == id) {
                view.setFollowState(it.isFans)
                block(it.isFans)
            }
        }
    }

    fun build(block: (Boolean) -> Unit) = apply {
        view.setFollowState(isFans)
        view.setOnClickListener {
            // Requires the view to be attached to a tree with a lifecycle owner. The request asks
            // for the opposite of the current state, and the Boolean returned becomes the new
            // state.
            view.findViewTreeLifecycleOwner()!!.lifecycleScope.launch {
                val result = runCatching { DefaultApiRepository.instance.service.follow(id, !view.isFollow) }
                ensureActive()
                result.onSuccess {
                    view.setFollowState(it)
                    block(it)
                    bus().post(FollowStatus(id, it))
                }.onFailure { with(view.context) { toast(getString(R.string.style_request_failed)) } }
            }
        }
    }
}
