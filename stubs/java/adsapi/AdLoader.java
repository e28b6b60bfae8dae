// Stand-in for the AdLoader ad SDK class: loads no ad; load() reports onLoadFailure on the main thread, as a real SDK answers later.
package adsapi;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.zenralix.uniads.AdType;

import adsdk.AdCallback;
import adsdk.AdLoadListener;

public final class AdLoader<T> {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private Activity activity;
    private AdLoadListener<T> loadListener;

    public void attach(Activity activity) {
        this.activity = activity;
    }

    public boolean isAttached() {
        return activity != null;
    }

    public void setSize(int width, int height) {
    }

    public void setTimeout(long timeoutMs) {
    }

    /** No ad is shown, so the callback is never called. */
    public void setCallback(AdCallback callback) {
    }

    /** No ad is shown, so the host is never asked. */
    public void setCallback(AdType type, AdType.EventListener listener) {
    }

    /** No content ad is shown, so no scrollable view is reported. */
    public void addEventListener(AdType type, AdType.ScrollableViewListener listener) {
    }

    public void setLoadListener(AdLoadListener<T> listener) {
        this.loadListener = listener;
    }

    public boolean isLoaded() {
        return false;
    }

    public void load(AdLoadListener<T> listener) {
        setLoadListener(listener);
        load();
    }

    public void load() {
        final AdLoadListener<T> listener = loadListener;
        if (listener != null) {
            MAIN.post(listener::onLoadFailure);
        }
    }
}
