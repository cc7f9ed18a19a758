/*
 * Derives pagination answers for any response with optional PaginationMetadata: whether more
 * records remain, and the total record count. Both fall back from the metadata recordCount to
 * page.total.
 */
package com.evrinex.bim.docs.data.model.base;

import logging.Logger;

import androidx.annotation.Nullable;

public abstract class BaseResponse {

    @Nullable public abstract PaginationMetadata meta();

    /**
     * Returns true if the response has pagination parameters with
     * remaining records.
     */
    public boolean hasNextPage() {
        PaginationMetadata meta = meta();

        if (meta != null) {
            PaginationPage page = meta.page();
            Integer recordCount = meta.recordCount();

            if (page != null) {
                // For example, with total 45, offset 40 and limit 10, the check is 45 > 50, which
                // is false, so there is no next page.
                if (recordCount == null) {
                    recordCount = page.total();
                }

                if (recordCount != null) {
                    Integer limit = page.limit();
                    Integer offset = page.offset();

                    if (limit != null && offset != null) {
                        return recordCount > offset + limit;
                    }
                }
            }
        }

        // Reached only when some value is missing, so incomplete metadata is logged and reported
        // as having no next page.
        Logger.log("Missing pagination parameters, metadata: %s", meta);
        return false;
    }

    public int recordCount() {
        PaginationMetadata meta = meta();

        if (meta != null) {
            Integer recordCount = meta.recordCount();

            if (recordCount != null) {
                return recordCount;
            }

            PaginationPage page = meta.page();
            if (page != null) {
                Integer total = page.total();

                if (total != null) {
                    return total;
                }
            }
        }

        return 0;
    }
}
