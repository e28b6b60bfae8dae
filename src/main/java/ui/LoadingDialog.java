/*
 * Wraps an AlertDialog that shows an inflated progress layout, while holding the owning Activity
 * only weakly. The constructor builds the dialog once. show displays it only if it is not already
 * showing and then stretches its window. dismiss closes it only while the Activity is alive and
 * then drops the dialog, so later show calls do nothing.
 */
package ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.renterex.server.ctseasy.databinding.DialogProgressBinding;
import com.syrelio.server.ctslink.R;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

public final class LoadingDialog {

		public AlertDialog dialog;

		/**
		 * Weak, so this wrapper does not keep a finished Activity reachable.
		 */
		public WeakReference<Activity> activityRef;

		public DialogProgressBinding binding;

		public LoadingDialog(Activity context) {
				Intrinsics.checkNotNullParameter(context, "activity");
				this.activityRef = new WeakReference<>(context);
				Context objectResult = this.activityRef.get();
				// The reference was just set from a non-null argument, so this get should succeed;
				// checkNotNull throws otherwise.
				Intrinsics.checkNotNull(objectResult);
				dialog = new AlertDialog.Builder(objectResult).create();
				binding = DataBindingUtil.inflate(LayoutInflater.from(this.activityRef.get()), R.layout.dialog_progress, null, false);
				dialog.setView(binding.getRoot());
		}

		public final void dismiss() {
				dismissSafely();
				// After this, show finds a null dialog and does nothing, so showing again needs a
				// new LoadingDialog.
				dialog = null;
		}

		public final void show(boolean isCancelTouchOutside) {
				try {
						if (dialog != null) {
								if (!dialog.isShowing()) {
										// The flag goes to setCancelable, which decides whether
										// the user can cancel the dialog at all.
										dialog.setCancelable(isCancelTouchOutside);
										dialog.show();

										// Runs only on the call that actually displays the dialog,
										// so its window already exists.
										adjustWindow();
								}
						}
				} catch (Exception e) {

				}
		}

		// Makes the dialog window fill the screen with a transparent background.
		public final void adjustWindow() {
				WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
				layoutParams.copyFrom(dialog.getWindow().getAttributes());
				layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
				layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
				dialog.getWindow().setAttributes(layoutParams);

				// Removing the decor padding lets the content reach the window edges.
				dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);

				dialog.getWindow().setBackgroundDrawable(new ColorDrawable());
		}

		public final void dismissSafely() {
				Activity activity = activityRef.get();
				// Skipped when the Activity is gone, finishing or destroyed, so dismissal only
				// happens against a live window.
				if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
						if (dialog != null) {
								if(dialog.isShowing()) {
										dialog.dismiss();
								}
						}
				}
		}
}
