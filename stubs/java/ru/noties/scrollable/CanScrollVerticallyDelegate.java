// Replacement for ru.noties.scrollable.CanScrollVerticallyDelegate of the "Scrollable" library
// (ru.noties:scrollable), which is not served here: the same one-method callback.
package ru.noties.scrollable;

/**
 * Tells a {@link ScrollableLayout} whether its inner scrolling view can still scroll in the given
 * direction (negative: towards the top, positive: towards the bottom), the way
 * {@link android.view.View#canScrollVertically(int)} does.
 */
public interface CanScrollVerticallyDelegate {
    boolean canScrollVertically(int direction);
}
