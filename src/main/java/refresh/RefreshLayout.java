/*
 * Declares the container's controls: ending refresh or load-more, a spring animation toward an end
 * offset, installing a component at an index, exposing content, and a state listener.
 */
package refresh;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

import refreshconstant.StateListener;

public interface RefreshLayout {
		RefreshLayout finishLoadMore();

		ValueAnimator animateSpring(int end);

		RefreshLayout finishRefresh(int delayed, boolean success);

		RefreshLayout setRefreshComponent(@NonNull RefreshComponent component, int index);

		@NonNull
		RefreshContent getRefreshContent();

		RefreshLayout setOnStateListener(@NonNull StateListener listener);
}
