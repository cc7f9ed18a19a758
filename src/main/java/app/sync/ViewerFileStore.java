package app.sync;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.contentprovider.FilesProvider;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.viewer.SheetEntity;

import java.io.File;
import java.io.IOException;

import logging.Logger;
import app.util.AppUtils2;
import app.util.FileUtils;
import app.util.SheetUtils;

import app.assignee.AppContextProvider;
import app.prefs.SettingsRepository;

import rx.Observable;

/**
 * Utility for listing, storing and clearing files used by the viewer.
 */
public class ViewerFileStore {

  private final AppContextProvider contextProvider;
  private final SettingsRepository settings;

  public ViewerFileStore(AppContextProvider contextProvider,
                         SettingsRepository settings) {
    this.contextProvider = contextProvider;
    this.settings = settings;
  }

  /**
   * Deletes all locally saved viewer files.
   *
   * @param context Context to use on the action.
   */
  public static void clearLocalFiles(Context context) {
    Logger.info("clearing all local saved files");
    // Rooted at the given context's files dir, whereas getBaseDir uses the provider's storage dir.
    // This clears what getBaseDir uses only when both point to the same directory.
    File baseDir = new File(context.getFilesDir(), "/bim360-viewer");
    FileUtils.deleteRecursively(baseDir);
  }

  /**
   * Return the file that holds the downloaded data of the given file entity.
   *
   * @param file Entity with the metadata used to read from the disk.
   * @return File that contains the downloaded data when existing.
   */
  public File getDownloadFile(FileEntity file) {
    return FilesProvider.getFolderFile(
        contextProvider.getContext(),
        encodeKey(file.urn()),
        file.latestVersion(),
        file.fileName());
  }

  public File getFileForUrn(final String fileUrn, final String fileName) {
    return FilesProvider.getDirFile(contextProvider.getContext(), encodeKey(fileUrn), fileName);
  }

  private File moveViewableToFile(SheetEntity sheet, FileEntity file, String viewableKey, Uri uri, String tempFileSuffix) throws Exception {
    String targetPath;
    // Vector PDF sheets keep the viewable key's file name whatever the SVF v3 flag says.
    if (settings.isRevit2022VectorPdfEnabled() && SheetUtils.isPdfSheet(sheet)) {
      targetPath = getFileFolder(file).getAbsolutePath() + "/" + SheetUtils.toFileName(viewableKey);
    } else if (!settings.isSvfConsumptionV3Enabled() && (FileUtils.isPdfFile(file) || (settings.isRevit2022VectorPdfEnabled() && SheetUtils.isPdfSheet(sheet)))) {
      targetPath = getFileFolder(file).getAbsolutePath() + "/" + SheetUtils.toFileName(viewableKey);
    } else {
      targetPath = getFileFolder(file).getAbsolutePath() + "/" + SheetUtils.urnToName(sheet.urn()) + ".zip";
    }

    return copyUriToPath(uri, file, targetPath, tempFileSuffix);
  }

  private File moveFileToStorage(FileEntity file, String fileName, Uri uri, String tempFileSuffix) throws Exception {
    String targetPath = getFileFolder(file).getAbsolutePath() + "/" + SheetUtils.toFileName(fileName);
    return copyUriToPath(uri, file, targetPath, tempFileSuffix);
  }

  private File copyUriToPath(Uri uri, FileEntity file, String targetPath, @Nullable String tempFileSuffix) {
    // With a suffix the copy lands beside the final name, e.g. "a.pdf" with suffix "7" becomes
    // "a.pdf_tmp_7".
    targetPath = (tempFileSuffix != null) ? targetPath + "_tmp_" + tempFileSuffix : targetPath;
    File targetFile = new File(targetPath);
    FileUtils.ensureParentExists(targetFile);
    Logger.d("BEFORE moving: name:%s fileExists:%s fileSize:%s\npath:%s\n", targetFile.getName(), targetFile.exists(), targetFile.length(), targetFile.getPath());

    try {
      // A read failure, including a uri that cannot be opened, ends in a null result instead of an
      // exception, so callers of moveFileAsync and copySheetAsync may receive null.
      FileUtils.writeStreamToFile(contextProvider.getContext().getContentResolver().openInputStream(uri), targetFile);
    } catch (IOException e) {
      Logger.error(e, "Unable to move file %s to path %s", file.fileName(), targetPath);
      return null;
    }

    Logger.d("AFTER moving: name:%s fileExists:%s fileSize:%s\npath:%s\n", targetFile.getName(), targetFile.exists(), targetFile.length(), targetFile.getPath());
    return targetFile;
  }

  /**
   * Unlike copyUriToPath, IO failures propagate to the caller here, and no temp suffix is
   * supported.
   */
  private File moveUriToFile(FileEntity file, Uri uri) throws Exception {
    File targetFile = getDownloadFile(file);
    Logger.d("BEFORE moving: name:%s fileExists:%s fileSize:%s\npath:%s\n", targetFile.getName(), targetFile.exists(), targetFile.length(), targetFile.getPath());
    FileUtils.writeStreamToFile(contextProvider.getContext().getContentResolver().openInputStream(uri), targetFile);
    Logger.d("AFTER moving: name:%s fileExists:%s fileSize:%s\npath:%s\n", targetFile.getName(), targetFile.exists(), targetFile.length(), targetFile.getPath());
    return targetFile;
  }

  private File svgFile(FileEntity file, String fileUrn, String viewableKey) {
    // The urn goes into the file name as given, not through encodeKey, under the version folder's
    // markup/svg.
    return new File(getBaseDir(), getVersionFolder(file) + "/markup/svg/" + fileUrn + "_" + viewableKey);
  }

