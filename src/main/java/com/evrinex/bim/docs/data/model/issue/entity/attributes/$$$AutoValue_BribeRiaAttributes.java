/*
 * Turns the current row of an Android Cursor into a BribeRiaAttributes value. MAPPER exposes
 * createFromCursor as an RxJava Func1. createFromCursor reads each column by name and passes the
 * results by position to AutoValue_BribeRiaAttributes. The constructor only forwards its 35
 * arguments to the superclass. No state is kept between calls, and each mapping builds its own
 * column adapters.
 */
package com.evrinex.bim.docs.data.model.issue.entity.attributes;

import rx.functions.Func1;

import android.database.Cursor;

import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;
import com.evrinex.bim.docs.data.model.adapters.JsonElementStringWrapperColumnAdapter;
import com.evrinex.bim.docs.data.model.adapters.StringListAdapter;
import com.evrinex.bim.docs.data.model.issue.adapter.PushpinAttributesAdapter;
import com.evrinex.bim.docs.data.model.issue.adapter.SheetMetadataColumnAdapter;
import com.evrinex.bim.docs.data.model.issue.common.SheetMetadata;

import java.util.List;

/**
 * Adds cursor mapping for BribeRiaAttributes. Every column named in createFromCursor must be in
 * the cursor, or getColumnIndexOrThrow throws IllegalArgumentException.
 */
abstract class $$$AutoValue_BribeRiaAttributes extends $$$$AutoValue_BribeRiaAttributes {

  /**
   * Maps cursor to BribeRiaAttributes.
   */
  static final Func1<Cursor, BribeRiaAttributes> MAPPER =
      new Func1<Cursor, BribeRiaAttributes>() {
        /**
         * Creates a new AutoValue object from a Cursor object.
         *
         * @param cursor Cursor object.
         */
        @Override
        public AutoValue_BribeRiaAttributes call(Cursor cursor) {
          // Delegating lets the mapping be handed to anything that takes a Func1, such as an Rx
          // map step; the narrower return type AutoValue_BribeRiaAttributes is allowed because
          // Java permits covariant returns.
          return $$$AutoValue_BribeRiaAttributes.createFromCursor(cursor);
        }
      };

  /**
   * Does no checks of its own; the 35 arguments go to the superclass unchanged and in the same
   * order, so this list and the superclass's must stay aligned.
   */
  $$$AutoValue_BribeRiaAttributes(
      String createdAt,
      String syncedAt,
      String updatedAt,
      Integer closeVersion,
      String closedAt,
      String closedBy,
      String createdBy,
      Integer startingVersion,
      String title,
      String description,
      String locationDescription,
      String targetUrn,
      String dueDate,
      String identifier,
      String status,
      String assignedTo,
      String assignedToType,
      String answer,
      String answeredAt,
      String answeredBy,
      PushpinAttributes pushpinAttributes,
      List<String> permittedAttributes,
      List<String> permittedStatuses,
      SheetMetadata sheetMetadata,
      String owner,
      String issueTypeId,
      String ngIssueTypeId,
      String issueSubTypeId,
      String rootCauseId,
      String lbsLocationId,
      String snapshotUrn,
      List<String> qualityUrns,
      JsonElementStringWrapper customAttributes,
      Boolean isCreatedFromChecklist,
      List<String> permittedActions) {
    super(createdAt,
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
        permittedAttributes,
        permittedStatuses,
        sheetMetadata,
        owner,
        issueTypeId,
        ngIssueTypeId,
        issueSubTypeId,
        rootCauseId,
        lbsLocationId,
        snapshotUrn,
        qualityUrns,
        customAttributes,
        isCreatedFromChecklist,
        permittedActions);
  }

