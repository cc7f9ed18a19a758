package app.util

import android.app.Application
import android.app.DownloadManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.Patterns
import android.widget.ImageView
import androidx.annotation.CheckResult
import com.evrinex.bim.docs.data.model.GeoRegion
import com.evrinex.bim.docs.data.model.storage.FileEntity
import com.evrinex.bim.docs.data.model.storage.FolderEntity
import com.caverock.androidsvg.SVG
import com.caverock.androidsvg.SVGParseException
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import app.database.PendingDownloadDao
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.SocketException
import java.net.URLEncoder
import okhttp3.ResponseBody
import okio.BufferedSource
import okio.buffer
import okio.source
import org.brotli.dec.BrotliInputStream
import app.prefs.SettingsRepository
import app.assignee.GeoRegionProvider
import retrofit2.HttpException
import rx.Observable
import app.sync.ProjectSelector
import io.reactivex.disposables.Disposable
object AppUtils : AppUtils2() {
  /**
   * Disposes each of the given disposables.
   */
  @JvmStatic
  fun disposeAll(vararg disposableCollection: Disposable) {
    disposeVarargs(*disposableCollection)
  }

  /**
   * Removes Android Download for given [downloadIds].
   *
   * Removes the pending download records for given [fileUrn].
   * @param downloadManager DownloadManager
   * @param databaseHelper holder of the pending download records
   * @param downloadIds List<Long>
   * @param fileUrn Urn of File
   */
  @JvmStatic
  fun removeFileDownloads(downloadManager: DownloadManager, databaseHelper: PendingDownloadDao,
      downloadIds: List<Long>, fileUrn: String) {
    // The record for fileUrn is deleted even when there are no download ids.
    if (downloadIds.isNotEmpty()) {
      removeDownloads(downloadManager, downloadIds)
    }
    deleteFileRecord(databaseHelper, fileUrn)
  }

  /**
   * Removes Android Downloads for given [downloadIds].
   *
   * Removes the pending download records for given [fileUrns].
   * @param downloadManager DownloadManager
   * @param databaseHelper holder of the pending download records
   * @param downloadIds List<Long>
   * @param fileUrns List<String> List of Urns
   */
  @JvmStatic
  fun removeFilesDownloads(downloadManager: DownloadManager, databaseHelper: PendingDownloadDao,
      downloadIds: List<Long>, fileUrns: List<String>) {
    removeDownloads(downloadManager, downloadIds)
    deleteFileRecords(databaseHelper, fileUrns)
  }

  /**
   * Returns a formatted object URL from [baseUrl] and [urn].
   */
  @JvmStatic
  fun buildObjectUrl(baseUrl: String, urn: String): String {
    val resourceRef = ResourceRef(urn)
    // Produces "<baseUrl>/oss/v2/buckets/<owner>/objects/<repo>", with owner and repo taken from
    // the URN.
    return String.format("%1\$s/oss/v2/buckets/%2\$s/objects/%3\$s", baseUrl,
        resourceRef.getOwner(), resourceRef.getRepo())
  }

  /**
   * Helper to prevent an NPE on dispose
   * @param disposable the disposable to dispose, if not yet disposed
   */
  @JvmStatic
  fun disposeQuietly(disposable: Disposable?) {
    if (disposable != null && !disposable.isDisposed()) {
      disposable.dispose()
    }
  }

  /**
   * Escape all URL characters ('+' and '%') except valid escape sequences
   * (e.g. "%21" is not changed to "%2521")
   * @param s to escape
   * @return escaped string
   */
  @JvmStatic
  fun escapeUrlChars(s: String): String {
    val length = s.length
    // Starting capacity only, and the buffer grows as needed. Strings over 500 chars start at half
    // size, so 1000 chars start at 500.
    val sb = StringBuffer(if (length > 500) length / 2 else length)

    var i = 0
    var escaped = false
    while (i < length) {
      val c = s[i]
      when (c) {
        '+' -> {
          sb.append("%2B")
          escaped = true
        }
        '%' -> if (i + 2 < length) {
          val c1 = s[i + 1]
          val c2 = s[i + 2]
          if (isHexDigit(c1) && isHexDigit(c2)) {
            sb.append(c)
          } else {
            sb.append("%25")
            escaped = true
          }
        } else {
          sb.append("%25")
          escaped = true
        }
        else -> sb.append(c)
      }
      i++
    }
    // When nothing needed escaping, the original instance is returned and the buffer is discarded.
    return if (escaped) sb.toString() else s
  }

