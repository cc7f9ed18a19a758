/*
 * Static helpers for local files: they copy bytes between streams, files, content URIs and HTTP
 * bodies through Okio, unpack zip archives into a sibling folder while refusing entries that
 * resolve outside it, derive and classify file extensions, and build FileEntity copies and a
 * document-list JSON string from entity data. The writers call ensureParentExists before opening a
 * sink, so a missing folder chain is created first. Most readers log an IOException and return
 * null. readFileText and writeFileText wrap the byte helpers with UTF-8. The only static state is
 * the two fixed extension lists.
 */
package app.util;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.data.model.storage.CurrentVersion;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.storage.OfflineFilesRecordEntity;
import com.evrinex.bim.docs.data.model.storage.OfflineFilesRecordsMap;
import com.evrinex.bim.docs.data.model.storage.set.BimSet;
import com.evrinex.bim.docs.data.model.viewer.SheetEntity;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import okhttp3.ResponseBody;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;
import okio.Sink;

import app.issue.model.FileOperations;
import logging.AppLogger;

/**
 * File helpers: reading, writing, extracting, deleting and naming files.
 */
public class FileUtils implements FileOperations {

    /**
     * Entries are lowercase; isImageName lowercases the extension it derives before matching
     * against this list.
     */
    public static final List<String> imageExtensions = Lists.listOf("jpg", "jpeg", "png", "bmp");
    /**
     * Matched by isCadFile against a lowercased extension.
     */
    private static final List<String> cadExtensions = Arrays.asList("dwf", "dwfx", "rvt");

    /**
     * Makes the parent directory if it doesn't exist yet.
     * Returns true if the parent directory exists or could be created.
     */
    public static boolean ensureParentExists(final File targetFile) {
        // The file needs a parent path: for new File("a.txt") getParentFile gives null and the
        // next line would fail.
        File parentFile = targetFile.getParentFile();
        // Because of the short-circuit, mkdirs runs only when the parent is missing, and it
        // creates the whole chain, e.g. /a/b/c for /a/b/c/f.txt.
        return parentFile.exists() || parentFile.mkdirs();
    }

    /**
     * Applies offline records to the given files to show the proper sync status for them.
     *
     * @param items          to update status for
     * @param offilneRecords map, where key is item id, for retrieving offline file records
     * @return list of updated files entities according to their sync status
     */
    @NonNull
    public static List<FileEntity> applyOfflineRecords(List<FileEntity> items, OfflineFilesRecordsMap offilneRecords) {
        List<FileEntity> result = new ArrayList<>();
        for (FileEntity item : items) {
            // Null items are dropped, so the result can be shorter than the input.
            if (item != null) {
                // Records are looked up by the item's id. A lookup that yields null makes
                // applyOfflineRecord reset the item to the not-synced state.
                OfflineFilesRecordEntity record = offilneRecords.get(item.id());
                result.add(applyOfflineRecord(item, record));
            }
        }
        return result;
    }

    /**
     * Apply offline data to the item
     *
     * @param item   to apply for
     * @param record offline data to apply
     * @return file entity according to data from offline record
     */
    public static FileEntity applyOfflineRecord(FileEntity item, OfflineFilesRecordEntity record) {
        FileEntity file;
        // Each of the six sync fields is overwritten either from the record or with not-synced
        // defaults. The returned copy therefore never keeps sync values the input item already
        // carried.
        if (record != null) {
            file = item.toBuilder()
                    .setSyncStatus(record.getSyncStatus())
                    .setSyncProgress(record.getOverallSyncProgress())
                    .setIsViewablesSynced(record.isViewablesSynced())
                    .setDownloadedRevision(record.revisionNumber())
                    .setLatestDownloadedVersion(record.fileLatestVersion())
                    .setIsAecModelDataMissing(record.isAecModelDataMissing())
                    .build();
        } else {
            file = item.toBuilder()
                    .setSyncStatus(SyncStatus.NOT_SYNCED)
                    .setSyncProgress(0)
                    .setIsViewablesSynced(false)
                    .setDownloadedRevision(null)
                    .setLatestDownloadedVersion(null)
                    .setIsAecModelDataMissing(false)
                    .build();
        }
        return file;
    }

