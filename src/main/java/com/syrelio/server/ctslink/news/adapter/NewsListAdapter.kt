package com.syrelio.server.ctslink.news.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renterex.server.ctseasy.databinding.ItemFloatingNewsExpansionNormalLayoutBinding
import newsapi.NewsItem

/** The news list: one title a row; a tap on a row goes to the click listener. */
class NewsListAdapter(private val context: Context) : RecyclerView.Adapter<NewsListAdapter.Holder>() {
    private val items = ArrayList<NewsItem>()
    private var listener: OnNewsItemClickListener? = null

    class Holder(val binding: ItemFloatingNewsExpansionNormalLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    fun setData(list: List<NewsItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun isEmpty(): Boolean = items.isEmpty()

    fun setOnItemClickListener(listener: OnNewsItemClickListener) {
        this.listener = listener
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ItemFloatingNewsExpansionNormalLayoutBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.binding.tvTitle.text = item.artTitle
        holder.binding.root.setOnClickListener { listener?.onItemClick(item) }
    }
}
