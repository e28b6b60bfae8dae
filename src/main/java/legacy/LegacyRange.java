package legacy;

import span.IntRange;

/**
 * Deprecated, and adds nothing beyond IntRange.
 */
@Deprecated
public class LegacyRange extends IntRange {
}
