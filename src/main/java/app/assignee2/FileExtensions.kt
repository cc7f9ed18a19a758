/*
 * Takes the text after the last dot of a file name, falling back to a URL's extension, to decide
 * whether a file is a jpg, png or jpeg image.
 */
package app.assignee2

import android.webkit.MimeTypeMap
import java.util.Locale
import app.assignee2.ListUtils.isEmptyString

object FileExtensions {

  fun getLowerCaseExtension(fileName: String?): String? {
    return getFileExtension(fileName, true)
  }

  fun getFileExtension(fileName: String?, isLowerCase: Boolean): String? {
    if (fileName == null || !fileName.contains(".")) {
      return null
    }

    val indexOfDot = fileName.lastIndexOf('.')
    // For example, "a.b.JPG" gives "JPG", and "file." gives an empty string because the dot is the
    // last character.
    val s = fileName.substring(Math.min(fileName.length, indexOfDot + 1))
    return if (isLowerCase) s.lowercase(Locale.ROOT) else s
  }

  fun getExtensionFromUrl(url: String): String {
    return MimeTypeMap.getFileExtensionFromUrl(url)
  }

  fun isImageFile(fileName: String, url: String): Boolean {
    // An empty or missing name extension falls back to the one parsed from the URL.
    var extension = getLowerCaseExtension(fileName)
    if (isEmptyString(extension)) {
      extension = getExtensionFromUrl(url)
    }
    return !isEmptyString(extension) && imageExtensions.contains(extension!!.lowercase(Locale.ROOT))
  }

  private val imageExtensions = listOf("jpg", "png", "jpeg")
}
