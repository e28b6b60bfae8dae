/*
 * Asks the user to turn on Wi-Fi in a dialog that touches outside do not close, offering a cancel
 * button and an open button. onCreateView inflates the layout and puts the app name into the
 * request_open_wifi text. The caller attaches behavior to both buttons through the setters, which
 * need the binding that onCreateView assigns.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.renterex.server.ctseasy.databinding.DialogRequestOpenwifiBinding;
import com.syrelio.server.ctslink.R;

import base.BaseDialog;
import kotlin.jvm.internal.Intrinsics;

public final class OpenWifiDialog extends BaseDialog {
    public DialogRequestOpenwifiBinding binding;

    @Override // base.BaseDialog
    public boolean shouldDismissOnTouchOutside() {
        // Touches outside do not dismiss, so the dialog only closes through the caller's cancel or
        // open handlers.
        return false;
    }

    public OpenWifiDialog(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "ctx");
        // Clears the base container background so that the layout supplies its own.
        getBaseBinding().container.setBackground(null);
    }

    public final void setCancelClickListener(View.OnClickListener onClickListener) {
        Intrinsics.checkNotNullParameter(onClickListener, "listener");
        this.binding.actionCancel.setOnClickListener(onClickListener);
    }

    public final void setOpenClickListener(View.OnClickListener onClickListener) {
        Intrinsics.checkNotNullParameter(onClickListener, "listener");
        this.binding.actionOpen.setOnClickListener(onClickListener);
    }

    @Override // base.BaseDialog
    public View onCreateView(ViewGroup viewGroup) {
        this.binding = (DialogRequestOpenwifiBinding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.dialog_request_openwifi, viewGroup, false);
        // Reads the name from the parent's context, not the dialog's context, then formats it into
        // the request text.
        String string = viewGroup.getContext().getString(R.string.app_name);
        Intrinsics.checkNotNullExpressionValue(string, "parent!!.context.getString(R.string.app_name)");
        this.binding.tvDesc.setText(viewGroup.getContext().getString(R.string.request_open_wifi, string));
        // initViews comes from the base class and runs after the binding and text are set.
        initViews();
        View root = this.binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }
}