  /**
   * The direct cursor calls here only read the current row, so the caller must position the cursor
   * first. Every argument is positional: the column read for each slot must match the 35-parameter
   * constructor order, and swapping two String columns such as title and description would compile
   * and silently mix their values.
   */
  static AutoValue_BribeRiaAttributes createFromCursor(Cursor cursor) {
    // New adapter instances are made on every call. The one string list adapter is reused for all
    // four list columns: permitted_attributes, permitted_statuses, quality_urns and
    // permitted_actions.
    PushpinAttributesAdapter pushpinAttributesAdapter = new PushpinAttributesAdapter();
    StringListAdapter stringListAdapter = new StringListAdapter();
    SheetMetadataColumnAdapter sheetMetadataAdapter = new SheetMetadataColumnAdapter();
    JsonElementStringWrapperColumnAdapter jsonElementStringWrapperAdapter =
        new JsonElementStringWrapperColumnAdapter();
    // Most nullable columns are guarded with isNull so that SQL NULL becomes Java null.
    // close_version and starting_version are read with getInt and boxed to Integer only when
    // present. created_at, title and status are read with getString and have no isNull guard. The
    // checklist flag is null for NULL, true only for a stored 1, and false otherwise, so a stored
    // 0 or 2 both give false. Adapter columns are passed by name exactly as written, including
    // pushpinAttributes in camel case.
    return new AutoValue_BribeRiaAttributes(
        cursor.getString(cursor.getColumnIndexOrThrow("created_at")),
        cursor.isNull(cursor.getColumnIndexOrThrow("synced_at")) ? null
            : cursor
                .getString(cursor.getColumnIndexOrThrow("synced_at")),
        cursor.isNull(cursor.getColumnIndexOrThrow("updated_at")) ? null
            : cursor
                .getString(cursor.getColumnIndexOrThrow("updated_at")),
        cursor.isNull(cursor.getColumnIndexOrThrow("close_version")) ? null
            : cursor
                .getInt(cursor.getColumnIndexOrThrow("close_version")),
        cursor.isNull(cursor.getColumnIndexOrThrow("closed_at")) ? null
            : cursor
                .getString(cursor.getColumnIndexOrThrow("closed_at")),
        cursor.isNull(cursor.getColumnIndexOrThrow("closed_by")) ? null
            : cursor
                .getString(cursor.getColumnIndexOrThrow("closed_by")),
        cursor.isNull(cursor.getColumnIndexOrThrow("created_by")) ? null
            : cursor
                .getString(cursor.getColumnIndexOrThrow("created_by")),
        cursor.isNull(cursor.getColumnIndexOrThrow("starting_version")) ? null
            : cursor
                .getInt(cursor.getColumnIndexOrThrow("starting_version")),
        cursor.getString(cursor.getColumnIndexOrThrow("title")),
        cursor.isNull(cursor.getColumnIndexOrThrow("description")) ? null
            : cursor
                .getString(cursor.getColumnIndexOrThrow("description")),
        cursor.isNull(cursor.getColumnIndexOrThrow("location_description")) ? null
            : cursor
                .getString(cursor.getColumnIndexOrThrow("location_description")),
        cursor.isNull(cursor.getColumnIndexOrThrow("target_urn")) ? null
            : cursor
                .getString(cursor.getColumnIndexOrThrow("target_urn")),
        cursor.isNull(cursor.getColumnIndexOrThrow("due_date")) ? null
            : cursor
                .getString(cursor.getColumnIndexOrThrow("due_date")),
        cursor.isNull(cursor.getColumnIndexOrThrow("identifier")) ? null
            : cursor
                .getString(cursor.getColumnIndexOrThrow("identifier")),
        cursor.getString(cursor.getColumnIndexOrThrow("status")),
        cursor.isNull(cursor.getColumnIndexOrThrow("assigned_to")) ? null
            : cursor
                .getString(cursor.getColumnIndexOrThrow("assigned_to")),
        cursor.isNull(cursor.getColumnIndexOrThrow("assigned_to_type")) ? null
            : cursor
                .getString(cursor.getColumnIndexOrThrow("assigned_to_type")),
        cursor.isNull(cursor.getColumnIndexOrThrow("answer")) ? null
            : cursor
                .getString(cursor.getColumnIndexOrThrow("answer")),
        cursor.isNull(cursor.getColumnIndexOrThrow("answered_at")) ? null
            : cursor
                .getString(cursor.getColumnIndexOrThrow("answered_at")),
        cursor.isNull(cursor.getColumnIndexOrThrow("answered_by")) ? null
            : cursor
                .getString(cursor.getColumnIndexOrThrow("answered_by")),
        pushpinAttributesAdapter.fromCursor(cursor, "pushpinAttributes"),
        stringListAdapter.fromCursor(cursor, "permitted_attributes"),
        stringListAdapter.fromCursor(cursor, "permitted_statuses"),
        sheetMetadataAdapter.fromCursor(cursor, "sheet_metadata"),
        cursor.isNull(cursor.getColumnIndexOrThrow("owner")) ? null
            : cursor
                .getString(cursor.getColumnIndexOrThrow("owner")),
        cursor.isNull(cursor.getColumnIndexOrThrow("issue_type_id")) ? null
            : cursor
                .getString(cursor.getColumnIndexOrThrow("issue_type_id")),
        cursor.isNull(cursor.getColumnIndexOrThrow("ng_issue_type_id")) ? null
            : cursor
                .getString(cursor.getColumnIndexOrThrow("ng_issue_type_id")),
        cursor.isNull(cursor.getColumnIndexOrThrow("issue_sub_type_id")) ? null
            : cursor
                .getString(cursor.getColumnIndexOrThrow("issue_sub_type_id")),
        cursor.isNull(cursor.getColumnIndexOrThrow("root_cause_id")) ? null
            : cursor
                .getString(cursor.getColumnIndexOrThrow("root_cause_id")),
        cursor.isNull(cursor.getColumnIndexOrThrow("lbs_location_id")) ? null
            : cursor
                .getString(cursor.getColumnIndexOrThrow("lbs_location_id")),
        cursor.isNull(cursor.getColumnIndexOrThrow("snapshot_urn")) ? null
            : cursor
                .getString(cursor.getColumnIndexOrThrow("snapshot_urn")),
        stringListAdapter.fromCursor(cursor, "quality_urns"),
        jsonElementStringWrapperAdapter.fromCursor(cursor, "custom_attributes"),
        cursor.isNull(cursor.getColumnIndexOrThrow("is_created_from_checklist"))
            ? null
            : cursor.getInt(cursor.getColumnIndexOrThrow("is_created_from_checklist")) == 1,
        stringListAdapter.fromCursor(cursor, "permitted_actions"));
  }

}
