package com.welmenia.media.style.ui.dialog

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.welmenia.media.utils.MMKVHelper

/** Text size choice; calls back with the chosen MMKVHelper.fontSize value. */
object ChangeFontDialog {

    /**
     * labels[i] names sizes[i], so both arrays must keep the same length and order.
     */
    private val sizes = intArrayOf(85, 100, 115, 130)
    private val labels = arrayOf("小", "标准", "大", "超大")

    /**
     * The current MMKVHelper.fontSize is pre-checked; a stored value not in sizes gives index -1,
     * and then nothing is checked. Picking item 2 passes 115 to block, and this dialog does not
     * store it.
     */
    fun show(activity: FragmentActivity, block: (Int) -> Unit) {
        AlertDialog.Builder(activity)
            .setTitle("字体大小")
            .setSingleChoiceItems(labels, sizes.indexOf(MMKVHelper.instance.fontSize)) { dialog, which ->
                block(sizes[which])
                dialog.dismiss()
            }
            .show()
    }
}
