// Stand-in for the content ad SDK type: loads no ad; the shape of a loaded content ad (never produced here).
package adapi;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.zenralix.uniads.UniAd;

public interface AdContent extends UniAd {
    View getAdsView();

    Fragment getAdsFragment();
}
