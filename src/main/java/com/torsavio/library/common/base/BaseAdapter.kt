package com.torsavio.library.common.base

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.torsavio.library.common.widget.BindingViewHolder
import listener.ItemClickListener

/**
 * List adapter whose rows are one data-bound layout (getBindingLayout()); a click on a row hands
 * its item to the listener set with setOnItemClickListener.
 */
abstract class BaseAdapter<T, B : ViewDataBinding>(protected val context: Context) :
    RecyclerView.Adapter<BindingViewHolder<B>>() {

    val dataList1: MutableList<T> = ArrayList()

    private var itemClickListener: ItemClickListener<T>? = null

    abstract fun getBindingLayout(): Int

    abstract fun onBindViewHolder(holder: BindingViewHolder<B>, t: T)

    fun reloadData(list: List<T>?) {
        dataList1.clear()
        if (list != null) dataList1.addAll(list)
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: ItemClickListener<T>?) {
        itemClickListener = listener
    }

    override fun getItemCount(): Int = dataList1.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<B> {
        val binding: B = DataBindingUtil.inflate(LayoutInflater.from(context), getBindingLayout(), parent, false)
        return BindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<B>, position: Int) {
        val item = dataList1[position]
        holder.itemView.setOnClickListener { itemClickListener?.onItemClick(item) }
        onBindViewHolder(holder, item)
        holder.e.executePendingBindings()
    }
}
