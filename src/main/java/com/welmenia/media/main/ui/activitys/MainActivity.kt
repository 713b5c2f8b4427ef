/*
 * Launch screen that loads the shared server configuration, then adds a CourseVideoFragment as the
 * whole content, using the jumpId extra or, without one, the HOME_COLUMN_ID meta-data.
 */
package com.welmenia.media.main.ui.activitys

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.welmenia.media.global.Configuration
import com.welmenia.media.news.ui.fragment.CourseVideoFragment
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.utils.ManifestUtils
import kotlinx.coroutines.launch

class MainActivity : BaseActivity(0) {
    override fun onCreate(savedInstanceState: Bundle?) {
        // No restored fragment: it would have lost its jumpId; a new one is added below.
        super.onCreate(null)
        lifecycleScope.launch {
            // A failed load is ignored, so the fragment is still shown with the configuration left
            // unset.
            runCatching { Configuration.instance.load() }
            supportFragmentManager.beginTransaction().add(android.R.id.content, CourseVideoFragment().apply {
                jumpId = intent.getStringExtra("jumpId") ?: ManifestUtils.getMetaData("HOME_COLUMN_ID")
            }).commitNowAllowingStateLoss()
        }
    }
}
