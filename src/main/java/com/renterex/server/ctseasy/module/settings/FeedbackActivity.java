/*
 * Runs a feedback form with a content field and a contacts field. Text watchers on both fields
 * enable the send button only while both hold text. A tap on send runs validInputContent, and if
 * that passes, performSendAction waits 500 ms on the main thread, logs an analytics event, shows a
 * success toast and closes the screen. initView wires all listeners, and getBindLayout and
 * getViewModelClass give the base class its layout and view model.
 */
package com.renterex.server.ctseasy.module.settings;

import android.widget.Toast;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import com.renterex.server.ctseasy.App;
import com.renterex.server.ctseasy.databinding.ActivityFeedbackBinding;
import com.zenralix.matrix.ActivityUtils;
import com.jalritec.ui.base.BaseActivity;
import com.jalritec.ui.base.BaseViewModel;
import com.syrelio.server.ctslink.R;

import toast.ToastMaker;

import analytics.EventTracker;

public final class FeedbackActivity extends BaseActivity<BaseViewModel, ActivityFeedbackBinding> {
    /**
     * Shared Launcher, used by callers to open this screen with start(context).
     */
    public static final Launcher Companion = new Launcher();

    private final void initBackViewState() {
        // The dimension is converted to pixels and cut to an int, giving the side length of a
        // square icon.
        int dimension = (int) getResources().getDimension(R.dimen.dp_26);
        Drawable drawable = AppCompatResources.getDrawable(this, R.drawable.ic_back_white);
        if (drawable != null) {
            // setCompoundDrawablesRelative draws with the bounds the drawable already has, so
            // without this the icon could be drawn with zero or wrong size. A null drawable just
            // leaves the start slot empty.
            drawable.setBounds(0, 0, dimension, dimension);
        }
        // Relative placement puts the icon at the start side: left in left-to-right layouts, right
        // in right-to-left ones.
        getBinding().tvBack.setCompoundDrawablesRelative(drawable, null, null, null);
    }

    /**
     * Checks run in order: content, contacts, then the network. The first failure shows
     * its own toast and stops, so at most one message appears per tap.
     */
    private final boolean validInputContent() {
        if (TextUtils.isEmpty(getBinding().etContent.getText())) {
            ToastMaker.makeText(this, R.string.feedback_content_invalid, Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(getBinding().etContacts.getText())) {
            ToastMaker.makeText(this, R.string.feedback_contact_invalid, Toast.LENGTH_SHORT).show();
            return false;
        } else if (ActivityUtils.isNetworkAvailable(this)) {
            return true;
        } else {
            // Reached only when both fields are non-empty and no network is available.
            ToastMaker.makeText(this, R.string.network_disconnect_error, Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    private final void performSendAction() {
        // Posted on the root view, so the runnable runs on the main thread after about 500 ms, and
        // the user may leave the screen in that time.
        getBinding().getRoot().postDelayed(new Runnable() {
            @Override
            public final void run() {
                FeedbackActivity.performSendAction$lambda_0(FeedbackActivity.this);
            }
        }, 500);
    }

    private static final void performSendAction$lambda_0(FeedbackActivity feedbackActivity) {
        // Skips the event, toast and close if the activity began finishing during the delay.
        if (!feedbackActivity.isFinishing()) {
            EventTracker.getInstance(App.Companion.getInstance()).onEvent("event_setting_feedback_confirm_click");
            ToastMaker.makeText(feedbackActivity, R.string.feedback_result_success, Toast.LENGTH_LONG).show();
            // Closes the screen the same way as the back buttons.
            feedbackActivity.onBackPressed();
        }
    }

    private final void initListener() {
        TextView textView = getBinding().etContent;
        // Both watchers recompute the button state after every edit of either field, so the button
        // follows whichever field changed last.
        textView.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                FeedbackActivity.this.checkInput();
            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {}
        });
        TextView textView2 = getBinding().etContacts;
        textView2.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                FeedbackActivity.this.checkInput();
            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {}
        });
    }

    /**
     * The button is enabled only when both fields hold at least one character, and spaces count.
     * For example, content "a" with empty contacts gives false. initView never calls this, so
     * until the first edit the button keeps the state set by the layout.
     */
    private final void checkInput() {
        boolean z;
        boolean z2 = true;
        if (getBinding().etContent.getText().toString().length() > 0) {
            z = true;
        } else {
            z = false;
        }
        // Contacts is read only when content is non-empty; otherwise z is false and the button is
        // disabled right away.
        if (!z || getBinding().etContacts.getText().toString().length() <= 0) {
            z2 = false;
        }
        getBinding().btnSend.setEnabled(z2);
    }

    public static final class Launcher {
        public Launcher() {
        }

        public final void start(Context context) {
            Intent intent = new Intent(context, FeedbackActivity.class);
            // setFlags replaces any flags already on the intent with this single fixed value.
            intent.setFlags(67108864);
            context.startActivity(intent);
        }
    }

    @Override
    public void initView() {
        // The text and image back controls both lead to the same onBackPressed.
        getBinding().tvBack.setOnClickListener(view -> onBackPressed());
        getBinding().imgBack.setOnClickListener(view -> onBackPressed());
        getBinding().btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // checkInput can enable the button while this still refuses the send, for example
                // when there is no network.
                if (FeedbackActivity.this.validInputContent()) {
                    FeedbackActivity.this.performSendAction();
                }
            }
        });
        // The text watchers are attached last, after the click listeners.
        initListener();
    }

    @Override
    public int getBindLayout() {
        return R.layout.activity_feedback;
    }

    @Override
    public Class<BaseViewModel> getViewModelClass() {
        return BaseViewModel.class;
    }
}
