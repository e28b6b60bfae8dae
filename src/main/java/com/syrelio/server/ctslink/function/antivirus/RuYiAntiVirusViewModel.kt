/*
 * Bridges the antivirus manager's callbacks into LiveData: startScan registers this view model as
 * the scan listener and startClean as the clean listener, and each callback posts its value into
 * one holder that observers read through the getters. startClean stops the scan before it
 * registers for and starts the clean.
 */
package com.syrelio.server.ctslink.function.antivirus

import androidx.lifecycle.LiveData
import com.renterex.server.ctseasy.App
import com.renterex.server.ctseasy.module.antivirus.AntiVirusManager
import androidx.lifecycle.MutableLiveData as r
import com.jalritec.ui.base.BaseViewModel
import lib.app.common.core.function.antivirus.AntiVirusCleanListener
import lib.app.common.core.function.antivirus.AntiVirusScanListener
import lib.app.common.core.function.antivirus.bean.PrivacyItem

class RuYiAntiVirusViewModel : BaseViewModel(), AntiVirusScanListener, AntiVirusCleanListener {

    private val mScanPercent: r<Int> by lazy { r() }
    private val mCleanRiskPercent: r<Int> by lazy { r() }
    /**
     * Starts at 0, so observers get a count before any scan completes; the other holders start
     * with no value.
     */
    private val mVirusApp: r<Int> by lazy { r(0) }

    /**
     * 当前正在扫描的内容
     */
    private val mCleanRiskItem: r<String> by lazy { r() }

    //是否已查杀
    private val mComplete: r<Boolean> by lazy { r() }

    //扫描的结果
    private val mScanItemList: r<List<PrivacyItem>> by lazy { r() }

    private val mSelectVirusList: r<List<String>> by lazy { r() }

    /**
     * Exposed as mutable, unlike the read-only getters, so callers can also set this value, as
     * with selectVirusList.
     */
    val cleanRiskItem: r<String>
        get() = mCleanRiskItem

    val cleanRiskPercent: LiveData<Int>
        get() = mCleanRiskPercent

    val scanItemList: LiveData<List<PrivacyItem>>
        get() = mScanItemList

    val scanPercent: LiveData<Int>
        get() = mScanPercent

    val selectVirusList: r<List<String>>
        get() = mSelectVirusList

    val virusApp: LiveData<Int>
        get() = mVirusApp

    val mutableComplete: LiveData<Boolean>
        get() = mComplete

    /**
     * Despite its name, this callback carries clean progress: the value goes to the clean percent,
     * not the scan percent.
     */
    override fun onScanProgress(progress: Int) {
        mCleanRiskPercent.postValue(progress)
        // The clean is over at 100 %: the page then stores the result and opens the result page.
        if (progress >= 100) {
            mComplete.postValue(true)
        }
    }

    override fun onScanComplete(percent: Int) {
        val antiVirusManager = AntiVirusManager.get()
        mScanPercent.postValue(percent)
        mSelectVirusList.postValue(antiVirusManager.getSelectedVirusList())
        // The count comes from a second getSelectedVirusList call, so it matches the posted list
        // only if the manager's selection did not change in between.
        mVirusApp.postValue(antiVirusManager.getSelectedVirusList().size)
    }

    override fun onRiskItem(itemRisk: String) {
        mCleanRiskItem.postValue(itemRisk)
    }

    override fun onScanItems(privacyItems: List<PrivacyItem>) {
        mScanItemList.postValue(privacyItems)
    }

    fun startScan() {
        val manager = AntiVirusManager.get()
        manager.setScanListener(this)
        manager.startScan()
    }

    fun startClean(scanType: Int) {
        val manager = AntiVirusManager.get()
        manager.stopScan()
        manager.setCleanListener(this)
        manager.startClean(App.mApp, scanType)
    }

}