    /**
     * Deletes a local file.
     *
     * @param localUri local file uri
     * @throws IOException thrown if file cannot be deleted.
     */
    public static void deleteLocalFile(String localUri) throws IOException {
        try {
            if (localUri != null) {
                // The string must be a file URL such as file:/data/x.bin, like the output of
                // fileToUrl. A malformed string throws MalformedURLException, an IOException,
                // which is rethrown as is. Another scheme makes File(URI) throw, and that error is
                // wrapped below.
                File toDelete = new File(new URL(localUri).toURI());
                AppLogger.Logger.debug("deleting local file %s", toDelete.getAbsolutePath());
                // A file that is already gone counts as deleted and throws nothing.
                if (toDelete.exists() && !toDelete.delete()) {
                    throw new IOException("Failed to delete file " + toDelete.getAbsolutePath());
                }
            }
        } catch (IOException e) {
            // IOExceptions pass through unwrapped, so the delete-failure message above is not
            // nested inside the generic one below.
            throw e;
        } catch (Exception e) {
            throw new IOException("Failed to delete file " + localUri, e);
        }
    }

    /**
     * Deletes the given folder together with all files and subfolders in it.
     *
     * @param folder folder to purge
     */
    public static void deleteRecursively(File folder) {
        if (folder.exists()) {
            // Children go first because File.delete only removes a directory once it is empty.
            for (String file : folder.list()) {
                File fi = new File(folder.getPath(), file);
                if (fi.isDirectory())
                    deleteRecursively(fi);
                // This also deletes each subdirectory, which the recursive call has just emptied.
                fi.delete();
            }
            folder.delete();
        }
    }

    /**
     * Unzips a zip file into a folder next to this file, named after this file without its extension
     *
     * @param zipFile zip file to unzip
     * @return true on successful unzip, false otherwise.
     */
    public static boolean extractZip(File zipFile) {
        ZipFile zip = null;
        InputStream is = null;
        OutputStream output = null;
        try {
            zip = new ZipFile(zipFile);
            // folder next to the archive to extract the files in
            final String archiveName = zipFile.getName();
            // The folder name is the archive name up to its last dot. For example, /a/model.v2.zip
            // extracts into /a/model.v2.
            File folder = new File(zipFile.getParentFile(), archiveName.substring(0, archiveName.lastIndexOf('.')));

            // get zipped files
            Enumeration<? extends ZipEntry> zipFiles = zip.entries();

            // extract all files
            AppLogger.Logger.debug("Extracting files from: %s", zipFile.getName());
            while (zipFiles.hasMoreElements()) {
                ZipEntry entry = zipFiles.nextElement();
                if (!entry.isDirectory()) {
                    // if the entry is a file, extracts it
                    File entryFile = new File(folder, entry.getName());
                    // A rejected entry such as ../x.txt, or a parent folder that cannot be made,
                    // aborts the whole run with false. Files extracted earlier stay on disk.
                    if (isInsideFolder(folder, entryFile) && ensureParentExists(entryFile)) {
                        is = zip.getInputStream(entry);
                        output = new FileOutputStream(entryFile);
                        // Each entry is copied in 1024-byte chunks until read reports the end of
                        // the stream.
                        byte[] buffer = new byte[1024];
                        for (int bufferLength = 0; (bufferLength = is.read(buffer)) > 0; ) {
                            output.write(buffer, 0, bufferLength);
                        }
                        // Both streams are closed and nulled per entry, so the finally block only
                        // closes what an exception left open.
                        output.close();
                        output = null;
                        is.close();
                        is = null;
                    } else {
                        return false;
                    }
                } else {
                    // if the entry is a directory, make the directory
                    File entryFile = new File(folder, entry.getName());
                    // Directory entries get the same containment check as files.
                    if (!isInsideFolder(folder, entryFile)) {
                        return false;
                    }
                    if (!entryFile.exists() && !entryFile.mkdirs()) {
                        return false;
                    }
                }
            }
        } catch (IOException e) {
            // The handler also catches IOExceptions from getCanonicalPath in isInsideFolder; those
            // become false as well.
            AppLogger.Logger.error(e, "Error while reading extracting zip for file: %s", zipFile.getName());
            return false;
        } finally {
            // Cleanup closes the entry input, then the output file, then the archive, and logs any
            // close failure without changing the result.
            if (is != null) try {
                is.close();
            } catch (IOException ex) {
                AppLogger.Logger.error(ex, "Could not close input stream: %s", zipFile.getName());
            }
            if (output != null) try {
                output.close();
            } catch (IOException ex) {
                AppLogger.Logger.error(ex, "Could not close output stream: %s", zipFile.getName());
            }
            if (zip != null) try {
                zip.close();
            } catch (IOException ex) {
                AppLogger.Logger.error(ex, "Could not close zip file: %s", zipFile.getName());
            }
        }
        return true;
    }

