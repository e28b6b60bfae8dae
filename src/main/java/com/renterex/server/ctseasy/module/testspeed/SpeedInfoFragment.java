/*
 * Shows a finished speed test's delay, download and upload values as formatted text.
 * Factory.create stores the three strings in the fragment's arguments, onCreate reads them back
 * into fields, and initView formats each one with a string resource, enlarging the number at the
 * start. A null value clears its view, and an empty value shows as "0".
 */
package com.renterex.server.ctseasy.module.testspeed;

import android.text.Spanned;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;

import com.renterex.server.ctseasy.databinding.FragmentSpeedInfoBinding;
import com.jalritec.ui.base.BaseFragment;
import com.jalritec.ui.base.BaseViewModel;
import com.syrelio.server.ctslink.R;

public final class SpeedInfoFragment extends BaseFragment<BaseViewModel, FragmentSpeedInfoBinding> {
    public static final Factory Companion = new Factory();
    /**
     * Factory.create and onCreate share these keys, so changing one side alone would lose the
     * values.
     */
    private static final String KEY_DELAY = "delay";
    private static final String KEY_DOWNLOAD = "download";
    private static final String KEY_UPLOAD = "upload";
    private String delay;
    private String download;
    private String upload;

    @Override
    public int getBindLayout() {
        return R.layout.fragment_speed_info;
    }

    /**
     * Static shortcut that calls Companion.create with the same three values.
     */
    public static final SpeedInfoFragment newInstance(String delay, String download, String upload) {
        return Companion.create(delay, download, upload);
    }

    public static final class Factory {
        public Factory() {
        }

        public final SpeedInfoFragment create(String delay, String download, String upload) {
            SpeedInfoFragment speedInfoFragment = new SpeedInfoFragment();
            Bundle bundle = new Bundle();
            bundle.putString(SpeedInfoFragment.KEY_DELAY, delay);
            bundle.putString(SpeedInfoFragment.KEY_DOWNLOAD, download);
            bundle.putString(SpeedInfoFragment.KEY_UPLOAD, upload);
            // Kept as arguments so the values come back through onCreate when the system recreates
            // the fragment.
            speedInfoFragment.setArguments(bundle);
            return speedInfoFragment;
        }
    }

    @Override
    public void initView() {
        // Delay is formatted with wifi_delay_val and both speeds with wifi_speed_val. A null field
        // passes null to setText, which leaves the view empty.
        getBinding().delayVal.setText(this.delay == null ? null : getWifiDelayFont(this.delay));
        getBinding().downloadVal.setText(this.download == null ? null : getSpeedVal(this.download));
        getBinding().uploadVal.setText(this.upload == null ? null : getSpeedVal(this.upload));
    }

    /**
     * An empty value is shown as "0". The span enlarges only the first speed.length() characters, so
     * it covers the value only when wifi_speed_val puts the value first. For example, "12"
     * enlarges two characters.
     */
    private final SpannableString getSpeedVal(String speed) {
        String str2 = speed;
        boolean z = false;
        // Only an empty string counts here. Whitespace is kept and shown as is.
        if (str2.length() <= 0) {
            z = true;
        }
        if (z) {
            speed = "0";
        }
        Resources resources = getResources();
        // The value is the format argument of wifi_speed_val.
        String string = resources.getString(R.string.wifi_speed_val, speed);
        SpannableString spannableString = new SpannableString(string);
        // Inclusive at both ends, so text inserted at either edge of the value also
        // takes the larger size.
        spannableString.setSpan(new AbsoluteSizeSpan((int) resources.getDimension(R.dimen.text_size_20sp)), 0, speed.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    /**
     * Works like getSpeedVal but formats with wifi_delay_val. For example, "" becomes "0", and its
     * one character is enlarged.
     */
    private final SpannableString getWifiDelayFont(String delay) {
        String str2 = delay;
        boolean z = false;
        if (str2.length() <= 0) {
            z = true;
        }
        if (z) {
            delay = "0";
        }
        Resources resources = getResources();
        String string = resources.getString(R.string.wifi_delay_val, delay);
        SpannableString spannableString = new SpannableString(string);
        // The dimension is cut to whole pixels. The one-argument AbsoluteSizeSpan treats its size
        // as pixels, not sp.
        spannableString.setSpan(new AbsoluteSizeSpan((int) resources.getDimension(R.dimen.text_size_20sp)), 0, delay.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        // With no arguments, all three fields stay null and initView leaves every value view
        // empty.
        if (arguments != null) {
            this.delay = arguments.getString(KEY_DELAY);
            this.download = arguments.getString(KEY_DOWNLOAD);
            this.upload = arguments.getString(KEY_UPLOAD);
        }
    }

    @Override
    public Class<BaseViewModel> getViewModelClass() {
        return BaseViewModel.class;
    }
}
