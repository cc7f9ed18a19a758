/*
 * Flattens MarkupAttributes into Android ContentValues for SQLite storage. Plain fields go in
 * through put under snake_case keys. createdByName, resourceUrns, markupMetadata, tags and
 * permittedStatuses are handed to column adapters that write into the same values object. Some
 * column keys differ from the JSON keys used by the Gson adapter: JSON createdByName,
 * resource_urns and deletionStatus are stored here as created_by_name, resourceUrns and
 * extra_deletion_status.
 */
package com.evrinex.bim.docs.data.model.markup;

import android.content.ContentValues;

import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;
import com.evrinex.bim.docs.data.model.adapters.JsonElementStringWrapperColumnAdapter;
import com.evrinex.bim.docs.data.model.adapters.NoWriteStringColumnAdapter;
import com.evrinex.bim.docs.data.model.adapters.StringListAdapter;
import com.evrinex.bim.docs.data.model.markup.adapters.MarkupTagsAdapter;
import com.evrinex.bim.docs.data.model.markup.adapters.ResourceUrnsAdapter;

import java.util.List;

abstract class $$AutoValue_MarkupAttributes extends $$$AutoValue_MarkupAttributes {

    $$AutoValue_MarkupAttributes(final String createdAt, final String syncedAt, final String updatedAt, final String createdBy, final String createdByName, final String description, final String targetUrn, final String targetUrnPage, final String collectionUrn, final ResourceUrns resourceUrns, final Integer startingVersion, final Integer closeVersion, final String closedAt, final String closedBy, final JsonElementStringWrapper markupMetadata, final String sheetGuid, final String sheetName, final MarkupTags tags, final Boolean closable, final String status,
final List<String> permittedStatuses, final String deletionStatus) {
        // All 22 attributes are passed up in a fixed order. A new field has to take the same
        // position in every constructor of the chain and also be added to toContentValues.
        super(createdAt,syncedAt, updatedAt, createdBy, createdByName, description, targetUrn, targetUrnPage, collectionUrn, resourceUrns, startingVersion, closeVersion, closedAt, closedBy, markupMetadata, sheetGuid, sheetName, tags, closable, status, permittedStatuses, deletionStatus);
    }

    /**
     * map a {@link MarkupAttributes} to {@link ContentValues} for SQL*Lite purpose
     *
     * @return a generated {@link ContentValues}
     */
    @Override
    public ContentValues toContentValues() {
        // The capacity of 22 matches the number of keys put below. It is only a sizing hint, so
        // extra keys from the adapters would still fit.
        final ContentValues values = new ContentValues(22);
        NoWriteStringColumnAdapter adapter = new NoWriteStringColumnAdapter();

        ResourceUrnsAdapter resourceUrnsAdapter = new ResourceUrnsAdapter();
        JsonElementStringWrapperColumnAdapter markupsMetadata = new JsonElementStringWrapperColumnAdapter();
        MarkupTagsAdapter markupTagsAdapter = new MarkupTagsAdapter();
        StringListAdapter stringListAdapter = new StringListAdapter();

        values.put("created_at", createdAt());
        values.put("synced_at", syncedAt());
        values.put("updated_at", updatedAt());
        values.put("created_by", createdBy());
        // createdByName goes through NoWriteStringColumnAdapter rather than put, so that adapter
        // decides how, or whether, the value is stored.
        adapter.toContentValues(values, "created_by_name", createdByName());
        values.put("description", description());
        values.put("target_urn", targetUrn());
        values.put("target_urn_page", targetUrnPage());
        values.put("collection_urn", collectionUrn());
        // The key is camelCase "resourceUrns", unlike the snake_case keys around it; readers of
        // this table must use the same spelling.
        resourceUrnsAdapter.toContentValues(values, "resourceUrns", resourceUrns());
        values.put("starting_version", startingVersion());
        values.put("close_version", closeVersion());
        values.put("closed_at", closedAt());
        values.put("closed_by", closedBy());
        // markupMetadata is a JsonElementStringWrapper, so its column form is left to
        // JsonElementStringWrapperColumnAdapter rather than to a direct put.
        markupsMetadata.toContentValues(values, "markup_metadata", markupMetadata());
        values.put("sheet_guid", sheetGuid());
        values.put("sheet_name", sheetName());
        markupTagsAdapter.toContentValues(values, "tags", tags());
        // closable is a boxed Boolean, so this uses the Boolean overload of put and keeps the
        // distinction between true, false and null.
        values.put("closable", closable());
        values.put("status", status());
        // A List cannot be put directly into ContentValues, so StringListAdapter writes it under
        // permitted_statuses.
        stringListAdapter.toContentValues(values, "permitted_statuses", permittedStatuses());
        // The extra_ prefix is shared with MarkupEntity's extra_tmp_local_id and extra_sync_status
        // columns.
        values.put("extra_deletion_status", deletionStatus());


        return values;
    }
}
