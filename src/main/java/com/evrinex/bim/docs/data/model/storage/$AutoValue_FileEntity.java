/*
 * Maps a FileEntity to and from a flat JSON object. Its keys mix snake_case (urn, file_name,
 * parent_folder_urn), camelCase (syncStatus, projectId) and extra_-prefixed parent folder fields.
 * The outer abstract class only forwards twenty constructor arguments. The nested GsonTypeAdapter
 * fetches one delegate per property from its Gson instance when constructed and reuses them.
 * Writing emits properties in declaration order, dropping null ones except urn, latest_version and
 * current_version; reading takes keys in any order, skips unknown keys and JSON nulls, and builds
 * an AutoValue_FileEntity. current_version holds a nested object handled by the CurrentVersion
 * adapter that Gson supplies.
 */
package com.evrinex.bim.docs.data.model.storage;

import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Carries no state itself. The constructor hands all twenty properties to the superclass in the
 * order read also uses, so adding or moving a property means editing the parameter list, this
 * call, the adapter fields, write, read and the final constructor call together.
 */
abstract class $AutoValue_FileEntity extends $$AutoValue_FileEntity {
  $AutoValue_FileEntity(
      String urn,
      String fileName,
      String mimeType,
      Integer latestVersion,
      String folderUrn,
      String lastModifiedTime,
      String titleBlockImage,
      CurrentVersion currentVersion,
      String currentVersionUrn,
      SyncStatus syncStatus,
      Integer latestDownloadedVersion,
      Boolean isAecModelDataMissing,
      String projectId,
      Integer downloadedRevision,
      Integer syncProgress,
      Boolean isViewablesSynced,
      StorageAdapterItem.StorageSortType storageSortType,
      String parentFolderTypeRaw,
      String parentPermissionTypeRaw,
      String parentFolderViewOption) {
    super(
        urn,
        fileName,
        mimeType,
        latestVersion,
        folderUrn,
        lastModifiedTime,
        titleBlockImage,
        currentVersion,
        currentVersionUrn,
        syncStatus,
        latestDownloadedVersion,
        isAecModelDataMissing,
        projectId,
        downloadedRevision,
        syncProgress,
        isViewablesSynced,
        storageSortType,
        parentFolderTypeRaw,
        parentPermissionTypeRaw,
        parentFolderViewOption);
  }

