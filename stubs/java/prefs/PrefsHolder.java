// Stand-in for the remote-policy SDK's local policy store. It keeps the policy pages in real
// SharedPreferences (see PrefsStore) and the stored policy's version; the app's defaults apply
// wherever the policy holds no value. No policy is fetched from anywhere.
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenralix.mpsp.nano.PreferenceProto.PreferenceStorage;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PrefsHolder {
    private static final String PAGE_DEFAULT = "page_default";
    private static final String KEY_VERSION = "policy_version";
    private static PrefsHolder sInstance;

    private final Context context;
    private final List<Runnable> listeners = new CopyOnWriteArrayList<>();

    private PrefsHolder(Context context) {
        this.context = context;
    }

    public static synchronized PrefsHolder get(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (sInstance == null || sInstance.context != app) {
            sInstance = new PrefsHolder(app);
        }
        return sInstance;
    }

    public static PrefsHolder getInstance(Context context) { return get(context); }
    public static PrefsHolder of(Context context) { return get(context); }

    /** The "page_default" page, where the app's own policy switches live. */
    public PrefsStore getPrefs() { return getPage(PAGE_DEFAULT); }
    public PrefsStore getPreferences() { return getPrefs(); }
    public PrefsStore preferences() { return getPrefs(); }
    public PrefsStore getSharedPreferences() { return getPrefs(); }

    public PrefsStore getPage(String page) { return new PrefsStore(context, page); }
    public PrefsStore open(String page) { return getPage(page); }

    public void addPolicyListener(Runnable listener) {
        listeners.add(listener);
    }

    /** The bundled default policy: the app stores it itself (savePolicy) when none is stored yet. */
    public void setPolicy(PreferenceStorage policy) {
    }

    /** The stored policy's version, or -1 when none is stored. */
    public long getPolicyVersion() {
        return meta().getLong(KEY_VERSION, -1L);
    }

    /** Stores the policy's values page by page, then its version, and tells the listeners. */
    public void savePolicy(PreferenceStorage policy) {
        for (Map.Entry<String, Map<String, Object>> page : policy.pages.entrySet()) {
            SharedPreferences.Editor editor = getPage(page.getKey()).edit();
            for (Map.Entry<String, Object> item : page.getValue().entrySet()) {
                Object value = item.getValue();
                if (value instanceof Boolean) editor.putBoolean(item.getKey(), (Boolean) value);
                else if (value instanceof Integer) editor.putInt(item.getKey(), (Integer) value);
                else if (value instanceof Long) editor.putLong(item.getKey(), (Long) value);
                else if (value instanceof Float) editor.putFloat(item.getKey(), (Float) value);
                else if (value != null) editor.putString(item.getKey(), value.toString());
            }
            editor.commit();
        }
        meta().edit().putLong(KEY_VERSION, policy.version).commit();
        for (Runnable listener : listeners) {
            listener.run();
        }
    }

    private SharedPreferences meta() {
        return context.getSharedPreferences("policy_meta", Context.MODE_PRIVATE);
    }
}
