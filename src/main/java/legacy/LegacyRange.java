package legacy;

import ranges.RangeBase;

/**
 * Deprecated, and adds nothing beyond RangeBase.
 */
@Deprecated
public class LegacyRange extends RangeBase {
}
