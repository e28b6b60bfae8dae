/*
 * Exposes a fixed array of four fully qualified class names through a static field, a static
 * getter and the nested Companion's getter, all of which hand back that one array.
 */
package app.config;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ModuleNames {

    public static final Companion Companion = new Companion(null);

    public static final String[] moduleClassNames = {
            "com.renterex.server.ctseasy.ModuleAppInit",
            "com.jalritec.module_wifi_speed.WifiSpeedModule",
            "com.jalritec.wifi_defense.DefenseInit",
            "com.jalritec.module_wifi_monitor.MonitorModule"
    };

    public static final class Companion {
        public Companion() { }

        public final String[] getModuleClassNames() {
            return ModuleNames.getModuleClassNames();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final String[] getModuleClassNames() {
        // No copy is made, so writes into the returned array are seen by every caller.
        return moduleClassNames;
    }
}
