/*
 * Value type for a sheet's GUID, name and 3D flag, each of which may be null. Values are made with
 * create, the Builder, or a Cursor. JSON goes through the adapter from typeAdapter, and Parcel
 * support comes from AutoValue_SheetMetadata.
 */
package com.evrinex.bim.docs.data.model.issue.common;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class SheetMetadata implements Parcelable {

    @Nullable
    public abstract String sheetGuid();

    @Nullable
    public abstract String sheetName();

    @Nullable
    public abstract Boolean is3D();

    public abstract ContentValues toContentValues();

    public static Builder builder() {
        return new $$$$AutoValue_SheetMetadata.Builder();
    }

    /**
     * The primitive is3D is boxed on the way in, so values from this method always have a non-null
     * is3D; the Builder's setIs3D takes a nullable Boolean instead.
     */
    public static SheetMetadata create(
            @Nullable String sheetGuid,
            @Nullable String sheetName,
            boolean is3D) {
        return new AutoValue_SheetMetadata(sheetGuid, sheetName, is3D);
    }

    public static TypeAdapter<SheetMetadata> typeAdapter(final Gson gson) {
        return new $AutoValue_SheetMetadata.GsonTypeAdapter(gson);
    }

    public abstract static class Builder {
        public abstract Builder setSheetGuid(@Nullable String sheetGuid);
        public abstract Builder setSheetName(@Nullable String sheetName);
        public abstract Builder setIs3D(@Nullable Boolean is3D);
        public abstract SheetMetadata build();
    }

    public static SheetMetadata create(Cursor cursor) {
        return $$$AutoValue_SheetMetadata.createFromCursor(cursor);
    }
}
