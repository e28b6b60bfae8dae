/*
 * An expanded news popup view that lists news items and pages in more as the user scrolls. The
 * initializer inflates the layout, then sets up the list, fills it from the NewsDataApiManager
 * cache or an async load, and wires the listeners. This order matters because filling the list and
 * the item-click listener both use the adapter created in initRecyclerView. Tapping an item opens
 * it in NewsWebActivity, and tapping the empty layout retries the load. Each attach to a window
 * logs a show event, and a policy flag controls whether the app mark shows.
 */
package com.syrelio.server.ctslink.function.outside

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.EventTracker
import com.renterex.server.ctseasy.App
import com.zenralix.policy.PolicyManager
import extensions.hide
import extensions.show
import com.syrelio.server.ctslink.R
import com.renterex.server.ctseasy.databinding.ViewFloatingNewsExpansionLayoutBinding
import com.syrelio.server.ctslink.news.adapter.NewsListAdapter
import com.syrelio.server.ctslink.news.adapter.OnNewsItemClickListener
import extensions.hide as hideView
import extensions.show as showView
import newsapi.NewsItem

class FloatingNewsExpansionView : FrameLayout {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private val binding: ViewFloatingNewsExpansionLayoutBinding
    /**
     * Nullable, but initRecyclerView sets it before any other step in the initializer uses it.
     */
    private var adapter: NewsListAdapter? = null

    init {
        binding = DataBindingUtil.inflate<ViewFloatingNewsExpansionLayoutBinding>(
            LayoutInflater.from(context),
            R.layout.view_floating_news_expansion_layout,
            this,
            true
        )
        initRecyclerView()
        initLayoutData()
        initLayoutListener()
    }

    @SuppressLint("LogNotTimber")
    private fun fillRecyclerViewData2(list: List<NewsItem>?) {
        Log.d(
            "NewsExpansionView",
            "fillRecyclerViewData() called with: list = $list"
        )

        if (list?.isNotEmpty() == true) {
            binding.smartRefresh.show()
            adapter?.setData(list)
        } else {
            // An empty or null result shows the empty layout only when the adapter holds nothing,
            // so an empty load-more page keeps the existing items on screen.
            if (adapter?.isEmpty() == true) {
                binding.emptyLayout.show()
                binding.smartRefresh.hide()
            } else {
                binding.emptyLayout.hide()
                binding.smartRefresh.show()
            }
        }
    }

    private fun initRecyclerView() {
        adapter = NewsListAdapter(this.context)

        binding.recyclerView.setLayoutManager(LinearLayoutManager(this.context))
        binding.recyclerView.setAdapter(adapter)
        // Pull-to-refresh is disabled, so the only paging is load-more at the end of the list.
        binding.smartRefresh.setEnableRefresh(false)

        // Posted so it runs after layout, when the root width is known; a width of 0 or less means
        // the root is not measured yet, and the params stay as they are.
        binding.root.post {
            if (binding.root.width <= 0) {
                return@post
            }
            val params: ViewGroup.LayoutParams = binding.recyclerView.getLayoutParams()
            params.width = binding.root.width
            binding.recyclerView.setLayoutParams(params)
        }
    }

    private fun initLayoutData() {
        val apiManager = NewsDataApiManager
        val cachedNews = apiManager.cachedNews
        if (cachedNews.isNotEmpty()) {
            // The loading layout is hidden before filling, because no load is pending.
            binding.loadingLayout.hide()
            fillRecyclerViewData2(cachedNews)
        } else {
            binding.emptyLayout.hide()
            binding.loadingLayout.show()
            // The loading layout is hidden in the callback whatever the result, so an empty result
            // falls through to the empty-layout logic.
            apiManager.loadNewsListData { newsItems ->
                binding.loadingLayout.hide()
                fillRecyclerViewData2(newsItems)
            }
        }
    }

    private fun initLayoutListener() {
        // Scrolling to the end of the list loads the page (10 a page) after the last one in the cache
        binding.smartRefresh.setOnLoadMoreListener {
            // For example, 25 cached items give (25+9)/10 = 3 pages, so page 4 is requested, and
            // 20 items request page 3.
            NewsDataApiManager.loadMoreData((NewsDataApiManager.cachedNews.size + 9) / 10 + 1) { list ->
                fillRecyclerViewData2(list)
                binding.smartRefresh.finishLoadMore()
            }
        }

        if (adapter != null) {
            adapter!!.setOnItemClickListener(object : OnNewsItemClickListener {
                override fun onItemClick(item: NewsItem) {
                    openNewsDetail(item)
                }
            })
        }

        // A retry reruns the cache-or-load path, which shows the loading layout again when the
        // cache is still empty.
        binding.emptyLayout.setOnClickListener {
            initLayoutData()
        }
    }

    private fun openNewsDetail(item: NewsItem) {
        NewsWebActivity.open(context, item.artTitle, item.artUrl)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // This runs on every attach, so a view that is detached and attached again logs a second
        // show event.
        EventTracker.getInstance(App.getInstance()).trackEvent("event_function_popup_show", "type", "news")
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // onFinishInflate is called only when this view is inflated from XML, so a view built in
        // code leaves tvAppMark as the layout sets it.
        if (PolicyManager.getInstance().getPreferences("page_default")
                .getBoolean("non_lockscreen_logo_show", false)
        ) {
            binding.tvAppMark.showView()
        } else {
            binding.tvAppMark.hideView()
        }
    }
}
