/*
 * Fixed set of six constants sorting cleanable items, such as cache, ad, memory and other garbage.
 */
package com.syrelio.server.ctslink.function.garbage;


public enum CleanItemType {
    CACHE_GARBAGE,
    AD_GARBAGE,
    UNLOAD_RESIDUE,
    INSTALL_PACKAGE,
    MEM_GARBAGE,
    OTHER_GARBAGE;
}
