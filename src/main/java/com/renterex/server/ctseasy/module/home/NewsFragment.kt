package com.renterex.server.ctseasy.module.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.renterex.server.ctseasy.databinding.FmNewsBinding
import com.syrelio.server.ctslink.R
import com.syrelio.server.ctslink.function.outside.NewsDataApiManager
import com.syrelio.server.ctslink.function.outside.NewsWebActivity
import com.syrelio.server.ctslink.news.adapter.NewsListAdapter
import com.syrelio.server.ctslink.news.adapter.OnNewsItemClickListener
import newsapi.NewsItem

/**
 * The 探索 tab (only outside verify mode). It shows the news list on fm_news, from the same news
 * data as the news popup; a tap opens the article.
 */
class NewsFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FmNewsBinding>(inflater, R.layout.fm_news, container, false)
        binding.recyclerView.layoutManager = LinearLayoutManager(inflater.context)
        val adapter = NewsListAdapter(inflater.context)
        adapter.setOnItemClickListener(object : OnNewsItemClickListener {
            override fun onItemClick(item: NewsItem) = NewsWebActivity.open(inflater.context, item.artTitle, item.artUrl)
        })
        binding.recyclerView.adapter = adapter
        if (NewsDataApiManager.cachedNews.isNotEmpty()) {
            adapter.setData(NewsDataApiManager.cachedNews)
        } else {
            NewsDataApiManager.loadNewsListData { list -> list?.let { adapter.setData(it) } }
        }
        return binding.root
    }

    companion object {
        fun newInstance(args: Bundle?): NewsFragment {
            val fragment = NewsFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
