// Stand-in for the UniAdsEnv ad SDK class: loads no ad; only keeps the application context it was made with.
package ads;

import android.content.Context;

public final class UniAdsEnv {
    private final Context context;

    public UniAdsEnv(Context context) {
        this.context = context;
    }
}
