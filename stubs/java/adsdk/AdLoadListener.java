// Stand-in for the AdLoadListener ad SDK type: loads no ad; the stand-in loaders only ever call onLoadFailure.
package adsdk;

import com.zenralix.uniads.AdResult;

public interface AdLoadListener<T> {
    void onLoadSuccess(AdResult<T> result);

    void onLoadFailure();
}
