/*
 * Subclasses androidx FileProvider without adding or overriding any behaviour.
 */
package com.renterex.server.ctseasy.module.filemanager;

import androidx.core.content.FileProvider;

import kotlin.Metadata;

@Metadata
public final class FMFileProvider extends FileProvider {
}
