package core.module.base.app.feature.phone

import android.content.Context
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberToCarrierMapper
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber
import com.google.i18n.phonenumbers.geocoding.PhoneNumberOfflineGeocoder
import com.jalritec.ui.base.BaseViewModel
import java.util.Locale

/** Region and carrier of a Chinese number, from libphonenumber's offline geocoder and carrier data ("" when unknown). */
class PhoneNumberViewModel : BaseViewModel() {
    private var geocoder: PhoneNumberOfflineGeocoder? = null
    private var carriers: PhoneNumberToCarrierMapper? = null

    private fun parse(number: String): Phonenumber.PhoneNumber? =
        try {
            PhoneNumberUtil.getInstance().parse(number, "CN")
        } catch (e: NumberParseException) {
            null
        }

    fun getPhoneLocation(context: Context, number: String): String {
        val phone = parse(number) ?: return ""
        val g = geocoder ?: PhoneNumberOfflineGeocoder.getInstance().also { geocoder = it }
        return g.getDescriptionForNumber(phone, Locale.SIMPLIFIED_CHINESE)
    }

    fun getCarrierName(number: String): String {
        val phone = parse(number) ?: return ""
        val c = carriers ?: PhoneNumberToCarrierMapper.getInstance().also { carriers = it }
        return c.getNameForNumber(phone, Locale.SIMPLIFIED_CHINESE)
    }

    /** Drops the page's references to the lookup tables. */
    fun release() {
        geocoder = null
        carriers = null
    }
}
