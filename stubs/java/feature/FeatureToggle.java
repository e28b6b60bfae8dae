// Stand-in for the remote feature switches (remote config, not reachable here): reads a locally
// stored value and otherwise returns the app's default (the old clean flow with its scanning page).
package feature;

import android.content.Context;

import com.renterex.server.ctseasy.App;

public final class FeatureToggle {
    public static final FeatureToggle INSTANCE = new FeatureToggle();
    public static final FeatureToggle shared = INSTANCE;

    private FeatureToggle() {
    }

    public Toggles current() {
        return new Toggles();
    }

    public static final class Toggles {
        public boolean useNewCleanFlow() {
            return App.Companion.getMApp()
                    .getSharedPreferences("feature_toggle", Context.MODE_PRIVATE)
                    .getBoolean("use_new_clean_flow", false);
        }
    }
}
