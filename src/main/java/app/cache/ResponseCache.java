package app.cache;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public interface ResponseCache {
  /** Stores a cache entry. */
  void put(String key, CacheEntry entry);

  /** Get cache entry. */
  CacheEntry get(String key);

  /** Remove cache entry. */
  void remove(String key);

  /** Clear cache. */
  void clear();

  /** Cache Entry. */
  class CacheEntry implements Serializable {

    public byte[] data;
    /**
     * Absolute expiry time in epoch milliseconds, not a duration. isFresh compares it directly
     * with the current time.
     */
    public long ttl;
    public long lastModified;
    public long serverDate;
    public String etag;

    /**
     * Starts as the immutable empty map, so reads never see null. To add headers, assign a new
     * map, because putting into this one throws.
     */
    public Map<String, List<String>> responseHeaders = Collections.emptyMap();

    /**
     * Fresh up to and including the expiry instant. For example, an entry stored at time T with
     * ttl = T + 60000 stays fresh for one minute.
     */
    public boolean isFresh() {
      return System.currentTimeMillis() <= ttl;
    }
  }
}
