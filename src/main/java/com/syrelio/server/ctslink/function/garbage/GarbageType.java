/*
 * Declares nine garbage categories, and each one maps to a fixed string key through
 * getStringValue.
 */
package com.syrelio.server.ctslink.function.garbage;


import java.io.Serializable;

import kotlin.NoWhenBranchMatchedException;

public enum GarbageType implements Serializable {
    TYPE_CACHE,
    TYPE_AD,
    TYPE_OTHER,
    TYPE_MEMORY,
    TYPE_APK,
    TYPE_APK_INSTALLED,
    TYPE_APK_UNINSTALLED,
    TYPE_REMAIN_DATA,
    TYPE_APP_CACHE_IN_SYSTEM;

    /**
     * For each of the nine constants the returned string is identical to the constant's own name,
     * so the result always equals name(). A constant added later needs its own case here.
     */
    public String getStringValue() {
        switch (this) {
            case TYPE_AD: {
                return "TYPE_AD";
            }
            case TYPE_APK: {
                return "TYPE_APK";
            }
            case TYPE_CACHE: {
                return "TYPE_CACHE";
            }
            case TYPE_REMAIN_DATA: {
                return "TYPE_REMAIN_DATA";
            }
            case TYPE_MEMORY: {
                return "TYPE_MEMORY";
            }
            case TYPE_OTHER: {
                return "TYPE_OTHER";
            }
            case TYPE_APK_INSTALLED: {
                return "TYPE_APK_INSTALLED";
            }
            case TYPE_APK_UNINSTALLED: {
                return "TYPE_APK_UNINSTALLED";
            }
            case TYPE_APP_CACHE_IN_SYSTEM: {
                return "TYPE_APP_CACHE_IN_SYSTEM";
            }
        }
        // Unreachable while every constant has a case above. Without a match it throws Kotlin's
        // no-branch-matched exception rather than returning null.
        throw new NoWhenBranchMatchedException();
    }
}
