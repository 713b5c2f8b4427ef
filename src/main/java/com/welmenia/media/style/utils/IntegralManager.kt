/*
 * Calls addIntegralRead for the item only when the user is logged in. Failures are swallowed, and
 * the call is cancelled along with the activity's lifecycle scope.
 */
package com.welmenia.media.style.utils

import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.welmenia.media.style.api.DefaultApiRepository
import com.welmenia.media.utils.UserSaved
import kotlinx.coroutines.launch

object IntegralManager {
    fun addIntegralReadNews(activity: ComponentActivity, id: String?) {
        if (UserSaved.isLogin) activity.lifecycleScope.launch {
            runCatching { DefaultApiRepository.instance.service.addIntegralRead(id) }
        }
    }
}
