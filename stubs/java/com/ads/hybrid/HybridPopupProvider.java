// Stand-in for the ad SDK's hybrid popup provider (com.ads.hybrid): the app registers one; the
// SDK asks it to preload and then which popup class to show for an ad slot.
package com.ads.hybrid;

import com.zenralix.uniads.UniAd;

public interface HybridPopupProvider {
    void preloadHybridPopup();

    Class<? extends HybridPopup> createHybridPopup(UniAd.AdsType type, UniAd.AdsProvider provider, String pageName);
}
