/*
 * Lets the user type a phone number and shows its region and carrier. A text watcher trims the
 * input to 11 characters, enables the query button only at that length and enlarges the text once
 * anything is typed. The query button echoes the number and fills a second label from two
 * view-model lookups. The launch source travels as the "source" extra and is logged when the page
 * is shown, and the view model is released in onDestroy.
 */
package com.syrelio.server.ctslink.function.phonenumber

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher

import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.syrelio.server.ctslink.R
import com.syrelio.server.ctslink.common.base.RuYiBaseTaskRunActivity

import analytics.EventTracker
import com.syrelio.server.ctslink.databinding.PhoneNumberBinding
import extensions.show
import core.module.base.app.feature.phone.PhoneNumberViewModel

class RuYiPhoneNumberActivity : RuYiBaseTaskRunActivity<PhoneNumberViewModel, PhoneNumberBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.ruyi_activity_number_location
    }

    override fun getViewModelClass(): Class<PhoneNumberViewModel> {
        return PhoneNumberViewModel::class.java
    }


    override fun initView() {
        trackPageShow()
        initLayoutListener()
    }

    companion object Launcher {
        /**
         * source may be null; it is stored under "source" and logged by trackPageShow.
         */
        fun start(context: Context, source: String? = null) {
            val intent = Intent(context, RuYiPhoneNumberActivity::class.java)
            intent.putExtra("source", source)
            context.startActivity(intent)
        }
    }


    /**
     * Gives the base class an empty block, 0L and this page's key.
     */
    override fun createRunnableInfo(context: Context): RunnableInfo {
        return RunnableInfo(
            { },
            0L,
            "mobile_number_query_page"
        )
    }

    @SuppressLint("SetTextI18n")
    fun initLayoutListener() {
        binding.titleBar.setOnBackCallBack {
            onBackPressed()
        }
        binding.etPhoneNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    // Input is limited to 11 digits; querying is only enabled once it is complete
                    if (it.length >= 11) {
                        binding.btnQuery.isEnabled = true
                        // Changing the Editable here triggers afterTextChanged again. When 13
                        // digits are pasted, characters 12 and 13 are deleted, and the second pass
                        // sees a length of 11, so the delete does nothing and the button stays
                        // enabled.
                        it.delete(11, it.length)
                    } else binding.btnQuery.isEnabled = false

                    // Text is 16sp while there is input and 14sp when the field is empty.
                    if (it.isNotEmpty()) binding.etPhoneNumber.textSize = 16f
                    else binding.etPhoneNumber.textSize = 14f
                }
            }

        })
        binding.btnQuery.setOnClickListener {
            EventTracker.getInstance(this).logEvent("event_mobile_query_now_click")
            val editText = binding.etPhoneNumber.text.toString()
            binding.tvResult.textSize = 22f
            binding.tvResult.text = editText
            binding.tvPhoneMess.show()
            // Location and carrier are looked up separately from the raw field text, which the
            // watcher has capped at 11 characters.
            val phoneLocation = this@RuYiPhoneNumberActivity.viewModel.getPhoneLocation(this, editText)
            val carrierName = this@RuYiPhoneNumberActivity.viewModel.getCarrierName(editText)
            // Trimming removes the joining space when one part is empty, so a location "X" with an
            // empty carrier gives "X". When both parts are empty the result is empty, and the
            // fixed placeholder below is shown.
            val trim = "$phoneLocation $carrierName".trim().toString()
            binding.tvPhoneMess.text = if (TextUtils.isEmpty(trim)) "未知" else trim
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the view model's resources after the activity itself is torn down.
        viewModel.release()
    }

    fun trackPageShow() {
        val source = intent.getStringExtra("source")
        EventTracker.getInstance(this).logEventWithParam("event_mobile_number_query_page_show", "source", source)
        // Loads the number metadata before the first query.
        PhoneNumberUtil.getInstance()
    }
}
