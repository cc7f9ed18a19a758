/*
 * Abstract base for rows of a storage list, plus two enums: entity kinds and sort options.
 * Subclasses supply the kind, sort order, id, title text or title resource and a sort type. The
 * other getters default to an undated, not downloadable, unsynced item. compareTo orders rows by
 * sortOrderValue, then by natural title order or newest date according to this item's own sort
 * type. It falls back to title resource ids when a title is missing, and finally to the id. Both
 * enums map unknown input to a logged default instead of null.
 */
package com.evrinex.bim.docs.data.model.storage;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;

import logging.Logger;

import app.res.ResourceIds2;

import app.util.AppUtils;

public abstract class StorageAdapterItem implements Comparable<StorageAdapterItem> {

    /**
     * The numeric id is the key findById matches and does not follow declaration order, so
     * LOCAL_DOCS has id 4 although it is declared last; a nonzero title resource marks the three
     * header kinds.
     */
    public enum StorageEntityType {
        FOLDER(0),
        DOCUMENT(1),
        REVIEW_DOCUMENT(2),
        SEED_FILE(3),
        FOLDERS_TITLE(10, ResourceIds2.p_common_folders),
        DOCUMENTS_TITLE(11, ResourceIds2.documents),
        FILES_TITLE(12, ResourceIds2.s_files),
        LOCAL_DOCS(4);

        private final int mId;

        @StringRes
        private final int mTitleResId;

        /**
         * Kinds built with only an id get title resource 0, so isTitle returns false for them.
         */
        StorageEntityType(int id) {
            this(id, 0);
        }

        StorageEntityType(int id, @StringRes int titleResId) {
            mId = id;
            mTitleResId = titleResId;
        }

        /**
         * Scans values() linearly; an unknown id is logged and yields SEED_FILE, never null, so
         * ids 5 and 13 both come back as SEED_FILE.
         */
        public static StorageEntityType findById(int id) {
            for (StorageEntityType storageEntityType : values()) {
                if (storageEntityType.mId == id) {
                    return storageEntityType;
                }
            }
            Logger.e("Invalid storage entity type id: %s requested, returning default SEED_FILE type", id);
            return SEED_FILE;
        }

        /**
         * toString is not overridden, so this is a case-sensitive match on the constant name;
         * "folder" or a null value falls through to the logged SEED_FILE default.
         */
        public static StorageEntityType findByValue(String value) {
            for (StorageEntityType storageEntityType : values()) {
                if (storageEntityType.toString().equals(value)) {
                    return storageEntityType;
                }
            }
            Logger.e("Invalid storage entity type value: %s requested, returning default SEED_FILE type", value);
            return SEED_FILE;
        }

        public int id() {
            return mId;
        }

        /**
         * @return {@code true} for file types (Documents, Review Documents and Seed Files)
         */
        public boolean isFile() {
            return DOCUMENT.equals(this) || REVIEW_DOCUMENT.equals(this) || SEED_FILE.equals(this);
        }

        /**
         * True only for FOLDERS_TITLE, DOCUMENTS_TITLE and FILES_TITLE, the kinds given a string
         * resource.
         */
        public boolean isTitle() {
            return mTitleResId != 0;
        }

        public int titleResId() {
            return mTitleResId;
        }
    }

    /**
     * Storage Entity type
     *
     * @return entity type
     */
    public abstract StorageEntityType storageEntityType();

    /**
     * For item sorting purposes
     *
     * @return sort order
     */
    public abstract int sortOrderValue();

    /**
     * @return Item's unique id
     */
    @NonNull
    public abstract String id();

    @Nullable
    public abstract StorageSortType storageSortType();

    @Nullable
    public abstract String title();

    @Nullable
    @StringRes
    public abstract Integer titleResId();

    public long lastModified() {
        return 0L;
    }

    public boolean isDownloadable() {
        return false;
    }

    public boolean isDownloadedLatestVersion() {
        return false;
    }

    /**
     * Goes through storageEntityType(), so a subclass returning null gets false.
     */
    public boolean isFolder() {
        return StorageEntityType.FOLDER.equals(storageEntityType());
    }

    public Integer syncProgress() {
        return 0;
    }

    public SyncStatus getSyncStatus() {
        return SyncStatus.NOT_SYNCED;
    }

    public boolean isSupportedStorageAdapterItem() {
        return false;
    }

    @Override
    public int compareTo(@NonNull StorageAdapterItem otherItem) {
        // A smaller sortOrderValue sorts first: orders 4 and 9 give -5, so this item precedes the
        // other.
        int orderDifference = sortOrderValue() - otherItem.sortOrderValue();
        if (orderDifference != 0) {
            return orderDifference;
        }
        // If items are equal => they are the same. There's no need to compare anything further.
        if (equals(otherItem)) {
            return 0;
        }
        // otherwise items are not the same. Return difference between Strings based on order of the IDs
        int itemIdCompared = id().compareTo(otherItem.id());
        String otherItemTitle = otherItem.title();
        String currentTitle = title();
        if (currentTitle != null && otherItemTitle != null) {
            int valueCompared;
            // Only this item's sort type is read; anything but NAME, including null, sorts by
            // date.
            if (storageSortType() == StorageSortType.NAME) {
                valueCompared = AppUtils.compareNatural(currentTitle, otherItemTitle);
            } else {
                // Arguments are swapped so newer items sort first: other at 200 and this at 100
                // give 1, placing this item after the other.
                valueCompared = Long.compare(otherItem.lastModified(), lastModified());
            }
            // If no difference by title or date, return id difference
            return (valueCompared != 0) ? valueCompared : itemIdCompared;
        } else {
            // Reached when either title is null, as for header rows, which carry a title resource
            // instead of text.
            Integer currentTitleResId = titleResId();
            Integer otherTitleResId = otherItem.titleResId();
            // If both items have title resources, compare the resource ids, then the item ids
            if (currentTitleResId != null && otherTitleResId != null) {
                int titleDiffer = Integer.compare(currentTitleResId, otherTitleResId);
                return (titleDiffer != 0) ? titleDiffer : itemIdCompared;
            }
            // Otherwise return id difference
            else {
                return itemIdCompared;
            }
        }
    }

    /**
     * Sort options, each with a lookup string and a display string resource.
     */
    public enum StorageSortType {
        NAME("name", ResourceIds2.str_name),
        LAST_MODIFIED("last_modified", ResourceIds2.common_last_modified);

        final String value;
        @StringRes
        int titleResId;

        StorageSortType(String value, @StringRes int titleResId) {
            this.value = value;
            this.titleResId = titleResId;
        }

        /**
         * Exact match on the lookup string; an unknown or null value is logged and gives
         * LAST_MODIFIED.
         */
        public static StorageSortType findByValue(String value) {
            for (StorageSortType storageSortType : values()) {
                if (storageSortType.value.equals(value)) {
                    return storageSortType;
                }
            }
            Logger.e("Invalid storage sort type id: %s requested, returning default Name type", value);
            return LAST_MODIFIED;
        }

        @StringRes
        public int getTitleResId() {
            return titleResId;
        }

        public String getValue() {
            return value;
        }
    }
}
