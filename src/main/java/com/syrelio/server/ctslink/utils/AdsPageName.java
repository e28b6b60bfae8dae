/*
 * Central table of ad placement name strings. Six standalone native express names sit in public
 * static fields, which the singleton's getters read. The AdsPage enum maps each feature screen to
 * six placement names: back dialog, loading animation, finish animation, native ad page, result
 * back and result insert. A null slot means that screen has no placement of that kind.
 */
package com.syrelio.server.ctslink.utils;

public final class AdsPageName {
    /**
     * Single instance through which the getters are called. The getters read the static fields, so
     * every caller sees the same values.
     */
    public static final AdsPageName INSTANCE = new AdsPageName();
    /**
     * Public, static and not final, so any code may reassign these names at runtime, and later
     * getter calls return the new value.
     */
    public static String chargingNativeExpress = "charging_native_express";
    public static String endOfChargeNativeExpress = "end_of_charge_native_express";
    public static String uninstallCleanNativeExpress = "uninstall_clean_native_express";
    public static String installCleanNativeExpress = "install_clean_native_express";
    public static String wifiBoostNativeExpress = "wifi_boost_native_express";
    public static String chooseChargeNativeExpress = "choose_charge_native_express";

    public enum AdsPage {
        /**
         * Most entries reuse the back dialog name as the result insert name. For example,
         * SECURITY_CHECK gives security_check_after_standalone for both.
         */
        SECURITY_CHECK("security_check_after_standalone", "security_check_page_standalone", null, "security_check_native_express", "security_check_return_standalone", "security_check_after_standalone"),
        ACCELERATE("accelerate_after_standalone", "accelerate_page_standalone", null, "accelerate_native_express", "accelerate_return_standalone", "accelerate_after_standalone"),
        NETWORK_DEVICES("network_devices_after_standalone", "network_devices_page_standalone", null, "network_devices_native_express", "network_devices_return_standalone", "network_devices_after_standalone"),
        SIGNAL_BOOST("signal_boost_after_standalone", "signal_boost_page_standalone", null, "signal_boost_native_express", "signal_boost_return_standalone", "signal_boost_after_standalone"),
        BOOST("boost_after_standalone", "boost_page_standalone", null, "boost_native_express", "boost_return_standalone", "boost_after_standalone"),
        TRASH_CLEAN("trash_clean_after_standalone", "trash_clean_page_standalone", null, "trash_clean_native_express", "trash_clean_return_standalone", "trash_clean_after_standalone"),
        WECHAT_CLEAN("wechat_clean_after_standalone", "wechat_clean_page_standalone", null, "wechat_clean_native_express", "wechat_clean_return_standalone", "wechat_clean_after_standalone"),
        VIDEO_CLEAN("video_clean_after_standalone", "video_clean_page_standalone", null, "video_clean_native_express", "video_clean_return_standalone", "video_clean_after_standalone"),
        NETWORK_MONITOR("network_monitor_after_standalone", "network_monitor_page_standalone", null, "network_monitor_native_express", "network_monitor_return_standalone", "network_monitor_after_standalone"),
        BATTERY_OPTIMIZATION("battery_optimization_after_standalone", "battery_optimization_page_standalone", null, "battery_optimization_native_express", "battery_optimization_return_standalone", "battery_optimization_after_standalone"),
        /**
         * No loading animation placement here; the finish animation slot carries the
         * after_standalone name instead, as for SPEED_TEST.
         */
        DUST_CLEAN("dust_clean_after_standalone", null, "dust_clean_after_standalone", "dust_clean_native_express", "dust_clean_return_standalone", "dust_clean_after_standalone"),
        ANTIVIRUS("antivirus_after_standalone", "antivirus_page_standalone", null, "antivirus_native_express", "antivirus_return_standalone", "antivirus_after_standalone"),
        SPEED_TEST("speed_test_after_standalone", null, "speed_test_after_standalone", "speed_test_native_express", "speed_test_return_standalone", "speed_test_after_standalone"),
        /**
         * Uses empty strings rather than null for the finish animation, native ad page and result
         * insert slots, so a plain null check treats them as present.
         */
        GAME_TEST("game_report_return_standalone", null, "", "", "game_report_return_standalone", ""),
        /**
         * Only the back dialog slot is set for this entry and the next two.
         */
        FILE_LIST("file_repeat_return_standalone", null, null, null, null, null),
        FILE_MANAGER_PRE("file_return_standalone", null, null, null, null, null),
        PHONE_NUMBER("mobile_number_query_standalone", null, null, null, null, null),
        /**
         * Every slot is null, giving callers an entry that yields no placement names.
         */
        NULL(null, null, null, null, null, null);
        
        private final String backDialog;
        private final String finishAnim;
        private final String loadingAnim;
        private final String nativeAdPage;
        private final String resultBack;
        private final String resultInsert;

        /**
         * The argument order puts loadingAnim before finishAnim, unlike the field declarations. So
         * the second value in each entry above is the loading animation, and the third is the
         * finish animation.
         */
        private AdsPage(String backDialog, String loadingAnim, String finishAnim, String nativeAdPage, String resultBack, String resultInsert) {
            this.backDialog = backDialog;
            this.loadingAnim = loadingAnim;
            this.finishAnim = finishAnim;
            this.nativeAdPage = nativeAdPage;
            this.resultBack = resultBack;
            this.resultInsert = resultInsert;
        }

        public final String getBackDialog() {
            return this.backDialog;
        }

        public final String getFinishAnim() {
            return this.finishAnim;
        }

        public final String getLoadingAnim() {
            return this.loadingAnim;
        }

        public final String getNativeAdPage() {
            return this.nativeAdPage;
        }

        public final String getResultBack() {
            return this.resultBack;
        }

        public final String getResultInsert() {
            return this.resultInsert;
        }
    }

    public final String getWifiBoostNativeExpress() {
        return wifiBoostNativeExpress;
    }

    public final String getUninstallCleanNativeExpress() {
        return uninstallCleanNativeExpress;
    }

    public final String getInstallCleanNativeExpress() {
        return installCleanNativeExpress;
    }

    public final String getChargingNativeExpress() {
        return chargingNativeExpress;
    }

    public final String getEndOfChargeNativeExpress() {
        return endOfChargeNativeExpress;
    }

    /**
     * Returns chooseChargeNativeExpress; the getter name drops the Charge part of the field name.
     */
    public final String getChooseNativeExpress() {
        return chooseChargeNativeExpress;
    }
}
