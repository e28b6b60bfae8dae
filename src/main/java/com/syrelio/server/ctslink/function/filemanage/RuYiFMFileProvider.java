/*
 * Adds nothing to FileProvider; all behavior is inherited.
 */
package com.syrelio.server.ctslink.function.filemanage;

import androidx.core.content.FileProvider;

public final class RuYiFMFileProvider extends FileProvider {
}
