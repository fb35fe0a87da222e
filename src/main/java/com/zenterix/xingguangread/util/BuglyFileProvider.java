/*
 * Subclasses FileProvider without adding anything, so it behaves exactly like FileProvider under
 * its own class name.
 */
package com.zenterix.xingguangread.util;

import androidx.core.content.FileProvider;

public class BuglyFileProvider extends FileProvider {
}
