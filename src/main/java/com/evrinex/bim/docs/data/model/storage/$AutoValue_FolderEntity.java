/*
 * Converts folder records between JSON and FolderEntity values through a nested Gson TypeAdapter,
 * while the enclosing abstract class only forwards its eighteen constructor arguments to its
 * superclass. The adapter fetches one delegate adapter per property from the Gson instance when it
 * is built, then reuses them on every read and write. Reading walks the object key by key into
 * local variables and builds an AutoValue_FolderEntity at the end. Writing emits each property
 * under the same key names that the reader matches. Several keys differ from property names, such
 * as doc_type for docTypeRaw, extra_parent_permission_type for parentPermissionTypeRaw and
 * last_modified_timestamp for lastModified, so renaming one side alone breaks the round trip.
 */
package com.evrinex.bim.docs.data.model.storage;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

abstract class $AutoValue_FolderEntity extends $$AutoValue_FolderEntity {
    /**
     * Passes every value through unchanged and in the same order. The argument order must stay
     * aligned with the superclass constructor, because many neighbouring parameters share the
     * String type and a swap would still compile.
     */
    $AutoValue_FolderEntity(String urn, String parentUrn, String title, String
            docTypeRaw, String projectId, boolean deleted, boolean hasSubFolders, String
            folderTypeRaw, String permissionTypeRaw, String parentPermissionTypeRaw, boolean
            isRoot, long lastModified, String path, String viewOption, String syncStatus,
                              Integer fileSyncProgress, List<ParentFolder> parents,
                              StorageAdapterItem.StorageSortType storageSortType) {
        super(urn, parentUrn, title, docTypeRaw, projectId, deleted, hasSubFolders,
                folderTypeRaw, permissionTypeRaw, parentPermissionTypeRaw, isRoot,
                lastModified, path, viewOption, syncStatus, fileSyncProgress, parents,
                storageSortType);
    }

    /**
     * Reads and writes a FolderEntity as one flat JSON object. Each instance is tied to the Gson
     * passed in, so the adapters registered on that Gson decide how nested values such as the
     * parents list and the sort type are encoded.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<FolderEntity> {
        private final TypeAdapter<String> urnAdapter;
        private final TypeAdapter<String> parentUrnAdapter;
        private final TypeAdapter<String> titleAdapter;
        private final TypeAdapter<String> docTypeRawAdapter;
        private final TypeAdapter<String> projectIdAdapter;
        private final TypeAdapter<Boolean> deletedAdapter;
        private final TypeAdapter<Boolean> hasSubFoldersAdapter;
        private final TypeAdapter<String> folderTypeRawAdapter;
        private final TypeAdapter<String> permissionTypeRawAdapter;
        private final TypeAdapter<String> parentPermissionTypeRawAdapter;
        private final TypeAdapter<Boolean> isRootAdapter;
        private final TypeAdapter<Long> lastModifiedAdapter;
        private final TypeAdapter<String> pathAdapter;
        private final TypeAdapter<String> viewOptionAdapter;
        private final TypeAdapter<String> syncStatusAdapter;
        private final TypeAdapter<Integer> fileSyncProgressAdapter;
        private final TypeAdapter<List<ParentFolder>> parentsAdapter;
        private final TypeAdapter<StorageAdapterItem.StorageSortType> storageSortTypeAdapter;

        /**
         * Resolves every delegate once here, so read and write do no lookups per call; several
         * fields hold a String adapter, one for each property.
         */
        public GsonTypeAdapter(Gson gson) {
            this.urnAdapter = gson.getAdapter(String.class);
            this.parentUrnAdapter = gson.getAdapter(String.class);
            this.titleAdapter = gson.getAdapter(String.class);
            this.docTypeRawAdapter = gson.getAdapter(String.class);
            this.projectIdAdapter = gson.getAdapter(String.class);
            this.deletedAdapter = gson.getAdapter(Boolean.class);
            this.hasSubFoldersAdapter = gson.getAdapter(Boolean.class);
            this.folderTypeRawAdapter = gson.getAdapter(String.class);
            this.permissionTypeRawAdapter = gson.getAdapter(String.class);
            this.parentPermissionTypeRawAdapter = gson.getAdapter(String.class);
            this.isRootAdapter = gson.getAdapter(Boolean.class);
            this.lastModifiedAdapter = gson.getAdapter(Long.class);
            this.pathAdapter = gson.getAdapter(String.class);
            this.viewOptionAdapter = gson.getAdapter(String.class);
            this.syncStatusAdapter = gson.getAdapter(String.class);
            this.fileSyncProgressAdapter = gson.getAdapter(Integer.class);
            // The anonymous TypeToken subclass keeps the ParentFolder element type, which a plain
            // List.class lookup would lose to erasure, so each list entry is decoded by the
            // ParentFolder adapter.
            this.parentsAdapter = gson.getAdapter(new TypeToken<List<ParentFolder>>() {});
            this.storageSortTypeAdapter = gson.getAdapter(StorageAdapterItem.StorageSortType.class);
        }

