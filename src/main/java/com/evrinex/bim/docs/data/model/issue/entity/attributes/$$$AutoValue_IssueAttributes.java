/*
 * Turns the current row of an Android Cursor into an IssueAttributes value. MAPPER exposes
 * createFromCursor as an RxJava Func1. createFromCursor reads each column and passes the results
 * by position to AutoValue_IssueAttributes. The constructor forwards its 24 arguments to the
 * superclass. No state is shared between calls, and each mapping creates its own adapters.
 */
package com.evrinex.bim.docs.data.model.issue.entity.attributes;

import rx.functions.Func1;

import android.database.Cursor;

import com.evrinex.bim.docs.data.model.adapters.StringListAdapter;
import com.evrinex.bim.docs.data.model.issue.adapter.PushpinAttributesAdapter;
import com.evrinex.bim.docs.data.model.issue.adapter.SheetMetadataColumnAdapter;
import com.evrinex.bim.docs.data.model.issue.common.SheetMetadata;

import java.util.List;

/**
 * Adds cursor mapping for IssueAttributes. It reads the same first 24 columns as
 * BribeRiaAttributes and stops at sheet_metadata, so a cursor without the later columns still
 * maps.
 */
abstract class $$$AutoValue_IssueAttributes extends $$$$AutoValue_IssueAttributes {

  /**
   * Maps cursor to IssueAttributes.
   */
  static final Func1<Cursor, IssueAttributes> MAPPER =
      new Func1<Cursor, IssueAttributes>() {
        /**
         * Creates a new AutoValue object from a Cursor object.
         *
         * @param cursor Cursor object.
         */
        @Override
        public AutoValue_IssueAttributes call(Cursor cursor) {
          // Delegating lets the mapping be passed wherever a Func1 is expected, for example to an
          // Rx map step; returning AutoValue_IssueAttributes is allowed as a covariant return.
          return $$$AutoValue_IssueAttributes.createFromCursor(cursor);
        }
      };

  /**
   * Performs no checks itself and passes all 24 arguments on in the same order, so this signature
   * and the superclass's must change together.
   */
  $$$AutoValue_IssueAttributes(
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
      SheetMetadata sheetMetadata) {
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
        sheetMetadata);
  }

  /**
   * Reads only the cursor's current row through the direct calls here, so the caller positions it
   * first. Arguments are matched by position, not by name, so each column read must stay in the
   * constructor's parameter order or values of the same type will land in the wrong property
   * without any error.
   */
  static AutoValue_IssueAttributes createFromCursor(Cursor cursor) {
    // Three adapters are created per call, and the string list adapter serves both
    // permitted_attributes and permitted_statuses. No JSON wrapper adapter is needed because
    // custom_attributes is not read here.
    PushpinAttributesAdapter pushpinAttributesAdapter = new PushpinAttributesAdapter();
    StringListAdapter stringListAdapter = new StringListAdapter();
    SheetMetadataColumnAdapter sheetMetadataAdapter = new SheetMetadataColumnAdapter();
    // Nullable columns are guarded with isNull so that SQL NULL becomes null. The two version
    // columns become boxed Integers only when present. created_at, title and status are read
    // without a guard. There is no checklist flag conversion here, unlike the longer
    // BribeRiaAttributes mapping.
    return new AutoValue_IssueAttributes(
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
        sheetMetadataAdapter.fromCursor(cursor, "sheet_metadata"));
  }

}
