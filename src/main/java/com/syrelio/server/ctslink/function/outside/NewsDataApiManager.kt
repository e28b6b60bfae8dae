/*
 * Fetches pages of news from the server on a background coroutine and keeps all loaded pages in
 * one in-memory list. loadMoreData switches to the main thread before it touches newsCache or
 * calls back, so the cache is only changed there; loadNewsListData and preloadNewsData both call
 * it with page 1.
 */
package com.syrelio.server.ctslink.function.outside

import android.annotation.SuppressLint
import android.util.Log
import com.renterex.server.ctseasy.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lib.net.http.HttpClient
import lib.net.http.ServerAddress
import newsapi.NewsItem
import newsapi.NewsListResponse
import newsapi.NewsRequestBody

object NewsDataApiManager {
    /**
     * Page 1 replaces it; later pages are appended in arrival order, so this list holds every page
     * loaded so far, each once.
     */
    private val newsCache = mutableListOf<NewsItem>()

    val cachedNews: MutableList<NewsItem>
        get() = newsCache

    @SuppressLint("LogNotTimber")
    fun loadMoreData(page: Int, callback: (List<NewsItem>?) -> Unit) {
        val requestBody = NewsRequestBody().apply {
            this.page = page
            pageSize = 10
        }

        val context = App.getInstance()
        GlobalScope.launch {

            // Any exception from the request becomes null, which is reported as callback(null)
            // with the cache left unchanged.
            val executeResponse = try {
                HttpClient.post(
                    context,
                    ServerAddress.url("/weather/news/get_news_list"),
                    requestBody,
                    NewsListResponse::class.java
                ).execute()
            } catch (e: Exception) {
                Log.d("DataApiManager", "loadMoreData() called")
                null
            }

            withContext(Dispatchers.Main) {
                if (executeResponse == null) {
                    callback(null)
                } else {
                    updateTotal(executeResponse.total)
                    // Page 1 empties the cache first so a reload starts over; other pages are
                    // appended.
                    if (page == 1) newsCache.clear()
                    newsCache.addAll(executeResponse.newsList)
                    // The callback gets newsCache itself, not a copy, so a list the caller keeps
                    // grows with later pages.
                    callback(newsCache)
                }
            }
        }
    }

    private fun updateTotal(total: Int) {
        // The total count is currently ignored.
    }

    fun loadNewsListData(callback: (List<NewsItem>?) -> Unit) {
        loadMoreData(1) { list -> callback(list) }
    }

    @JvmStatic
    fun preloadNewsData() {
        loadNewsListData {
            // no-op, cache warmed
        }
    }
}
