// Stand-in for the AdResult ad SDK type: loads no ad; the holder a successful load would hand over (never produced here).
package com.zenralix.uniads;

public interface AdResult<T> {
    T get();

    void destroy();
}
