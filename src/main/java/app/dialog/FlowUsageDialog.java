/*
 * Shows a dialog built from the dialog_flow_usage layout with a continue button and a stop button.
 * The binding is assigned only in onCreateView, so both setters must run after the view is created
 * or they dereference a null binding. Continue closes the dialog until a caller installs its own
 * listener. Stop has no listener until setStopClickListener is called.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.renterex.server.ctseasy.databinding.DialogFlowUsageBinding;
import com.syrelio.server.ctslink.R;

import base.BaseDialog;
import kotlin.jvm.internal.Intrinsics;

public final class FlowUsageDialog extends BaseDialog {

    public DialogFlowUsageBinding binding;

    /**
     * Clears the base container's background, so only the inflated layout's own background is
     * drawn.
     */
    public FlowUsageDialog(Context mContext) {
        super(mContext);
        getBaseBinding().container.setBackground(null);
    }

    @Override
    public View onCreateView(ViewGroup parent) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.dialog_flow_usage, parent, false);
        // Default continue action. A View holds one click listener, so setContinueClickListener
        // replaces this and close() is no longer called by default.
        binding.actionContinue.setOnClickListener(v -> onContinueClicked(this, v));
        android.view.View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    /**
     * Static so the lambda in onCreateView can pass in the dialog it belongs to.
     */
    public static final void onContinueClicked(FlowUsageDialog dialog, View view) {
        dialog.close();
    }

    public final void setContinueClickListener(View.OnClickListener onClickListener) {
        Intrinsics.checkNotNullParameter(onClickListener, "listener");
        binding.actionContinue.setOnClickListener(onClickListener);
    }

    public final void setStopClickListener(View.OnClickListener onClickListener) {
        Intrinsics.checkNotNullParameter(onClickListener, "listener");
        binding.actionStop.setOnClickListener(onClickListener);
    }
}