  private File thumbnailFile(FileEntity file, String fileUrn, String viewableKey) {
    // Same layout as svgFile, but under markup/thumbnail.
    return new File(getBaseDir(), getVersionFolder(file) + "/markup/thumbnail/" + fileUrn + "_" + viewableKey);
  }

  private String getOfflinePath(String urn) {
    return "offline/" + encodeKey(urn);
  }

  private String encodeKey(String apiKey) {
    // Base64url without '=' padding keeps the key usable as a single path segment, e.g. "ab"
    // encodes to "YWI=" and is stored as "YWI".
    return AppUtils2.encodeBase64Url(apiKey).replace("=", "");
  }

  /**
   * Asynchronously move the given file to the offline folder
   *
   * @param from        Uri from which the file should be copied.
   * @param to          File that represents the target folder structure for our file.
   * @param tempSuffix  Suffix string to distinguish temp file to be replace asynchronously
   * @return Observable that returns the copied file.
   */
  public Observable<File> moveFileAsync(Uri from, FileEntity to, String targetFileName, @Nullable String tempSuffix) {
    return Observable.fromCallable(() -> moveFileToStorage(to, targetFileName, from, tempSuffix));
  }

  /**
   * Asynchronously copy the given file to the offline folder, with the path
   * from the passed URI on the content resolver.
   *
   * @param from Path from which the file should be copied.
   * @param to   File that represents the target folder structure for our file.
   * @return Observable that returns the copied file.
   */
  public Observable<File> copyFileAsync(final Uri from, final FileEntity to) {
    return Observable.fromCallable(() -> moveUriToFile(to, from));
  }

  /**
   * Asynchronously copy the given file to the offline folder, with the path
   * from the passed URI on the content resolver.
   *
   * @param from Path from which the file should be copied.
   * @param to   File that represents the target folder structure for our file.
   * @return Observable that returns the copied file.
   */
  public Observable<File> copySheetAsync(final Uri from, final FileEntity to, SheetEntity sheet, String viewableKey, @Nullable String tempFileSuffix) {
    return Observable.fromCallable(() -> moveViewableToFile(sheet, to, viewableKey, from, tempFileSuffix));
  }

  public boolean svgExists(FileEntity file, String fileUrn, String viewableKey) {
    return svgFile(file, fileUrn, viewableKey).exists();
  }

  public boolean thumbnailExists(FileEntity file, String fileUrn, String viewableKey) {
    return thumbnailFile(file, fileUrn, viewableKey).exists();
  }

  public String readSvg(FileEntity file, String fileUrn, String viewableKey) {
    return FileUtils.readFileText(svgFile(file, fileUrn, viewableKey));
  }

  public byte[] readThumbnail(FileEntity file, String fileUrn, String viewableKey) {
    return FileUtils.readFileBytes(thumbnailFile(file, fileUrn, viewableKey));
  }

  public boolean writeSvg(FileEntity file, String fileUrn, String viewableKey, String text) {
    return FileUtils.writeFileText(svgFile(file, fileUrn, viewableKey), text);
  }

  public boolean writeThumbnail(FileEntity file, String fileUrn, String viewableKey, byte[] bytes) {
    return FileUtils.writeFileBytes(thumbnailFile(file, fileUrn, viewableKey), bytes);
  }

  /**
   * Deletes the offline folder of the given urn.
   */
  public void deleteOfflineFolder(String urn) {
    // Removes every version folder of the urn, since they all sit under this path.
    FileUtils.deleteRecursively(new File(getBaseDir(), getOfflinePath(urn)));
  }

  /**
   * Delete all content inside the offline folder, which will erase all files cached for
   * BIM360 viewing.
   */
  public void deleteAllOffline() {
    FileUtils.deleteRecursively(getOfflineDir());
  }

  public File getOfflineDir() {
    return new File(getBaseDir(), "offline");
  }

  /**
   * Get the folder of the downloaded version of a FileEntity
   *
   * @param file - file entity
   * @return the version folder
   */
  public File getFileFolder(FileEntity file) {
    return new File(getBaseDir(), getVersionFolder(file));
  }

  /**
   * Get the relative path where to store or retrieve the derivative files of the actual file
   */
  public String getVersionFolder(FileEntity file) {
    // A null version is only logged. The concatenation below then yields a folder literally named
    // "null".
    if (file.latestDownloadedVersion() == null) {
      Logger.info("Null latestDownloadVersion, will create null folder");
    } else {
      Logger.d("File download folder will be for version %d", file.latestDownloadedVersion());
    }
    // E.g. version 3 gives "offline/<encoded urn>/3", relative to getBaseDir.
    return getOfflinePath(file.urn()) + "/" + file.latestDownloadedVersion();
  }


  /**
   * Get the folder which represents the top level of an item.
   *
   * @param file - the item for which to get the top folder
   * @return - the folder for this item.
   */
  public File getItemFolder(FileEntity file) {
    // Grandparent of the download file, so this relies on getFolderFile placing the file two
    // levels below the item folder.
    return getDownloadFile(file).getParentFile().getParentFile();
  }

  /**
   * Get the relative path where to store, retrieve the derivative files of the sheet
   */
  @NonNull
  public String getSheetFolderPath(FileEntity file, SheetEntity sheet) {
    return getVersionFolder(file) + "/" + SheetUtils.urnToName(sheet.urn());
  }

  /**
   * Get the base cache folder.
   */
  public File getBaseDir() {
    return new File(contextProvider.getStorageDir(), "/bim360-viewer");
  }

}
