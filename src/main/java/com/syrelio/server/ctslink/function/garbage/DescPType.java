package com.syrelio.server.ctslink.function.garbage;

import i.Metadata;

/**
 * Reordering these constants changes each one's ordinal() value.
 */
@Metadata
public enum DescPType {
    RECOMMENDED_CLEAN_UP,
    INSTALLED,
    NOT_INSTALLED,
    DAMAGED_INSTALLATION_PACKAGE;
}
