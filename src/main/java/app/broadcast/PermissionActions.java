/*
 * Builds broadcast action and permission strings once, at class load, by appending fixed suffixes
 * to the package name from the module's init config. For package "a.b" the action is
 * "a.b.action.USER_PERMISSION_GRANT".
 */
package app.broadcast;

import com.jalritec.module_base.ModuleBaseApp;

/**
 * Broadcast action and permission names, prefixed with the app's package name.
 */
public final class PermissionActions {

   public static final PermissionActions instance = new PermissionActions();
   public static final String userPermissionGrantAction = ModuleBaseApp.Companion.getInitConfig().getPackageName() + ".action.USER_PERMISSION_GRANT";
   public static final String meetLinkGrantPermission = ModuleBaseApp.Companion.getInitConfig().getPackageName() + ".permission.MEET_LINK_GRANT";

   public final String getUserPermissionGrantAction() {
    return userPermissionGrantAction;
  }

   public final String getMeetLinkGrantPermission() {
    return meetLinkGrantPermission;
  }
}
