package com.torsavio.library.common.widget

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/** Row holder that keeps the row's binding (e). */
class BindingViewHolder<B : ViewDataBinding>(val e: B) : RecyclerView.ViewHolder(e.root)