  /**
   * URL-encodes [url] as UTF-8.
   *
   * @param url the URL to encode
   *
   * @return the encoded value, or [url] unchanged if it is null or cannot be encoded
   */
  @JvmStatic
  fun encodeUrl(url: String?): String? {
    try {
      if (url != null) {
        // Form encoding, so spaces become '+' and '/' becomes "%2F".
        return URLEncoder.encode(url, "UTF-8")
      }
    } catch (ignore: UnsupportedEncodingException) {
      timber.log.Timber.Forest.e(ignore, "Failed to encode URL %s", url)
    }

    return url
  }

  /**
   * Extracts the domain from the provided [email]
   *
   * @param email                 The email to extract domain from
   * @param emailValidationMethod Function used to validate emails before processing
   * @return Returns a non-null value if the email is valid and contains a domain portion
   */
  @JvmStatic
  fun getEmailDomain(email: String?, emailValidationMethod: (String?) -> Boolean): String? {
    if (AppUtils2.isNullOrEmpty(email)) {
      return null
    }
    return if (emailValidationMethod(email) && email != null) {
      email.substring(email.indexOf('@') + 1).lowercase()
    } else {
      null
    }
  }

  /**
   * Convert [rootFolderUrn] to extension pattern for sql query
   *
   * @param rootFolderUrn Folder URN
   */
  @JvmStatic
  fun toExtensionPattern(rootFolderUrn: String): String {
    val index = rootFolderUrn.lastIndexOf(".")
    // The '%' on both sides are SQL LIKE wildcards, so the extracted part matches anywhere in the
    // column.
    return "%" + rootFolderUrn.substring(index + 1) + "%"
  }

  /**
   * Get the usable disk space in bytes of the app's files directory.
   * @return Usable space in bytes
   */
  @JvmStatic
  fun getUsableStorageBytes(context: Context): Double {
    val path = context.filesDir
    return path.usableSpace.toDouble()
  }

  /**
   * Wraps [body] in a buffered source that decodes its Brotli-compressed content.
   */
  @JvmStatic
  fun decompressBrotli(body: ResponseBody): BufferedSource {
    val source = body.source()
    return BrotliInputStream(source.inputStream()).source().buffer()
  }

  /**
   * Returns the value of system property or null if error occurred.
   */
  @JvmStatic
  fun getSystemProperty(key: String): String? {
    return try {
      val property: String? = System.getProperty(key)
      if (AppUtils2.isNullOrEmpty(property)) {
        timber.log.Timber.Forest.d("No existing property in device")
      }
      property
    } catch (e: Exception) {
      timber.log.Timber.Forest.e(e, "Cannot extract property form device")
      null
    }

  }

  /**
   * Extract the error body from a response.
   *
   * @param throwable from [Retrofit] call failure
   *
   * @return the error body
   */
  @JvmStatic
  fun extractErrorBody(throwable: Throwable): String {
    if (throwable is HttpException) {
      val body = throwable.response()?.errorBody()?.string()
      // A missing response or error body gives the string "null", not "".
      return body.toString()
    } else {
      // not a network response error
      return ""
    }
  }

  @JvmStatic
  fun getPackageHash(application: Application): String {
    // String.hashCode is fixed for a given string, so this is stable across runs. It may be
    // negative, e.g. "-12345".
    return application.packageName.hashCode().toString()
  }

  @JvmStatic
  fun createMoshi(): Moshi {
    val builder: Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    return builder
  }

  /**
   * Gets the observable project ID (from the [FileEntity] if available, or from [ProjectSelector] if
   * not.
   */
  @JvmStatic
  fun getProjectIdObservable(fileEntity: FileEntity, projectDataProvider: ProjectSelector):
      Observable<String> {
    // The entity's own project id wins. Only without it does the selected project supply the
    // value.
    return if (fileEntity.projectId() == null) {
      projectDataProvider.selectedProjectId().first()
    } else {
      Observable.just(fileEntity.projectId())
    }
  }

  /**
   * The urn after its first '/' (the output path of a derivative urn), null when it has none.
   */
  @JvmStatic
  fun getUrnSuffix(urn: String?): String? {
    val slash = urn?.indexOf('/') ?: -1
    return if (slash < 0) null else urn!!.substring(slash + 1)
  }