        @Override
        public FolderEntity read(JsonReader jsonReader) throws IOException {
            // Expects an object here; beginObject throws if the current token is anything else,
            // such as an array or a bare null.
            jsonReader.beginObject();
            // Each local starts at the value a missing key should produce: null for references,
            // false for the three flags and 0 for lastModified. For example, an empty object {}
            // yields a folder with every string null and every flag false.
            String tempUrn = null;
            String tempParentUrn = null;
            String tempTitle = null;
            String tempDocTypeRaw = null;
            String tempProjectId = null;
            String tempFolderTypeRaw = null;
            String tempPermissionTypeRaw = null;
            String tempParentPermissionTypeRaw = null;
            long tempLastModified = 0;
            String tempPath = null;
            String tempViewOption = null;
            String tempSyncStatus = null;
            Integer tempFileSyncProgress = null;
            List<ParentFolder> tempParents = null;
            StorageAdapterItem.StorageSortType tempStorageSortType = null;
            boolean tempDeleted = false;
            boolean tempHasSubFolders = false;
            boolean tempIsRoot = false;
            // Keys may arrive in any order. A repeated key overwrites the earlier value, because
            // each case simply reassigns its local.
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // An explicit JSON null is consumed and ignored, leaving the default in place.
                // This also keeps null out of the Boolean and Long reads below, whose results are
                // unboxed into primitives. For example, "deleted": null leaves tempDeleted false.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (_name) {
                    case "urn":
                        tempUrn = this.urnAdapter.read(jsonReader);
                        break;
                    case "parent_urn":
                        tempParentUrn = this.parentUrnAdapter.read(jsonReader);
                        break;
                    case "title":
                        tempTitle = this.titleAdapter.read(jsonReader);
                        break;
                    case "doc_type":
                        tempDocTypeRaw = this.docTypeRawAdapter.read(jsonReader);
                        break;
                    case "project_id":
                        tempProjectId = this.projectIdAdapter.read(jsonReader);
                        break;
                    case "deleted":
                        tempDeleted = this.deletedAdapter.read(jsonReader);
                        break;
                    case "has_subfolders":
                        tempHasSubFolders = this.hasSubFoldersAdapter.read(jsonReader);
                        break;
                    case "folder_type":
                        tempFolderTypeRaw = this.folderTypeRawAdapter.read(jsonReader);
                        break;
                    case "permission_type":
                        tempPermissionTypeRaw = this.permissionTypeRawAdapter.read(jsonReader);
                        break;
                    case "extra_parent_permission_type":
                        tempParentPermissionTypeRaw =
                                this.parentPermissionTypeRawAdapter.read(jsonReader);
                        break;
                    case "is_root":
                        tempIsRoot = this.isRootAdapter.read(jsonReader);
                        break;
                    case "last_modified_timestamp":
                        tempLastModified = this.lastModifiedAdapter.read(jsonReader);
                        break;
                    case "path":
                        tempPath = this.pathAdapter.read(jsonReader);
                        break;
                    case "view_option":
                        tempViewOption = this.viewOptionAdapter.read(jsonReader);
                        break;
                    case "syncStatus":
                        tempSyncStatus = this.syncStatusAdapter.read(jsonReader);
                        break;
                    case "fileSyncProgress":
                        tempFileSyncProgress = this.fileSyncProgressAdapter.read(jsonReader);
                        break;
                    case "parents":
                        tempParents = this.parentsAdapter.read(jsonReader);
                        break;
                    case "storageSortType":
                        tempStorageSortType = this.storageSortTypeAdapter.read(jsonReader);
                        break;
                    // Unknown keys are skipped whole, including nested objects or arrays, so extra
                    // fields sent by the server don't fail parsing.
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            // endObject must follow the loop to consume the closing brace; without it, the
            // enclosing reader would be left in the middle of this object.
            jsonReader.endObject();
            // Arguments follow the constructor's order, not the order in which keys were read.
            return new AutoValue_FolderEntity(tempUrn, tempParentUrn, tempTitle,
                    tempDocTypeRaw, tempProjectId, tempDeleted, tempHasSubFolders,
                    tempFolderTypeRaw, tempPermissionTypeRaw,
                    tempParentPermissionTypeRaw, tempIsRoot, tempLastModified, tempPath,
                    tempViewOption, tempSyncStatus, tempFileSyncProgress, tempParents, tempStorageSortType);
        }

