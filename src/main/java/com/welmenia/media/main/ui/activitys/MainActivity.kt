package com.welmenia.media.main.ui.activitys

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.welmenia.media.R
import com.welmenia.media.global.Configuration
import com.welmenia.media.news.ui.fragment.CourseVideoFragment
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.utils.ManifestUtils
import kotlinx.coroutines.launch

class MainActivity : BaseActivity(R.layout.main_activity) {

    private val jumpId: String?
        get() = intent.getStringExtra("jumpId") ?: ManifestUtils.getMetaData("HOME_COLUMN_ID")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fragment restored after recreation has lost its jumpId field.
        (supportFragmentManager.findFragmentById(R.id.main_container) as? CourseVideoFragment)
            ?.jumpId = jumpId
        lifecycleScope.launch {
            runCatching { Configuration.instance.load() }
            if (supportFragmentManager.findFragmentById(R.id.main_container) == null) {
                supportFragmentManager.beginTransaction()
                    .add(R.id.main_container, CourseVideoFragment().apply { jumpId = this@MainActivity.jumpId })
                    .commitNowAllowingStateLoss()
            }
        }
    }
}
