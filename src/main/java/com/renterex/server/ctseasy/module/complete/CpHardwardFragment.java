/*
 * Fragment that shows a description text passed in its arguments, using a layout and view model
 * class supplied to its base class. Callers build it through Companion.newInstance with a bundle,
 * and initView copies the string under DESC into tvDesc. With no arguments at all, tvDesc keeps
 * the text from the layout.
 */
package com.renterex.server.ctseasy.module.complete;

import android.os.Bundle;

import com.jalritec.ui.base.BaseViewModel;
import com.syrelio.server.ctslink.R;

public final class CpHardwardFragment extends com.jalritec.ui.base.BaseFragment<com.jalritec.ui.base.BaseViewModel, com.renterex.server.ctseasy.databinding.FragmentCpHardwareAccelerationBinding> {
    /**
     * Bundle key read by initView; callers put the description string under it.
     */
    public static final String DESC = "hard_desc";
    public static final com.renterex.server.ctseasy.module.complete.CpHardwardFragment.Companion Companion = new Companion();
    
    public CpHardwardFragment() {
        super();
    }
    
    @java.lang.Override()
    public void initView() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing key or a null value yields the empty default, so tvDesc is never set to
            // null.
            String string = arguments.getString(DESC, "");
            getBinding().tvDesc.setText(string);
        }
    }
    
    @java.lang.Override()
    public int getBindLayout() {
        return R.layout.fragment_cp_hardware_acceleration;
    }
    
    @java.lang.Override()
    public java.lang.Class<com.jalritec.ui.base.BaseViewModel> getViewModelClass() {
        return BaseViewModel.class;
    }
    
    public static final class Companion {
        
        public Companion() {
            super();
        }
        
        /**
         * The bundle is attached as given; it is read only later, when initView runs.
         */
        public final com.renterex.server.ctseasy.module.complete.CpHardwardFragment newInstance(android.os.Bundle bundle) {
            CpHardwardFragment fragment = new CpHardwardFragment();
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
