// Stand-in for the base SDK's build switches. Values follow the app's own defaults: a release
// build, lazarus paused and review ("verify") mode on until a policy says otherwise
// (key_pause_lazarus / key_is_verify default to true), Android ID allowed once consent is given.
package appconfig;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final boolean DEFAULT_PAUSE_LAZARUS = true;
    public static final boolean VERIFY_MODE = true;
    public static final boolean DISABLE_ANDROIDID = false;

    private BuildConfig() {
    }
}
