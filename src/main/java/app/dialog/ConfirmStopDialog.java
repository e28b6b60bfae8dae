/*
 * Shows a dialog with a stop button and a continue button, and logs analytics events as it is
 * shown, continued and closed. onCreateView inflates the layout into binding and gives the
 * continue button a default handler that logs a click and then closes. setStopListener and
 * setContinueListener replace the button handlers, so they must run after onCreateView has set
 * binding or they throw. The source value, empty by default, is changed through setSource and sent
 * with the show event.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.renterex.server.ctseasy.App;
import com.renterex.server.ctseasy.databinding.DialogConfirmStopBinding;
import com.syrelio.server.ctslink.R;

import analytics.EventTracker;
import base.BaseDialog;
import kotlin.jvm.internal.Intrinsics;

public final class ConfirmStopDialog extends BaseDialog {

    /**
     * Assigned in onCreateView and null before that; each setter below checks it and throws an
     * uninitialized-property exception if it is still null.
     */
    public DialogConfirmStopBinding binding;

    /**
     * Sent as the "source" parameter of the show event; it starts as an empty string.
     */
    public String source;

    public ConfirmStopDialog(Context mContext) {
        super(mContext);
        // Removes the base container's background so only the inflated layout's own background is
        // drawn.
        getBaseBinding().container.setBackground(null);
        this.source = "";
    }

    @Override
    public View onCreateView(ViewGroup viewGroup) {
        Intrinsics.checkNotNull(viewGroup);
        // Inflated with attachToRoot false, so the view is returned to the caller rather than
        // added to viewGroup here.
        DialogConfirmStopBinding dialogConfirmStopBinding = (DialogConfirmStopBinding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.dialog_confirm_stop, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(dialogConfirmStopBinding, "inflate(inflater, R.layo\u2026firm_stop, parent, false)");
        this.binding = dialogConfirmStopBinding;
        if (dialogConfirmStopBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Default continue handler; once setContinueListener replaces it, a continue click no
        // longer logs or closes unless the new listener does so itself.
        dialogConfirmStopBinding.actionContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ConfirmStopDialog.onContinueClick(ConfirmStopDialog.this, view);
            }
        });
        DialogConfirmStopBinding dialogConfirmStopBinding2 = this.binding;
        if (dialogConfirmStopBinding2 != null) {
            View root = dialogConfirmStopBinding2.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            return root;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    // Default "continue" action: report the click, then close the dialog.
    public static final void onContinueClick(ConfirmStopDialog confirmStopDialog, View view) {
        Intrinsics.checkNotNullParameter(confirmStopDialog, "this$0");
        // A continue click produces two events: this one, then the close-click event that close()
        // logs.
        EventTracker.getTracker(App.Companion.getInstance()).trackStatEvent("event_return_break_continue_click");
        confirmStopDialog.close();
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        // The show event reads source at this moment, so setSource must be called before the
        // dialog is shown for its value to be reported.
        super.onShow(dialogInterface);
        EventTracker.getTracker(App.Companion.getInstance()).trackStatEventWithParam("event_return_break_show", "source", this.source);
    }

    @Override
    public void close() {
        // Logged on every close call, including the one made by the default continue handler,
        // before the base class closes the dialog.
        EventTracker.getTracker(App.Companion.getInstance()).trackStatEvent("event_return_break_close_click");
        super.close();
    }

    public final void setStopListener(View.OnClickListener onClickListener) {
        Intrinsics.checkNotNullParameter(onClickListener, "listener");
        DialogConfirmStopBinding dialogConfirmStopBinding = this.binding;
        if (dialogConfirmStopBinding != null) {
            dialogConfirmStopBinding.actionStop.setOnClickListener(onClickListener);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    public final void setContinueListener(View.OnClickListener onClickListener) {
        Intrinsics.checkNotNullParameter(onClickListener, "listener");
        DialogConfirmStopBinding dialogConfirmStopBinding = this.binding;
        if (dialogConfirmStopBinding != null) {
            dialogConfirmStopBinding.actionContinue.setOnClickListener(onClickListener);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    public final void setSource(String source) {
        // Null is rejected here; the field itself is still public and can be assigned directly.
        Intrinsics.checkNotNullParameter(source, "<set-?>");
        this.source = source;
    }
}
