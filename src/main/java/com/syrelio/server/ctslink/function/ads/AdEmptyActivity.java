/*
 * An activity that ends itself right after creation, plus a launcher that starts it in a new task
 * from a given activity.
 */
package com.syrelio.server.ctslink.function.ads;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public final class AdEmptyActivity extends AppCompatActivity {

    public static final class AdEmptyLauncher {
        public AdEmptyLauncher() {
        }

        public final void start(Activity activity) {
            Intent intent = new Intent(activity, AdEmptyActivity.class);
            // setFlags replaces any flags already on the intent rather than adding to them.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        }
    }

    public static final AdEmptyLauncher launcher = new AdEmptyLauncher();

    @Override // androidx.fragment.app.FragmentActivity, androidx.activity.ComponentActivity
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // finish() follows super.onCreate directly, so no layout is set and nothing is drawn.
        finish();
    }
}
