// Stand-in for the global ads SDK registry: loads no ad; keeps the popup provider and lock-screen tab the app registers,
// and, when the host asks it to (screen off, a popup slot), shows the registered lock-screen fragment or
// hybrid popup in its host page, GlobalAdsHostActivity.
package globalads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import com.ads.hybrid.HybridPopup;
import com.ads.hybrid.HybridPopupProvider;
import com.zenralix.uniads.UniAd;

public final class GlobalAdsRegistry {
    private static Object popupProvider;
    private static FragmentTab fragmentTab;

    private GlobalAdsRegistry() {
    }

    public static synchronized void init(Context ctx, Object policy) {
        // The SDK's lock screen comes up when the screen goes off; its remote config would pick the
        // style, the stand-in shows the plain page.
        ContextCompat.registerReceiver(ctx, new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                showLockScreen(c, false, 0);
            }
        }, new IntentFilter(Intent.ACTION_SCREEN_OFF), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /** Shows the registered lock-screen fragment for (enableRc, type); false when none is registered. */
    public static boolean showLockScreen(Context ctx, boolean enableRc, int screenLockerType) {
        FragmentTab tab = getFragmentTab();
        FragmentTab.FragmentTabBuilder page = tab == null ? null : tab.create(ctx, enableRc, screenLockerType);
        if (page == null || page.specClass == null) {
            return false;
        }
        ctx.startActivity(new Intent(ctx, GlobalAdsHostActivity.class)
                .putExtra(GlobalAdsHostActivity.EXTRA_FRAGMENT, page.specClass.getName())
                .putExtra(GlobalAdsHostActivity.EXTRA_ARGS, page.specArgs)
                .putExtra(GlobalAdsHostActivity.EXTRA_TAG, page.tag)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return true;
    }

    /**
     * A popup slot: shows the popup the registered provider picks, then asks it to preload the next
     * one. False when there is no provider or it picks none.
     */
    public static boolean showPopup(Context ctx, String pageName) {
        Object provider = getPopupProvider();
        if (!(provider instanceof HybridPopupProvider)) {
            return false;
        }
        HybridPopupProvider popups = (HybridPopupProvider) provider;
        Class<? extends HybridPopup> popup = popups.createHybridPopup(UniAd.AdsType.FULLSCREEN_VIDEO, UniAd.AdsProvider.KS, pageName);
        if (popup != null) {
            ctx.startActivity(new Intent(ctx, GlobalAdsHostActivity.class)
                    .putExtra(GlobalAdsHostActivity.EXTRA_POPUP, popup.getName())
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        popups.preloadHybridPopup();
        return popup != null;
    }

    public static synchronized void register(Object provider) {
        popupProvider = provider;
    }

    /** No ad is shown here, so the listener is never called. */
    public static synchronized void registerAdListener(AdsListener listener) {
    }

    public static synchronized void registerFragmentTab(FragmentTab tab) {
        fragmentTab = tab;
    }

    public static synchronized Object getPopupProvider() {
        return popupProvider;
    }

    public static synchronized FragmentTab getFragmentTab() {
        return fragmentTab;
    }
}
