/*
 * Exposes a start and an end, with ordering through a raw Comparable.
 */
package span;

public interface Span extends Comparable {
		int getStart();
		int getEnd();
}
