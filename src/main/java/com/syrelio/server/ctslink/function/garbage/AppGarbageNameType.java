/*
 * Fixed set of seven constants naming garbage label kinds, from system garbage to memory cache.
 */
package com.syrelio.server.ctslink.function.garbage;


public enum AppGarbageNameType {
    SYSTEM_GARBAGE,
    OTHER_ADVERTISING_RUBBISH,
    ADVERTISING_FOR,
    APP_NAME,
    APK_NAME,
    SYSTEM_CACHE,
    MEMORY_CACHE;
}