  @JvmStatic
  fun readBodyString(body: ResponseBody): String {
    // use closes the reader once the whole body has been read.
    return body.source().inputStream().bufferedReader().use { it.readText() }
  }

  @JvmStatic
  fun addHttpSchemeIfMissing(url: String): String {
    var urlCopy = url
    if (!url.startsWith("https://") && !url.startsWith("http://")) {
      urlCopy = "http://" + urlCopy
    }
    return urlCopy
  }

  @JvmStatic
  fun isValidEmail(email: String?): Boolean {
    return Patterns.EMAIL_ADDRESS.matcher(email).matches()
  }

  @JvmStatic
  fun shouldUseNonEmeaFlow(appPreferencesProvider: SettingsRepository,
      geoRegionProvider: GeoRegionProvider): Boolean {
    // Non-EMEA flow is used outside EMEA, or inside EMEA when the preference enables it. It is not
    // used only for EMEA with the preference off.
    val isNotEmea = !GeoRegion.EMEA.equals(geoRegionProvider.getGeoRegion())
    val nonEmeaFlowEnabled = appPreferencesProvider.isFieldInEmeaEnabled()
    return isNotEmea || nonEmeaFlowEnabled
  }

  private fun isHexDigit(c: Char): Boolean {
    return c in '0'..'9' || c in 'a'..'f' || c in 'A'..'F'
  }

  @JvmStatic
  fun isNullOrUndefinedString(value: String?): Boolean {
    return value == null || value.equals("null", true) || value.equals("undefined", true)
  }

  @CheckResult
  @JvmStatic
  fun mapFilesByUrn(files: List<FileEntity>): Map<String?, FileEntity> {
    // A later file with the same URN replaces an earlier one, and a null URN is a valid key.
    val filesMap = HashMap<String?, FileEntity>(files.size)
    for (file in files) {
      filesMap.put(file.urn(), file)
    }
    return filesMap
  }

  @CheckResult
  @JvmStatic
  fun mapFoldersByUrn(folders: List<FolderEntity>): Map<String?, FolderEntity> {
    val folderMap = HashMap<String?, FolderEntity>(folders.size)
    for (folder in folders) {
      folderMap.put(folder.urn(), folder)
    }
    return folderMap
  }

  @JvmStatic
  fun compareNatural(left: String, right: String): Int {
    return NaturalOrderKey(left).compareTo(NaturalOrderKey(right))
  }

  @JvmStatic
  fun isNotNull(obj: Any?): Boolean {
    return obj != null
  }

  private fun removeDownloads(downloadManager: DownloadManager, downloadIds: List<Long>) {
    if (downloadIds.isNotEmpty()) {
      // Removed in batches of at most 20 ids, so 45 ids make three calls: 20, 20 and 5.
      val downloadIdBatchList = downloadIds.chunked(20)
      for (downloadIdBatch in downloadIdBatchList) {
        downloadManager.remove(*downloadIdBatch.toLongArray())
      }
    }
  }

  @JvmStatic
  fun deleteFileRecord(databaseHelper: PendingDownloadDao, fileUrn: String) {
    databaseHelper.deletePendingDownloadsForFile(fileUrn)
  }

  @JvmStatic
  fun deleteFileRecords(databaseHelper: PendingDownloadDao, fileUrns: List<String>) {
    // Same batching of 20 as the downloads. An empty list makes no calls.
    val downloadIdUrnsBatchList = fileUrns.chunked(20)
    for (downloadIdUrnBatch in downloadIdUrnsBatchList) {
      databaseHelper.deletePendingDownloads(downloadIdUrnBatch)
    }
  }

  @JvmStatic
  fun renderSvgInto(svgContent: String?, imageView: ImageView) {
    // Null or empty content leaves the image view unchanged.
    if (svgContent == null || svgContent.length == 0)
      return
    try {
      val svg = SVG.getFromString(svgContent)
      // A document width of -1 draws nothing. Otherwise the size is rounded up, so 10.2 x 5.5
      // gives an 11 x 6 bitmap.
      if (svg.getDocumentWidth() != -1f) {
        val newBM = Bitmap.createBitmap(
            Math.ceil(svg.getDocumentWidth().toDouble()).toInt(),
            Math.ceil(svg.getDocumentHeight().toDouble()).toInt(),
            Bitmap.Config.ARGB_8888)

        val bmcanvas = Canvas(newBM)

        // Clear background to transparent
        bmcanvas.drawARGB(0, 255, 255, 255)

        // Render our document onto our canvas
        svg.renderToCanvas(bmcanvas)
        imageView.setImageBitmap(newBM)
      }
    } catch (e: SVGParseException) {
      // Parse and read failures only print a stack trace, and the view keeps its previous image.
      e.printStackTrace()
    } catch (e: IOException) {
      e.printStackTrace()
    }
  }

