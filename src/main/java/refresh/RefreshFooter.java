/*
 * A refresh component with one extra restricted call that marks whether more data remains.
 */
package refresh;

import androidx.annotation.RestrictTo;

public interface RefreshFooter extends RefreshComponent {
		@RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
		boolean setNoMoreData(boolean noMoreData);
}
