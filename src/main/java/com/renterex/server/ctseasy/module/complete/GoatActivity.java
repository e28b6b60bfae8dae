/*
 * Separate activity type with no members, reusing NewRecommandActivity as is.
 */
package com.renterex.server.ctseasy.module.complete;

public final class GoatActivity extends com.renterex.server.ctseasy.module.complete.NewRecommandActivity {
}
