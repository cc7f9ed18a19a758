/*
 * Pairs a photo's ExifValue metadata with its java.io.File.
 */
package app.issue.model

import java.io.File

interface PhotoFile {
    fun getExifValue(): ExifValue
    fun getFileValue(): File

}
