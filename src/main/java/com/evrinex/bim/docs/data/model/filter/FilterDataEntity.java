/*
 * Describes one saved filter row in the document_filters table: a filter list type id, a filter
 * type id, and an optional value and urn. Creation, JSON conversion and ContentValues output all
 * go to the AutoValue_FilterDataEntity class chain, which enforces non-null ids and reads and
 * writes the column names annotated here. getFilterListType and getFilterType turn the stored id
 * strings back into enums through each enum's getByValue.
 */
package com.evrinex.bim.docs.data.model.filter;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.DbEntity;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.gabrielittner.auto.value.cursor.ColumnName;

/**
 * Class that contains data of filter types for filter screen in BIM.
 */
public abstract class FilterDataEntity implements DbEntity, Parcelable {

    @Override
    public String tableName() {
        return "document_filters";
    }

    @ColumnName("filter_list_type_id")
    public abstract String listTypeId();

    @ColumnName("filter_type_id")
    public abstract String typeId();

    @ColumnName("filter_type_value")
    @Nullable
    public abstract String value();

    @ColumnName("urn")
    @Nullable
    public abstract String urn();


    public FilterListType getFilterListType() {
        return FilterListType.getByValue(listTypeId());
    }

    public FilterType getFilterType() {
        return FilterType.getByValue(typeId());
    }

    // Instance Creation
    public static FilterDataEntity create(Cursor c) {
        return $$$AutoValue_FilterDataEntity.createFromCursor(c);
    }

    /**
     * Both ids must be non-null or the constructor throws NullPointerException; value and urn
     * accept null.
     */
    public static FilterDataEntity create(
                                          String listTypeId,
                                          String typeId,
                                          String value,
                                          String urn
    ) {
        return new AutoValue_FilterDataEntity(listTypeId,
                typeId,
                value,
                urn
        );
    }

    /**
     * Get {@link FilterDataEntity} as {@link ContentValues}.
     */
    @Override
    public abstract ContentValues toContentValues();

    public static TypeAdapter<FilterDataEntity> typeAdapter(Gson gson) {
        return new $AutoValue_FilterDataEntity.GsonTypeAdapter(gson);
    }
}
