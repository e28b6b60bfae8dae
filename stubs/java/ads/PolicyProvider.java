// Stand-in for the bundled default policy of the remote-policy SDK. The real bundle's contents
// are not available, so it holds no values (every read falls back to the app's own default);
// "enable" (the fixed release date has passed) therefore changes nothing here.
package ads;

import com.zenralix.mpsp.nano.PreferenceProto.PreferenceStorage;

public final class PolicyProvider {
    private PolicyProvider() {
    }

    public static PreferenceStorage provide(boolean enable) {
        PreferenceStorage storage = new PreferenceStorage();
        storage.version = 0L;
        return storage;
    }
}
