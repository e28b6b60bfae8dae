// Stand-in for one page of the remote-policy SDK's stored policy. A page is a real
// SharedPreferences file ("policy_<page>"); reads fall back to the caller's default, since no
// policy server is ever asked. Byte values are kept as Base64 text, string arrays as JSON text,
// an interval as its expiry time in ms.
package prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import org.json.JSONArray;

import java.util.Map;
import java.util.Set;

public class PrefsStore implements SharedPreferences {
    private final SharedPreferences prefs;

    PrefsStore(Context context, String page) {
        prefs = context.getSharedPreferences("policy_" + page, Context.MODE_PRIVATE);
    }

    /** A stored policy value; for an interval, the time (ms) it runs out. */
    public static final class PrefsValue {
        private final Object value;

        PrefsValue(Object value) {
            this.value = value;
        }

        public boolean isExpired() {
            return !(value instanceof Number) || System.currentTimeMillis() >= ((Number) value).longValue();
        }
    }

    public PrefsValue getValue(String key) {
        Object value = prefs.getAll().get(key);
        return value == null ? null : new PrefsValue(value);
    }

    public byte[] getBytes(String key, byte[] defValue) {
        String text = prefs.getString(key, null);
        if (text == null) {
            return defValue;
        }
        try {
            return Base64.decode(text, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            return defValue;
        }
    }

    public String[] getStringArray(String key, String[] defValue) {
        String text = prefs.getString(key, null);
        if (text == null) {
            return defValue;
        }
        try {
            JSONArray array = new JSONArray(text);
            String[] result = new String[array.length()];
            for (int i = 0; i < result.length; i++) {
                result[i] = array.optString(i);
            }
            return result;
        } catch (org.json.JSONException e) {
            return defValue;
        }
    }

    @Override public Map<String, ?> getAll() { return prefs.getAll(); }
    @Override public String getString(String key, String defValue) { return prefs.getString(key, defValue); }
    @Override public Set<String> getStringSet(String key, Set<String> defValues) { return prefs.getStringSet(key, defValues); }
    @Override public int getInt(String key, int defValue) { return prefs.getInt(key, defValue); }
    @Override public long getLong(String key, long defValue) { return prefs.getLong(key, defValue); }
    @Override public float getFloat(String key, float defValue) { return prefs.getFloat(key, defValue); }
    @Override public boolean getBoolean(String key, boolean defValue) { return prefs.getBoolean(key, defValue); }
    @Override public boolean contains(String key) { return prefs.contains(key); }
    @Override public Editor edit() { return prefs.edit(); }

    @Override
    public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        prefs.registerOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        prefs.unregisterOnSharedPreferenceChangeListener(listener);
    }
}
