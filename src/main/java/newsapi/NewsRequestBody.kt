package newsapi

/** Body of the news list request. */
class NewsRequestBody {
    var page: Int = 1
    var pageSize: Int = 10
}
