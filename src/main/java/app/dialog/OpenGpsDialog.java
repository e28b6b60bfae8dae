/*
 * Shows a dialog inflated from dialog_open_gps whose single open button runs a click handler
 * supplied by the caller. The constructor clears the base container background. onCreateView
 * inflates the layout and stores the binding, and setOpenClickListener writes into that binding.
 * So the listener can be set only after onCreateView has run; before that the binding field is
 * null.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.renterex.server.ctseasy.databinding.DialogOpenGpsBinding;
import com.syrelio.server.ctslink.R;

import base.BaseDialog;
import kotlin.jvm.internal.Intrinsics;

public final class OpenGpsDialog extends BaseDialog {
    public DialogOpenGpsBinding binding;

    public OpenGpsDialog(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "mContext");
        // Removes the base container's background so that only the inflated layout's own
        // background shows.
        getBaseBinding().container.setBackground(null);
    }

    public final void setOpenClickListener(View.OnClickListener onClickListener) {
        Intrinsics.checkNotNullParameter(onClickListener, "listener");
        // Replaces any listener already on actionOpen, because a view holds one click listener.
        this.binding.actionOpen.setOnClickListener(onClickListener);
    }

    @Override // base.BaseDialog
    public View onCreateView(ViewGroup viewGroup) {
        // Inflates without attaching the root to viewGroup. The root is returned to the base class
        // instead of being added here.
        this.binding = (DialogOpenGpsBinding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.dialog_open_gps, viewGroup, false);
        View root = this.binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }
}
