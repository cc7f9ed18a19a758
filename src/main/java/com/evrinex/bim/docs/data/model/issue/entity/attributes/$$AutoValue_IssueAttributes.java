/*
 * Turns an IssueAttributes value into a ContentValues row. The constructor forwards its 24
 * arguments unchanged to the superclass. toContentValues reads them back through their accessors
 * and puts the 20 scalar fields directly under snake_case keys. It hands the pushpin attributes,
 * the two permission lists and the sheet metadata to column adapters, which write into the same
 * ContentValues. These key names are the same ones BribeRiaAttributes uses for the same fields.
 */
package com.evrinex.bim.docs.data.model.issue.entity.attributes;

import android.content.ContentValues;

import com.evrinex.bim.docs.data.model.adapters.StringListAdapter;
import com.evrinex.bim.docs.data.model.issue.adapter.PushpinAttributesAdapter;
import com.evrinex.bim.docs.data.model.issue.adapter.SheetMetadataColumnAdapter;
import com.evrinex.bim.docs.data.model.issue.common.SheetMetadata;

import java.util.List;

abstract class $$AutoValue_IssueAttributes extends $$$AutoValue_IssueAttributes {
    /**
     * The arguments are positional and must match the superclass constructor's order exactly.
     * Several are adjacent Strings, so a swap would compile and store values in the wrong fields.
     */
    $$AutoValue_IssueAttributes(
            final String createdAt,
            final String syncedAt,
            final String updatedAt,
            final Integer closeVersion,
            final String closedAt,
            final String closedBy,
            final String createdBy,
            final Integer startingVersion,
            final String title,
            final String description,
            final String locationDescription,
            final String targetUrn,
            final String dueDate,
            final String identifier,
            final String status,
            final String assignedTo,
            final String assignedToType,
            final String answer,
            final String answeredAt,
            final String answeredBy,
            final PushpinAttributes pushpinAttributes,
            final List<String> permittedAttributesRaw,
            final List<String> permittedStatusesRaw,
            final SheetMetadata sheetMetadata
    ) {
        super(
                createdAt,
                syncedAt,
                updatedAt,
                closeVersion,
                closedAt,
                closedBy,
                createdBy,
                startingVersion,
                title,
                description,
                locationDescription,
                targetUrn,
                dueDate,
                identifier,
                status,
                assignedTo,
                assignedToType,
                answer,
                answeredAt,
                answeredBy,
                pushpinAttributes,
                permittedAttributesRaw,
                permittedStatusesRaw,
                sheetMetadata
        );
    }

    /**
     * Returns a new ContentValues on every call. A null accessor value is kept as a null entry, so
     * an update clears that column rather than leaving it untouched.
     */
    @Override
    public ContentValues toContentValues() {
        // 24 is the initial capacity, one slot per field. ContentValues grows if more keys end up
        // being written.
        final ContentValues cv = new ContentValues(24);

        // The adapters are created per call and used only inside this method.
        final PushpinAttributesAdapter pushpinAttributesAdapter = new PushpinAttributesAdapter();
        final StringListAdapter stringListAdapter = new StringListAdapter();
        final SheetMetadataColumnAdapter sheetMetadataAdapter = new SheetMetadataColumnAdapter();

        cv.put("created_at", this.createdAt());
        cv.put("synced_at", this.syncedAt());
        cv.put("updated_at", this.updatedAt());
        // closeVersion and startingVersion are Integer, so put(String, Integer) stores a missing
        // version as null rather than 0.
        cv.put("close_version", this.closeVersion());
        cv.put("closed_at", this.closedAt());
        cv.put("closed_by", this.closedBy());
        cv.put("created_by", this.createdBy());
        cv.put("starting_version", this.startingVersion());
        cv.put("title", this.title());
        cv.put("description", this.description());
        cv.put("location_description", this.locationDescription());
        cv.put("target_urn", this.targetUrn());
        cv.put("due_date", this.dueDate());
        cv.put("identifier", this.identifier());
        cv.put("status", this.status());
        cv.put("assigned_to", this.assignedTo());
        cv.put("assigned_to_type", this.assignedToType());
        cv.put("answer", this.answer());
        cv.put("answered_at", this.answeredAt());
        cv.put("answered_by", this.answeredBy());

        // The camelCase key "pushpinAttributes" is passed unchanged to the adapter. Any reader of
        // this row must use that exact spelling.
        pushpinAttributesAdapter.toContentValues(cv, "pushpinAttributes", this.pushpinAttributes());
        // Both permission lists share one StringListAdapter, so they are encoded the same way
        // under separate keys.
        stringListAdapter.toContentValues(cv, "permitted_attributes", this.permittedAttributesRaw());
        stringListAdapter.toContentValues(cv, "permitted_statuses", this.permittedStatusesRaw());
        sheetMetadataAdapter.toContentValues(cv, "sheet_metadata", this.sheetMetadata());

        return cv;
    }
}
