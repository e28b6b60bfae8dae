// Stand-in for the UniAdsManager ad SDK class: loads no ad; hands out loaders that report a load failure, and keeps the personalisation flag.
package com.zenralix.uniads;

import adapi.AdContent;
import adsapi.AdLoader;
import adsdk.ExpressAd;
import adsdk.UserStayAd;

public final class UniAdsManager {
    private static final UniAdsManager INSTANCE = new UniAdsManager();

    private volatile boolean nonPersonalizedAds;

    private UniAdsManager() {
    }

    public static UniAdsManager getInstance() {
        return INSTANCE;
    }

    public AdLoader<AdContent> getContentLoader(String pageName) {
        return new AdLoader<>();
    }

    public AdLoader<ExpressAd> getExpressLoader(String pageName) {
        return new AdLoader<>();
    }

    public AdLoader<UserStayAd> getStandaloneLoader(String pageName) {
        return new AdLoader<>();
    }

    public void setNonPersonalizedAds(boolean nonPersonalized) {
        nonPersonalizedAds = nonPersonalized;
    }
}
