/*
 * Shows a data-usage monitoring screen. Once the user has granted usage access, it plays an
 * animation and reads mobile and Wi-Fi byte counts for the month and day from the shared FlowStats
 * object. Ten seconds later it opens a completion page carrying those figures as JSON. Each
 * onResume checks usage access: without it, a permission dialog leads to the system Usage Access
 * settings; with it, getStat runs and schedules the completion message on a main-thread handler.
 * Back presses go through a stop-confirmation dialog, and onStop drops any pending completion
 * message, so leaving the screen cancels the timed hand-off.
 */
package com.renterex.server.ctseasy.module.flowmonitor;

import android.Manifest;
import android.app.usage.NetworkStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.renterex.server.ctseasy.App;
import com.renterex.server.ctseasy.databinding.ActivityFlowMonitorBinding;
import com.renterex.server.ctseasy.module.complete.FeatureType;
import com.renterex.server.ctseasy.module.complete.NewRecommandActivity;
import com.zenralix.matrix.ActivityUtils;
import com.jalritec.ui.base.BaseActivity;
import com.jalritec.ui.base.BaseViewModel;
import com.syrelio.server.ctslink.R;

import org.json.JSONException;
import org.json.JSONObject;

import app.dialog.ConfirmStopDialog;
import app.dialog.OpenPermDialog;

import ads.AdsManager;

import analytics.EventTracker;

import traffic.FlowFormatter;
import traffic.FlowStats;

/**
 * 流量实现页面
 */
@RequiresApi(value = Build.VERSION_CODES.M)
public final class FlowMonitorActivity extends BaseActivity<BaseViewModel, ActivityFlowMonitorBinding> {
    private final String TAG = "FlowMonitorActivity";
    /**
     * The four usage strings start at "0MB" and keep that value when FlowStats returns no usage
     * stats, so the completion page still receives a full set.
     */
    private String mobileMonth = "0MB";
    private String mobileDay = "0MB";
    private String wifiMonth = "0MB";
    private String wifiDay = "0MB";
    private ConfirmStopDialog exitDialog;
    private OpenPermDialog openStatDialog;
    /**
     * Defaults to "home" and is replaced only when the launching intent carries a "source" extra.
     */
    private String source = "home";

    /**
     * Handles message 1, which getStat posts with a delay. It stops the animation and closes a
     * visible exit dialog so no dialog is left on a finishing activity, then opens the completion
     * page and finishes. Returning false lets the Handler's own handleMessage run as well.
     */
    private final Handler.Callback callBack = msg -> {

        switch (msg.what) {
            case 1:
                getBinding().lavAnim.cancelAnimation();
                if (getExitDialog() != null && getExitDialog().isShowing()) {
                    getExitDialog().close();
                }
                launchComplete();
                finish();
                break;
            default:
                break;
        }
        return false;
    };

    /**
     * Bound to the main looper so the callback touches views on the UI thread; onStop clears its
     * queue.
     */
    private final Handler handler = new Handler(Looper.getMainLooper(),callBack);

    public FlowMonitorActivity() {
        super();
    }

    @Override
    public int getBindLayout() {
        return R.layout.activity_flow_monitor;
    }

    @Override
    public void initView() {
        getBinding().lavAnim.setAnimation("anim/flow_monitor.json");
        String extraSource = getIntent().getStringExtra("source");
        if (extraSource != null) {
            source = extraSource;
        }
        // The system stats service is handed to the FlowStats singleton only when it is non-null,
        // and the byte queries in getStat read from that singleton.
        NetworkStatsManager statsManager = (NetworkStatsManager) getSystemService(Context.NETWORK_STATS_SERVICE);
        if(statsManager!=null){
            FlowStats.INSTANCE.setStatsManager(statsManager);
        }

        getBinding().imgBack.setOnClickListener(v->{
            onBackPressed();
        });

        EventTracker.getInstance(App.Companion.getInstance()).trackEvent("event_network_monitor_page_show");

        AdsManager.INSTANCE.loadBannerAd(this,"network_monitor_after_standalone");
    }

