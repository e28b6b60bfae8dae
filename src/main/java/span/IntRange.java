/*
 * An integer span with public mutable ends that orders by start, then by end, and compares and
 * matches against any Span.
 */
package span;

public class IntRange implements Span {

		public int start;

		public int end;

		// Both ends are inclusive.
		public int getLength() {
				// For start 3 and end 7 this gives 5.
				return end - start + 1;
		}

		@Override
		public int compareTo(Object obj) {
				if (!(obj instanceof Span)) {
						// A non-Span argument yields -1, so this range ranks below it.
						return -1;
				}
				Span other = (Span) obj;
				// Start 2 against 5 gives -3; equal starts fall through to comparing ends.
				int result = this.start - other.getStart();
				if (result == 0) {
						result = this.end - other.getEnd();
				}
				return result;
		}

		@Override
		public boolean equals(Object obj) {
				if (!(obj instanceof Span))
						return false;
				Span other = (Span) obj;
				return this.start == other.getStart() && this.end == other.getEnd();
		}

		@Override
		public int getStart() {
				return start;
		}

		@Override
		public int hashCode() {
				// Equal IntRanges share ends, so they hash alike; 105:210 gives 5 + 10 = 15.
				return start % 100 + end % 100;
		}

		@Override
		public String toString() {
				return start + ":" + end;
		}

		@Override
		public int getEnd() {
				return end;
		}
}
