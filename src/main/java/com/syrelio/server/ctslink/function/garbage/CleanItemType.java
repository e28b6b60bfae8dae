package com.syrelio.server.ctslink.function.garbage;

import i.Metadata;

/**
 * Reordering these constants changes each one's ordinal() value.
 */
@Metadata
public enum CleanItemType {
    CACHE_GARBAGE,
    AD_GARBAGE,
    UNLOAD_RESIDUE,
    INSTALL_PACKAGE,
    MEM_GARBAGE,
    OTHER_GARBAGE;
}
