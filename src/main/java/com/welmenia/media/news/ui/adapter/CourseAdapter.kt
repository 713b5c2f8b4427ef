/*
 * Binds course items to rows: the title text, and the row's selected state from choose.
 */
package com.welmenia.media.news.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.news.R
import com.welmenia.media.style.model.DataListModel

class CourseAdapter : BaseQuickAdapter<DataListModel, BaseViewHolder>(R.layout.news_item_course) {
    override fun convert(holder: BaseViewHolder, item: DataListModel) {
        holder.setText(R.id.news_course_title, item.title)
        // Assigned on every bind, true or false, so a recycled row never keeps an old selection.
        holder.itemView.isSelected = item.choose
    }
}
