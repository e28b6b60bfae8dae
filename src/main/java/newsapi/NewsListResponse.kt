package newsapi

/** Answer of the news list request: one page of articles and the total count. */
class NewsListResponse {
    var total: Int = 0
    var newsList: MutableList<NewsItem> = ArrayList()
}
