// Stand-in for the AdType ad SDK class: loads no ad; the keys and listener shapes callers hand to a loader.
package com.zenralix.uniads;

import android.app.Activity;
import android.view.View;

public enum AdType {
    NATIVE_EXPRESS,
    SCROLLABLE_VIEW;

    /** Host of a native express ad: gives the activity and hears when the ad is closed. */
    public interface EventListener {
        Activity getActivity();

        void onClose(String reason);
    }

    /** Hears the scrollable view inside a content ad. */
    public interface ScrollableViewListener {
        void onScrollableView(View view);
    }
}
