/*
 * Explains a permission request, with a use button, a disagree button and a close icon.
 * showPermission picks the name of the permission being requested from a code: 1 is location and 2
 * is storage. If notification access is missing on newer OS versions, it also adds the phone
 * permission. It stores these pieces in fields that buildDescription formats into the matching
 * description and colors. showFlowDescription writes a separate description without using those
 * fields. updateButtonText switches the label of the use button. All of these write into the
 * binding, which onCreateView assigns.
 */
package app.dialog;

import android.text.Spanned;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableStringBuilder;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;

import com.renterex.server.ctseasy.databinding.DialogUsePermissionBinding;
import com.syrelio.server.ctslink.R;

import base.BaseDialog;
import permission.NotificationAccess;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import permission.OsVersionCheck;

public final class UsePermissionDialog extends BaseDialog {
    static {
        // Creates a Companion instance once when the class loads. The instance is not kept
        // anywhere.
        new Companion(null);
    }

    public DialogUsePermissionBinding binding;
    /**
     * Word that joins the permission name and the phone permission name in the description. It is
     * a single space when nothing has to be joined.
     */
    public String conjunction = " ";
    /**
     * Stays empty until showPermission receives code 1 or 2. Other codes leave the value from an
     * earlier call.
     */
    public String permissionName = "";
    /**
     * True when notification access is granted or the OS is a low version. buildDescription then
     * skips coloring the phone permission name.
     */
    public boolean permissionGranted;
    /**
     * Holds a single space while access is granted. It holds the phone permission label when
     * access is missing.
     */
    public String phonePermissionName = " ";

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public UsePermissionDialog(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "mContext");
        getBaseBinding().container.setBackground(null);
    }

    public final void setUseClickListener(View.OnClickListener onClickListener) {
        Intrinsics.checkNotNullParameter(onClickListener, "listener");
        this.binding.actionUse.setOnClickListener(onClickListener);
    }

    public final void setDisagreeClickListener(View.OnClickListener onClickListener) {
        Intrinsics.checkNotNullParameter(onClickListener, "listener");
        this.binding.actionDisagree.setOnClickListener(onClickListener);
    }

    @Override // base.BaseDialog
    public View onCreateView(ViewGroup viewGroup) {
        this.binding = (DialogUsePermissionBinding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), com.syrelio.server.ctslink.R.layout.dialog_use_permission, viewGroup, false);
        initViews();
        // Lets the description scroll inside its TextView when the text is longer than the view's
        // height.
        this.binding.textDesc.setMovementMethod(new ScrollingMovementMethod());
        this.binding.actionUse.setBgOrientation(GradientDrawable.Orientation.RIGHT_LEFT);
        // The close icon dismisses the dialog directly. The use and disagree buttons get their
        // behavior only from the caller's setters.
        this.binding.dialogClose.setOnClickListener(view -> UsePermissionDialog.onCloseClick(this, view));
        View root = this.binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    public static final void onCloseClick(UsePermissionDialog usePermissionDialog, View view) {
        Intrinsics.checkNotNullParameter(usePermissionDialog, "this$0");
        usePermissionDialog.onDismiss();
    }

    public final void showPermission(int code) {
        boolean isEnabled;
        // On low OS versions the access check is skipped and access counts as granted.
        if (OsVersionCheck.INSTANCE.isLowVersion()) {
            isEnabled = true;
        } else {
            isEnabled = NotificationAccess.INSTANCE.isAccessEnabled(getContext());
        }
        this.permissionGranted = isEnabled;
        // These fields are set here and restored to their defaults when access is granted, so
        // values from an earlier call do not remain on later calls.
        if (!isEnabled) {
            String string = getContext().getResources().getString(com.syrelio.server.ctslink.R.string.and);
            Intrinsics.checkNotNullExpressionValue(string, "mContext.resources.getString(R.string.and)");
            this.conjunction = string;
            String string2 = getContext().getResources().getString(com.syrelio.server.ctslink.R.string.phone_permission);
            Intrinsics.checkNotNullExpressionValue(string2, "mContext.resources.getSt\u2026.string.phone_permission)");
            this.phonePermissionName = string2;
        } else {
            this.conjunction = " ";
            this.phonePermissionName = " ";
        }
        // Any code other than 1 or 2 leaves permissionName unchanged. buildDescription then
        // returns empty text for such codes.
        if (code != 1) {
            if (code == 2) {
                String string3 = getContext().getResources().getString(com.syrelio.server.ctslink.R.string.storage_permission);
                Intrinsics.checkNotNullExpressionValue(string3, "mContext.resources.getSt\u2026tring.storage_permission)");
                this.permissionName = string3;
            }
        } else {
            String string4 = getContext().getResources().getString(com.syrelio.server.ctslink.R.string.location_perm);
            Intrinsics.checkNotNullExpressionValue(string4, "mContext.resources.getSt\u2026g(R.string.location_perm)");
            this.permissionName = string4;
        }
        // Builds the description only after all the fields above have been updated, because
        // buildDescription reads them.
        this.binding.textDesc.setText(buildDescription(code));
    }

    public final void updateButtonText(boolean toSettings) {
        // True shows the to_settings label and false shows action_to_use. This method changes only
        // the text, not the button's listener.
        if (toSettings) {
            this.binding.actionUse.setText(getContext().getResources().getString(com.syrelio.server.ctslink.R.string.to_settings));
        } else {
            this.binding.actionUse.setText(getContext().getResources().getString(com.syrelio.server.ctslink.R.string.action_to_use));
        }
    }

    public final SpannableStringBuilder buildDescription(int code) {
        String string = getContext().getResources().getString(R.string.app_name);
        Intrinsics.checkNotNullExpressionValue(string, "mContext.resources.getString(R.string.app_name)");
        String str = "";
        // Code 1 selects location_phone_perm_desc and code 2 selects storage_phone_perm_desc. Both
        // are formatted with the app name, the permission name, the conjunction and the phone
        // name, in that order. Any other code gives an empty string.
        String str2 = code != 1 ? code != 2 ? str : getContext().getResources().getString(com.syrelio.server.ctslink.R.string.storage_phone_perm_desc, string, this.permissionName, this.conjunction, this.phonePermissionName) : getContext().getResources().getString(com.syrelio.server.ctslink.R.string.location_phone_perm_desc, string, this.permissionName, this.conjunction, this.phonePermissionName);
        Intrinsics.checkNotNullExpressionValue(str2, "when (permission) {\n    \u2026\"\n            }\n        }");
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str2);
        // Empty text is returned at once without spans. This also covers unknown codes.
        if (str2.length() > 0 ? false : true) {
            return spannableStringBuilder;
        }
        // Inclusive at both ends, so text inserted at either end of a name takes its
        // color. Any exception while placing spans, such as an out-of-range index, is swallowed,
        // and the text is returned with the spans placed so far.
        try {
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getContext().getResources().getColor(com.syrelio.server.ctslink.R.color.color_FF3BED91));
            int index = str2.indexOf(this.permissionName);
            // For example, if permissionName is 8 characters long and first appears at index 12,
            // the span covers 12 to 20. Only the first occurrence is colored.
            spannableStringBuilder.setSpan(foregroundColorSpan, index, this.permissionName.length() + index, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            // When access is granted, phonePermissionName is a single space, so the second span is
            // skipped rather than coloring a blank.
            if (!this.permissionGranted) {
                ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(getContext().getResources().getColor(com.syrelio.server.ctslink.R.color.color_FF3BED91));
                int index2 = str2.indexOf(this.phonePermissionName);
                spannableStringBuilder.setSpan(foregroundColorSpan2, index2, this.phonePermissionName.length() + index2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
            return spannableStringBuilder;
        } catch (Exception unused) {
            return spannableStringBuilder;
        }
    }

    /**
     * Ignores the fields used by showPermission. It formats flow_perm_desc with the app name and
     * colors the first occurrence of the phone permission label.
     */
    public final void showFlowDescription() {
        String string = getContext().getResources().getString(R.string.app_name);
        Intrinsics.checkNotNullExpressionValue(string, "mContext.resources.getString(R.string.app_name)");
        String string2 = getContext().getString(com.syrelio.server.ctslink.R.string.flow_perm_desc, string);
        Intrinsics.checkNotNullExpressionValue(string2, "mContext.getString(R.str\u2026g.flow_perm_desc, dstStr)");
        // Resolves the color through ResourcesCompat with the current theme, while the other
        // methods here call getColor on Resources.
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ResourcesCompat.getColor(getContext().getResources(), com.syrelio.server.ctslink.R.color.color_FF3BED91, getContext().getTheme()));
        String string3 = getContext().getResources().getString(com.syrelio.server.ctslink.R.string.phone_permission);
        Intrinsics.checkNotNullExpressionValue(string3, "mContext.resources.getSt\u2026.string.phone_permission)");
        int index = string2.indexOf(string3);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(string2);
        try {
            // If flow_perm_desc does not contain the label, the index is -1 and setSpan throws.
            // The exception is caught, and the text is shown without color.
            spannableStringBuilder.setSpan(foregroundColorSpan, index, string3.length() + index, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        } catch (Exception unused) {
        }
        this.binding.textDesc.setText(spannableStringBuilder);
    }
}
