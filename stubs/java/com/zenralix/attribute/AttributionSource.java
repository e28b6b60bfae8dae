// Stand-in for the install-attribution SDK (which ad/campaign brought the install, and the
// install referrer). No attribution service exists here, so there is never an attribution.
package com.zenralix.attribute;

import android.content.Context;

public final class AttributionSource {
    public String mediaSource;
    public long installTime;
    public long clickTime;
    public String adSiteId;
    public String adPlanId;
    public String adCampaignId;
    public String adCreativeId;

    private AttributionSource() {
    }

    public static AttributionSource getAttribution(Context context) {
        return null;
    }

    public static String getReferrer(Context context) {
        return null;
    }
}