  /**
   * Its only state is the delegate adapters set once in the constructor, so one instance can
   * encode and decode many files.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<FileEntity> {
    private final TypeAdapter<String> urnAdapter;
    private final TypeAdapter<String> fileNameAdapter;
    private final TypeAdapter<String> mimeTypeAdapter;
    private final TypeAdapter<Integer> latestVersionAdapter;
    private final TypeAdapter<String> folderUrnAdapter;
    private final TypeAdapter<String> lastModifiedTimeAdapter;
    private final TypeAdapter<String> titleBlockImageAdapter;
    private final TypeAdapter<CurrentVersion> currentVersionAdapter;
    private final TypeAdapter<String> currentVersionUrnAdapter;
    private final TypeAdapter<SyncStatus> syncStatusAdapter;
    private final TypeAdapter<Integer> latestDownloadedVersionAdapter;
    private final TypeAdapter<Boolean> isAecModelDataMissingAdapter;
    private final TypeAdapter<String> projectIdAdapter;
    private final TypeAdapter<Integer> downloadedRevisionAdapter;
    private final TypeAdapter<Integer> syncProgressAdapter;
    private final TypeAdapter<Boolean> isViewablesSyncedAdapter;
    private final TypeAdapter<StorageAdapterItem.StorageSortType> storageSortTypeAdapter;
    private final TypeAdapter<String> parentFolderTypeRawAdapter;
    private final TypeAdapter<String> parentPermissionTypeRawAdapter;
    private final TypeAdapter<String> parentFolderViewOptionAdapter;
    /**
     * Delegates come from the given Gson once, so any adapters it has registered for String,
     * Integer, Boolean, SyncStatus, CurrentVersion or StorageSortType are the ones used for every
     * later write and read.
     */
    public GsonTypeAdapter(Gson gson) {
      this.urnAdapter = gson.getAdapter(String.class);
      this.fileNameAdapter = gson.getAdapter(String.class);
      this.mimeTypeAdapter = gson.getAdapter(String.class);
      this.latestVersionAdapter = gson.getAdapter(Integer.class);
      this.folderUrnAdapter = gson.getAdapter(String.class);
      this.lastModifiedTimeAdapter = gson.getAdapter(String.class);
      this.titleBlockImageAdapter = gson.getAdapter(String.class);
      // Nested current_version objects go through whatever CurrentVersion adapter this Gson
      // resolves, rather than being parsed field by field here.
      this.currentVersionAdapter = gson.getAdapter(CurrentVersion.class);
      this.currentVersionUrnAdapter = gson.getAdapter(String.class);
      this.syncStatusAdapter = gson.getAdapter(SyncStatus.class);
      this.latestDownloadedVersionAdapter = gson.getAdapter(Integer.class);
      this.isAecModelDataMissingAdapter = gson.getAdapter(Boolean.class);
      this.projectIdAdapter = gson.getAdapter(String.class);
      this.downloadedRevisionAdapter = gson.getAdapter(Integer.class);
      this.syncProgressAdapter = gson.getAdapter(Integer.class);
      this.isViewablesSyncedAdapter = gson.getAdapter(Boolean.class);
      this.storageSortTypeAdapter = gson.getAdapter(StorageAdapterItem.StorageSortType.class);
      this.parentFolderTypeRawAdapter = gson.getAdapter(String.class);
      this.parentPermissionTypeRawAdapter = gson.getAdapter(String.class);
      this.parentFolderViewOptionAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, FileEntity object) throws IOException {
      // Three properties, urn, latest_version and current_version, are written on every call, and
      // the other seventeen appear only when non-null. For example, a file with only urn "u",
      // latestVersion 2 and a currentVersion yields just those three keys.
      jsonWriter.beginObject();
      jsonWriter.name("urn");
      // A null urn is still passed to the String adapter rather than dropped, and the same holds
      // for latest_version and current_version below.
      urnAdapter.write(jsonWriter, object.urn());
      if (object.fileName() != null) {
        jsonWriter.name("file_name");
        fileNameAdapter.write(jsonWriter, object.fileName());
      }
      if (object.mimeType() != null) {
        jsonWriter.name("mime_type");
        mimeTypeAdapter.write(jsonWriter, object.mimeType());
      }
      jsonWriter.name("latest_version");
      latestVersionAdapter.write(jsonWriter, object.latestVersion());
      // The folderUrn property is stored under parent_folder_urn, and read maps that key back, so
      // the two must change together.
      if (object.folderUrn() != null) {
        jsonWriter.name("parent_folder_urn");
        folderUrnAdapter.write(jsonWriter, object.folderUrn());
      }
      if (object.lastModifiedTime() != null) {
        jsonWriter.name("last_modified_time");
        lastModifiedTimeAdapter.write(jsonWriter, object.lastModifiedTime());
      }
      if (object.titleBlockImage() != null) {
        jsonWriter.name("title_block_image");
        titleBlockImageAdapter.write(jsonWriter, object.titleBlockImage());
      }
      jsonWriter.name("current_version");
      currentVersionAdapter.write(jsonWriter, object.currentVersion());
      if (object.currentVersionUrn() != null) {
        jsonWriter.name("current_version_urn");
        currentVersionUrnAdapter.write(jsonWriter, object.currentVersionUrn());
      }
      if (object.syncStatus() != null) {
        // The next eight keys are camelCase copies of their property names, unlike the snake_case
        // keys before them and the extra_ keys after.
        jsonWriter.name("syncStatus");
        syncStatusAdapter.write(jsonWriter, object.syncStatus());
      }
      if (object.latestDownloadedVersion() != null) {
        jsonWriter.name("latestDownloadedVersion");
        latestDownloadedVersionAdapter.write(jsonWriter, object.latestDownloadedVersion());
      }
      if (object.isAecModelDataMissing() != null) {
        jsonWriter.name("isAecModelDataMissing");
        isAecModelDataMissingAdapter.write(jsonWriter, object.isAecModelDataMissing());
      }
      if (object.projectId() != null) {
        jsonWriter.name("projectId");
        projectIdAdapter.write(jsonWriter, object.projectId());
      }
      if (object.downloadedRevision() != null) {
        jsonWriter.name("downloadedRevision");
        downloadedRevisionAdapter.write(jsonWriter, object.downloadedRevision());
      }
      if (object.syncProgress() != null) {
        jsonWriter.name("syncProgress");
        syncProgressAdapter.write(jsonWriter, object.syncProgress());
      }
      if (object.isViewablesSynced() != null) {
        jsonWriter.name("isViewablesSynced");
        isViewablesSyncedAdapter.write(jsonWriter, object.isViewablesSynced());
      }
      if (object.storageSortType() != null) {
        jsonWriter.name("storageSortType");
        storageSortTypeAdapter.write(jsonWriter, object.storageSortType());
      }
      if (object.parentFolderTypeRaw() != null) {
        // The three parent folder properties go under extra_-prefixed keys, and their String
        // values are written as they are.
        jsonWriter.name("extra_parent_folder_type");
        parentFolderTypeRawAdapter.write(jsonWriter, object.parentFolderTypeRaw());
      }
      if (object.parentPermissionTypeRaw() != null) {
        jsonWriter.name("extra_parent_permission_type");
        parentPermissionTypeRawAdapter.write(jsonWriter, object.parentPermissionTypeRaw());
      }
      if (object.parentFolderViewOption() != null) {
        jsonWriter.name("extra_parent_folder_view_option");
        parentFolderViewOptionAdapter.write(jsonWriter, object.parentFolderViewOption());
      }
      jsonWriter.endObject();
    }

