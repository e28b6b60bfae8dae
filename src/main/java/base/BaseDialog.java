package base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * Base of the app's dialogs. The constructor builds the whole dialog: a frame whose container
 * receives the view returned by onCreateView(container), so a subclass can use its own binding
 * right after super(context) (callers set listeners before show()). The container has a white
 * card background; subclasses with their own card clear it through getBaseBinding().
 */
public abstract class BaseDialog implements DialogInterface.OnShowListener, DialogInterface.OnDismissListener {

    /** The dialog's frame: root view and the container that holds the content. */
    public static final class Frame {
        public final FrameLayout root;
        public final FrameLayout container;

        Frame(Context context) {
            float density = context.getResources().getDisplayMetrics().density;
            root = new FrameLayout(context);
            int side = (int) (32 * density);
            root.setPadding(side, 0, side, 0);
            container = new FrameLayout(context);
            GradientDrawable card = new GradientDrawable();
            card.setColor(Color.WHITE);
            card.setCornerRadius(12 * density);
            container.setBackground(card);
            root.addView(container, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }

        public View getRoot() {
            return root;
        }
    }

    private final Context context;
    private final Dialog dialog;
    private final Frame baseBinding;
    private DialogInterface.OnDismissListener onDismissListener;

    public BaseDialog(Context context) {
        this.context = context;
        this.dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.baseBinding = new Frame(context);
        View content = onCreateView(baseBinding.container);
        if (content != null && content.getParent() == null) {
            baseBinding.container.addView(content);
        }
        dialog.setContentView(baseBinding.root);
        dialog.setOnShowListener(this);
        dialog.setOnDismissListener(this);
        initViews();
    }

    /** Builds the content; parent is the frame's container. */
    public abstract View onCreateView(ViewGroup parent);

    /** Applies the cancel rules and the window look (transparent, full width, centred). */
    public void initViews() {
        dialog.setCancelable(isCancelable());
        dialog.setCanceledOnTouchOutside(isCancelable() && shouldDismissOnTouchOutside());
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.CENTER);
        }
    }

    public boolean isCancelable() {
        return true;
    }

    public boolean shouldDismissOnTouchOutside() {
        return true;
    }

    public Context getContext() {
        return context;
    }

    public Dialog getDialog() {
        return dialog;
    }

    public Frame getBaseBinding() {
        return baseBinding;
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void show() {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }
        if (dialog.isShowing()) {
            return;
        }
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    public void dismiss() {
        if (!dialog.isShowing()) {
            return;
        }
        try {
            dialog.dismiss();
        } catch (IllegalArgumentException e) {
            // The window was already detached from a destroyed activity.
        }
    }

    /** Closes the dialog; subclasses add their close report. */
    public void close() {
        dismiss();
    }

    /** Closes the dialog; subclasses add their close report. */
    public void onDismiss() {
        dismiss();
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        this.onDismissListener = listener;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialogInterface);
        }
    }
}
