/*
 * Shows a dialog with an exit button and a description text, and reports itself as not cancelable.
 * onCreateView inflates the layout into binding, calls initViews and returns the root view.
 * setExitListener and setDescription write into that binding, so both need onCreateView to have
 * run first or they throw an uninitialized-property exception. No handler is set on the exit
 * button by default, so it does nothing until setExitListener is called.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.renterex.server.ctseasy.databinding.DialogDefenceStopBinding;
import com.syrelio.server.ctslink.R;

import base.BaseDialog;
import kotlin.jvm.internal.Intrinsics;

public final class DefenceStopDialog extends BaseDialog {

    /**
     * Null until onCreateView assigns it.
     */
    public DialogDefenceStopBinding binding;

    public DefenceStopDialog(Context context) {
        super(context);
        getBaseBinding().container.setBackground(null);
    }

    @Override
    public boolean isCancelable() {
        // Fixed at false for every instance, whatever the dialog's state.
        return false;
    }

    @Override
    public View onCreateView(ViewGroup viewGroup) {
        Intrinsics.checkNotNull(viewGroup);
        DialogDefenceStopBinding dialogDefenceStopBinding = (DialogDefenceStopBinding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.dialog_defence_stop, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(dialogDefenceStopBinding, "inflate(inflater, R.layo\u2026ence_stop, parent, false)");
        this.binding = dialogDefenceStopBinding;
        // Called only after binding has been assigned.
        initViews();
        DialogDefenceStopBinding dialogDefenceStopBinding2 = this.binding;
        if (dialogDefenceStopBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View root = dialogDefenceStopBinding2.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    public final void setExitListener(View.OnClickListener onClickListener) {
        Intrinsics.checkNotNullParameter(onClickListener, "listener");
        DialogDefenceStopBinding dialogDefenceStopBinding = this.binding;
        if (dialogDefenceStopBinding != null) {
            // Replaces any earlier listener on the exit button.
            dialogDefenceStopBinding.actionExit.setOnClickListener(onClickListener);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    public final void setDescription(String description) {
        Intrinsics.checkNotNullParameter(description, "text");
        DialogDefenceStopBinding dialogDefenceStopBinding = this.binding;
        if (dialogDefenceStopBinding != null) {
            // Can be called at any time after onCreateView to replace the text.
            dialogDefenceStopBinding.textDesc.setText(description);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
