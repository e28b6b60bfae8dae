// Stand-in for the global ads SDK listener type: loads no ad; what a shown or clicked ad would report with its counts.
package globalads;

import com.zenralix.uniads.UniAd;

import java.util.Map;

public interface AdsListener {
    void onAdShow(UniAd uniAd, int placementShowTotal, int pageNameShowTotal, Map<String, Integer> placementTotalShowCountMap);

    void onAdInteraction(UniAd uniAd, int placementAdClick, int pageNameAdClick, Map<String, Integer> placementTotalClickCountMap);
}
