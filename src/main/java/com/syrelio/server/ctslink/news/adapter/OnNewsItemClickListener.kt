package com.syrelio.server.ctslink.news.adapter

import newsapi.NewsItem

interface OnNewsItemClickListener {
    fun onItemClick(item: NewsItem)
}