    /**
     * Checks that a zip entry's target stays inside the extraction folder.
     */
    private static boolean isInsideFolder(File folder, File entryFile) throws IOException {
        String folderPath = folder.getCanonicalPath();
        String entryPath = entryFile.getCanonicalPath();
        // Canonical paths resolve .. segments first. The separator suffix stops a sibling with a
        // shared prefix from passing: for folder /a/model, /a/model2/x does not start with
        // /a/model/.
        return entryPath.equals(folderPath) || entryPath.startsWith(folderPath + File.separator);
    }

    /**
     * Returns the lowercase extension of the entity's file name, or null when the entity is null
     * or the name has no dot.
     */
    @Nullable
    public static String entityFileExtension(@Nullable FileEntity entity) {
        if (entity != null) {
            return fileExtension(entity.fileName());
        }
        return null;
    }

    /**
     * True when the file itself is a zip archive, so its download is kept as is rather than extracted.
     */
    public static boolean keepsArchive(@Nullable FileEntity entity) {
        // The extension is lowercased, so Plan.ZIP counts. A null entity or a name without a dot
        // gives false.
        return "zip".equals(entityFileExtension(entity));
    }

    /**
     * Returns the extension of this file.
     *
     * @param fileName for which to retrieve extension
     * @return the part after the last dot in lower case, or null if the name has no dot.
     */
    @Nullable
    public static String fileExtension(@Nullable String fileName) {
        return extractExtension(fileName, true);
    }

    /**
     * fileFormat is a format string with two slots, filled with the owner and repo read from the
     * current version's storage URN. The extension is then taken from the resulting URL. The
     * result is null when there is no storage URN or the reference is not valid. Locale.ENGLISH
     * keeps the formatting independent of the device locale.
     */
    public static String extensionFromUrnFormat(@NonNull String fileFormat, @NonNull FileEntity entity) {
        String extension = null;
        if (entity.currentVersion().storageUrn() != null) {
            ResourceRef resourceRef = new ResourceRef(entity.currentVersion().storageUrn());
            if (resourceRef.isValid()) {
                extension = extensionFromUrl(String.format(
                        Locale.ENGLISH,
                        fileFormat,
                        resourceRef.getOwner(),
                        resourceRef.getRepo()));
            }
        }

        return extension;
    }

    public static String extensionFromUrl(String format) {
        // Android's MimeTypeMap gives an empty string rather than null when it finds no extension,
        // and it does not change the case.
        return MimeTypeMap.getFileExtensionFromUrl(format);
    }

    @Nullable
    public static String extractExtension(@Nullable String fileName, boolean lowerCase) {
        // For "Plan.Rev2.PDF" the last dot gives "PDF", or "pdf" with lowerCase. For "archive."
        // the result is the empty string. A name without a dot returns null.
        if (fileName != null && fileName.contains(".")) {
            int i = fileName.lastIndexOf('.');
            // Math.min keeps the start index within the string when the dot is the last character.
            String extension = fileName.substring(Math.min(fileName.length(), i + 1));
            return lowerCase ? extension.toLowerCase() : extension;
        }
        return null;
    }

    /**
     * Converts given File url into a string
     *
     * @param file [{@link File}]
     * @return [{@link String}]
     */
    public static String fileToUrl(File file) {
        // toURI yields an absolute file: URI. The URL string built from it is the form
        // deleteLocalFile parses back.
        URI uri = file.toURI();
        try {
            return uri.toURL().toString();
        } catch (MalformedURLException e) {
            AppLogger.Logger.warn("Got malformed url: %s", uri);
            return null;
        }
    }

