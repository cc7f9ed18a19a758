/*
 * Header row for one section of a storage list, keyed only by its entity kind. It has no title
 * text, so compareTo ranks headers against each other by title resource id. Its sort order sits
 * one below its section's items, so it lands just above them.
 */
package com.evrinex.bim.docs.data.model.storage;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import logging.Logger;

public class StorageTitleItem extends StorageAdapterItem {

    private StorageEntityType mStorageEntityType;

    public StorageTitleItem(StorageEntityType storageEntityType) {
        mStorageEntityType = storageEntityType;
    }

    @Override
    public boolean equals(Object object) {
        // Headers are equal when their kinds match, so two headers of one kind compare as 0.
        return object != null
                && object instanceof StorageTitleItem
                && storageEntityType().equals(((StorageTitleItem) object).storageEntityType());
    }

    @Override
    public int hashCode() {
        return mStorageEntityType.hashCode();
    }

    @Override
    public StorageEntityType storageEntityType() {
        return mStorageEntityType;
    }

    @NonNull
    @Override
    public String id() {
        // Every header returns this same constant, so the id never separates two headers.
        return "Dummy_StorageTitleItem_Id";
    }

    @StringRes
    @Override
    public Integer titleResId() {
        return mStorageEntityType.titleResId();
    }

    @Nullable
    @Override
    public StorageSortType storageSortType() {
        return null;
    }

    @Nullable
    @Override
    public String title() {
        return null;
    }

    @Override
    public int sortOrderValue() {
        int sortOrderTitle;
        switch (mStorageEntityType) {
            case FOLDERS_TITLE:
                sortOrderTitle = FolderEntity.FOLDER_ENTITY_SORT_ORDER;
                break;
            case DOCUMENTS_TITLE:
                sortOrderTitle = FileEntity.DOCUMENT_ENTITY_SORT_ORDER;
                break;
            case FILES_TITLE:
                sortOrderTitle = FileEntity.FILE_ENTITY_SORT_ORDER;
                break;
            default:
                // Kinds other than the three header kinds sort after everything else.
                Logger.e("Unsupported sort order for storage title");
                return Integer.MAX_VALUE;
        }
        // Titles sort just before the items of their section
        return sortOrderTitle - 1;
    }
}
