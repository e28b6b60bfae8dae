package dialog;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.renterex.server.ctseasy.databinding.DialogAccountLogoutBinding;
import com.syrelio.server.ctslink.R;

import java.io.File;

import base.BaseDialog;

/**
 * "Delete account" confirmation of the settings page. The app keeps no account on a server: what
 * it stores about the user lives on the device. Confirming clears all of the app's
 * SharedPreferences (the privacy-policy consent, the recommendation switch, first-use and
 * feature times included), closes the app's pages (the task of the settings page) and then asks the system to wipe the rest of the
 * app's data, which also ends the process.
 */
public final class DeleteAccountDialog extends BaseDialog {
    public DialogAccountLogoutBinding binding;

    public DeleteAccountDialog(Context context) {
        super(context);
        getBaseBinding().container.setBackground(null);
    }

    @Override // base.BaseDialog
    public View onCreateView(ViewGroup parent) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.dialog_account_logout, parent, false);
        binding.tvCancel.setOnClickListener(view -> dismiss());
        binding.tvConfirm.setOnClickListener(view -> deleteAccount());
        return binding.getRoot();
    }

    public void showDialog() {
        show();
    }

    private void deleteAccount() {
        Context app = getContext().getApplicationContext();
        dismiss();
        clearPreferences(app);
        Activity activity = findActivity(getContext());
        if (activity != null) {
            activity.finishAffinity();
        }
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            am.clearApplicationUserData();
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Empties and deletes every SharedPreferences file of the app. */
    private static void clearPreferences(Context app) {
        String[] files = new File(app.getApplicationInfo().dataDir, "shared_prefs").list();
        if (files == null) {
            return;
        }
        for (String file : files) {
            if (!file.endsWith(".xml")) {
                continue;
            }
            String name = file.substring(0, file.length() - ".xml".length());
            // Clearing through the store also empties its in-memory copy.
            SharedPreferences prefs = app.getSharedPreferences(name, Context.MODE_PRIVATE);
            prefs.edit().clear().commit();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                app.deleteSharedPreferences(name);
            }
        }
    }
}