  /**
   * Installs the global Rx error handler: I/O and interruption errors are logged and ignored,
   * null pointer, illegal argument and illegal state errors go to the thread's uncaught exception
   * handler, anything else is logged.
   */
  @JvmStatic
  fun installRxErrorHandler() {
    io.reactivex.plugins.RxJavaPlugins.setErrorHandler({ e ->
      val cause: Throwable? // We use a different variable so we don't muck with the passed reference
      if (e is io.reactivex.exceptions.UndeliverableException) {
        cause = e.cause // If rx wrapped it, we unwrap to make switch cleaner
      } else {
        cause = e
      }

      if (cause is IOException || cause is SocketException) {
        timber.log.Timber.Forest.d("IOException or SocketException ignored globally")
      } else if (cause is InterruptedException) {
        timber.log.Timber.Forest.d("InterruptedException ignored globally")
      } else if (cause is NullPointerException || cause is IllegalArgumentException) {
        // These errors are handed to the current thread's uncaught exception handler instead of
        // being logged.
        Thread.currentThread().uncaughtExceptionHandler
            .uncaughtException(Thread.currentThread(), cause)
      } else if (cause is IllegalStateException) {
        Thread.currentThread().uncaughtExceptionHandler
            .uncaughtException(Thread.currentThread(), cause)
      } else {
        timber.log.Timber.Forest.w(e, "Undeliverable exception received, not sure what to do")
      }
    })
  }

  /**
   * Returns true only if both lists are non-empty and the identifiers of their first items do not
   * differ. A missing identifier on either side is considered a match.
   */
  @JvmStatic
  fun hasSameListIdentifier(originalSourceList: List<ListIdentifiable>,
      otherSourceList: List<ListIdentifiable>): Boolean {
    val originalEmpty = AppUtils2.isEmptyCollection(originalSourceList)
    val otherEmpty = AppUtils2.isEmptyCollection(otherSourceList)

    if (!originalEmpty && !otherEmpty) {
      val firstIdentifier = originalSourceList[0].listIdentifier()
      val secondIdentifier = otherSourceList[0].listIdentifier()

      // Only two differing identifiers fail. Otherwise the result depends only on both lists being
      // non-empty.
      if (firstIdentifier != null && secondIdentifier != null && firstIdentifier != secondIdentifier) {
        return false
      }
    }

    return !originalEmpty && !otherEmpty
  }

  @JvmStatic
  fun longToInt(value: Long) = longToIntChecked(value, false)

  @JvmStatic
  fun longToIntChecked(value: Long, throwOnError: Boolean): Int {
    // toInt keeps the low 32 bits, so 2147483648L becomes -2147483648 and 4294967301L becomes 5.
    // Only throwOnError turns that into an ArithmeticException.
    val result = value.toInt()
    if (throwOnError && result.toLong() != value) {
      throw ArithmeticException("integer overflow")
    }
    return result
  }

  @JvmStatic
  fun safeDispose(disposable: Disposable?) {
    disposeQuietly(disposable)
  }

  @JvmStatic
  fun disposeCollection(disposableCollection: Collection<Disposable>?) {
    disposeEach(disposableCollection)
  }

  fun disposeEach(disposableCollection: Collection<Disposable>?) {
    if (disposableCollection != null) {
      for (disposable in disposableCollection) {
        // Each element goes through the null and already-disposed check, and a null collection
        // does nothing.
        safeDispose(disposable)
      }
    }
  }

  fun disposeVarargs(vararg disposableCollection: Disposable) {
    for (disposable in disposableCollection) {
      safeDispose(disposable)
    }
  }
}

/**
 * Disposes this disposable unless it is null or already disposed.
 */
fun Disposable?.disposeSafely() {
  AppUtils.safeDispose(this)
}