    @Override
    public FileEntity read(JsonReader jsonReader) throws IOException {
      // The reader must be at the start of a JSON object. All twenty locals begin as null, so any
      // property whose key is absent, null-valued or unknown ends up null in the returned entity.
      jsonReader.beginObject();
      String urn = null;
      String fileName = null;
      String mimeType = null;
      Integer latestVersion = null;
      String folderUrn = null;
      String lastModifiedTime = null;
      String titleBlockImage = null;
      CurrentVersion currentVersion = null;
      String currentVersionUrn = null;
      SyncStatus syncStatus = null;
      Integer latestDownloadedVersion = null;
      Boolean isAecModelDataMissing = null;
      String projectId = null;
      Integer downloadedRevision = null;
      Integer syncProgress = null;
      Boolean isViewablesSynced = null;
      StorageAdapterItem.StorageSortType storageSortType = null;
      String parentFolderTypeRaw = null;
      String parentPermissionTypeRaw = null;
      String parentFolderViewOption = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is consumed here and never reaches a delegate, so
        // {"urn":null,"syncProgress":40} gives urn null and syncProgress 40.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        // Keys match exactly and case-sensitively, and a repeated key overwrites the earlier
        // value, so the last occurrence wins.
        switch (_name) {
          case "urn": {
            urn = urnAdapter.read(jsonReader);
            break;
          }
          case "file_name": {
            fileName = fileNameAdapter.read(jsonReader);
            break;
          }
          case "mime_type": {
            mimeType = mimeTypeAdapter.read(jsonReader);
            break;
          }
          case "latest_version": {
            latestVersion = latestVersionAdapter.read(jsonReader);
            break;
          }
          case "parent_folder_urn": {
            folderUrn = folderUrnAdapter.read(jsonReader);
            break;
          }
          case "last_modified_time": {
            lastModifiedTime = lastModifiedTimeAdapter.read(jsonReader);
            break;
          }
          case "title_block_image": {
            titleBlockImage = titleBlockImageAdapter.read(jsonReader);
            break;
          }
          case "current_version": {
            // Reads the whole nested object through the CurrentVersion delegate, which leaves the
            // reader at the next key of this object.
            currentVersion = currentVersionAdapter.read(jsonReader);
            break;
          }
          case "current_version_urn": {
            currentVersionUrn = currentVersionUrnAdapter.read(jsonReader);
            break;
          }
          case "syncStatus": {
            syncStatus = syncStatusAdapter.read(jsonReader);
            break;
          }
          case "latestDownloadedVersion": {
            latestDownloadedVersion = latestDownloadedVersionAdapter.read(jsonReader);
            break;
          }
          case "isAecModelDataMissing": {
            isAecModelDataMissing = isAecModelDataMissingAdapter.read(jsonReader);
            break;
          }
          case "projectId": {
            projectId = projectIdAdapter.read(jsonReader);
            break;
          }
          case "downloadedRevision": {
            downloadedRevision = downloadedRevisionAdapter.read(jsonReader);
            break;
          }
          case "syncProgress": {
            syncProgress = syncProgressAdapter.read(jsonReader);
            break;
          }
          case "isViewablesSynced": {
            isViewablesSynced = isViewablesSyncedAdapter.read(jsonReader);
            break;
          }
          case "storageSortType": {
            // Enum text is decoded by the StorageSortType adapter from Gson, so how an
            // unrecognised constant is handled depends on that adapter.
            storageSortType = storageSortTypeAdapter.read(jsonReader);
            break;
          }
          case "extra_parent_folder_type": {
            parentFolderTypeRaw = parentFolderTypeRawAdapter.read(jsonReader);
            break;
          }
          case "extra_parent_permission_type": {
            parentPermissionTypeRaw = parentPermissionTypeRawAdapter.read(jsonReader);
            break;
          }
          case "extra_parent_folder_view_option": {
            parentFolderViewOption = parentFolderViewOptionAdapter.read(jsonReader);
            break;
          }
          default: {
            // Skips the entire value of an unrecognised key, nested arrays or objects included,
            // keeping the reader in step with the keys.
            jsonReader.skipValue();
          }
        }
      }
      // Consuming the closing brace leaves the caller after this object; the entity is then built
      // from the collected locals in constructor order.
      jsonReader.endObject();
      return new AutoValue_FileEntity(
          urn,
          fileName,
          mimeType,
          latestVersion,
          folderUrn,
          lastModifiedTime,
          titleBlockImage,
          currentVersion,
          currentVersionUrn,
          syncStatus,
          latestDownloadedVersion,
          isAecModelDataMissing,
          projectId,
          downloadedRevision,
          syncProgress,
          isViewablesSynced,
          storageSortType,
          parentFolderTypeRaw,
          parentPermissionTypeRaw,
          parentFolderViewOption);
    }
  }
}
