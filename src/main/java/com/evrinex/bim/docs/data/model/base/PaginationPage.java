/*
 * Describes one page of results by limit, offset and two totals, and can be created from a cursor,
 * a builder or Gson. hasMorePages turns these optional values into a yes or no.
 */
package com.evrinex.bim.docs.data.model.base;

import android.database.Cursor;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class PaginationPage {

    @Nullable public abstract Integer limit();

    @Nullable public abstract Integer offset();

    @Nullable public abstract Integer total();

    @Nullable public abstract Integer totalResults();

    public static PaginationPage create(Cursor cursor) {
        return $AutoValue_PaginationPage.createFromCursor(cursor);
    }

    public static Builder builder() {
        return new $$AutoValue_PaginationPage.Builder();
    }

    public static TypeAdapter<PaginationPage> typeAdapter(Gson gson) {
        return new AutoValue_PaginationPage.GsonTypeAdapter(gson);
    }

    /**
     * There are more pages while offset plus limit is below the result
     * count, taken from totalResults, else from total, else 0.
     */
    public boolean hasMorePages() {
        Integer resultCount = totalResults();
        Integer totalCount  = total();
        Integer offset      = offset();
        Integer limit       = limit();

        int count;
        // totalResults takes precedence over total. With neither set, count is 0, so the check
        // fails for any non-negative offset and limit.
        if (resultCount != null) {
            count = resultCount;
        } else if (totalCount != null) {
            count = totalCount;
        } else {
            count = 0;
        }

        // A null offset or limit gives false. For example, offset 20, limit 10 and totalResults 35
        // give 30 < 35, which is true; if offset plus limit equals count, the result is false.
        return offset != null && limit != null
                && (offset + limit < count);
    }

    public abstract static class Builder {
        public abstract Builder setLimit(Integer limit);

        public abstract Builder setOffset(Integer offset);

        public abstract Builder setTotal(Integer total);

        public abstract Builder setTotalResults(Integer totalResults);

        public abstract PaginationPage build();
    }
}
