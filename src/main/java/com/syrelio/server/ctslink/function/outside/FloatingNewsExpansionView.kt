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
import com.zenralix.analytics.Analytics
import com.zenralix.policy.PolicyManager
import com.syrelio.common.utils.ViewUtils
import com.syrelio.server.ctslink.R
import com.syrelio.server.ctslink.databinding.RuyiViewFloatingNewsExpansionLayoutBinding
import com.syrelio.server.ctslink.news.adapter.NewsListAdapter
import com.syrelio.server.ctslink.news.adapter.OnNewsItemClickListener
import com.syrelio.server.ctslink.utils.hideView
import com.syrelio.server.ctslink.utils.showView
import news.NewsItem

class FloatingNewsExpansionView : FrameLayout {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private val binding: RuyiViewFloatingNewsExpansionLayoutBinding
    private var adapter: NewsListAdapter? = null

    init {
        binding = DataBindingUtil.inflate<RuyiViewFloatingNewsExpansionLayoutBinding>(
            LayoutInflater.from(context),
            R.layout.ruyi_view_floating_news_expansion_layout,
            this,
            true
        )
        // Order matters: the adapter must exist before initLayoutData fills it from the cache and
        // before initLayoutListener sets its click listener.
        initRecyclerView()
        initLayoutData()
        initLayoutListener()
    }

    @SuppressLint("LogNotTimber")
    private fun fillRecyclerViewData2(list: MutableList<NewsItem>?) {
        Log.d(
            "NewsExpansionView",
            "fillRecyclerViewData() called with: list = $list"
        )

        // Non-empty data replaces the adapter contents. An empty or null result keeps what the
        // adapter already holds, and the empty layout shows only when the adapter has nothing
        // either.
        if (list?.isNotEmpty() == true) {
            ViewUtils.show(binding.smartRefresh)
            adapter?.setData(list)
        } else {
            if (adapter?.isEmpty() == true) {
                ViewUtils.show(binding.emptyLayout)
                ViewUtils.hide(binding.smartRefresh)
            } else {
                ViewUtils.hide(binding.emptyLayout)
                ViewUtils.show(binding.smartRefresh)
            }
        }
    }

    private fun initRecyclerView() {
        adapter = NewsListAdapter(this.context)

        binding.recyclerView.setLayoutManager(LinearLayoutManager(this.context))
        binding.recyclerView.setAdapter(adapter)
        binding.smartRefresh.D(false)

        // Posted so the width is read after layout. A width of zero or less means no layout has
        // happened yet, and the list keeps its declared width.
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
        val apiManager = NewsDataApiManager.instance
        val cachedNews = apiManager.cachedNews
        if (cachedNews.isNotEmpty()) {
            ViewUtils.hide(binding.loadingLayout)
            fillRecyclerViewData2(cachedNews)
        } else {
            // The empty layout is hidden while loading, so a retry tap does not leave it visible
            // over the spinner.
            ViewUtils.hide(binding.emptyLayout)
            ViewUtils.show(binding.loadingLayout)
            apiManager.loadNewsListData { newsItems ->
                ViewUtils.hide(binding.loadingLayout)
                fillRecyclerViewData2(newsItems)
            }
        }
    }

    private fun initLayoutListener() {
        // Pull to refresh reloads the news list
        binding.smartRefresh.F({
            NewsDataApiManager.instance.loadNewsListData { list ->
                fillRecyclerViewData2(list)
                binding.smartRefresh.l()
            }
        })

        if (adapter != null) {
            adapter!!.setOnItemClickListener(object : OnNewsItemClickListener {
                override fun onItemClick(item: NewsItem) {
                    openNewsDetail(item)
                }
            })
        }

        // Tapping the empty layout retries: it reads the cache again or starts a new load.
        binding.emptyLayout.setOnClickListener {
            initLayoutData()
        }
    }

    private fun openNewsDetail(item: NewsItem) {
        NewsWebActivity.open(context, item.artTitle, item.artUrl)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Logged on every attach, not once per instance.
        Analytics.onEvent("event_function_popup_show", "type", "news")
    }

    /**
     * Runs only when this view is inflated from XML; built in code, the mark keeps its layout
     * default.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()

        // The mark is hidden unless the policy flag is set.
        if (PolicyManager.getInstance().getPreferences("page_default")
                .getBoolean("non_lockscreen_logo_show", false)
        ) {
            binding.tvAppMark.showView()
        } else {
            binding.tvAppMark.hideView()
        }
    }
}
