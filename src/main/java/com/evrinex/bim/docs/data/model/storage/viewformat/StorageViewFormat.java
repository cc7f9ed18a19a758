/*
 * Pairs each storage layout style with its saved string key, its document and folder row layouts,
 * a title, and a base number used to build adapter view types. findByValue turns a saved key back
 * into a style, while getItemViewType and getEntityType convert between an entity type and a
 * combined view-type code in both directions.
 */
package com.evrinex.bim.docs.data.model.storage.viewformat;

import logging.Logger;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.evrinex.bim.docs.data.model.storage.StorageAdapterItem;

import app.res.LayoutIds;
import app.res.ResourceIds2;

/** Possible Storage layout styles */
public enum StorageViewFormat {
    /**
     * Layouts are passed document first, then folder, matching the constructor's parameter order;
     * swapping them would show folder rows with document layouts.
     */
    LIST("list", LayoutIds.storage_list_document_item, LayoutIds.storage_list_folder_item, 0,
            ResourceIds2.storage_view_format_list_title),
    GRID("grid", LayoutIds.storage_grid_document_item, LayoutIds.storage_grid_folder_item, 1,
            ResourceIds2.storage_view_format_grid_title);

    /**
     * Separates the view-type ranges of the two formats; codes stay distinct only while every
     * entity id() is between 0 and 99.
     */
    private static final int MULTIPLICATION_CONSTANT = 100;

    final String value;
    final int itemViewType;
    @LayoutRes final int folderLayoutRes;
    @LayoutRes final int documentLayoutRes;
    @StringRes final int titleRes;

    StorageViewFormat(
            String value,
            @LayoutRes int documentLayoutRes,
            @LayoutRes int folderLayoutRes,
            int itemViewType,
            @StringRes int titleRes) {
        this.value = value;
        this.documentLayoutRes = documentLayoutRes;
        this.folderLayoutRes = folderLayoutRes;
        this.itemViewType = itemViewType;
        this.titleRes = titleRes;
    }

    public static StorageViewFormat findByValue(String value) {
        return findByValue(value, GRID);
    }

    public static StorageViewFormat findByValue(
            String value, @NonNull StorageViewFormat defaultValue) {
        for (StorageViewFormat format : StorageViewFormat.values()) {
            // Matching is exact and case sensitive, and a null value never matches, so both cases
            // log and fall through to the default.
            if (format.value.equals(value)) {
                return format;
            }
        }

        Logger.log("No such Layout as %s, returning Default Value %s", value, defaultValue.getValue());
        return defaultValue;
    }

    @LayoutRes
    public int getDocumentLayoutRes() {
        return documentLayoutRes;
    }

    public StorageAdapterItem.StorageEntityType getEntityType(int itemViewType) {
        // Reverses getItemViewType: for GRID, with base 1, a code of 102 gives 102 - 100 = 2, the
        // id passed to findById.
        return StorageAdapterItem.StorageEntityType.findById(itemViewType - this.itemViewType * MULTIPLICATION_CONSTANT);
    }

    @LayoutRes
    public int getFolderLayoutRes() {
        return folderLayoutRes;
    }

    public int getItemViewType(StorageAdapterItem.StorageEntityType type) {
        return itemViewType * MULTIPLICATION_CONSTANT + type.id();
    }

    @StringRes
    public int getTitleRes() {
        return titleRes;
    }

    public String getValue() {
        return value;
    }
}
