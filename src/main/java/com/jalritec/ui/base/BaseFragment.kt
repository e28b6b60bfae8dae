package com.jalritec.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ui.LoadingDialog

/**
 * Fragment base: inflates getBindLayout() through DataBindingUtil, sets the view's lifecycle
 * owner, takes the view model of getViewModelClass() from the host activity (so a page and its
 * fragments share one model, e.g. GarbageCleanActivity and its CleanFragment) and runs
 * initView().
 */
abstract class BaseFragment<VM : ViewModel, B : ViewDataBinding> : Fragment() {

    lateinit var binding: B
    lateinit var viewModel: VM

    private var loadingDialog: LoadingDialog? = null

    abstract fun getBindLayout(): Int

    abstract fun getViewModelClass(): Class<VM>

    abstract fun initView()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, getBindLayout(), container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        viewModel = ViewModelProvider(requireActivity())[getViewModelClass()]
        initView()
        return binding.root
    }

    fun showLoading() {
        val host = activity ?: return
        val dialog = loadingDialog ?: LoadingDialog(host).also { loadingDialog = it }
        dialog.show(false)
    }

    fun hideLoading() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    override fun onDestroyView() {
        hideLoading()
        super.onDestroyView()
    }
}
