package com.welmenia.media.style.ui.dialog

import androidx.fragment.app.Fragment

// Stand-in for the column advert service (ads are not rebuilt): shows no advert.
object ColumnAdDialog {
    fun show(fragment: Fragment, columnId: String) = Unit
}
