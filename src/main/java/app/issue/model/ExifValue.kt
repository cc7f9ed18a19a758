/*
 * Exposes a photo's EXIF creation date as a string, or null.
 */
package app.issue.model

interface ExifValue {
    fun getCreationDateValue(): String?
}
