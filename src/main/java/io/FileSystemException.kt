/*
 * IOException whose message comes from describe(), for example "src -> dst: reason".
 */
package io

import java.io.File
import java.io.IOException

open class FileSystemException(
        private val file: File,
        private val other: File? = null,
        private val reason: String? = null
) : IOException(describe(file, other, reason))
