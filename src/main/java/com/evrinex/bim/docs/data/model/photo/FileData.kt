/*
 * Pairs a photo File with its EXIF data and returns both through the PhotoFile getters.
 */
package com.evrinex.bim.docs.data.model.photo

import app.issue.model.ExifValue
import app.issue.model.PhotoFile
import java.io.File

data class FileData(
  var file: File,
  var exifData: ExifValue
) : PhotoFile {
  override fun getFileValue(): File {
    return file
  }

  override fun getExifValue(): ExifValue {
    return exifData
  }
}