    /**
     * Creates a temporary DOCUMENT item with the given urn and name
     *
     * @param urn  DOCUMENT urn
     * @param name DOCUMENT name
     * @return the new fileEntity
     */
    public static FileEntity createDocumentEntity(final String urn, final String name) {
        // Only the urn, the current version's type and name, and the latest version are set here.
        return FileEntity.builder()
                .setUrn(urn)
                .setCurrentVersion(CurrentVersion
                        .builder()
                        .setEntityType("DOCUMENT")
                        .setName(name)
                        .build())
                .setLatestVersion(5)
                .build();
    }

    public static Set<BimSet> parseBimSets(FileEntity fileEntity, Moshi moshi) {
        // The current version holds the sets as a raw JSON array, which is decoded into BimSet
        // objects.
        String rawSets = fileEntity.currentVersion().setsRaw();
        // Parsed entries go into a HashSet, so sets that are equal collapse into one.
        Set<BimSet> parsedSets = new HashSet<>();
        if (!AppUtils2.isNullOrEmpty(rawSets)) {
            Type type = Types.newParameterizedType(List.class, BimSet.class);
            JsonAdapter<List<BimSet>> setAdapter = moshi.adapter(type);
            try {
                List<BimSet> setList = setAdapter.fromJson(rawSets);
                if (setList != null) {
                    parsedSets.addAll(setList);
                }
            } catch (IOException e) {
                // A parse failure is logged and leaves the result empty. A JSON null also yields
                // an empty set, through the null check above.
                AppLogger.Logger.error("Failed to parse sets for %s", fileEntity.title());
            }
        }
        return parsedSets;
    }

    public static boolean isImageFile(String fileName) {
        // Both null and the empty string return false.
        if (TextUtils.isEmpty(fileName)) return false;
        return imageExtensions.contains(fileName);
    }

    public static boolean isPdfFile(FileEntity object) {
        // A null entity, or a file name with no dot, gives false.
        return "pdf".equals(FileUtils.entityFileExtension(object));
    }

    public static boolean isImageName(@NonNull String filename, String thumbnailUrl) {
        // The file name is tried first. A name such as "IMG_01" has no dot, so the thumbnail URL
        // is used instead: ".../thumb.png" gives "png" and the result is true.
        String extension = FileUtils.fileExtension(filename);
        if (AppUtils2.isNullOrEmpty(extension)) {
            extension = FileUtils.extensionFromUrl(thumbnailUrl);
        }

        // The extension is lowercased here because the URL fallback keeps the original case.
        return !AppUtils2.isNullOrEmpty(extension)
                && imageExtensions.contains(extension.toLowerCase());
    }

    /**
     * Checks if the specified file name is CAD file.
     *
     * @param fileName File name to check.
     * @return True if the specified file name is CAD file or null.
     */
    public static boolean isCadFile(String fileName) {
        if (fileName == null) return true;
        // A name without a dot yields a null extension. The list does not contain null, so the
        // result is false.
        String ext = fileExtension(fileName);
        if (ext != null) ext = ext.toLowerCase(Locale.ENGLISH);
        if (!AppUtils2.isNullOrEmpty(ext)) ext = ext.toLowerCase();
        return cadExtensions.contains(ext);
    }

    public static boolean isSheetSelectable(FileEntity object, SheetEntity sheetEntity, boolean excludeUnsupported) {
        // Both objects must be non-null. A PDF file's sheet is rejected when it is flagged as
        // being in the new PDF format, and when excludeUnsupported is set, sheets that SheetUtils
        // marks unsupported are rejected too.
        return object != null
                && sheetEntity != null
                && (!FileUtils.isPdfFile(object) || !AppUtils2.isTrue(sheetEntity.isSheetInNewPdfFormat()))
                && (!excludeUnsupported || !SheetUtils.isSheetUnsupported(sheetEntity));
    }

    public static boolean writeStreamToFile(InputStream inputStream, File file) throws IOException {
        // The try-with-resources closes the input stream on every path, including when the parent
        // folder cannot be made. Unlike writeFileBytes, this method lets IOExceptions reach the
        // caller.
        try (BufferedSource source = Okio.buffer(Okio.source(inputStream))) {

            if (file.exists() || ensureParentExists(file)) {
                // the sink is opened only once the parent folder is there
                try (Sink sink = Okio.buffer(Okio.sink(file))) {
                    // readAll drains the source to its end. Okio.sink(file) replaces any earlier
                    // content of the file.
                    source.readAll(sink);
                }
                return true;
            } else {
                AppLogger.Logger.error("Unable to create file, path: %s", file.getAbsolutePath());
                return false;
            }
        }
    }

