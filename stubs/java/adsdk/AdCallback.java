// Stand-in for the AdCallback ad SDK type: loads no ad; what a shown ad would report to.
package adsdk;

import com.zenralix.uniads.UniAd;

public interface AdCallback {
    void onAdShow(UniAd ad);

    void onAdInteraction(UniAd ad);

    void onAdDismiss(UniAd ad);
}
