// Stand-in for the GDT (com.qq.e) ad SDK class: loads no ad; no open/install dialog exists, so it answers 0 (no dialog).
package com.qq.e.comm.managers;

public final class GDTAdSdk {
    private static final Manager MANAGER = new Manager();

    private GDTAdSdk() {
    }

    public static Manager getGDTAdManger() {
        return MANAGER;
    }

    public static final class Manager {
        /** Returns 0: no dialog was shown, and the listener is never called. */
        public int showOpenOrInstallAppDialog(DialogClickListener listener) {
            return 0;
        }
    }

    public interface DialogClickListener {
        void onButtonClick(int buttonType);
    }
}
