package newsapi

/** One news article of the news list. */
data class NewsItem(
    var artTitle: String = "",
    var artUrl: String = ""
)
