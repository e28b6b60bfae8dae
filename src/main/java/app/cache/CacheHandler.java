/*
 * Single-method contract: given a URL and header map, returns a boolean cache decision.
 */
package app.cache;

import java.util.Map;

public interface CacheHandler {
  boolean handleCache(String url, Map<String, String> headers);
}
