/*
 * Describes a pane around the content view that takes header and footer views through attachViews,
 * reacts to scroll and touch events, keeps refresh and load-more switches and a scroll boundary,
 * and builds animator listeners aimed at a target point.
 */
package refresh;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import refreshlistener.ScrollBoundary;

public interface RefreshPane {

		@NonNull
		View getView();

		boolean isEnableRefresh();

		void onScroll(int oldX, int newX, int oldY);

		ValueAnimator.AnimatorUpdateListener createAnimatorListener(int animateToPoint);

		void setScrollBoundary(ScrollBoundary scrollBoundary);

		void attachViews(RefreshLayout refreshLayout, View headerView, View footerView);

		void setEnableRefresh(boolean enabled);

		boolean isEnableLoadMore();

		@NonNull
		View getContentView();

		void onTouchEvent(MotionEvent ev);
}
