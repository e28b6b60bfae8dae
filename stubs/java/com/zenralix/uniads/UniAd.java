// Stand-in for the UniAd ad SDK type: loads no ad; the shape of a loaded ad as callers see it (never instantiated here).
package com.zenralix.uniads;

import adsdk.AdCallback;

public interface UniAd {
    enum AdsProvider { KS }

    enum AdsType { FULLSCREEN_VIDEO, REWARD_VIDEO }

    AdsProvider getAdsProvider();

    AdsType getAdsType();

    String getAdsPlacement();

    String getAdsPageName();

    void registerCallback(AdCallback callback);

    void recycle();
}
