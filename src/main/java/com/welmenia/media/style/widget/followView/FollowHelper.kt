package com.welmenia.media.style.widget.followView

import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.extensions.toast
import com.welmenia.media.style.R
import com.welmenia.media.style.api.DefaultApiRepository
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

/** Posted on LiveEventBus key [FollowHelper.KEY] when the user follows (isFans) or unfollows the group [id]. */
data class FollowStatus(val id: String, val isFans: Boolean)

/** Binds a follow button to a group; every helper of the same id follows a change made by another. */
class FollowHelper(private val view: FollowView, private var isFans: Boolean) {
    private var id: String? = null

    fun withId(id: String) = apply { this.id = id }

    fun observeStatusChange(owner: LifecycleOwner, block: (Boolean) -> Unit) = apply {
        LiveEventBus.get(KEY, FollowStatus::class.java).observe(owner) {
            if (it.id == id) {
                isFans = it.isFans
                view.setFollowState(isFans)
                block(isFans)
            }
        }
    }

    fun build(block: (Boolean) -> Unit) = apply {
        view.setFollowState(isFans)
        view.setOnClickListener {
            val id = id ?: return@setOnClickListener
            val activity = view.context.activity() ?: return@setOnClickListener
            activity.lifecycleScope.launch {
                val result = runCatching { DefaultApiRepository.instance.service.follow(id, !isFans) }
                ensureActive()
                result.onSuccess { state ->
                    isFans = state
                    view.setFollowState(state)
                    block(state)
                    LiveEventBus.get(KEY, FollowStatus::class.java).post(FollowStatus(id, state))
                }.onFailure { activity.toast(activity.getString(R.string.style_request_failed)) }
            }
        }
    }

    private fun Context.activity(): FragmentActivity? =
        this as? FragmentActivity ?: (this as? ContextWrapper)?.baseContext?.activity()

    companion object {
        const val KEY = "follow_status_change"
    }
}
