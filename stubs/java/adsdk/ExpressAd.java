// Stand-in for the express (native/banner) ad SDK type: loads no ad; the shape of a loaded express ad (never produced here).
package adsdk;

import android.view.View;

import com.zenralix.uniads.UniAd;

public interface ExpressAd extends UniAd {
    View getAdsView();
}
