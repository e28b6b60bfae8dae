package com.renterex.server.ctseasy.module.home

import android.content.Context
import com.renterex.server.ctseasy.utils.Utils
import com.syrelio.server.ctslink.R

/** The consent page's texts, with tappable links to the user agreement and the privacy policy. */
object AgreementHelper {
    fun getAgreementText(context: Context): CharSequence =
        Utils.fromHtmlWithLinks(context, context.getString(R.string.policy_desc_main))

    fun getPolicyText(context: Context): CharSequence = Utils.fromHtmlWithLinks(context,
        "<a href=\"" + context.getString(R.string.privacy_policy_page_url) + "\">《隐私政策》</a>"
    )
}
