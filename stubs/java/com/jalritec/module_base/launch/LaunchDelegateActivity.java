// Stand-in for the push SDK's launch-delegate activity (a trampoline started by push
// notifications). The app only tests for it; it finishes at once.
package com.jalritec.module_base.launch;

import android.app.Activity;
import android.os.Bundle;

public class LaunchDelegateActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
