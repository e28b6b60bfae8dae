/*
 * Sends a policy update on a background coroutine, merging the caller's extra map with a stored
 * shuzilmId read from the page_default preferences. Any exception is swallowed. Also holds helpers
 * that split a Long into its upper and lower 32 bits.
 */
package com.zenralix.attribute

import android.content.Context
import android.text.TextUtils
import com.zenralix.policy.PolicyManager as ConfigManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * @param context 上下文对象
 * @param extra 额外参数列表
 */
fun updatePolicy(context: Context, extra: Map<String, String>?) {
    GlobalScope.launch(Dispatchers.Default) {
        try {
            val param: MutableMap<String,String> = HashMap()
            if (extra != null) {
                param.putAll(extra)
            }

            val sp = ConfigManager.getInstance().getPreferences("page_default")
            val  smid  =  sp.getString("shuzilmId",null)
            if (!TextUtils.isEmpty(smid)){
                param.put("shuzilmId",smid!!)
            }
            ConfigManager.getInstance().updatePolicy(param)
        } catch (e: Exception) {
            // 忽略异常
        }
    }
}

/**
 * shr keeps the sign bit; 0x1_0000_0002L gives high32 1 and low32 2.
 */
fun Long.high32(): Int {
    return (this shr 32).toInt()
}

fun Long.low32(): Int {
    return (this).toInt()
}
