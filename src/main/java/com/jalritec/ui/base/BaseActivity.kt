package com.jalritec.ui.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ui.LoadingDialog

/**
 * Page base: sets the content view from getBindLayout() through DataBindingUtil, makes the page
 * the binding's lifecycle owner, creates the view model of getViewModelClass() and then runs
 * initView().
 */
abstract class BaseActivity<VM : ViewModel, B : ViewDataBinding> : AppCompatActivity() {

    lateinit var binding: B
    lateinit var viewModel: VM

    private var loadingDialog: LoadingDialog? = null

    abstract fun getBindLayout(): Int

    abstract fun getViewModelClass(): Class<VM>

    abstract fun initView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, getBindLayout())
        binding.lifecycleOwner = this
        viewModel = ViewModelProvider(this)[getViewModelClass()]
        initView()
    }

    fun showLoading() {
        if (isFinishing || isDestroyed) return
        val dialog = loadingDialog ?: LoadingDialog(this).also { loadingDialog = it }
        dialog.show(false)
    }

    fun hideLoading() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    override fun onDestroy() {
        hideLoading()
        super.onDestroy()
    }
}
