/*
 * Three-state permission status (initial, granted or denied) with no behaviour of its own.
 */
package com.syrelio.server.ctslink.function.grade.progress;

import kotlin.Metadata;

@Metadata
public enum UserPermissionState {
    INIT,
    GRANT,
    DENY;
}
