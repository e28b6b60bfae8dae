/*
 * A collapsed news popup view that shows news headlines in its title view. The initializer
 * inflates the layout, then takes news items from the NewsDataApiManager cache when it has any.
 * Otherwise it requests a load whose callback fills the titles.
 */
package com.syrelio.server.ctslink.function.outside

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.syrelio.server.ctslink.R
import com.renterex.server.ctseasy.databinding.ViewFloatingNewsCollapseLayoutBinding
import newsapi.NewsItem

class FloatingNewsCollapseView : FrameLayout {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private val binding: ViewFloatingNewsCollapseLayoutBinding

    init {
        binding = DataBindingUtil.inflate<ViewFloatingNewsCollapseLayoutBinding>(
            LayoutInflater.from(context),
            R.layout.view_floating_news_collapse_layout,
            this,
            true
        )
        initLayoutData()
    }

    @SuppressLint("LogNotTimber")
    private fun fillDataList2(list: List<NewsItem>?) {
        Log.d("NewsCollapseView", "fillDataList() called with: list = $list")
        // A null list leaves the title view as it was, while an empty list sets an empty title
        // list.
        if (list == null) {
            return
        }

        val titles: MutableList<String> = ArrayList()
        for (newsItem in list) {
            titles.add(newsItem.artTitle)
        }

        binding.titleView.setTitles(titles)
    }

    private fun initLayoutData() {
        val apiManager = NewsDataApiManager
        val cachedNews = apiManager.cachedNews
        // loadNewsListData is called only when the cache is empty, so cached items appear at once.
        if (cachedNews.isNotEmpty()) {
            fillDataList2(cachedNews)
        } else {
            apiManager.loadNewsListData { newsItems -> fillDataList2(newsItems) }
        }
    }
}
