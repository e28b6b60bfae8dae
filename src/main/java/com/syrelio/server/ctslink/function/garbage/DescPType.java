/*
 * Fixed set of four item states: recommended clean-up, installed, not installed and damaged
 * package.
 */
package com.syrelio.server.ctslink.function.garbage;


public enum DescPType {
    RECOMMENDED_CLEAN_UP,
    INSTALLED,
    NOT_INSTALLED,
    DAMAGED_INSTALLATION_PACKAGE;
}
