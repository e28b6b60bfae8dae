// Stand-in for the standalone (full-screen) ad SDK type: loads no ad; the shape of a loaded standalone ad (never produced here).
package adsdk;

import android.app.Activity;

import com.zenralix.uniads.UniAd;

public interface UserStayAd extends UniAd {
    void show(Activity activity);

    boolean isExpired();
}
