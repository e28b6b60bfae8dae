/*
 * Shows a guide dialog for the not-connected state. The back key is routed to the close icon, and
 * touching outside cancels the dialog. The constructor installs the key listener and outside-touch
 * behavior on the underlying Dialog when there is one. onCreateView inflates the layout and makes
 * the card, the speed-up checkbox and the up image each call onDismiss. setCloseClickListener
 * wraps a Kotlin function as the close icon's click listener, so back presses do only what the
 * caller set there.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.renterex.server.ctseasy.databinding.NewGuideUnconnectLayoutBinding;
import com.syrelio.server.ctslink.R;

import base.BaseDialog;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class UnconnectGuideDialog extends BaseDialog {
    public NewGuideUnconnectLayoutBinding binding;

    public UnconnectGuideDialog(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "mContext");
        getBaseBinding().container.setBackground(null);
        // getDialog may return null, so each setting is applied only when a Dialog exists.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setOnKeyListener((dialogInterface, i, keyEvent) -> UnconnectGuideDialog.onKeyPressed(this, dialogInterface, i, keyEvent));
        }
        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            // Unlike its sibling dialogs, this one closes when the user touches outside it.
            dialog2.setCanceledOnTouchOutside(true);
        }
    }

    // The back key triggers the close button instead of dismissing directly.
    public static final boolean onKeyPressed(UnconnectGuideDialog unconnectGuideDialog, DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        Intrinsics.checkNotNullParameter(unconnectGuideDialog, "this$0");
        // Acts on ACTION_UP only, so one back press clicks the close icon once instead of on both
        // key down and key up. If no close listener was set, performClick finds no handler and the
        // dialog stays open.
        if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP) {
            unconnectGuideDialog.binding.ivClose.performClick();
        }
        // Returns true for both the down and the up event of the back key. This consumes the key,
        // so the dialog's default back-press cancel never runs. Other keys return false and are
        // handled as usual.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }

    public final void setCloseClickListener(Function1<? super View, Unit> function1) {
        Intrinsics.checkNotNullParameter(function1, "click");
        // Wraps the Kotlin function in a click listener, so the close icon passes the clicked view
        // on to the caller's function.
        this.binding.ivClose.setOnClickListener(view -> UnconnectGuideDialog.onCloseClick(function1, view));
    }

    public static final void onCloseClick(Function1 function1, View view) {
        Intrinsics.checkNotNullParameter(function1, "$click");
        Intrinsics.checkNotNullExpressionValue(view, "it");
        // Calls the caller's function with the clicked view. The Unit result is discarded.
        function1.invoke(view);
    }

    @Override // base.BaseDialog
    public View onCreateView(ViewGroup viewGroup) {
        this.binding = (NewGuideUnconnectLayoutBinding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.new_guide_unconnect_layout, viewGroup, false);
        // The card, the checkbox and the image all share the same outcome, a direct call to
        // onDismiss.
        this.binding.cardBg.setOnClickListener(view -> UnconnectGuideDialog.onCardBgClick(this, view));
        this.binding.cbGoUpspeed.setOnClickListener(view -> UnconnectGuideDialog.onGoUpspeedClick(this, view));
        this.binding.imgUp.setOnClickListener(view -> UnconnectGuideDialog.onImgUpClick(this, view));
        View constraintLayout = this.binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
        return constraintLayout;
    }

    public static final void onCardBgClick(UnconnectGuideDialog unconnectGuideDialog, View view) {
        Intrinsics.checkNotNullParameter(unconnectGuideDialog, "this$0");
        // Calls onDismiss directly instead of going through the close icon. Any listener set
        // through setCloseClickListener is therefore skipped on this path.
        unconnectGuideDialog.onDismiss();
    }

    public static final void onGoUpspeedClick(UnconnectGuideDialog unconnectGuideDialog, View view) {
        Intrinsics.checkNotNullParameter(unconnectGuideDialog, "this$0");
        unconnectGuideDialog.onDismiss();
    }

    public static final void onImgUpClick(UnconnectGuideDialog unconnectGuideDialog, View view) {
        Intrinsics.checkNotNullParameter(unconnectGuideDialog, "this$0");
        unconnectGuideDialog.onDismiss();
    }
}
