// Stand-in for the ad SDK's hybrid popup (com.ads.hybrid): a popup card the SDK shows outside the
// app between ads. The app subclasses it; the SDK creates the subclass and asks it for its view
// (the collapsed card), and, when the card is tapped, for its expanded view (none: it stays collapsed).
package com.ads.hybrid;

import android.content.Context;
import android.view.View;

public abstract class HybridPopup {
    public abstract View onCreateView(Context context);

    public View onCreateExpandedView(Context context) {
        return null;
    }
}
