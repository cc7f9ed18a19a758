/*
 * FileSystemException subtype passing its file, other and reason unchanged.
 */
package io

import java.io.File

class FileAccessException(
        file: File,
        other: File? = null,
        reason: String? = null
) : FileSystemException(file, other, reason)
