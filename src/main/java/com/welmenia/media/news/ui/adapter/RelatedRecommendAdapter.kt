/*
 * Binds related-article items to news_item_related rows, setting only the title text; a null title
 * is passed to setText as is.
 */
package com.welmenia.media.news.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.news.R
import com.welmenia.media.news.model.NewsRelatedModel

class RelatedRecommendAdapter :
    BaseQuickAdapter<NewsRelatedModel, BaseViewHolder>(R.layout.news_item_related) {

    override fun convert(holder: BaseViewHolder, item: NewsRelatedModel) {
        holder.setText(R.id.news_related_title, item.title)
    }
}
