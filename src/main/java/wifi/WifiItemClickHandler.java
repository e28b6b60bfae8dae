/*
 * Bridges the adapter's item-click interface to a Kotlin three-argument function held by
 * WifiOpenStateLayout, and passes position, view and item through unchanged.
 */
package wifi;

import android.view.View;

import com.renterex.server.ctseasy.module.home.widget.WifiOpenStateLayout;
import com.renterex.server.ctseasy.module.wifimanager.WifiList2Adapter;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class WifiItemClickHandler implements WifiList2Adapter.Wifi2ItemClickListener {
	public final WifiOpenStateLayout layout;

	public WifiItemClickHandler(WifiOpenStateLayout wifiOpenStateLayout) {
		this.layout = wifiOpenStateLayout;
	}

	// Forwards the click to the layout's listener, which must have been set.
	@Override
	public void onItemClick(int position, View view, WifiInfo2 wifiInfo2) {
		Function3<Integer, View, WifiInfo2, Unit> listener = this.layout.getWifiListItemClickListener();
		if (listener == null) {
			// With no listener set, this throws Kotlin's uninitialized-property exception under
			// the name wifliListClickListener, so invoke is never reached with null.
			Intrinsics.throwUninitializedPropertyAccessException("wifliListClickListener");
		}
		listener.invoke(position, view, wifiInfo2);
	}
}