    public static String buildDocumentListJson(FileEntity file, List<FileEntity> relatedFiles) {

        // The output shape is {"currentDocument": ..., "documentList": [...]}. currentDocument is
        // the title's first space-separated word, e.g. "A101" for "A101 Floor Plan", or "" for a
        // null title.
        JsonObject mainJson = new JsonObject();
        String currentDocumentTitle = file.title();
        if (currentDocumentTitle == null) currentDocumentTitle = "";
        mainJson.add("currentDocument", new JsonPrimitive(currentDocumentTitle.split(" ", 2)[0]));

        JsonArray documents = new JsonArray();

        for (FileEntity document : relatedFiles) {

            // The current file is left out of the list only when it is a plan folder.
            if (file.urn().equals(document.urn()) && file.isPlanFolder()) {
                continue;
            }

            JsonObject json = new JsonObject();
            json.add("documentUrn", new JsonPrimitive(document.urn()));
            String bubbleUrn = document.getBubbleUrn();
            if (AppUtils2.isNullOrEmpty(bubbleUrn)) {
                bubbleUrn = "";
            }
            json.add("bubbleUrn", new JsonPrimitive(bubbleUrn));

            // Only PDF documents carry fileName. Among plan folders, only PDFs also carry
            // pageNumber.
            if (isPdfFile(document)) {
                json.add("fileName", new JsonPrimitive(document.fileName()));
            }

            if (document.isPlanFolder()) {
                String title = document.title();
                if (title == null) title = "";
                String[] titleWords = title.split(" ");

                String fileSheetNumber = document.getFileSheetNumber();
				// The explicit sheet number is used as given. Otherwise the secondary title is
				// used, then the title, and any title word of at least three characters that
				// contains a digit overrides both.
				if (fileSheetNumber == null) {
					fileSheetNumber = document.getFileSecondaryTitle();

					if (fileSheetNumber == null) {
						fileSheetNumber = title;
					}

					for (String word : titleWords) {
						// For the title "Level 2 A-201 Plan", "Level" has no digit and "2" is too
						// short, so "A-201" becomes the sheet number.
						if (word.length() >= 3 && word.matches(".*\\d+.*")) {
							fileSheetNumber = word;
							break;
						}
					}

					// The pattern replaces CRLF, a lone CR, or an LF followed by whitespace with a
					// single space, then trims. An LF with no whitespace after it is left in
					// place.
					fileSheetNumber = fileSheetNumber.replaceAll("\\r\\n|\\r|\\n\\s+", " ").trim();
				}

				json.add("sheetNumber", new JsonPrimitive(fileSheetNumber));
                String viewableGuid = document.getViewableGuid();
                if (AppUtils2.isNullOrEmpty(viewableGuid)) {
                    viewableGuid = "";
                }
                String pageNumber = "";
                // pageNumber stays "" when the viewable order is absent.
                if (!AppUtils2.isNullOrEmpty(document.currentVersion().bubbleViewableOrder())) {
                    pageNumber = document.currentVersion().bubbleViewableOrder();
                }

                json.add("sheetName", new JsonPrimitive(title));
                json.add("viewableGuid", new JsonPrimitive(viewableGuid));

                if (isPdfFile(document)) {
                    json.add("pageNumber", new JsonPrimitive(pageNumber));
                }
            }

            documents.add(json);

        }

        mainJson.add("documentList", documents);

        // Gson serialises the tree before the backslash escaping is applied to the final string.
        return AppUtils2.escapeJsonBackslashes(new Gson().toJson(mainJson));
    }

