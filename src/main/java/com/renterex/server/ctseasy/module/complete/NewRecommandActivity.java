/*
 * Shows the result page after an optimisation feature finishes. The launcher packs the title,
 * description parts, feature type and logging names into an Intent. initView then reads them to
 * pick the result fragment, the ad placement names and the shuffled list of other features to
 * suggest. Two express ads can appear: one in a fixed container and one inserted as row 1 of the
 * suggestion list. Leaving the page routes through onBackPressed, which loads a standalone ad
 * keyed by mReturnPageName. The main screen opens when that ad is dismissed, fails or is disabled,
 * and this page then finishes.
 */
package com.renterex.server.ctseasy.module.complete;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renterex.server.ctseasy.App;
import com.renterex.server.ctseasy.databinding.ActivityCompleteBinding;
import com.renterex.server.ctseasy.databinding.ItemAdLayoutBinding;
import com.renterex.server.ctseasy.databinding.ItemCompleteLayoutBinding;
import com.renterex.server.ctseasy.module.antivirus.AntiVirusActivity;
import com.renterex.server.ctseasy.module.ash.AshRemovalActivity;
import com.renterex.server.ctseasy.module.clean.accelerate.HighAccelerateActivity;
import com.renterex.server.ctseasy.module.clean.accelerate.HighlyAccResultFragment;
import com.renterex.server.ctseasy.module.clean.accelerate.OneKeyResultFragment;
import com.renterex.server.ctseasy.module.clean.garbage.GarbageCleanActivity;
import com.renterex.server.ctseasy.module.clean.wechat.WxCleanActivity;
import com.renterex.server.ctseasy.module.expand.FuncPageActivity;
import com.renterex.server.ctseasy.module.expand.OneKeyBoostActivity;
import com.renterex.server.ctseasy.module.flowmonitor.FlowMonitorActivity;
import com.renterex.server.ctseasy.module.flowmonitor.FlowUsageFragment;
import com.renterex.server.ctseasy.module.home.MainActivity;
import com.renterex.server.ctseasy.module.home.WifiFragment;
import com.renterex.server.ctseasy.module.netboost.NetBoostActivity;
import com.renterex.server.ctseasy.module.power.PowerSaveActivity;
import com.renterex.server.ctseasy.module.security.SecurityActivity;
import com.renterex.server.ctseasy.module.security.WifiDetail;
import com.renterex.server.ctseasy.module.testspeed.NetSpeedActivity;
import com.renterex.server.ctseasy.module.testspeed.SpeedInfoFragment;
import com.renterex.server.ctseasy.module.video.VideoCleanActivity;
import com.renterex.server.ctseasy.module.wifichannel.WifiChannelOptimizeActivity;
import com.renterex.server.ctseasy.module.wifichannel.WifiChannelResultFragment;
import com.renterex.server.ctseasy.module.wifidefense.DefenseMainActivity;
import com.renterex.server.ctseasy.module.wifimanager.WifiManagerActivity;
import com.zenralix.uniads.AdResult;
import com.zenralix.uniads.AdType;
import com.zenralix.uniads.UniAd;
import com.zenralix.uniads.UniAdsManager;
import com.zenralix.matrix.ActivityUtils;
import com.jalritec.module_base.ModuleBaseApp;
import com.jalritec.module_wifi_manager.WifiState;
import com.jalritec.module_wifi_manager.viewmodel.WifiManagerViewModel;
import com.jalritec.ui.base.BaseActivity;
import com.syrelio.server.ctslink.R;

import app.dialog.UsePermissionDialog;

import recommend.AdViewHolder;
import recommend.RecommendInfo;
import recommend.RecommendManager;
import recommend.RecommendTarget;

import config.ConfigGate;
import util.PermissionRequester;
import util.FileSizeFormatter;
import permission.NotificationAccess;
import util.ToastUtils;
import powersave.PowerSaveRepository;
import report.EventReporter;
import json.JsonParams;
import adsdk.AdCallback;
import adsdk.AdLoadListener;
import adsapi.AdLoader;
import adsdk.ExpressAd;
import adsdk.UserStayAd;
import network.NetworkUtils2;
import analytics.EventTracker;
import ads.AdsManager;
import wifiimpl.WifiControllerImpl;
import wifi.WifiInfo2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 优化完成推荐页
 */
public class NewRecommandActivity extends BaseActivity<WifiManagerViewModel, ActivityCompleteBinding> {
    /**
     * Entry point other code uses to start this page; it holds no state, so one shared instance is
     * enough.
     */
    public static final RecommendLauncher Companion = new RecommendLauncher();

    /**
     * Intent extra keys, written by RecommendLauncher and read back in initIntentContent and
     * onBackPressed; the two sides must keep using the same constants.
     */
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_DESCRIBE = "describe";
    private static final String EXTRA_DESCRIBE2 = "describe2";
    private static final String EXTRA_DESCRIBE_FOCUS = "describe_focus";
    private static final String EXTRA_DESCRIBE_FOCUS_EXT = "describe_focus_ext";
    private static final String EXTRA_RECOMMEND_TYPE = "recommend_type";

    /**
     * Names of the analytics events and context values the caller asks this page to report;
     * initIntentContent reads them, and onBackPressed reads the source extra again directly from
     * the Intent.
     */
    private static final String EXTRA_LOG_EVENT = "log_event";
    private static final String EXTRA_CLOSE_LOG_EVENT = "close_log_event";
    private static final String EXTRA_SOURCE = "source";
    private static final String EXTRA_STATUS = "status";

    /**
     * Copy of the log event extra, assigned in initIntentContent; the reporting there uses a local
     * of the same name read from the Intent.
     */
    private String logEvent;
    /**
     * Close-event name read from the Intent in initIntentContent.
     */
    private String mCloseEvent;

    private Handler handler;

    /**
     * Created in initView before any ad loader is started; ad callbacks still null-check it before
     * touching the list.
     */
    RecommendAdapter mRecommendAdapter;
    /**
     * Feature that just finished, decoded from the Intent ordinal. It selects the result fragment,
     * the ad placement names and which suggestion is left out of the list.
     */
    private FeatureType mRecommendType = FeatureType.NONE;
    /**
     * Ad placement names filled by initAdPageName; each stays empty for FeatureType.NONE, and the
     * native, list and banner loaders return early on an empty name.
     */
    private String mNativePageName = "";
    private String mFinishPageName = "";
    private String mReturnPageName = "";
    private String mNativeBellowPageName = "";
    /**
     * Ad shown in the fixed adContainer; closeAndRecycleAd is the single place that removes,
     * recycles and clears it.
     */
    private ExpressAd expressAdsCache;
    /**
     * Ad shown as a list row; whenever it is replaced or dismissed, its row is removed first and
     * then it is recycled and cleared.
     */
    ExpressAd listExpressAdsCache;
    /**
     * List adapter holding a mix of suggestion rows and at most one ad row. The ad row always sits
     * at index 1, so addAdItem and removeAdItem only work on that slot.
     */
    public final class RecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * View type returned for rows whose RecommendInfo reports isAd(); onCreateViewHolder
         * compares against it to choose the ad layout.
         */
        public int adViewType = 0;
        public final int itemViewType = 1;

        public final LayoutInflater inflater;
        public final List<RecommendInfo> items = new ArrayList<>();

        public RecommendAdapter(@NonNull Context cxt) {
            inflater = LayoutInflater.from(cxt);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }


        /**
         * Picks the view type from the row's own flag rather than its position, so an ad row still
         * binds correctly if the rows above it change.
         */
        @Override
        public int getItemViewType(int position) {
            RecommendInfo item = items.get(position);
            if (item.isAd()) {
                return adViewType;
            } else {
                return itemViewType;
            }
        }

