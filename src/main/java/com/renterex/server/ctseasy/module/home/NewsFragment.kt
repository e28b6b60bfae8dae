package com.renterex.server.ctseasy.module.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.renterex.server.ctseasy.databinding.FmNewsBinding
import com.syrelio.server.ctslink.R

/**
 * The 探索 tab (only outside verify mode). It shows the news list on fm_news; the list stays
 * empty until a news source fills the adapter.
 */
class NewsFragment : Fragment() {

    private val adapter = MultiTypeAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FmNewsBinding>(inflater, R.layout.fm_news, container, false)
        binding.recyclerView.layoutManager = LinearLayoutManager(inflater.context)
        binding.recyclerView.adapter = adapter
        return binding.root
    }

    companion object {
        fun newInstance(args: Bundle?): NewsFragment {
            val fragment = NewsFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
