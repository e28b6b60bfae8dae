/*
 * Screen for a three-step game network test that swaps fragments into one container, watches the
 * view model's network-error data and shows a single reused error dialog. initObservers registers
 * the error observer before asking the view model to load the game list. onDestroy stops the view
 * model's ping task and dismisses the dialog.
 */
package com.syrelio.server.ctslink.function.gametest;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.syrelio.server.ctslink.databinding.GameTestBinding;
import app.main.core.module.function.dialog.NetworkErrorDialog;
import app.main.core.module.function.gametest.GameTestFirstFragment;
import app.main.core.module.function.gametest.GameTestSecondFragment;
import app.main.core.module.function.gametest.GameTestThirdFragment;

import com.syrelio.server.ctslink.R;
import com.syrelio.server.ctslink.common.base.RuYiBaseTaskRunActivity;

public final class RuYiGameTestActivity extends RuYiBaseTaskRunActivity<RuYiGameTestViewModel, GameTestBinding> {

    public static final class GameTestLauncher {
        public GameTestLauncher() {
        }

        public final void start(Context context, String source) {
            Intent intent = new Intent(context, RuYiGameTestActivity.class);
            // The caller's label travels under the "source" extra; no NEW_TASK flag is added, so
            // Android requires context to be an activity here.
            intent.putExtra("source", source);
            context.startActivity(intent);
        }
    }

    public static final GameTestLauncher launcher = new GameTestLauncher();
    public NetworkErrorDialog dialog;

    /**
     * The Boolean is not read: every emission, false included, shows the dialog.
     */
    public static final void onNetworkErrorChanged(RuYiGameTestActivity activity, Boolean bool) {
        activity.showDialog();
    }

    public final void showFirstFragment() {
        // Each call builds a new fragment, so coming back to a step does not keep the earlier
        // instance's state.
        showFragment(new GameTestFirstFragment());
    }

    public final void showSecondFragment() {
        showFragment(new GameTestSecondFragment());
    }

    public final void showThirdFragment() {
        showFragment(new GameTestThirdFragment());
    }

    public final void showFragment(Fragment fragment) {
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        // commitAllowingStateLoss lets the swap run even after state is saved, at the cost of
        // losing it if the activity is restored.
        beginTransaction.replace(R.id.ruyi_game_test_fl, fragment).commitAllowingStateLoss();
    }

    public final void showDialog() {
        // Created once and reused, so repeated errors show the same dialog instance.
        if (this.dialog == null) {
            this.dialog = new NetworkErrorDialog();
        }
        NetworkErrorDialog dialog = this.dialog;
        if (dialog != null) {
            dialog.show(this);
        }
    }

    @Override // com.syrelio.server.ctslink.common.base.RuYiBaseTaskRunActivity
    public int getLayoutId() {
        return R.layout.ruyi_fragment_game_test;
    }

    @Override // com.syrelio.server.ctslink.common.base.RuYiBaseTaskRunActivity
    public Class<RuYiGameTestViewModel> getViewModelClass() {
        return RuYiGameTestViewModel.class;
    }

    @Override // com.syrelio.server.ctslink.common.base.RuYiBaseTaskRunActivity
    public void initObservers() {
        super.initObservers();
        ((RuYiGameTestViewModel) getViewModel()).getNetworkError().observe(this, bool -> onNetworkErrorChanged(this, bool));
        getViewModel().loadGameList();
    }

    @Override // com.syrelio.server.ctslink.common.base.RuYiBaseTaskRunActivity
    public void initView() {
        showFirstFragment();
    }

    @Override // androidx.appcompat.app.AppCompatActivity, androidx.fragment.app.FragmentActivity
    public void onDestroy() {
        super.onDestroy();
        getViewModel().stopPingTask();
        NetworkErrorDialog dialog = this.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override // com.syrelio.server.ctslink.common.base.RuYiBaseTaskRunActivity
    public RuYiBaseTaskRunActivity.RunnableInfo createRunnableInfo(Context context) {
        // The base class receives a no-op task, a 0 delay value and this page's key.
        return new RuYiBaseTaskRunActivity.RunnableInfo(() -> noOpTask(), 0L, "security_check_page");
    }

    public static final void noOpTask() {
    }
}
