// Stand-in for the global ads SDK registry: loads no ad; keeps what the app registers so it can be read back.
package globalads;

import android.content.Context;

public final class GlobalAdsRegistry {
    private static Context context;
    private static Object policyManager;
    private static Object popupProvider;
    private static AdsListener adListener;
    private static FragmentTab fragmentTab;

    private GlobalAdsRegistry() {
    }

    public static synchronized void init(Context ctx, Object policy) {
        context = ctx;
        policyManager = policy;
    }

    public static synchronized void register(Object provider) {
        popupProvider = provider;
    }

    public static synchronized void registerAdListener(AdsListener listener) {
        adListener = listener;
    }

    public static synchronized void registerFragmentTab(FragmentTab tab) {
        fragmentTab = tab;
    }

    public static synchronized Object getPopupProvider() {
        return popupProvider;
    }

    public static synchronized AdsListener getAdListener() {
        return adListener;
    }

    public static synchronized FragmentTab getFragmentTab() {
        return fragmentTab;
    }
}
