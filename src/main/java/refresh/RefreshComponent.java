/*
 * Defines what a pluggable refresh indicator must provide: its spinner style and view, plus
 * callbacks for pulling, release, animation start, moving and finish, each given the offsets and
 * durations in play. It also extends Lifecycle.
 */
package refresh;

import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import refreshconstant.SpinnerStyle;
import refreshlistener.Lifecycle;

public interface RefreshComponent extends Lifecycle {

		@NonNull
		SpinnerStyle getSpinnerStyle();

		@NonNull
		View getView();

		/**
		 * Takes any number of colors, so an implementation must cope with an empty array; the
		 * RestrictTo scope limits callers to the library and subclasses.
		 */
		@RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
		void setPrimaryColors(@ColorInt int... colors);

		@RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
		void onPulling(float percent, int offset, int boundaryHeight);

		@RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
		void onReleased(@NonNull RefreshContent contentLayout, int offset, int shouldEndPixel);

		@RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
		void onStartAnimator(@NonNull RefreshContent contentLayout, int endPixel, int animatorDuration);

		@RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
		void onFinish(@NonNull RefreshLayout refreshLayout, int endPixel, int slowAnimationDuration);

		/**
		 * Unlike most methods here, this query has no RestrictTo scope, so code outside the
		 * library may call it.
		 */
		boolean isSupportHorizontalDrag();

		@RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
		int onFinishAnimation(@NonNull RefreshContent layout, boolean success);

		@RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
		void onMoving(boolean shouldAnimate, float percent, int animationOffset, int targetOffset, int animationDuration);
}
