/*
 * Shows a permission prompt that cannot be dismissed by touching outside it, with a grant button,
 * a close icon and a description in which the app name is colored. onCreateView inflates the
 * layout, styles the grant button, fills in the description from buildDescription and returns the
 * root. The two listener setters write into the binding, so they need onCreateView to have run
 * first. Every dismissal records an analytics event after the base dismissal logic.
 */
package app.dialog;

import android.text.Spanned;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.renterex.server.ctseasy.App;
import com.renterex.server.ctseasy.databinding.DialogOpenPermBinding;
import com.syrelio.server.ctslink.R;

import analytics.EventTracker;
import base.BaseDialog;
import kotlin.jvm.internal.Intrinsics;

public final class OpenPermDialog extends BaseDialog {
    public DialogOpenPermBinding binding;

    @Override // base.BaseDialog
    public boolean shouldDismissOnTouchOutside() {
        // Touches outside the dialog leave it open, so the user has to use the grant button or the
        // close icon.
        return false;
    }

    public OpenPermDialog(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "mContext");
        getBaseBinding().container.setBackground(null);
    }

    public final void setGrantClickListener(View.OnClickListener onClickListener) {
        Intrinsics.checkNotNullParameter(onClickListener, "listener");
        this.binding.actionGrant.setOnClickListener(onClickListener);
    }

    public final void setCloseClickListener(View.OnClickListener onClickListener) {
        Intrinsics.checkNotNullParameter(onClickListener, "l");
        this.binding.imgClose.setOnClickListener(onClickListener);
    }

    @Override // base.BaseDialog
    public View onCreateView(ViewGroup viewGroup) {
        this.binding = (DialogOpenPermBinding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), com.syrelio.server.ctslink.R.layout.dialog_open_perm, viewGroup, false);
        // Runs the grant button's gradient from right to left. setBgOrientation belongs to that
        // button's own view type.
        this.binding.actionGrant.setBgOrientation(GradientDrawable.Orientation.RIGHT_LEFT);
        // Sets the description while building the view, so it is formatted with the app name
        // current at inflation.
        this.binding.textDesc.setText(buildDescription());
        initViews();
        View root = this.binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    /**
     * Colors the first occurrence of the app name in find_app_and_open. The span is
     * exclusive at both ends, so text inserted at the edges stays uncolored.
     */
    public final SpannableString buildDescription() {
        // The name is looked up again here and inserted into find_app_and_open. The span range
        // comes from where the name appears in the result.
        String string = getContext().getResources().getString(R.string.app_name);
        Intrinsics.checkNotNullExpressionValue(string, "mContext.resources.getString(R.string.app_name)");
        String string2 = getContext().getResources().getString(com.syrelio.server.ctslink.R.string.find_app_and_open, string);
        Intrinsics.checkNotNullExpressionValue(string2, "mContext.resources.getSt\u2026find_app_and_open,dstStr)");
        int index = string2.indexOf(string);
        // For example, if the name is 4 characters long and starts at index 6, the span covers
        // indices 6 to 10 (end exclusive). The format string must place the name in the text for
        // this index to be valid.
        int length = string.length() + index;
        SpannableString spannableString = new SpannableString(string2);
        spannableString.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(com.syrelio.server.ctslink.R.color.color_FF44F879)), index, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @Override // base.BaseDialog
    public void onDismiss() {
        // The base handling runs first, and then the close event is tracked on every dismissal,
        // whatever triggered it.
        super.onDismiss();
        EventTracker.getInstance(App.Companion.getInstance()).track("event_network_monito_open_page_close");
    }
}