    /**
     * Hands finish to AdsManager as the action for this placement, so the activity closes only
     * when AdsManager invokes it.
     */
    private void loadInterruptAd() {
        AdsManager.INSTANCE.showAdOrRun(this,"network_monitor_after_standalone",()->{
            finish();
        } );
    }

    /**
     * Packs the four current usage strings into JSON and starts the completion page with the
     * flow-monitor title and feature type. It then posts another finish 500 ms later through the
     * back button view.
     */
    private void launchComplete() {
        String usageData = FlowMonitorActivity.Companion.buildUsageJson(mobileMonth,mobileDay,wifiMonth,wifiDay);
        NewRecommandActivity.Companion.startRecommend(
                this,
                getResources().getString(R.string.flow_monitor),
                usageData,
                "",
                FeatureType.FLOW_MONITOR,
                null,
                "event_finish_page_show",
                "network_monitor_page",
                null,
                "need");
        getBinding().imgBack.postDelayed(()->{
            finish();
        },500);

    }

    /**
     * Opens the system Usage Access settings screen; access is checked again in onResume when the
     * user returns.
     */
    private void requestReadNetworkStats(Context context) {
        Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
        context.startActivity(intent);
    }


    /**
     * Builds a new dialog on every back press and stores it in exitDialog so the handler callback
     * can close it. The dialog is shown only while the activity is alive, so no window is attached
     * to a finishing activity.
     */
    private void showExitDialog() {
        ConfirmStopDialog dialog = new ConfirmStopDialog(this);
        exitDialog = dialog;
        dialog.setSource("network_monitor_page");
        dialog.setStopListener(v -> {
            dialog.close();
            loadInterruptAd();
        });
        if(ActivityUtils.isActivityAlive(this)){
            dialog.show();
        }
    }


    /**
     * Runs on every resume. Without usage access it shows the permission dialog unless one is
     * already visible, so repeated resumes do not stack dialogs; granting opens settings, and
     * closing finishes the activity. With access it starts collection through getStat.
     */
    private void showStatDialog() {
        if (!FlowStats.INSTANCE.hasUsageAccess()) {
            if (openStatDialog != null && openStatDialog.isShowing()) {
                return;
            }
            openStatDialog = new OpenPermDialog(this);
            openStatDialog.setGrantClickListener(v -> {
                EventTracker.getInstance(App.Companion.getInstance()).trackEvent("event_network_monito_open_page_click");
                requestReadNetworkStats(this);
                if (openStatDialog != null) {
                    openStatDialog.onDismiss();
                }
            });
            if (openStatDialog != null) {
                openStatDialog.setCloseClickListener(v -> {
                    if (openStatDialog != null) {
                        openStatDialog.onDismiss();
                    }
                    finish();
                });
            }
            openStatDialog.show();
            EventTracker.getInstance(App.Companion.getInstance()).trackEvent("event_network_monito_open_page_show");
        } else {
            getStat();
        }

    }

    @Override
    public Class<BaseViewModel> getViewModelClass() {
        return BaseViewModel.class;
    }


    private boolean checkPhonePermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Each call restarts the animation and queues a new completion message for 10 * 1000 = 10000
     * ms, so the completion page opens ten seconds after the latest resume with access unless
     * onStop clears it first. Byte counts are fetched only when FlowStats reports usage stats, and
     * FlowFormatter turns them into display strings.
     */
    private void getStat() {
        getBinding().lavAnim.playAnimation();
        handler.sendEmptyMessageDelayed(1, 10 * 1000);
        getBinding().funcDesc.setVisibility(View.VISIBLE);
        FlowStats flowStats = FlowStats.INSTANCE;
        if (flowStats.getUsageStats() != null) {
            long mobileMonthByte = flowStats.getMobileMonthBytes();
            long mobileDayByte = flowStats.getMobileDayBytes(this);
            setMobileMonth((FlowFormatter.INSTANCE.format(mobileMonthByte, true)));
            setMobileDay(FlowFormatter.INSTANCE.format(mobileDayByte, true));
            long wifiMonth = flowStats.getWifiMonthBytes();
            long wifiDay = flowStats.getWifiDayBytes();
            setWifiMonth(FlowFormatter.INSTANCE.format(wifiMonth, true));
            setWifiDay(FlowFormatter.INSTANCE.format(wifiDay, true));
        }
        Log.d(TAG, "  mobileMonth :" + mobileMonth + ", mobileDay:" + mobileDay + ", wifiMonth:" + wifiMonth + ", wifiDay:" + wifiDay);
    }

