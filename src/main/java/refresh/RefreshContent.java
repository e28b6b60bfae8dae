/*
 * Exposes the content's ViewGroup and a nested-scroll toggle returning a RefreshContent.
 */
package refresh;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

public interface RefreshContent {

		@NonNull
		ViewGroup getLayout();

		RefreshContent setEnableNestedScroll(boolean enableNestedScroll);
}
