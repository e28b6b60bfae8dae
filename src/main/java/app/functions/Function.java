/*
 * Immutable value type for one feature entry: an integer id, a drawable resource, a display name
 * and a tip text, compared and hashed over all four fields. The id constants 0 to 13 identify the
 * features, the nested Companion returns the same values through getters, and FunctionList builds
 * its entries from those getters. Two entries with the same id but different icon or text are not
 * equal.
 */
package app.functions;

import kotlin.jvm.internal.Intrinsics;

/**
 * 要提升的功能
 */
public final class Function {
    /**
     * Identifies the feature by one of the constants below, not by its position in any list.
     */
    public final int functionId;
    public final int iconRes;
    public final String tips;
    public final String funName;

    public final int getIconRes() {
        return this.iconRes;
    }

    public final int getFunctionId() {
        return this.functionId;
    }

    public final String getTips() {
        return this.tips;
    }

    public final String getFunName() {
        return this.funName;
    }

    /**
     * The name argument comes before the tips, while the fields declare tips first, so swapping
     * the two strings still compiles.
     */
    public Function(int functionId, int iconRes, String funName, String tips) {
        super();
        this.functionId = functionId;
        this.iconRes = iconRes;
        this.funName = funName;
        this.tips = tips;
    }


    public static final int ONE_KEY_BOOST = 0;
    public static final app.functions.Function.Companion companion = new app.functions.Function.Companion();
    public static final int RUBBISH_CLEAN = 1;
    public static final int VIRUS_KILL = 2;
    public static final int WECHAT_CLEAN = 3;
    public static final int DOWN_BURDEN = 4;
    public static final int DUST_CLEAN = 5;
    public static final int NOTIFICATION_CLEAN = 6;
    public static final int POWER_SAVING = 7;
    public static final int NETWORK_CHECK = 8;
    public static final int WIFI_STEAL_CHECK = 9;
    public static final int WIFI_SPEED = 10;
    public static final int GARBAGE_CLEAN = 11;
    public static final int SECURITY_SHIELD = 12;
    public static final int FLOW_MONITOR = 13;

    /** The same ids under the names Kotlin callers use (Function.oneKeyBoost...). */
    public static final int oneKeyBoost = ONE_KEY_BOOST, rubbishClean = RUBBISH_CLEAN, virusKill = VIRUS_KILL,
            wechatClean = WECHAT_CLEAN, downBurden = DOWN_BURDEN, dustClean = DUST_CLEAN,
            notificationClean = NOTIFICATION_CLEAN, powerSaving = POWER_SAVING;

    /**
     * Each getter returns the matching constant and covers all fourteen ids, including the six
     * without a lowercase alias above.
     */
    public static final class Companion {
        public Companion() {
        }

        public final int getOneKeyBoost() {
            return ONE_KEY_BOOST;
        }

        public final int getVirusKill() {
            return VIRUS_KILL;
        }

        public final int getDustClean() {
            return DUST_CLEAN;
        }

        public final int getNetworkCheck() {
            return NETWORK_CHECK;
        }

        public final int getWifiSpeed() {
            return WIFI_SPEED;
        }

        public final int getWifiStealCheck() {
            return WIFI_STEAL_CHECK;
        }

        public final int getWechatClean() {
            return WECHAT_CLEAN;
        }

        public final int getGarbageClean() {
            return GARBAGE_CLEAN;
        }

        public final int getDownBurden() {
            return DOWN_BURDEN;
        }

        public final int getRubbishClean() {
            return RUBBISH_CLEAN;
        }

        public final int getNotificationClean() {
            return NOTIFICATION_CLEAN;
        }

        public final int getSecurityShield() {
            return SECURITY_SHIELD;
        }

        public final int getPowerSaving() {
            return POWER_SAVING;
        }

        public final int getFlowMonitor() {
            return FLOW_MONITOR;
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Function)) return false;
        Function o = (Function) other;
        if (this.functionId != o.functionId) return false;
        if (this.iconRes != o.iconRes) return false;
        // Strings are compared with a null-tolerant check, so two entries both holding null here
        // count as equal.
        if (!Intrinsics.areEqual(this.funName, o.funName)) return false;
        if (!Intrinsics.areEqual(this.tips, o.tips)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the same four fields that equals compares, multiplying by 31 at each step and
        // wrapping on int overflow. For id 1, iconRes 2 and string hashes h1 and h2: (1*31 + 2) =
        // 33, then 33*31 + h1 = 1023 + h1, then 31713 + 31*h1 + h2.
        int result = Integer.hashCode(this.functionId);
        result = result * 31 + Integer.hashCode(this.iconRes);
        result = result * 31 + this.funName.hashCode();
        result = result * 31 + this.tips.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "Function(id=" + this.functionId + ", iconRes=" + this.iconRes + ", funName=" + this.funName + ", tips=" + this.tips + ")";
    }

}
