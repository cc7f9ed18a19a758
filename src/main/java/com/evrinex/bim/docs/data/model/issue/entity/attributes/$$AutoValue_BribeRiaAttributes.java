/*
 * Turns a BribeRiaAttributes value into a ContentValues row for database writes. The constructor
 * only forwards its 35 arguments to the superclass, which holds them. toContentValues reads each
 * value back through its accessor and writes it under a snake_case column key. Plain strings,
 * integers and the Boolean go in through put. The pushpin attributes, the four string lists, the
 * sheet metadata and the custom attributes JSON are each handed to a column adapter that writes
 * into the same ContentValues.
 */
package com.evrinex.bim.docs.data.model.issue.entity.attributes;

import android.content.ContentValues;

import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;
import com.evrinex.bim.docs.data.model.adapters.JsonElementStringWrapperColumnAdapter;
import com.evrinex.bim.docs.data.model.adapters.StringListAdapter;
import com.evrinex.bim.docs.data.model.issue.adapter.PushpinAttributesAdapter;
import com.evrinex.bim.docs.data.model.issue.adapter.SheetMetadataColumnAdapter;
import com.evrinex.bim.docs.data.model.issue.common.SheetMetadata;

import java.util.List;

/**
 * Write side of BribeRiaAttributes. It has the 24 columns of the plain issue attributes, under
 * the same names, plus eleven more, from owner through permitted actions.
 */
abstract class $$AutoValue_BribeRiaAttributes extends $$$AutoValue_BribeRiaAttributes {
    /**
     * The arguments are positional and must match the superclass constructor exactly. Swapping two
     * String parameters, such as title and description, would still compile and would store each
     * value in the other's field.
     */
    $$AutoValue_BribeRiaAttributes(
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
            final SheetMetadata sheetMetadata,
            final String owner,
            final String issueTypeId,
            final String issueNGTypeId,
            final String issueSubTypeId,
            final String rootCauseId,
            final String lbsLocationId,
            final String snapshotUrn,
            final List<String> qualityUrns,
            final JsonElementStringWrapper customAttributesDescriptionsRaw,
            final Boolean isCreatedFromOfflineChecklist,
            final List<String> permittedActions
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
                sheetMetadata,
                owner,
                issueTypeId,
                issueNGTypeId,
                issueSubTypeId,
                rootCauseId,
                lbsLocationId,
                snapshotUrn,
                qualityUrns,
                customAttributesDescriptionsRaw,
                isCreatedFromOfflineChecklist,
                permittedActions
        );
    }

    /**
     * Builds a new ContentValues on each call, so a caller may add or remove keys without
     * affecting later calls. A null accessor value is kept as a null entry, so an insert or update
     * writes SQL NULL to that column instead of skipping it.
     */
    @Override
    public ContentValues toContentValues() {
        // 35 is only the initial capacity, one slot per field. It is a sizing hint, not a limit.
        final ContentValues cv = new ContentValues(35);
        // The adapters are local to this call and are not kept between calls.
        final PushpinAttributesAdapter pushpinAttributesAdapter = new PushpinAttributesAdapter();
        final StringListAdapter stringListAdapter = new StringListAdapter();
        final SheetMetadataColumnAdapter sheetMetadataAdapter = new SheetMetadataColumnAdapter();
        final JsonElementStringWrapperColumnAdapter jsonElementStringWrapperAdapter = new JsonElementStringWrapperColumnAdapter();

        cv.put("created_at", this.createdAt());
        cv.put("synced_at", this.syncedAt());
        cv.put("updated_at", this.updatedAt());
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

        // This key is camelCase, unlike the rest. It is passed unchanged to the adapter, so any
        // table or reader that relies on it must use the same spelling.
        pushpinAttributesAdapter.toContentValues(cv, "pushpinAttributes", this.pushpinAttributes());
        // One StringListAdapter instance handles permitted attributes, permitted statuses, quality
        // URNs and permitted actions. All four lists are therefore encoded the same way, each
        // under its own key.
        stringListAdapter.toContentValues(cv, "permitted_attributes", this.permittedAttributesRaw());
        stringListAdapter.toContentValues(cv, "permitted_statuses", this.permittedStatusesRaw());
        sheetMetadataAdapter.toContentValues(cv, "sheet_metadata", this.sheetMetadata());

        cv.put("owner", this.owner());
        cv.put("issue_type_id", this.issueTypeId());
        // The column name does not follow the accessor name here: issueNGTypeId is stored under
        // ng_issue_type_id.
        cv.put("ng_issue_type_id", this.issueNGTypeId());
        cv.put("issue_sub_type_id", this.issueSubTypeId());
        cv.put("root_cause_id", this.rootCauseId());
        cv.put("lbs_location_id", this.lbsLocationId());
        cv.put("snapshot_urn", this.snapshotUrn());
        stringListAdapter.toContentValues(cv, "quality_urns", this.qualityUrns());
        // customAttributesDescriptionsRaw is stored under the shorter key custom_attributes.
        jsonElementStringWrapperAdapter.toContentValues(cv, "custom_attributes", this.customAttributesDescriptionsRaw());
        // The Boolean goes in through put(String, Boolean), under is_created_from_checklist rather
        // than a name matching the accessor. A null value stays null.
        cv.put("is_created_from_checklist", this.isCreatedFromOfflineChecklist());
        stringListAdapter.toContentValues(cv, "permitted_actions", this.permittedActions());

        return cv;
    }
}
