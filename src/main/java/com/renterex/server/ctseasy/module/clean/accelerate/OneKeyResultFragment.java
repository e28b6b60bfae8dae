/*
 * Shows a result screen with two lines of text taken from the fragment's arguments. The static
 * newInstance hands off to the factory in Companion, which puts both strings in a Bundle under
 * "desc" and "desc2". onCreate copies them into fields, and initView writes them to tvDesc and
 * tvDesc2.
 */
package com.renterex.server.ctseasy.module.clean.accelerate;

import android.os.Bundle;

import com.renterex.server.ctseasy.databinding.FragmentOneKeyResultBinding;
import com.jalritec.ui.base.BaseFragment;
import com.jalritec.ui.base.BaseViewModel;
import com.syrelio.server.ctslink.R;

public final class OneKeyResultFragment extends BaseFragment<BaseViewModel, FragmentOneKeyResultBinding> {

    /**
     * These values equal the literal keys that the factory and onCreate use, so a key changed in
     * one place must change in all three.
     */
    public static final String DESC = "desc";
    public static final String DESC2 = "desc2";
    public static final OneKeyResultFragment.OneKeyResultFactory Companion = new OneKeyResultFactory();
    private String desc;
    private String desc2;

    @Override
    public int getBindLayout() {
        return R.layout.fragment_one_key_result;
    }

    @Override
    public Class<BaseViewModel> getViewModelClass() {
        return BaseViewModel.class;
    }

    @Override
    public void initView() {
        ((FragmentOneKeyResultBinding) this.getBinding()).tvDesc.setText(this.desc);
        ((FragmentOneKeyResultBinding) this.getBinding()).tvDesc2.setText(this.desc2);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, for example when the fragment is built without the factory, both
        // fields stay null and the text views show nothing.
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // A key missing from the Bundle yields the given empty-string default instead of null.
            this.desc = bundle.getString("desc", "");
            this.desc2 = bundle.getString("desc2", "");
        }

    }

    public static final OneKeyResultFragment newInstance(String desc, String desc2) {
        return Companion.newInstance(desc, desc2);
    }

    public static final class OneKeyResultFactory {

        public OneKeyResultFactory() {
        }

        public final OneKeyResultFragment newInstance(String desc, String desc2) {
            // The strings go into the arguments Bundle rather than fields, so they survive the
            // fragment being re-created by the system.
            OneKeyResultFragment fragment = new OneKeyResultFragment();
            Bundle bundle = new Bundle();
            bundle.putString("desc", desc);
            bundle.putString("desc2", desc2);
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
