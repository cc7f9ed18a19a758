package app.issue.model

import java.io.File

/**
 * Both the EXIF value and the File are declared non-null.
 */
interface FileData2 {
    fun getExifValue(): ExifValue
    fun getFileValue(): File

}
