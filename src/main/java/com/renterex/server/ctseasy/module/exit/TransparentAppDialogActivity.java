/*
 * Full-screen host activity that shows ExitAppFragment in its container. onCreate sets window
 * flags so touches outside the window are reported and can pass to windows behind it. It then
 * stretches the window to match the parent with no decor padding, and adds the fragment only on
 * first creation. Back presses are ignored, and Companion.start launches the activity as a new
 * task.
 */
package com.renterex.server.ctseasy.module.exit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import com.syrelio.server.ctslink.R;

public final class TransparentAppDialogActivity extends androidx.appcompat.app.AppCompatActivity {
    public static final java.lang.String EXTRA_MODULE = "module";
    public static final com.renterex.server.ctseasy.module.exit.TransparentAppDialogActivity.Companion Companion = new Companion();
    
    public TransparentAppDialogActivity() {
        super();
    }
    
    @java.lang.Override()
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the activity is already finishing after super.onCreate, the window setup and fragment
        // are skipped.
        if (isFinishing()) {
            return;
        }
        // NOT_TOUCH_MODAL lets touches outside the window go to windows behind it, and
        // WATCH_OUTSIDE_TOUCH still reports them here as ACTION_OUTSIDE.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
        setContentView(R.layout.activity_fragment_container);
        initWindow();
        // On recreation the fragment manager restores the earlier fragment, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            initFragment();
        }
    }
    
    private final void initWindow() {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(getWindow().getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);
        // Padding is set to zero so the content reaches the window edges.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
    }
    
    private final void initFragment() {
        Fragment fragment = getFragment();
        if (fragment != null) {
            // commitAllowingStateLoss avoids an exception when state was already saved, at the
            // cost of possibly losing this add.
            getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commitAllowingStateLoss();
        } else {
            finish();
        }
    }
    
    public final androidx.fragment.app.Fragment getFragment() {
        return ExitAppFragment.Companion.newInstance();
    }
    
    // Back press is ignored so the dialog can only be left through its own buttons
    @java.lang.Override()
    public void onBackPressed() {
    }
    
    public static void start(android.content.Context context) { Companion.start(context); }

    public static final class Companion {
        
        public Companion() {
            super();
        }
        
        public final void start(android.content.Context context) {
            Intent intent = new Intent(context, TransparentAppDialogActivity.class);
            // setFlags replaces any existing flags with NEW_TASK alone, which lets a non-activity
            // context start the activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // A null context is skipped, so no activity starts and no exception is thrown.
            if (context != null) {
                context.startActivity(intent);
            }
        }
    }
}
