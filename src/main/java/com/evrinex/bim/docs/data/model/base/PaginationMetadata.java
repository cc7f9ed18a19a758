/*
 * Holds pagination metadata: an optional record count and an optional page. It can be built from a
 * database cursor, from a builder, or by Gson through typeAdapter.
 */
package com.evrinex.bim.docs.data.model.base;

import android.database.Cursor;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.gabrielittner.auto.value.cursor.ColumnName;

public abstract class PaginationMetadata {

    /**
     * Read from the record_count column. BaseResponse prefers this count and falls back to
     * page().total() when it is null.
     */
    @Nullable
    @ColumnName("record_count")
    public abstract Integer recordCount();

    @Nullable
    public abstract PaginationPage page();

    public static PaginationMetadata create(Cursor cursor) {
        return $AutoValue_PaginationMetadata.createFromCursor(cursor);
    }

    public static Builder builder() {
        return new $$AutoValue_PaginationMetadata.Builder();
    }

    public static TypeAdapter<PaginationMetadata> typeAdapter(Gson gson) {
        return new AutoValue_PaginationMetadata.GsonTypeAdapter(gson);
    }

    public abstract static class Builder {
        public abstract Builder setRecordCount(Integer recordCount);

        public abstract Builder setPage(PaginationPage page);

        public abstract PaginationMetadata build();
    }
}