        /**
         * Ad holders take the whole RecommendInfo, because the ad row carries its view inside the
         * info object. Suggestion rows are bound only while the position is still within the list.
         */
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof AdViewHolder) {
                AdViewHolder itemHolder = (AdViewHolder) holder;
                itemHolder.bindAd(items.get(position));
                return;
            }
            if (holder instanceof RecommendViewHolder) {
                if (position >= items.size()) {
                    return;
                }
                RecommendViewHolder viewHolder = (RecommendViewHolder) holder;
                viewHolder.bind(items.get(position));
                return;
            }
        }

        /**
         * Inflates with attachToRoot false, because the RecyclerView attaches the item views
         * itself; any view type other than the ad type gets the suggestion layout.
         */
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == adViewType) {
                ItemAdLayoutBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_ad_layout, parent, false);
                return new AdViewHolder(binding);
            }
            ItemCompleteLayoutBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_complete_layout, parent, false);
            return new RecommendViewHolder(binding);
        }

        /**
         * Replaces every row and refreshes the whole list, dropping an ad row that was inserted
         * earlier.
         */
        public void setDataList(List<RecommendInfo> list) {
            items.clear();
            items.addAll(list);
            notifyDataSetChanged();
        }

        /**
         * Wraps the ad view in a RecommendInfo flagged as an ad and inserts it at index 1, below
         * the first suggestion. The list must already hold at least one row, otherwise add(1, …)
         * throws IndexOutOfBoundsException. notifyItemInserted animates just that slot.
         */
        public void addAdItem(View adView) {
            RecommendInfo item = new RecommendInfo(0, "", "", "", FeatureType.NONE, true, adView);
            items.add(1, item);
            notifyItemInserted(1);
        }

        /**
         * Removes index 1 only when it is an ad row, so a suggestion shifted into that slot is
         * left alone. get(1) needs at least two rows, otherwise it throws
         * IndexOutOfBoundsException.
         */
        public void removeAdItem() {
            RecommendInfo adItem = items.get(1);
            if (adItem.isAd()) {
                items.remove(1);
                notifyItemRemoved(1);
            }
        }
    }

    /**
     * Row for one suggested feature; the action button starts that feature's page, and for most
     * features this page finishes after the launch.
     */
    public final class RecommendViewHolder extends RecyclerView.ViewHolder {

        public final ItemCompleteLayoutBinding binding;
        /**
         * Set by bind; the click listener reads it at click time, so a recycled holder always acts
         * on the row it currently shows.
         */
        public RecommendInfo item;

        public RecommendViewHolder(@NonNull ItemCompleteLayoutBinding b) {
            super(b.getRoot());
            binding = b;
            // The listener is registered once in the constructor and reads the current item when
            // clicked, instead of being set again on every bind.
            binding.tvActionBut.setOnClickListener(view -> {
                // While the shared config gate is off, taps are ignored; onBackPressed has the
                // same guard.
                if (!ConfigGate.INSTANCE.isEnabled()) {
                    return;
                }
                if (item != null) {
                    // The item view's context is this activity, so finishIfActivity and the
                    // dialogs act on this page.
                    Context context = itemView.getContext();
                    //埋点
                    switch (item.getRecommendType()) {
                        case FLOW_MONITOR:
                            EventTracker.getInstance(App.Companion.getInstance()).trackEvent("event_network_monitor_click", "location", "finish_page");
                            // Flow monitoring needs usage access. Without it, the page stays open
                            // and a dialog explains the access and leads to the request or to app
                            // settings.
                            if (NotificationAccess.INSTANCE.hasUsageAccess()) {
                                FlowMonitorActivity.Companion.startWithSource(context, "finish_page");
                                finishIfActivity(context);
                            } else {
                                if (context instanceof Activity) {
                                    showNoticeDialog((Activity) context);
                                }
                            }
                            break;
                        case HARDWARE_ACCELERATED:
                            break;
                        case SPEED_TEST:
                            EventTracker.getInstance(App.Companion.getInstance()).trackEvent("event_speed_test_click", "location", "finish_page");
                            //检测网络是否连接
                            if (NetworkUtils2.INSTANCE.isNetworkAvailable(view.getContext())) {
                                NetSpeedActivity.Companion.launch(view.getContext(), "finish_page");
                                finishIfActivity(context);
                            } else {
                                Toast.makeText(view.getContext(), view.getContext().getResources().getString(R.string.no_network), Toast.LENGTH_SHORT).show();
                            }

                            break;
                        case SECURITY_CHECK:
                            // A security check needs a connected Wi‑Fi network. The early return
                            // skips both the launch and the click event below, so no event is
                            // logged when the check is refused.
                            if (getViewModel().getStateLiveData().getValue() != WifiState.CONNECTED) {
                                ToastUtils.INSTANCE.showToast(NewRecommandActivity.this, R.string.wifi_not_connected);
                                return;
                            }
                            // Converts the connected network from the view model into the detail
                            // object the security page expects.
                            WifiInfo2 connectedWifiLiveData = (WifiInfo2) getViewModel().getConnectedWifiLiveData().getValue();
                            WifiDetail wifiDetail = WifiFragment.Companion.toWifiDetail(connectedWifiLiveData);
                            SecurityActivity.Companion.launch(context, wifiDetail, "finish_page");
                            JSONObject object;
                            // put can declare JSONException, so it is rethrown unchecked through
                            // sneakyThrow; the event is logged after the page is launched.
                            try {
                                object = new JSONObject().put("location", "finish_page");
                            } catch (JSONException e) {
                                throw sneakyThrow(e);
                            }
                            EventTracker.getInstance(App.Companion.getInstance()).trackJsonEvent("event_security_examine_click", JsonParams.INSTANCE.toParams(object));
                            break;
                        case NETWORK_OPTIMIZE:
                            EventTracker.getInstance(App.Companion.getInstance()).trackEvent("event_network_optimize_click", "location", "finish_page");
                            NetBoostActivity.Companion.launch(view.getContext(), "finish_page");
                            finishIfActivity(context);
                            break;
                        case WIFI_SQUATTER:
                            EventTracker.getInstance(App.Companion.getInstance()).trackEvent("event_network_devices_click", "location", "finish_page");
                            //检测wifi是否连接
                            if (NetworkUtils2.INSTANCE.isWifiConnected(view.getContext())) {
                                DefenseMainActivity.Companion.launch(view.getContext(), "finish_page");
                                finishIfActivity(context);
                            } else {
                                Toast.makeText(view.getContext(), view.getContext().getResources().getString(R.string.wifi_not_connected), Toast.LENGTH_SHORT).show();
                            }
                            break;
                        case ONE_KEY_BOOST:
                            EventTracker.getInstance(App.Companion.getInstance()).trackEvent("event_accelerate_click", "location", "finish_page");
                            //一键加速
                            OneKeyBoostActivity.Companion.launch(context, "finish_page");
                            finishIfActivity(context);

                            break;
                        case HIGHLY_ACC:
                            EventTracker.getInstance(App.Companion.getInstance()).trackEvent("event_power_accelerate_click", "location", "finish_page");
                            //高效加速
                            HighAccelerateActivity.Companion.start(context, "finish_page");
                            finishIfActivity(context);

                            break;
                        case GARBAGE_CLEAN:
                            EventTracker.getInstance(App.Companion.getInstance()).trackEvent("event_trash_clean_click", "location", "finish_page");
                            // Garbage clean needs storage permission. Without it, a dialog
                            // requests it with code 9, and onRequestPermissionsResult forwards
                            // that code to launchSdPage, which opens the garbage page once
                            // permission is granted.
                            if (NotificationAccess.INSTANCE.hasStoragePermission()) {
                                GarbageCleanActivity.Companion.start(context, "finish_page");
                                finishIfActivity(context);
                            } else {
                                if (context instanceof Activity) {
                                    showPermissionDialog((Activity) context, 9);
                                }
                            }
                            break;
                        case WX_CLEAN:
                            EventTracker.getInstance(App.Companion.getInstance()).trackEvent("event_wechat_clean_click", "location", "finish_page");
                            //微信清理
                            if (NotificationAccess.INSTANCE.hasStoragePermission()) {
                                if (FileSizeFormatter.INSTANCE.isAppInstalled(context, "com.tencent.mm")) {
                                    // 微信存在，跳转微信清理
                                    WxCleanActivity.Companion.launch(context, "finish_page");
                                    // Calls the activity's own finish directly instead of
                                    // finishIfActivity; the effect is the same, since the context
                                    // here is this activity.
                                    finish();
                                } else {
                                    //否则提示未安装微信
                                    ToastUtils.INSTANCE.showToast(context, "尚未安装微信");
                                }
                            } else {
                                if (context instanceof Activity) {
                                    // Request code 8 is the one launchSdPage maps back to the same
                                    // installed-app check and page launch.
                                    showPermissionDialog((Activity) context, 8);
                                }
                            }
                            break;
                        case ASH_REMOVE:
                            EventTracker.getInstance(App.Companion.getInstance()).trackEvent("event_clear_dust_click", "location", "finish_page");
                            // Dust removal opens without a permission check; the last argument is
                            // passed to the page as given.
                            AshRemovalActivity.Companion.openAshPage(view.getContext(), "finish_page", 0);
                            finishIfActivity(context);
                            break;
                        case VIDEO_CLEAN:
                            //视频清理
                            EventTracker.getInstance(App.Companion.getInstance()).trackEvent("event_video_clean_click", "location", "finish_page");
                            if (NotificationAccess.INSTANCE.hasStoragePermission()) {
                                // The numeric argument to VideoCleanActivity.start matches the
                                // call in launchSdPage, so both paths open the page the same way.
                                VideoCleanActivity.Companion.start(context, 16, "finish_page");
                                finishIfActivity(context);
                            } else {
                                if (context instanceof Activity) {
                                    // Request code 1 is the one launchSdPage maps back to the
                                    // video clean page.
                                    showPermissionDialog((Activity) context, 1);
                                }
                            }
                            break;
                        case ANTIVIRUS:
                            EventTracker.getInstance(App.Companion.getInstance()).trackEvent("event_antivirus_click", "location", "finish_page");
                            if (NotificationAccess.INSTANCE.hasStoragePermission()) {
                                AntiVirusActivity.Companion.start(context, "finish_page");
                                finishIfActivity(context);
                            } else {
                                if (context instanceof Activity) {
                                    // Request code 16 is the one launchSdPage maps back to the
                                    // antivirus page.
                                    showPermissionDialog((Activity) context, 16);
                                }
                            }
                            break;
                        case POWER_SAVE:
                            EventTracker.getInstance(App.Companion.getInstance()).trackEvent("event_battery_saving_click", "location", "finish_page");
                            PowerSaveActivity.Companion.start(view.getContext(), "finish_page");
                            finishIfActivity(context);

                            break;
                        case NETWORK_CHANNEL_OPTIMIZE:

                            break;
                        case FRESH_OPTIMIZE:

                            break;
                        default:
                    }
                }

            });
        }

        /**
         * Finishes only when the context is an Activity; a non-Activity context leaves everything
         * as it is.
         */
        public void finishIfActivity(Context context) {
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
        }

        /**
         * Stores the item for the click listener and fills the icon, action label, content and
         * title from it.
         */
        public void bind(RecommendInfo info) {
            item = info;
            binding.ivIconView.setImageResource(info.getResId());
            binding.tvActionBut.setText(info.getActionTitle());
            binding.tvContent.setText(info.getContent());
            binding.tvTitle.setText(info.getTitle());
        }

        /**
         * Shows the storage dialog. granted is read once when the dialog is built, and the same
         * value picks both the button text and the click action. When granted, the access request
         * runs. Otherwise the storage permission is requested with requentCode, and the result
         * returns to onRequestPermissionsResult, which passes it to launchSdPage.
         */
        public void showPermissionDialog(Activity activity, int requentCode) {
            UsePermissionDialog dialog = new UsePermissionDialog(activity);
            dialog.showPermission(2);
            boolean granted = NotificationAccess.INSTANCE.isStorageGranted(activity);
            dialog.updateButtonText(granted);
            dialog.setDisagreeClickListener(view1 -> {
                dialog.dismiss();
            });

            dialog.setUseClickListener(view1 -> {
                if (granted) {
                    NotificationAccess.INSTANCE.requestAccess(activity);
                } else {
                    PermissionRequester.requestStorage(activity, requentCode);
                }
                dialog.dismiss();
            });
            dialog.show();
        }

        /**
         * Same pattern for usage access: the state is read once when the dialog is built. When
         * granted, the click calls requestAccess; otherwise it opens the app settings page, which
         * does not return through onRequestPermissionsResult.
         */
        public void showNoticeDialog(Activity activity) {
            UsePermissionDialog dialog = new UsePermissionDialog(activity);
            boolean granted = NotificationAccess.INSTANCE.isUsageAccessGranted(activity);
            dialog.updateButtonText(granted);
            dialog.showFlowDescription();
            dialog.setDisagreeClickListener(view1 -> {
                dialog.dismiss();
            });

            dialog.setUseClickListener(view1 -> {
                if (granted) {
                    NotificationAccess.INSTANCE.requestAccess(activity);
                } else {
                    NotificationAccess.INSTANCE.openAppSettings(activity);
                }
                dialog.dismiss();
            });
            dialog.show();
        }
    }

    /**
     * Order matters. initIntentContent sets mRecommendType and the ad placement names before the
     * ad loaders read them, and loadRecommendData needs the adapter created just above. The view
     * model also gets its Wi‑Fi controller before loadRecommendData reads its connection state.
     */
    @Override
    public void initView() {
        Log.i("launch_sec", getLocalClassName());
        initBackViewState();
        //获取intent传过来的字符串内容，根据不同的类型动态显示内容
        initIntentContent();
        getViewModel().setWifiManager(WifiControllerImpl.getInstance());
        handler = new Handler(Looper.getMainLooper());
        //退出
        ((ActivityCompleteBinding) getBinding()).tvBack.setOnClickListener(view1 -> onBackPressed());
        mRecommendAdapter = new RecommendAdapter(this);
        ((ActivityCompleteBinding) getBinding()).recyclerView.setAdapter(mRecommendAdapter);
        ((ActivityCompleteBinding) getBinding()).recyclerView.setLayoutManager(new LinearLayoutManager(this));
        //广告模块
        loadNativeAd(mNativeBellowPageName);
        loadListNativeAd(mNativePageName);
        loadStandaloneAds(mFinishPageName);
        //加载推荐数据
        loadRecommendData();
    }

    /**
     * Maps the finished feature to four ad placement names: the list-row express ad, the banner
     * after finishing, the standalone ad on return, and the fixed-container express ad. Example:
     * SPEED_TEST uses "speed_test_native_express" for the list row and
     * "speed_test_return_standalone" for the return ad. NONE and any unlisted type leave all four
     * empty.
     */
    private void initAdPageName() {
        switch (mRecommendType) {
            case SPEED_TEST://网络测速
                mNativePageName = "speed_test_native_express";
                mFinishPageName = "speed_test_after_standalone";
                mReturnPageName = "speed_test_return_standalone";
                mNativeBellowPageName = "speed_test_bellow_native_express";
                break;
            case HIGHLY_ACC://手机卡顿
                mNativePageName = "power_accelerate_native_express";
                mFinishPageName = "power_accelerate_after_standalone";
                mReturnPageName = "power_accelerate_return_standalone";
                mNativeBellowPageName = "power_accelerate_bellow_native_express";
                break;
            case HARDWARE_ACCELERATED://硬件加速
                mNativePageName = "speed_up_native_express";
                mFinishPageName = "speed_up_after_standalone";
                mReturnPageName = "speed_up_return_standalone";
                mNativeBellowPageName = "speed_up_bellow_native_express";
                break;
            case WIFI_SQUATTER://Wi-Fi蹭网检测
                mNativePageName = "network_devices_native_express";
                mFinishPageName = "network_devices_after_standalone";
                mReturnPageName = "network_devices_return_standalone";
                mNativeBellowPageName = "network_devices_bellow_native_express";
                break;
            case FLOW_MONITOR://流量监控
                mNativePageName = "network_monitor_native_express";
                mFinishPageName = "network_monitor_after_standalone";
                mReturnPageName = "network_monitor_return_standalone";
                mNativeBellowPageName = "network_monitor_bellow_native_express";
                break;
            case NETWORK_OPTIMIZE://网络优化
                mNativePageName = "network_optimize_native_express";
                mFinishPageName = "network_optimize_after_standalone";
                mReturnPageName = "network_optimize_return_standalone";
                mNativeBellowPageName = "network_optimize_bellow_native_express";
                break;
            case SECURITY_CHECK://安全检测
                mNativePageName = "security_examine_native_express";
                mFinishPageName = "security_examine_after_standalone";
                mReturnPageName = "security_examine_return_standalone";
                mNativeBellowPageName = "security_examine_bellow_native_express";
                break;
            case GARBAGE_CLEAN://垃圾清理
                mNativePageName = "trash_clean_native_express";
                mFinishPageName = "trash_clean_after_standalone";
                mReturnPageName = "trash_clean_return_standalone";
                mNativeBellowPageName = "trash_clean_bellow_native_express";
                break;
            case WX_CLEAN://微信清理
                mNativePageName = "wechat_clean_native_express";
                mFinishPageName = "wechat_clean_after_standalone";
                mReturnPageName = "wechat_clean_return_standalone";
                mNativeBellowPageName = "wechat_clean_bellow_native_express";
                break;
            case VIDEO_CLEAN://视频清理
                mNativePageName = "video_clean_native_express";
                mFinishPageName = "video_clean_after_standalone";
                mReturnPageName = "video_clean_return_standalone";
                mNativeBellowPageName = "video_clean_bellow_native_express";
                break;
            case ANTIVIRUS://手机杀毒
                mNativePageName = "antivirus_native_express";
                mFinishPageName = "antivirus_after_standalone";
                mReturnPageName = "antivirus_return_standalone";
                mNativeBellowPageName = "antivirus_bellow_native_express";
                break;
            case ONE_KEY_BOOST://一键加速
                mNativePageName = "accelerate_native_express";
                mFinishPageName = "accelerate_after_standalone";
                mReturnPageName = "accelerate_return_standalone";
                mNativeBellowPageName = "accelerate_bellow_native_express";
                break;
            case NOTIFICATION_CLEAN://通知栏清理
                mNativePageName = "notificationbar_clean_native_express";
                mFinishPageName = "notificationbar_clean_after_standalone";
                mReturnPageName = "notificationbar_clean_return_standalone";
                // These placement names are spelled differently from the "bellow_native_express"
                // pattern used by most features; they are passed to the ad manager exactly as
                // written here.
                mNativeBellowPageName = "notificationbar_clean_bellow_ntaive_express";
                break;
            case ASH_REMOVE://手机清灰
                mNativePageName = "dust_clean_native_express";
                mFinishPageName = "dust_clean_after_standalone";
                mReturnPageName = "dust_clean_return_standalone";
                mNativeBellowPageName = "dust_clean_bellow_ntaive_express";
                break;
            case POWER_SAVE://超级省电
                mNativePageName = "battery_saving_native_express";
                mFinishPageName = "battery_saving_after_standalone";
                mReturnPageName = "battery_saving_return_standalone";
                mNativeBellowPageName = "battery_saving_bellow_ntaive_express";
                break;
            case NETWORK_CHANNEL_OPTIMIZE:
                mNativePageName = "network_channel_optimize_native_express";
                mFinishPageName = "network_channel_optimize_after_standalone";
                mReturnPageName = "network_channel_optimize_return_standalone";
                mNativeBellowPageName = "network_channel_optimize_bellow_native_express";
                break;
            case FRESH_OPTIMIZE:
                mNativePageName = "fresh_optimization_native_express";
                mFinishPageName = "fresh_optimization_after_standalone";
                mReturnPageName = "fresh_optimization_return_standalone";
                mNativeBellowPageName = "fresh_optimization_bellow_native_express";
                break;
            case NONE:
                break;
            default:
        }
    }

    // 请求码与 showPermissionDialog 传入的一致
    private void launchSdPage(int requestCode) {
        if (NotificationAccess.INSTANCE.hasStoragePermission()) {
            switch (requestCode) {
                case 1://视频清理
                    VideoCleanActivity.Companion.start(NewRecommandActivity.this, 16, "finish_page");
                    finish();
                    break;
                case 9://垃圾清理
                    GarbageCleanActivity.Companion.start(NewRecommandActivity.this, "finish_page");
                    finish();
                    break;
                case 8://微信清理
                    // Repeats the installed-app check from the row click, because the app may be
                    // missing even after permission is granted.
                    if (FileSizeFormatter.INSTANCE.isAppInstalled(NewRecommandActivity.this, "com.tencent.mm")) {
                        WxCleanActivity.Companion.launch(NewRecommandActivity.this, "finish_page");
                        finish();
                    } else {
                        ToastUtils.INSTANCE.showToast(NewRecommandActivity.this, "尚未安装微信");
                    }
                    break;
                case 16://手机杀毒
                    AntiVirusActivity.Companion.start(NewRecommandActivity.this, "finish_page");
                    finish();
                    break;
            }
        }
    }

    /**
     * Sizes the back arrow to the dp_24 dimension, converted to pixels and truncated to int.
     * setCompoundDrawablesRelative uses the drawable's bounds as they are, so setBounds must run
     * first. A missing drawable leaves the label with no start icon.
     */
    private void initBackViewState() {
        int size = (int) getResources().getDimension(R.dimen.dp_24);
        Drawable drawable = AppCompatResources.getDrawable(this, R.drawable.ic_back_white);
        if (drawable != null) {
            drawable.setBounds(0, 0, size, size);
        }
        ((ActivityCompleteBinding) getBinding()).tvBack.setCompoundDrawablesRelative(drawable, null, null, null);
    }

    /**
     * Reads every Intent extra and sets up the result area. A missing type extra falls back to the
     * NONE ordinal. The ordinal is turned back into the enum by index, so an out-of-range value
     * throws ArrayIndexOutOfBoundsException. JSON parse errors are rethrown unchecked, so
     * malformed extras end the activity with an exception.
     */
    private void initIntentContent() {
        try {
            Intent intent = getIntent();
            if (intent != null) {
                String title = intent.getStringExtra(EXTRA_TITLE);
                String describe = intent.getStringExtra(EXTRA_DESCRIBE);
                String describeForcus = intent.getStringExtra(EXTRA_DESCRIBE_FOCUS);
                String describe2 = intent.getStringExtra(EXTRA_DESCRIBE2);
                String describeForcusExt = intent.getStringExtra(EXTRA_DESCRIBE_FOCUS_EXT);
                int recommendType = intent.getIntExtra(EXTRA_RECOMMEND_TYPE, FeatureType.NONE.ordinal());
                ((ActivityCompleteBinding) getBinding()).tvBack.setText(title);
                mRecommendType = FeatureType.values()[recommendType];
                // Reports the finished feature to the shared recommendation manager before any
                // suggestion list is built.
                RecommendManager.Companion.getInstance().addItem(mRecommendType);
                EventReporter.INSTANCE.report("5", this);
                // Must run after mRecommendType is set, because it switches on it.
                initAdPageName();
                //根据类型显示不同的内容
                if (mRecommendType == FeatureType.HARDWARE_ACCELERATED || mRecommendType == FeatureType.SECURITY_CHECK || mRecommendType == FeatureType.GARBAGE_CLEAN ||
                        mRecommendType == FeatureType.WX_CLEAN || mRecommendType == FeatureType.VIDEO_CLEAN || mRecommendType == FeatureType.ANTIVIRUS || mRecommendType == FeatureType.NOTIFICATION_CLEAN
                        || mRecommendType == FeatureType.POWER_SAVE || mRecommendType == FeatureType.NETWORK_OPTIMIZE || mRecommendType == FeatureType.ASH_REMOVE || mRecommendType == FeatureType.FRESH_OPTIMIZE) {
                    // For these types the description becomes one string: describe, then
                    // describeForcus if it is non-empty, then describeForcusExt if it is
                    // non-empty. Example: "Cleaned " + "1.2GB" + " today" gives "Cleaned 1.2GB
                    // today". It is passed to the fragment under the "hard_desc" key.
                    Bundle b = new Bundle();
                    String desc = !TextUtils.isEmpty(describeForcus) ? describe + describeForcus : describe;

                    if (!TextUtils.isEmpty(describeForcusExt)) {
                        desc += describeForcusExt;
                    }
                    b.putString("hard_desc", desc);
                    CpHardwardFragment mHardwarefragment = CpHardwardFragment.Companion.newInstance(b);
                    // commitAllowingStateLoss lets the transaction go through even after the state
                    // has been saved, at the cost of losing it if the activity is later restored.
                    getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, mHardwarefragment).commitAllowingStateLoss();
                } else if (mRecommendType == FeatureType.FLOW_MONITOR) {
                    // Here describe holds a JSON object. Missing keys fall back to "0MB", and an
                    // empty describe leaves the container with no fragment.
                    if (!TextUtils.isEmpty(describe)) {
                        JSONObject json = new JSONObject(describe);
                        String mobileMonth = json.optString("mobile_month", "0MB");
                        String mobileDay = json.optString("mobile_day", "0MB");
                        String wifiMonth = json.optString("wifi_month", "0MB");
                        String wifiDay = json.optString("wifi_day", "0MB");
                        FlowUsageFragment flowUsageFragment = FlowUsageFragment.Companion.create(mobileMonth, mobileDay, wifiMonth, wifiDay);
                        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, flowUsageFragment).commitAllowingStateLoss();
                    }
                } else if (mRecommendType == FeatureType.SPEED_TEST) {
                    // Here describe holds a JSON object with delay, download and upload, each
                    // defaulting to "0"; an empty describe shows no fragment.
                    if (!TextUtils.isEmpty(describe)) {
                        JSONObject json = new JSONObject(describe);
                        String delay = json.optString("delay", "0");
                        String down = json.optString("download", "0");
                        String up = json.optString("upload", "0");
                        SpeedInfoFragment speedFragment = SpeedInfoFragment.Companion.create(delay, down, up);
                        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, speedFragment).commitAllowingStateLoss();
                    }
                } else if (mRecommendType == FeatureType.ONE_KEY_BOOST) {
                    // These two types pass describe and describe2 straight through; this is where
                    // the describe2 extra from startRecommendSimple is read.
                    OneKeyResultFragment oneKeyResultFragment = OneKeyResultFragment.Companion.newInstance(describe, describe2);
                    getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, oneKeyResultFragment).commitAllowingStateLoss();
                } else if (mRecommendType == FeatureType.HIGHLY_ACC) {
                    HighlyAccResultFragment highlyAccResultFragment = HighlyAccResultFragment.Companion.newInstance(describe, describe2);
                    getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, highlyAccResultFragment).commitAllowingStateLoss();
                } else if (mRecommendType == FeatureType.NETWORK_CHANNEL_OPTIMIZE) {
                    // The channel result string is handed over as given, under the
                    // "channel_result" key.
                    Bundle b = new Bundle();
                    b.putString("channel_result", describe);

                    WifiChannelResultFragment fragment = WifiChannelResultFragment.Companion.create(b);
                    getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, fragment).commitAllowingStateLoss();
                }

                logEvent = intent.getStringExtra(EXTRA_LOG_EVENT);

                // The open event is logged only when the caller named one; source and status go
                // along as parameters and may be null.
                String logEvent = intent.getStringExtra(EXTRA_LOG_EVENT);
                if (logEvent != null) {
                    JSONObject build = new JSONObject().put("source", intent.getStringExtra(EXTRA_SOURCE)).put("status", intent.getStringExtra(EXTRA_STATUS));
                    EventTracker.getInstance(App.Companion.getInstance()).trackJsonEvent(logEvent, JsonParams.INSTANCE.toParams(build));
                }
                // Kept in a field; in this class it is only read from the Intent here.
                mCloseEvent = intent.getStringExtra(EXTRA_CLOSE_LOG_EVENT);
            }
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }

    }

    /**
     * Loads the express ad that is shown as a list row. Width is the screen width minus 32dp,
     * height is left to the ad with -1. It needs a non-empty placement name, enabled ads and an
     * available loader; otherwise nothing is loaded.
     */
    private void loadListNativeAd(String nativePageName) {
        if (TextUtils.isEmpty(nativePageName)) {
            return;
        }
        if (!AdsManager.INSTANCE.isAdEnabled(nativePageName)) return;
        AdLoader<ExpressAd> expressLoader = UniAdsManager.getInstance().getExpressLoader(nativePageName);
        if (expressLoader != null) {
            expressLoader.setSize(ActivityUtils.getScreenWidth(this) - ActivityUtils.dpToPx(this, 32), -1);
            expressLoader.setCallback(AdType.NATIVE_EXPRESS, new AdType.EventListener() {
                @Override
                public Activity getActivity() {
                    return NewRecommandActivity.this;
                }

                // When the ad SDK reports a close, the row comes out first, then the cached ad is
                // recycled and cleared, in the same order used on dismiss.
                @Override
                public void onClose(String s) {
                    if (mRecommendAdapter != null) {
                        mRecommendAdapter.removeAdItem();
                    }
                    if (listExpressAdsCache != null) {
                        listExpressAdsCache.recycle();
                    }
                    listExpressAdsCache = null;
                }
            });
            expressLoader.setLoadListener(new AdLoadListener<ExpressAd>() {
                @Override
                public void onLoadFailure() {
                }

                @Override
                public void onLoadSuccess(@NonNull AdResult<ExpressAd> ads) {
                    if (mRecommendAdapter != null) {
                        mRecommendAdapter.removeAdItem();
                    }
                    if (listExpressAdsCache != null) {
                        listExpressAdsCache.recycle();
                    }
                    listExpressAdsCache = null;
                    listExpressAdsCache = ads.get();
                    if (listExpressAdsCache != null) {
                        // The dismiss handler recycles both the ad it was given and the cached ad,
                        // then clears the cache, so the row and the ad are released together.
                        listExpressAdsCache.registerCallback(new AdCallback() {
                            @Override
                            public void onAdDismiss(@NonNull UniAd uniAd) {
                                uniAd.recycle();
                                if (mRecommendAdapter != null) {
                                    mRecommendAdapter.removeAdItem();
                                }
                                if (listExpressAdsCache != null) {
                                    listExpressAdsCache.recycle();
                                }
                                listExpressAdsCache = null;
                            }

                            @Override
                            public void onAdShow(@NonNull UniAd uniAd) {
                            }

                            @Override
                            public void onAdInteraction(@NonNull UniAd uniAd) {
                            }
                        });
                    }
                    if (listExpressAdsCache != null) {
                        View adView = listExpressAdsCache.getAdsView();
                        if (mRecommendAdapter != null) {
                            mRecommendAdapter.addAdItem(adView);
                        }
                    }
                }
            });
            expressLoader.load();
        }
    }

    /**
     * Loads the express ad for the fixed adContainer, with the same size and gating rules as the
     * list ad. A successful load first clears the container through closeAndRecycleAd, so it holds
     * one ad view at a time.
     */
    final void loadNativeAd(String nativePartPageName) {
        if (TextUtils.isEmpty(nativePartPageName)) {
            return;
        }
        if (!AdsManager.INSTANCE.isAdEnabled(nativePartPageName)) return;
        AdLoader<ExpressAd> expressLoader = UniAdsManager.getInstance().getExpressLoader(nativePartPageName);
        if (expressLoader != null) {
            expressLoader.setSize(ActivityUtils.getScreenWidth(this) - ActivityUtils.dpToPx(this, 32), -1);
            expressLoader.setCallback(AdType.NATIVE_EXPRESS, new AdType.EventListener() {
                @Override
                public Activity getActivity() {
                    return NewRecommandActivity.this;
                }

                @Override
                public void onClose(String s) {
                    closeAndRecycleAd();
                }
            });
            expressLoader.setLoadListener(new AdLoadListener<ExpressAd>() {
                @Override
                public void onLoadFailure() {
                }

                @Override
                public void onLoadSuccess(@NonNull AdResult<ExpressAd> ads) {
                    closeAndRecycleAd();
                    expressAdsCache = ads.get();
                    if (expressAdsCache != null) {
                        expressAdsCache.registerCallback(new AdCallback() {
                            @Override
                            public void onAdDismiss(@NonNull UniAd uniAd) {
                                uniAd.recycle();
                                closeAndRecycleAd();
                            }

                            @Override
                            public void onAdShow(@NonNull UniAd uniAd) {
                            }

                            // Each interaction with the ad starts a new load for the same
                            // placement; when it succeeds, the current ad is swapped for the new
                            // one.
                            @Override
                            public void onAdInteraction(@NonNull UniAd uniAd) {
                                loadNativeAd(nativePartPageName);
                            }
                        });
                    }
                    // The container is shown only once an ad view is actually available; until
                    // then it keeps whatever visibility the layout or the last clear gave it.
                    if (expressAdsCache != null) {
                        ((ActivityCompleteBinding) getBinding()).adContainer.setVisibility(View.VISIBLE);
                        ((ActivityCompleteBinding) getBinding()).adContainer.addView(expressAdsCache.getAdsView());
                    }
                }
            });
            expressLoader.load();
        }
    }

    /**
     * Clears the fixed-container ad: removes its views and sets the container to INVISIBLE, which
     * keeps its layout space. The cached ad is then recycled and the reference cleared. It is safe
     * to call repeatedly, because the cache is null-checked.
     */
    final void closeAndRecycleAd() {
        ((ActivityCompleteBinding) getBinding()).adContainer.removeAllViews();
        ((ActivityCompleteBinding) getBinding()).adContainer.setVisibility(View.INVISIBLE);
        if (expressAdsCache != null) {
            expressAdsCache.recycle();
        }
        expressAdsCache = null;
    }

    /**
     * Builds one candidate row per feature, drops the feature that just finished, and keeps only
     * the ones whose conditions pass. The rest are shuffled and the first six shown. Example: if
     * nine features qualify, six random ones appear; if four qualify, all four appear in random
     * order.
     */
    private void loadRecommendData() {
        String speedTest = getResources().getString(R.string.network_test);
        String speedTestDesc = getResources().getString(R.string.network_test_dest);
        String speedTestAction = getResources().getString(R.string.test_speed_now_complete);
        RecommendInfo wifiSpeedInfo = new RecommendInfo(R.drawable.ic_speed_b, speedTest, speedTestDesc, speedTestAction, FeatureType.SPEED_TEST, false, null);

        String wifiSquatter = getResources().getString(R.string.too_slow);
        String wifiSquatterDesc = getResources().getString(R.string.defence_test_dest);
        String wifiSquatterAction = getResources().getString(R.string.testing_now_complete);
        RecommendInfo wifiSquatterInfo = new RecommendInfo(R.drawable.ic_router_b, wifiSquatter, wifiSquatterDesc, wifiSquatterAction, FeatureType.WIFI_SQUATTER, false, null);

        String flowMessage = getResources().getString(R.string.flow_monitor);
        String flowMessageDesc = getResources().getString(R.string.flow_monitor_des);
        String flowMessageAction = getResources().getString(R.string.look_now_complete);
        RecommendInfo flowMonitorInfo = new RecommendInfo(R.drawable.ic_flow_b, flowMessage, flowMessageDesc, flowMessageAction, FeatureType.FLOW_MONITOR, false, null);

        String netOptimizeMessage = getResources().getString(R.string.signal_enhan);
        String netOptimizeMessageDesc = getResources().getString(R.string.signal_enhan_des);
        String netOptimizeMessageAction = getResources().getString(R.string.opt_now_complete);
        RecommendInfo netOptimizeInfo = new RecommendInfo(R.drawable.ic_wifi_b, netOptimizeMessage, netOptimizeMessageDesc, netOptimizeMessageAction, FeatureType.NETWORK_OPTIMIZE, false, null);

        String hardAcceleratedMessage = getResources().getString(R.string.hw_accelerate);
        String hardAcceleratedDesc = getResources().getString(R.string.hw_accelerate_des);
        String hardAcceleratedAction = getResources().getString(R.string.speed_up_now_complete);
        RecommendInfo hardAcceleratedInfo = new RecommendInfo(R.drawable.ic_chip_b, hardAcceleratedMessage, hardAcceleratedDesc, hardAcceleratedAction, FeatureType.HARDWARE_ACCELERATED, false, null);

        String securityCheckMessage = getResources().getString(R.string.net_check);
        String securityCheckDesc = getResources().getString(R.string.test_net_security);
        String securityCheckAction = getResources().getString(R.string.testing_now_complete);
        RecommendInfo securityCheckInfo = new RecommendInfo(R.drawable.ic_security_b, securityCheckMessage, securityCheckDesc, securityCheckAction, FeatureType.SECURITY_CHECK, false, null);

        String trashClearTitle = "检测到垃圾太多";
        String trashClearDesc = "预计可清理垃圾1.2GB";
        String trashClearAction = getResources().getString(R.string.opt_now_clear);
        RecommendInfo trashClearInfo = new RecommendInfo(R.drawable.ic_trash_b, trashClearTitle, trashClearDesc, trashClearAction, FeatureType.GARBAGE_CLEAN, false, null);


        String highlyAccelerateTitle = "手机卡顿？";
        String highlyAccelerateDesc = "试试清理加速，根治卡顿";
        String highlyAccelerateAction = getResources().getString(R.string.opt_high_speed);
        RecommendInfo highlyAccelerateInfo = new RecommendInfo(R.drawable.ic_phoneboost_b, highlyAccelerateTitle, highlyAccelerateDesc, highlyAccelerateAction, FeatureType.HIGHLY_ACC, false, null);

        String antiVirusTitle = "手机杀毒";
        String antiVirusDesc = "清除杀毒，保护手机安全";
        String antiVirusAction = getResources().getString(R.string.opt_now_virus);
        RecommendInfo antiVirusInfo = new RecommendInfo(R.drawable.ic_virus_b, antiVirusTitle, antiVirusDesc, antiVirusAction, FeatureType.ANTIVIRUS, false, null);

        String wePChatClearTitle = "微信专清";
        String wePChatClearDesc = "智能清理，释放内容";
        String wePChatClearAction = getResources().getString(R.string.onekey_clean);
        RecommendInfo wePChatClearInfo = new RecommendInfo(R.drawable.ic_wechat_b, wePChatClearTitle, wePChatClearDesc, wePChatClearAction, FeatureType.WX_CLEAN, false, null);

        String videoClearTitle = "视频专清";
        String videoClearDesc = "针对快手抖音智能优化";
        String videoClearAction = getResources().getString(R.string.opt_video_clean);
        RecommendInfo videoClearInfo = new RecommendInfo(R.drawable.ic_video_b, videoClearTitle, videoClearDesc, videoClearAction, FeatureType.VIDEO_CLEAN, false, null);

        String removeDustTitle = "手机清灰";
        String removeDustDesc = "清除孔洞缝隙的灰尘";
        String removeDustAction = getResources().getString(R.string.opt_now_clear);
        RecommendInfo removeDustInfo = new RecommendInfo(R.drawable.ic_cleanash_b, removeDustTitle, removeDustDesc, removeDustAction, FeatureType.ASH_REMOVE, false, null);

        String oneKeyAcceleratedTitle = "检测3项可优化";
        String oneKeyAcceleratedDesc = "自动优化，释放手机性能";
        String oneKeyAcceleratedAction = getResources().getString(R.string.opt_now_complete);
        RecommendInfo oneKeyAcceleratedInfo = new RecommendInfo(R.drawable.ic_rocket_b, oneKeyAcceleratedTitle, oneKeyAcceleratedDesc, oneKeyAcceleratedAction, FeatureType.ONE_KEY_BOOST, false, null);

        String powerSaveTitle = "超级省电";
        String powerSaveDesc = "手机掉电太快？来试试";
        String powerSaveAction = "点击\n省电";
        RecommendInfo powerSaveInfo = new RecommendInfo(R.drawable.ic_battery_b, powerSaveTitle, powerSaveDesc, powerSaveAction, FeatureType.POWER_SAVE, false, null);

        // Candidates with no extra condition are speed test, device detection and flow monitoring.
        // These three therefore always appear, except for the one just finished, so the list
        // normally starts non-empty and the list ad can be inserted at index 1.
        List<RecommendInfo> list = new ArrayList<>();

        if (mRecommendType != FeatureType.SPEED_TEST) {
            //网络测速
            list.add(wifiSpeedInfo);
        }
        if (mRecommendType != FeatureType.WIFI_SQUATTER) {
            //蹭网检测
            list.add(wifiSquatterInfo);
        }
        if (mRecommendType != FeatureType.FLOW_MONITOR) {
            //流量监控
            list.add(flowMonitorInfo);
        }
        //超级省电
        if (mRecommendType != FeatureType.POWER_SAVE && PowerSaveRepository.INSTANCE.isSupported()) {
            list.add(powerSaveInfo);
        }
       // Signal enhancement appears only when its interval has passed and the user is not a VIP.
       if (mRecommendType != FeatureType.NETWORK_OPTIMIZE&&FuncPageActivity.Companion.isNetOptimizeDue()&&!ModuleBaseApp.Companion.isVipUser()) {
            //信号增强
            list.add(netOptimizeInfo);
        }

        // A security check is suggested only for a connected network that is due a check, by its
        // name, and only while Wi‑Fi is reported as connected.
        if (mRecommendType != FeatureType.SECURITY_CHECK && getViewModel().getStateLiveData().getValue() == WifiState.CONNECTED) {
            //网络安全检测
            WifiInfo2 confInfo = (WifiInfo2) getViewModel().getConnectedWifiLiveData().getValue();
            WifiDetail detail = WifiFragment.Companion.toWifiDetail(confInfo);
            if (SecurityActivity.Companion.isCheckDue(detail.getName()) && NetworkUtils2.INSTANCE.isWifiConnected(NewRecommandActivity.this)) {
                list.add(securityCheckInfo);
            }
        }
        if (mRecommendType != FeatureType.GARBAGE_CLEAN && GarbageCleanActivity.Companion.isCleanDue()) {
            //垃圾清理
            list.add(trashClearInfo);
        }
        if (mRecommendType != FeatureType.ANTIVIRUS && AntiVirusActivity.Companion.isScanDue()) {
            //手机杀毒
            list.add(antiVirusInfo);
        }
        if (mRecommendType != FeatureType.WX_CLEAN && WxCleanActivity.Companion.isCleanIntervalPassed()) {
            //微信专清
            list.add(wePChatClearInfo);
        }
        if (mRecommendType != FeatureType.ASH_REMOVE && AshRemovalActivity.Companion.isCleanDue()) {
            //手机清灰
            list.add(removeDustInfo);
        }
        if (mRecommendType != FeatureType.ONE_KEY_BOOST && OneKeyBoostActivity.Companion.isIntervalExpired()) {
            //一键加速
            list.add(oneKeyAcceleratedInfo);
        }
        //随机使用推荐数据
        Collections.shuffle(list);
        // subList returns a view backed by list, not a copy; setDataList copies its rows into the
        // adapter's own list.
        List<RecommendInfo> requireList = list.size() >= 6 ? list.subList(0, 6) : list;
        if (mRecommendAdapter != null) mRecommendAdapter.setDataList(requireList);

    }


    /**
     * Builds the Intent for the result page. The target class comes from RecommendTarget, so
     * callers do not name the activity themselves.
     */
    public static final class RecommendLauncher {

        public RecommendLauncher() {

        }

        // 按位掩码为未传入的参数填入默认值
        public static void startRecommendSimple$default(RecommendLauncher launcher, Context cxt, String title,
                                                        String describe, String describe2, FeatureType recommendType,
                                                        String logEvent, String source, String closeLogEvent,
                                                        int mask, Object marker) {
            // Bit 0x2 clears title, 0x4 describe, 0x8 describe2, 0x20 logEvent, 0x40 source and
            // 0x80 closeLogEvent, and bit 0x10 turns the type into NONE. Example: mask 0x14 passes
            // a null describe and NONE, so the type is then resolved from the caller's context.
            launcher.startRecommendSimple(cxt, (mask & 2) != 0 ? null : title, (mask & 4) != 0 ? null : describe,
                    (mask & 8) != 0 ? null : describe2, (mask & 0x10) != 0 ? FeatureType.NONE : recommendType,
                    (mask & 0x20) != 0 ? null : logEvent, (mask & 0x40) != 0 ? null : source,
                    (mask & 0x80) == 0 ? closeLogEvent : null);
        }

        // 按位掩码为未传入的参数填入默认值
        public static void startRecommend$default(RecommendLauncher launcher, Context cxt, String title,
                                                  String describe, String describeFocus, FeatureType recommendType,
                                                  String describeFocusExt, String logEvent, String source,
                                                  String closeLogEvent, String status, int mask, Object marker) {
            // Same scheme for the full form, with bits from 0x2 up to 0x200 covering title through
            // status in parameter order. Example: mask 0x300 keeps everything except closeLogEvent
            // and status, which become null.
            launcher.startRecommend(cxt, (mask & 2) != 0 ? null : title, (mask & 4) != 0 ? null : describe,
                    (mask & 8) != 0 ? null : describeFocus, (mask & 0x10) != 0 ? FeatureType.NONE : recommendType,
                    (mask & 0x20) != 0 ? null : describeFocusExt, (mask & 0x40) != 0 ? null : logEvent,
                    (mask & 0x80) != 0 ? null : source, (mask & 0x100) != 0 ? null : closeLogEvent,
                    (mask & 0x200) == 0 ? status : null);
        }

        /**
         * Full form: carries describeFocus, describeFocusExt and status. It does not carry
         * describe2, so the one-key and high-accelerate fragments receive a null second
         * description from this path.
         */
        public final void startRecommend(@NonNull Context cxt,
                                         @Nullable String title,
                                         @Nullable String describe,
                                         @Nullable String describeFocus,
                                         @NonNull FeatureType recommendType,
                                         @Nullable String describeFocusExt,
                                         @Nullable String logEvent,
                                         @Nullable String source,
                                         @Nullable String closeLogEvent,
                                         @Nullable String status) {
            // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start the page.
            // FLAG_ACTIVITY_CLEAR_TOP removes any activities stacked above an existing instance of
            // the target.
            Intent i = new Intent(cxt, RecommendTarget.INSTANCE.selectTargetActivity());
            i.putExtra(EXTRA_TITLE, title);
            i.putExtra(EXTRA_DESCRIBE, describe);
            i.putExtra(EXTRA_DESCRIBE_FOCUS, describeFocus);
            i.putExtra(EXTRA_DESCRIBE_FOCUS_EXT, describeFocusExt);
            // A NONE type is replaced by one inferred from the caller's class, and the enum goes
            // across as its ordinal.
            i.putExtra(EXTRA_RECOMMEND_TYPE, FeatureType.NONE != recommendType ? recommendType.ordinal() : resolveRecommendType(cxt));
            i.putExtra(EXTRA_LOG_EVENT, logEvent);
            i.putExtra(EXTRA_SOURCE, source);
            i.putExtra(EXTRA_CLOSE_LOG_EVENT, closeLogEvent);
            i.putExtra(EXTRA_STATUS, status);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            cxt.startActivity(i);
        }

        /**
         * Short form: carries describe2 instead of the focus parts and status, and is used for
         * results shown in two text parts.
         */
        public final void startRecommendSimple(@NonNull Context cxt,
                                               @Nullable String title,
                                               @Nullable String describe,
                                               @Nullable String describe2,
                                               @NonNull FeatureType recommendType,
                                               @Nullable String logEvent,
                                               @Nullable String source,
                                               @Nullable String closeLogEvent) {
            Intent i = new Intent(cxt, RecommendTarget.INSTANCE.selectTargetActivity());
            i.putExtra(EXTRA_TITLE, title);
            i.putExtra(EXTRA_DESCRIBE, describe);
            i.putExtra(EXTRA_DESCRIBE2, describe2);
            i.putExtra(EXTRA_RECOMMEND_TYPE, FeatureType.NONE != recommendType ? recommendType.ordinal() : resolveRecommendType(cxt));
            i.putExtra(EXTRA_LOG_EVENT, logEvent);
            i.putExtra(EXTRA_SOURCE, source);
            i.putExtra(EXTRA_CLOSE_LOG_EVENT, closeLogEvent);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            cxt.startActivity(i);
        }

        /**
         * Infers the feature from the caller's class: the Wi‑Fi manager screen maps to SPEED_TEST
         * and the channel optimiser to NETWORK_CHANNEL_OPTIMIZE. Any other caller gives NONE,
         * which loads no ads and shows no result fragment.
         */
        public final int resolveRecommendType(@NonNull Context context) {
            int result = FeatureType.NONE.ordinal();
            if (context instanceof WifiManagerActivity) {
                result = FeatureType.SPEED_TEST.ordinal();
            } else if (context instanceof WifiChannelOptimizeActivity) {
                result = FeatureType.NETWORK_CHANNEL_OPTIMIZE.ordinal();
            }
            return result;
        }
    }

    @Override
    public int getBindLayout() {
        return R.layout.activity_complete;
    }


    @Override
    public Class<WifiManagerViewModel> getViewModelClass() {
        return WifiManagerViewModel.class;
    }

    /**
     * Opens the main screen in a new task. Any exception from startActivity is printed and
     * swallowed, so the callers still go on to finish this page.
     */
    public final void lauchMain() {
        try {
            Intent h = new Intent(this, MainActivity.class);
            h.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(h);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Handles leaving the page. With ads disabled or no loader, it opens the main screen and
     * finishes at once. Otherwise it attaches the loader, shows a loading state and loads. A
     * failure does the same as the disabled case, and a success shows the ad, which opens the main
     * screen and finishes when dismissed.
     */
    public final void loadInterceptAd(final String interceptPageName) {
        if (!AdsManager.INSTANCE.isAdEnabled(interceptPageName)) {
            lauchMain();
            finish();
            return;
        }
        AdLoader<UserStayAd> userStayAd = UniAdsManager.getInstance().getStandaloneLoader(interceptPageName);
        if (userStayAd != null) {
            userStayAd.setSize(ActivityUtils.getScreenWidth(this) - ActivityUtils.dpToPx(this, 32), -1);
            // Attaches the activity only once, so the loader is not attached a second time.
            if (!userStayAd.isAttached()) {
                userStayAd.attach(this);
            }
            userStayAd.setLoadListener(new AdLoadListener<UserStayAd>() {
                @Override
                public void onLoadFailure() {
                    lauchMain();
                    finish();
                }

                @Override
                public void onLoadSuccess(AdResult<UserStayAd> ad) {
                    // The loading indicator is cleared before the finishing check, so it is also
                    // cleared when the page is already closing and the ad is dropped.
                    hideLoading();
                    if (isFinishing()) {
                        return;
                    }
                    UserStayAd userStayAd = ad.get();
                    userStayAd.registerCallback(new AdCallback() {
                        @Override
                        public void onAdDismiss(UniAd uniAd) {
                            if (uniAd != null) {
                                uniAd.recycle();
                            }
                            lauchMain();
                            finish();
                        }

                        @Override
                        public void onAdShow(UniAd uniAd) {
                        }

                        @Override
                        public void onAdInteraction(UniAd uniAd) {
                        }
                    });
                    // The activity stays open while the ad is on screen; the dismiss callback
                    // above is what finally leaves the page.
                    userStayAd.show(NewRecommandActivity.this);
                }
            });
            userStayAd.load();
            showLoading();
        } else {
            lauchMain();
            finish();
        }

    }


    /**
     * The banner for the finished feature is shown by the ads manager; an empty name, for a NONE
     * type, skips it.
     */
    private void loadStandaloneAds(String finishPageName) {
        if (TextUtils.isEmpty(finishPageName)) {
            return;
        }
        AdsManager.INSTANCE.showBannerAd(this, finishPageName);

    }

    /**
     * Replaces the default back behaviour. super is not called, so the page is only left through
     * loadInterceptAd. While the config gate is off, back presses are ignored entirely.
     */
    @Override
    public void onBackPressed() {
        if (!ConfigGate.INSTANCE.isEnabled()) {
            return;
        }
        // The close event carries the source from the original Intent, which may be null.
        JSONObject returnObj;
        try {
            returnObj = new JSONObject()
                    .put("source", getIntent().getStringExtra(EXTRA_SOURCE));
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
        //埋点
        EventTracker.getInstance(App.Companion.getInstance()).trackJsonEvent("event_finish_page_close", JsonParams.INSTANCE.toParams(returnObj));
        //结束页面关闭时加载广告
        loadInterceptAd(mReturnPageName);
    }

    /**
     * Releases both express ads and the loading state when the page is destroyed, so neither ad
     * outlives the activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        hideLoading();
        closeAndRecycleAd();
        if (listExpressAdsCache != null) {
            listExpressAdsCache.recycle();
        }
        listExpressAdsCache = null;
    }

    /**
     * Request code 258 is handled as the usage-access result: the result is recorded, and flow
     * monitoring opens if access is now present. Every other code is treated as a storage request
     * and goes to launchSdPage.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 258) {
            NotificationAccess.INSTANCE.onUsageResult();
            if (NotificationAccess.INSTANCE.hasUsageAccess()) {
                FlowMonitorActivity.Companion.startWithSource(this, "finish_page");
            }
        } else {
            launchSdPage(requestCode);
        }
    }

    // 不声明即抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked exception be thrown without declaring it. Callers
        // write throw sneakyThrow(e) so the compiler sees the branch end, but the method always
        // throws and never returns.
        throw (T) thrown;
    }
}
