// Stand-in for the device-info ("matrix") SDK's small utilities: activity liveness, screen and
// dp sizes, status-bar padding, device ids and the MAC address, read from the Android APIs.
package com.zenralix.matrix;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.View;

import java.net.NetworkInterface;

public final class ActivityUtils {
    private ActivityUtils() {
    }

    /** True while the activity exists and is neither finishing nor destroyed. */
    public static boolean isAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public static boolean isActivityAlive(Activity activity) { return isAlive(activity); }
    public static boolean isActivityValid(Activity activity) { return isAlive(activity); }
    public static boolean isValid(Activity activity) { return isAlive(activity); }
    public static boolean isActivityVisible(Activity activity) { return isAlive(activity); }
    public static boolean canShowDialog(Activity activity) { return isAlive(activity); }

    public static int dpToPx(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int dp2px(Context context, int dp) { return dpToPx(context, dp); }
    public static int dp(Context context, int dp) { return dpToPx(context, dp); }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int screenWidth(Context context) { return getScreenWidth(context); }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** Adds the status bar's height to the view's top padding (for layouts drawn under it). */
    public static void fitStatusBar(View view) {
        if (view == null) {
            return;
        }
        Resources res = view.getResources();
        @SuppressLint({"DiscouragedApi", "InternalInsetResource"})
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        int height = id > 0 ? res.getDimensionPixelSize(id) : 0;
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height, view.getPaddingRight(), view.getPaddingBottom());
    }

    public static void adaptStatusBar(View view) { fitStatusBar(view); }
    public static void adjustStatusBar(View view) { fitStatusBar(view); }
    public static void applyStatusBarPadding(View view) { fitStatusBar(view); }

    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getUserId(Context context) { return getAndroidId(context); }

    /** The hardware address of the named interface ("wlan0"), or "02:00:00:00:00:00" when unknown. */
    public static String getMacAddress(String interfaceName) {
        try {
            NetworkInterface nif = NetworkInterface.getByName(interfaceName);
            byte[] mac = nif == null ? null : nif.getHardwareAddress();
            if (mac != null && mac.length > 0) {
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    if (sb.length() > 0) sb.append(':');
                    sb.append(String.format("%02x", b));
                }
                return sb.toString();
            }
        } catch (Exception ignored) {
        }
        return "02:00:00:00:00:00";
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = cm == null ? null : cm.getNetworkCapabilities(cm.getActiveNetwork());
        return caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }
}
