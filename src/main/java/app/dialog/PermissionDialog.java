/*
 * Builds a permission overview dialog from the dialog_permission_all layout. onCreateView inflates
 * the layout, runs the base initViews, fills in the welcome text and removes two permission rows
 * on low OS versions. The confirm button's action comes only from callers through
 * setConfirmClickListener, which must run after onCreateView because binding is assigned there.
 * Dismissing the dialog logs an analytics event and saves a flag recording that the first
 * permission request has happened.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.renterex.server.ctseasy.App;
import com.renterex.server.ctseasy.databinding.DialogPermissionAllBinding;
import com.syrelio.server.ctslink.R;

import base.BaseDialog;
import permission.OsVersionCheck;
import kotlin.jvm.internal.Intrinsics;
import analytics.EventTracker;
import prefs.BoolPrefs;

public final class PermissionDialog extends BaseDialog {

    public DialogPermissionAllBinding binding;

    /**
     * Removes the base container's background, leaving the inflated layout's own background.
     */
    public PermissionDialog(Context mContext) {
        super(mContext);
        getBaseBinding().container.setBackground(null);
    }


    @Override
    public View onCreateView(ViewGroup parent) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.dialog_permission_all, parent, false);
        initViews();
        // welcome_use is a format string whose single argument is the app name resource.
        binding.tvAppName.setText(getContext().getResources()
                .getString(R.string.welcome_use, getContext().getResources().getString(R.string.app_name)));
        // Runs after inflation because it reads the binding that was just assigned.
        hideUnusedItems();
        return binding.getRoot();
    }

    public final void setConfirmClickListener(View.OnClickListener onClickListener) {
        Intrinsics.checkNotNullParameter(onClickListener, "listener");
        binding.btnConfirm.setOnClickListener(onClickListener);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs on every dismissal, so the event is logged and the flag is rewritten each time the
        // dialog closes, not only the first time.
        super.onDismiss(dialog);
        EventTracker.getInstance(App.Companion.getInstance()).trackEvent("authority_dialog_show");
        BoolPrefs.INSTANCE.put("first_perm_requested", true);
    }

    public final void hideUnusedItems() {
        // On low OS versions the llLocal and llPhone rows are removed from the layout: they are
        // GONE, so they take no space.
        if (OsVersionCheck.INSTANCE.isLowVersion()) {
            DialogPermissionAllBinding dialogPermissionAllBinding = binding;
            DialogPermissionAllBinding dialogPermissionAllBinding2 = null;
            // Kotlin's Intrinsics helper throws UninitializedPropertyAccessException here, so the
            // rows are hidden only once a binding exists.
            if (dialogPermissionAllBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                dialogPermissionAllBinding = null;
            }
            dialogPermissionAllBinding.llLocal.setVisibility(View.GONE);
            DialogPermissionAllBinding dialogPermissionAllBinding3 =
                    binding;
            if (dialogPermissionAllBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                dialogPermissionAllBinding2 = dialogPermissionAllBinding3;
            }
            dialogPermissionAllBinding2.llPhone.setVisibility(View.GONE);
        }
    }
}