        @Override
        public void write(JsonWriter jsonWriter, FolderEntity object)
                throws IOException {
            jsonWriter.beginObject();
            // The urn key is always written, even when urn() is null. The optional strings below
            // are left out entirely when null.
            jsonWriter.name("urn");
            this.urnAdapter.write(jsonWriter, object.urn());
            if (object.parentUrn() != null) {
                jsonWriter.name("parent_urn");
                this.parentUrnAdapter.write(jsonWriter, object.parentUrn());
            }
            if (object.title() != null) {
                jsonWriter.name("title");
                this.titleAdapter.write(jsonWriter, object.title());
            }
            if (object.docTypeRaw() != null) {
                jsonWriter.name("doc_type");
                this.docTypeRawAdapter.write(jsonWriter, object.docTypeRaw());
            }
            if (object.projectId() != null) {
                jsonWriter.name("project_id");
                this.projectIdAdapter.write(jsonWriter, object.projectId());
            }
            // deleted and has_subfolders are always written, because they are primitive booleans
            // in the constructor and have no absent state.
            jsonWriter.name("deleted");
            this.deletedAdapter.write(jsonWriter, object.deleted());
            jsonWriter.name("has_subfolders");
            this.hasSubFoldersAdapter.write(jsonWriter, object.hasSubFolders());
            // folder_type is written with no null check, unlike permission_type and the other raw
            // strings around it.
            jsonWriter.name("folder_type");
            this.folderTypeRawAdapter.write(jsonWriter, object.folderTypeRaw());
            if (object.permissionTypeRaw() != null) {
                jsonWriter.name("permission_type");
                this.permissionTypeRawAdapter.write(jsonWriter, object.permissionTypeRaw());
            }
            if (object.parentPermissionTypeRaw() != null) {
                jsonWriter.name("extra_parent_permission_type");
                this.parentPermissionTypeRawAdapter.write(jsonWriter, object
                        .parentPermissionTypeRaw());
            }
            // is_root and last_modified_timestamp are always present; a folder read from JSON that
            // lacked them writes them back as false and 0.
            jsonWriter.name("is_root");
            this.isRootAdapter.write(jsonWriter, object.isRoot());
            jsonWriter.name("last_modified_timestamp");
            this.lastModifiedAdapter.write(jsonWriter, object.lastModified());
            // Every remaining property is dropped when null, and reading the output back restores
            // the same null through the reader's defaults.
            if (object.path() != null) {
                jsonWriter.name("path");
                this.pathAdapter.write(jsonWriter, object.path());
            }
            if (object.viewOption() != null) {
                jsonWriter.name("view_option");
                this.viewOptionAdapter.write(jsonWriter, object.viewOption());
            }
            if (object.syncStatus() != null) {
                jsonWriter.name("syncStatus");
                this.syncStatusAdapter.write(jsonWriter, object.syncStatus());
            }
            if (object.fileSyncProgress() != null) {
                jsonWriter.name("fileSyncProgress");
                this.fileSyncProgressAdapter.write(jsonWriter, object.fileSyncProgress());
            }
            if (object.parents() != null) {
                jsonWriter.name("parents");
                this.parentsAdapter.write(jsonWriter, object.parents());
            }
            // The sort type goes through the Gson enum adapter, and read relies on that same
            // adapter to map the written form back to a constant.
            if (object.storageSortType() != null) {
                jsonWriter.name("storageSortType");
                this.storageSortTypeAdapter.write(jsonWriter, object.storageSortType());
            }
            jsonWriter.endObject();
        }
    }
}
