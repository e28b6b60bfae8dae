package app.broadcast;

import com.jalritec.module_base.ModuleBaseApp;

/**
 * Broadcast action for returning to the splash screen, prefixed with the app's package name.
 */
public final class SplashActions {

   public static final SplashActions instance = new SplashActions();
   /**
    * Read from the init config at class load, so the config must exist before first use.
    */
   public static final String showSplashBackAction = ModuleBaseApp.Companion.getInitConfig().getPackageName() + ".action.SHOW_SPLASH_BACK";

   public final String getShowSplashBackAction() {
    return showSplashBackAction;
  }
}
