/*
 * Displays four usage figures passed in as string arguments, monthly and daily for both mobile
 * data and Wi-Fi, and labels the current connection type. The companion's create method packs the
 * strings into a Bundle under fixed keys. onCreate reads them back into fields, and initView
 * writes them into the text views, so the arguments must be set before the fragment is created.
 */
package com.renterex.server.ctseasy.module.flowmonitor;

import android.os.Bundle;

import com.renterex.server.ctseasy.databinding.FragmentFlowUsageBinding;
import com.jalritec.module_base.ModuleBaseApp;
import com.jalritec.ui.base.BaseFragment;
import com.jalritec.ui.base.BaseViewModel;
import com.syrelio.server.ctslink.R;

import network.NetState;
import network.NetworkUtils2;

public final class FlowUsageFragment extends BaseFragment<BaseViewModel, FragmentFlowUsageBinding> {

    /**
     * Filled from the arguments in onCreate. It stays null if the fragment was built without
     * arguments, and that null is then passed to the format string.
     */
    private String mobileMonth;

    
    private String mobileDay;

    
    private String wifiMonth;

    
    private String wifiDay;

    /**
     * Each value is inserted as the format argument of the month_usage or day_usage string
     * resource.
     */
    @Override
    public void initView() {
        getBinding().mobileMonthUsage.setText(getResources().getString(R.string.month_usage,mobileMonth));
        getBinding().mobileDayUsage.setText(getResources().getString(R.string.day_usage,mobileDay));
        getBinding().wifiMonthUsage.setText(getResources().getString(R.string.month_usage,wifiMonth));
        getBinding().wifiDayUsage.setText(getResources().getString(R.string.day_usage,wifiDay));
        NetworkUtils2 networkUtil2 = NetworkUtils2.INSTANCE;
        // The label reflects the network in use at display time, not which figures are shown. Any
        // state other than WIFI, including no connection, is labelled as mobile data.
        if(networkUtil2.getNetState(ModuleBaseApp.Companion.getContext()) == NetState.WIFI){
            getBinding().netType.setText(getResources().getString(R.string.wifi));
        } else {
            getBinding().netType.setText(getResources().getString(R.string.mobile_net));
        }
    }

    @Override
    public int getBindLayout() {
        return R.layout.fragment_flow_usage;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = this.getArguments();
        if(arguments!=null){
            this.mobileMonth = arguments.getString("mobile_month");
            this.mobileDay = arguments.getString("mobile_day");
            this.wifiMonth = arguments.getString("wifi_month");
            this.wifiDay = arguments.getString("wifi_day");
        }
    }

    @Override
    public Class<BaseViewModel> getViewModelClass() {
        return BaseViewModel.class;
    }

    public static final FlowUsageFragmentCompanion Companion = new FlowUsageFragmentCompanion();

    public static final class FlowUsageFragmentCompanion {
        
        /**
         * Passing values through setArguments rather than a constructor keeps them in the Bundle
         * that Android restores when it recreates the fragment.
         */
        public final FlowUsageFragment create(String mobileMonth, String mobileDay, String wifiMonth, String wifiDay) {
            FlowUsageFragment fragment = new FlowUsageFragment();
            Bundle bundle = new Bundle();
            bundle.putString("mobile_month", mobileMonth);
            bundle.putString("mobile_day", mobileDay);
            bundle.putString("wifi_month", wifiMonth);
            bundle.putString("wifi_day", wifiDay);
            fragment.setArguments(bundle);
            return fragment;
        }

        public FlowUsageFragmentCompanion() {
        }
    }

    /**
     * Static shortcut that delegates to Companion.create.
     */
    public static final FlowUsageFragment newInstance(String mobileMonth, String mobileDay, String wifiMonth, String wifiDay) {
        return FlowUsageFragment.Companion.create(mobileMonth, mobileDay, wifiMonth, wifiDay);
    }

}
