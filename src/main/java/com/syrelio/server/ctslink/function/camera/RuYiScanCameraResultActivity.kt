/*
 * Shows scan results. The launching intent carries the device list under "data" and the caller
 * label under "source". initData hands the list to the view model's loadPages, and every emission
 * of pages rebuilds the pager with one ScanDeviceFragment per inner list under two fixed tab
 * titles. A page-change listener makes the selected tab title bold and reverts the previous one,
 * tracking it in selectedIndex. The refresh button relaunches the scan screen with "finish_page"
 * as its source and closes this screen, while the course button opens RuYiCameraTipActivity.
 */
package com.syrelio.server.ctslink.function.camera

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.syrelio.server.ctslink.R
import com.syrelio.server.ctslink.common.base.RuYiBaseActivity
import com.syrelio.server.ctslink.databinding.ResultCameraBinding
import com.syrelio.server.ctslink.utils.addPageChangeListener
import h.h.a.a.a_2
import h.l.d.c
import h.l.d.d_2

class RuYiScanCameraResultActivity :
    RuYiBaseActivity<ScanResultViewModel, ResultCameraBinding>() {
    override val layoutId: Int = R.layout.ruyi_camera_activity_result
    override val viewModelClass: Class<ScanResultViewModel> =
        ScanResultViewModel::class.java

    /**
     * Index of the tab currently styled as selected; it starts at 0 to match the styling set in
     * initViewPager.
     */
    private var selectedIndex = 0

    private var location = ""

    override fun handleBackPressed() {
        super.handleBackPressed()
        c.f("event_network_devices_finish_page_close")
    }

    override fun handleExtras(bundle: Bundle) {
        super.handleExtras(bundle)
        // A missing "source" becomes an empty string, which reportPageShow puts under "location".
        location = (bundle.get("source") ?: "").toString()
    }

    override fun initObservers() {
        super.initObservers()
        viewModel.pages.observe(this) { pages ->
            onDevicesLoaded(pages)
        }
    }

    override fun initPage() {
        binding.viewModel = viewModel
        initViews()
        reportPageShow()
    }

    override fun initData() {
        super.initData()
        // A missing "data" extra becomes an empty list rather than null.
        viewModel.loadPages(this, intent.getParcelableArrayListExtra("data") ?: arrayListOf())
    }

    private fun updateTabTitle(view: TextView, selected: Boolean) {
        // Selected titles are 16 sp and bold, and the others are 14 sp and regular.
        view.textSize = if (selected) 16f else 14f
        view.typeface = if (selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
    }

    private fun initViews() {
        // This listener is registered before the one in initViewPager, so both run on every page
        // change.
        binding.vp.addPageChangeListener(onPageSelected = {
            val titleView = binding.tab.getTitleView(selectedIndex)
            updateTabTitle(titleView, false)
            selectedIndex = it
            val selectedTitleView = binding.tab.getTitleView(selectedIndex)
            updateTabTitle(selectedTitleView, true)
        })
        binding.btnRefresh.setOnClickListener {
            RuYiScanCameraActivity.start(this, "finish_page")
            c.f("event_network_devices_refresh_click")

            // finish runs after the new scan screen is launched, so this result screen is not left
            // on the back stack.
            finish()
        }

        binding.btnCourse.setOnClickListener {
            RuYiCameraTipActivity.start(this)
            c.f("event_network_devices_course_click")
        }
    }


    private fun initViewPager(pages: ArrayList<ArrayList<ScanDevice>>) {
        p.a.a_2.a("initViewPager")
        // Only two titles exist, and titles 0 and 1 are styled below, so the code expects pages to
        // hold two lists.
        val titles = arrayOf("当前WIFI下设备", "可疑设备")
        val fragments: ArrayList<Fragment> = arrayListOf()
        for (position in pages.indices) {
            // Only the first page's fragment gets true as its second argument.
            fragments.add(ScanDeviceFragment.newInstance(pages[position], position == 0))
        }
        binding.tab.setViewPager(binding.vp, titles, this, fragments)
        // The starting page fires no page-change event, so its styling is set here directly.
        updateTabTitle(binding.tab.getTitleView(0), true)
        updateTabTitle(binding.tab.getTitleView(1), false)

        binding.tab.setOnTabSelectListener(object : a_2 {
            override fun b(position: Int) {
                if (position == 1) {
                    c.f("event_network_devices_suspicious_click")
                }
            }

            override fun a(position: Int) {
            }
        })

        binding.vp.addPageChangeListener(onPageSelected = {
            if (it == 1) {
                c.f("event_network_devices_suspicious_page_show")
            }
        })
    }

    private fun onDevicesLoaded(pages: ArrayList<ArrayList<ScanDevice>>) {
        initViewPager(pages)
    }

    private fun reportPageShow() {
        val params = d_2()
        params.b("location", location)
        c.h("event_network_devices_finish_page_show", params.a())
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {
        fun start(
            context: Context,
            devices: ArrayList<ScanDevice>,
            location: String
        ) {
            val intent = Intent(context, RuYiScanCameraResultActivity::class.java)
            intent.putExtra("source", location)
            // The list goes in under "data", where initData reads it back with
            // getParcelableArrayListExtra.
            intent.putExtra("data", devices)
            context.startActivity(intent)
        }
    }
}