    /**
     * Back, including the toolbar back arrow, shows the stop confirmation instead of closing right
     * away.
     */
    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    public final ConfirmStopDialog getExitDialog() {
        return exitDialog;
    }

    public final void setExitDialog(ConfirmStopDialog exitDialog) {
        this.exitDialog = exitDialog;
    }

    public final String getMobileMonth() {
        return mobileMonth;
    }

    public final void setMobileMonth(String mobileMonth) {
        this.mobileMonth = mobileMonth;
    }

    public final String getMobileDay() {
        return mobileDay;
    }

    public final void setMobileDay(String mobileDay) {
        this.mobileDay = mobileDay;
    }

    public final String getWifiMonth() {
        return wifiMonth;
    }


    public final void setWifiMonth(String wifiMonth) {
        this.wifiMonth = wifiMonth;
    }

    public final String getWifiDay() {
        return wifiDay;
    }

    public final void setWifiDay(String wifiDay) {
        this.wifiDay = wifiDay;
    }

    public final String getTAG() {
        return TAG;
    }

    @Override
    public void onResume() {
        super.onResume();
        showStatDialog();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Removes every pending message on this handler, including the ten-second completion
        // message, so a stopped activity does not launch the completion page. The 500 ms finish
        // posted on the back button view is not on this handler and is unaffected.
        handler.removeCallbacksAndMessages(null);
    }

    private void dismissDialog() {
        if (exitDialog != null && exitDialog.isShowing()) {
            exitDialog.close();
        }
    }

    /**
     * Static holder for the launch helpers and JSON building, reached through the Companion field
     * and the static launch methods.
     */
    public static final class FlowMonitorCompanion {

        public FlowMonitorCompanion() {
        }

        public final void startWithSource(Context context, String source) {
            // The activity requires API 23 or later, so older systems get a toast saying the
            // feature is unsupported instead of a launch.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Intent intent = new Intent(context, FlowMonitorActivity.class);
                intent.putExtra("source", source);
                context.startActivity(intent);
            } else {
                Toast.makeText(context, "您的系统不支持该功能", Toast.LENGTH_SHORT).show();
            }

        }

        /**
         * Unlike startWithSource, this does no version check and adds no source extra, so the
         * activity keeps its "home" default.
         */
        public final void start(Context context) {
            Intent intent = new Intent(context, FlowMonitorActivity.class);
            context.startActivity(intent);
        }

        /**
         * Builds a JSON object with keys mobile_month, mobile_day, wifi_month and wifi_day, the
         * same keys FlowUsageFragment reads from its arguments. With all four fields still at
         * their defaults, each key maps to "0MB".
         */
        public final String buildUsageJson(
                String mobile_month,
                String mobile_day,
                String wifi_month,
                String wifi_day) {
            try {
                JSONObject jsOjb = new JSONObject();
                jsOjb.put("mobile_month", mobile_month);
                jsOjb.put("mobile_day", mobile_day);
                jsOjb.put("wifi_month", wifi_month);
                jsOjb.put("wifi_day", wifi_day);
                String usageData = jsOjb.toString();
                return usageData;
            } catch (JSONException e) {
                // The JSONException is rethrown unchanged as an unchecked throw, so callers need
                // no try/catch.
                throw rethrow(e);
            }
        }

        // Rethrows a checked exception unchanged without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    public static final void launch(Context context) {
        Companion.start(context);
    }

    public static final void launch(Context context, String source) {
        FlowMonitorActivity.Companion.startWithSource(context, source);
    }

    public static final FlowMonitorCompanion Companion = new FlowMonitorCompanion();

}
