/*
 * Shows a result screen whose description text comes from the fragment's arguments. The static
 * newInstance hands off to the factory in Companion, which stores both strings in a Bundle under
 * "desc" and "desc2". onCreate reads them back into fields, and initView writes desc into tvDesc.
 */
package com.renterex.server.ctseasy.module.clean.accelerate;

import android.os.Bundle;

import com.renterex.server.ctseasy.databinding.FragmentHighlyAccResultBinding;
import com.jalritec.ui.base.BaseFragment;
import com.jalritec.ui.base.BaseViewModel;
import com.syrelio.server.ctslink.R;

public final class HighlyAccResultFragment extends BaseFragment<BaseViewModel, FragmentHighlyAccResultBinding> {

    /**
     * These values equal the literal keys that the factory and onCreate use, so a key changed in
     * one place must change in all three.
     */
    public static final String DESC = "desc";
    public static final String DESC2 = "desc2";
    public static final HighlyAccResultFragment.HighlyAccResultFactory Companion = new HighlyAccResultFactory();
    private String desc;
    private String desc2;

    @Override
    public int getBindLayout() {
        return R.layout.fragment_highly_acc_result;
    }

    @Override
    public Class<BaseViewModel> getViewModelClass() {
        return BaseViewModel.class;
    }

    @Override
    public void initView() {
        ((FragmentHighlyAccResultBinding) this.getBinding()).tvDesc.setText(this.desc);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = this.getArguments();
        // Arguments exist only when the fragment came from the factory; without them both fields
        // stay null and the text view shows nothing.
        if (bundle != null) {
            // A key missing from the Bundle yields the given empty-string default instead of null.
            this.desc = bundle.getString("desc", "");
            this.desc2 = bundle.getString("desc2", "");
        }

    }

    public static final HighlyAccResultFragment newInstance(String desc, String desc2) {
        return Companion.newInstance(desc, desc2);
    }

    public static final class HighlyAccResultFactory {

        public HighlyAccResultFactory() {
        }

        public final HighlyAccResultFragment newInstance(String desc, String desc2) {
            // The strings travel in the arguments Bundle, not in fields, so they survive the
            // fragment being re-created by the system.
            HighlyAccResultFragment fragment = new HighlyAccResultFragment();
            Bundle bundle = new Bundle();
            bundle.putString("desc", desc);
            bundle.putString("desc2", desc2);
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
