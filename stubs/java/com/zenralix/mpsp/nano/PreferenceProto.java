// Stand-in for the remote-policy SDK's protobuf policy messages: only the policy bundle
// (PreferenceStorage: a version and page -> key -> value) that the app stores.
package com.zenralix.mpsp.nano;

import java.util.HashMap;
import java.util.Map;

public final class PreferenceProto {
    private PreferenceProto() {
    }

    public static final class PreferenceStorage {
        public long version;
        public final Map<String, Map<String, Object>> pages = new HashMap<>();
    }
}