    public static byte[] readFileBytes(File file) {
        BufferedSource source = null;
        try {
            // The whole file is read into memory. A missing file throws FileNotFoundException,
            // which the handler below turns into a logged null.
            source = Okio.buffer(Okio.source(new FileInputStream(file)));
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            source.readAll(Okio.sink(os));
            return os.toByteArray();
        } catch (IOException e) {
            AppLogger.Logger.error(e, "Can't read file, path: %s", file.getAbsolutePath());
            return null;
        } finally {
            if (source != null) {
                try {
                    // The source is closed on both the success and the failure path. A close
                    // failure is only logged and does not change the returned bytes.
                    source.close();
                } catch (IOException e) {
                    AppLogger.Logger.error(e, "Can't close file after reading, path: %s", file.getAbsolutePath());
                }
            }
        }
    }

	public static byte[] readUriBytes(Uri uri, Context context) {
		BufferedSource source = null;
		try {
			// The content resolver opens the stream, so this works for content: URIs as well as
			// file: URIs. The URI's path is used only in log messages.
			InputStream inputStream = context.getContentResolver().openInputStream(uri);
			source = Okio.buffer(Okio.source(inputStream));
			ByteArrayOutputStream os = new ByteArrayOutputStream();
			source.readAll(Okio.sink(os));
			return os.toByteArray();
		} catch (IOException e) {
			AppLogger.Logger.error(e, "Can't read file, path: %s", uri.getPath());
			return null;
		} finally {
			if (source != null) {
				try {
					source.close();
				} catch (IOException e) {
					AppLogger.Logger.error(e, "Can't close file after reading, path: %s", uri.getPath());
				}
			}
		}
	}

    public static String readFileText(File file) {
        byte[] bytes = readFileBytes(file);
        // A read failure stays null instead of becoming an empty string.
        return bytes == null ? null : new String(bytes, Charset.forName("UTF-8"));
    }

    public static boolean writeFileBytes(File file, byte[] data) {
        BufferedSink sink = null;
        try {
            // An existing file is overwritten without checking its parent.
            if (file.exists() || ensureParentExists(file)) {
                sink = Okio.buffer(Okio.sink(file));
                // Buffered bytes reach the file when the sink is closed here, before true is
                // returned.
                sink.write(data);
                sink.close();
                return true;
            } else {
                AppLogger.Logger.warn("Unable to create file, path: %s", file.getAbsolutePath());
                return false;
            }
        } catch (FileNotFoundException e) {
            AppLogger.Logger.error(e, "Can't save file, path: %s", file.getAbsolutePath());
            return false;
        } catch (IOException e) {
            AppLogger.Logger.error(e, "Can't save file, path: %s", file.getAbsolutePath());
            return false;
        } finally {
            // This second close runs only after an exception left the sink open before the close
            // inside the try.
            if (sink != null) {
                try {
                    sink.close();
                } catch (IOException e) {
                    AppLogger.Logger.error(e, "Can't close file after saving file, path: %s", file.getAbsolutePath());
                }
            }
        }
    }

    public static boolean saveResponseBody(ResponseBody body, File file) {
        // The temporary file sits in the target's folder, named with a tmp$ prefix, e.g.
        // tmp$model.rvt for model.rvt. Keeping it in the same directory lets the rename below move
        // it into place.
        File tempFile = new File(file.getParentFile(), "tmp$" + file.getName());

        BufferedSource source = body.source();
        // we use temp file in case IOException will be thrown
        BufferedSink sink = null;
        try {
            sink = Okio.buffer(Okio.sink(tempFile));
            sink.writeAll(source);
        } catch (IOException e) {
            // A write failure escapes as IllegalStateException rather than a false return, so
            // callers never see false from this method.
            throw new IllegalStateException(e);
        } finally {
            try {
                if (sink != null) sink.close();
            } catch (IOException e) {
                AppLogger.Logger.error(e, "Can't close file after saving file, path: %s", tempFile.getAbsolutePath());
            }
            // The response body is closed on every path, after the sink.
            body.close();
        }
        // then move the temp file to the original file
        tempFile.renameTo(file);
        return true;
    }

    public static boolean writeFileText(File file, String data) {
        // data must not be null. It is encoded as UTF-8 and then written by writeFileBytes.
        return writeFileBytes(file, data.getBytes(Charset.forName("UTF-8")));
    }

    @CheckResult
    public static FileEntity withBubbleGuid(FileEntity input, String bubbleGuid) {
        return input.toBuilder().setCurrentVersion(input.currentVersion().toBuilder().setBubbleGuid(bubbleGuid).build()).build();
    }
}
