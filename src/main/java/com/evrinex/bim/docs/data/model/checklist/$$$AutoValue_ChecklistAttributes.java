/*
 * Turns one cursor row into a ChecklistAttributes carrying 31 values. createFromCursor reads plain
 * columns itself and hands the permission lists, instance revision, template type, assignees,
 * status and attachments to dedicated adapters, each given the cursor and a column name. It then
 * passes every result, by position, to the AutoValue_ChecklistAttributes constructor. Some
 * nullable columns are guarded with isNull and others are read directly. MAPPER exposes the whole
 * conversion as a Mapping.ResultFunction for row-mapping callers.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.database.Cursor;

import com.evrinex.bim.docs.data.model.adapters.NoDbStringColumnAdapter;
import com.evrinex.bim.docs.data.model.adapters.StringListAdapter;
import com.evrinex.bim.docs.data.model.checklist.adapter.ChecklistAssigneeAdapter;
import com.evrinex.bim.docs.data.model.checklist.adapter.ChecklistAttachmentAttributesAdapter;
import com.evrinex.bim.docs.data.model.checklist.adapter.ChecklistStatusAdapter;
import com.evrinex.bim.docs.data.model.milelio.MileLioType;
import com.evrinex.bim.docs.data.model.milelio.adapter.MileLioTypeAdapter;

import java.util.List;

abstract class $$$AutoValue_ChecklistAttributes extends $$$$AutoValue_ChecklistAttributes {

  /**
   * Holds no fields; each call maps the row the cursor currently points at, so a caller iterating
   * results must advance the cursor between calls.
   */
  static final Mapping.ResultFunction<Cursor, ChecklistAttributes> MAPPER =
      new Mapping.ResultFunction<Cursor, ChecklistAttributes>() {
        @Override
        public AutoValue_ChecklistAttributes call(Cursor cursor) {
          return $$$AutoValue_ChecklistAttributes.createFromCursor(cursor);
        }
      };

  /**
   * Passes all 31 values to the superclass constructor unchanged and in the same order.
   */
  $$$AutoValue_ChecklistAttributes(
          final List<String> permittedAttributes,
          final List<String> permittedActions,
          final String instanceRevision,
          final String uUID,
          final String uRN,
          final String title,
          final String instructions,
          final MileLioType templateType,
          final String location,
          final String scheduledDate,
          final String createdAt,
          final String createdBy,
          final String updatedAt,
          final String modifiedBy,
          final List<ChecklistAssignee> assignees,
          final Boolean allowSectionAssignee,
          final String dmCheckpointId,
          final ChecklistAttributesStatus status,
          final Integer completedItemsCount,
          final Integer progress,
          final String signaturesStatus,
          final Integer templateId,
          final Integer instanceContainerId,
          final List<ChecklistAttachmentAttributes> instanceAttachments,
          final Boolean isArchived,
          final Boolean isOfflineCreated,
          final String errorMessage,
          final String assigneeErrorMessage,
          final String locationErrorMessage,
          final String scheduleDateErrorMessage,
          final Boolean isDownloaded) {
    super(
            permittedAttributes,
            permittedActions,
            instanceRevision,
            uUID,
            uRN,
            title,
            instructions,
            templateType,
            location,
            scheduledDate,
            createdAt,
            createdBy,
            updatedAt,
            modifiedBy,
            assignees,
            allowSectionAssignee,
            dmCheckpointId,
            status,
            completedItemsCount,
            progress,
            signaturesStatus,
            templateId,
            instanceContainerId,
            instanceAttachments,
            isArchived,
            isOfflineCreated,
            errorMessage,
            assigneeErrorMessage,
            locationErrorMessage,
            scheduleDateErrorMessage,
            isDownloaded);
  }

  static AutoValue_ChecklistAttributes createFromCursor(Cursor cursor) {
    // Six adapters are built anew on every call; this one serves both permission-list columns.
    StringListAdapter listAdapter = new StringListAdapter();
    NoDbStringColumnAdapter noDbAdapter = new NoDbStringColumnAdapter();
    MileLioTypeAdapter templateTypeAdapter = new MileLioTypeAdapter();
    ChecklistAssigneeAdapter assigneeAdapter = new ChecklistAssigneeAdapter();
    ChecklistStatusAdapter statusAdapter = new ChecklistStatusAdapter();
    ChecklistAttachmentAttributesAdapter attachmentAdapter =
            new ChecklistAttachmentAttributesAdapter();

    // Each adapter receives the cursor and a column name rather than an index, and how the column
    // is read is left to that adapter.
    List<String> rPermittedAttributes = listAdapter.fromCursor(cursor, "permitted_attributes");
    List<String> rPermittedActions = listAdapter.fromCursor(cursor, "permitted_actions");
    // This name, like templateType and instanceAttachments, is camelCase, while the columns read
    // directly below are snake_case; keep both conventions exactly as written.
    String rInstanceRevision = noDbAdapter.fromCursor(cursor, "instanceRevision");

    String rUUID;
    // getColumnIndexOrThrow throws IllegalArgumentException when the query lacks a column, so a
    // single missing column fails the whole row instead of producing a partial object.
    int indexuuid = cursor.getColumnIndexOrThrow("uuid");
    if (cursor.isNull(indexuuid)) {
      rUUID = null;
    } else {
      rUUID = cursor.getString(indexuuid);
    }

    String rURN;
    // urn, title, created_at and created_by are read with no isNull guard, so what a NULL yields
    // there is left to Cursor.getString.
    rURN = cursor.getString(
            cursor.getColumnIndexOrThrow("urn"));

    String rTitle;
    rTitle = cursor.getString(
            cursor.getColumnIndexOrThrow("title"));

    String rInstructions;
    int indexinstructions = cursor.getColumnIndexOrThrow("instructions");
    if (cursor.isNull(indexinstructions)) {
      rInstructions = null;
    } else {
      rInstructions = cursor.getString(indexinstructions);
    }

    MileLioType rTemplateType;
    rTemplateType = templateTypeAdapter.fromCursor(cursor, "templateType");

    // This value is passed on as the location argument.
    String rLocationTransport;
    int indexlocation = cursor.getColumnIndexOrThrow("location");
    if (cursor.isNull(indexlocation)) {
      rLocationTransport = null;
    } else {
      rLocationTransport = cursor.getString(indexlocation);
    }

    String rScheduledDate;
    int indexscheduledDate = cursor.getColumnIndexOrThrow("scheduled_date");
    if (cursor.isNull(indexscheduledDate)) {
      rScheduledDate = null;
    } else {
      rScheduledDate = cursor.getString(indexscheduledDate);
    }

    String rCreatedAt;
    rCreatedAt = cursor.getString(
            cursor.getColumnIndexOrThrow("created_at"));

    String rCreatedBy;
    rCreatedBy = cursor.getString(
            cursor.getColumnIndexOrThrow("created_by"));

    String rUpdatedAt;
    int indexupdatedAt = cursor.getColumnIndexOrThrow("updated_at");
    if (cursor.isNull(indexupdatedAt)) {
      rUpdatedAt = null;
    } else {
      rUpdatedAt = cursor.getString(indexupdatedAt);
    }

    String rModifiedBy;
    int indexmodifiedBy = cursor.getColumnIndexOrThrow("modified_by");
    if (cursor.isNull(indexmodifiedBy)) {
      rModifiedBy = null;
    } else {
      rModifiedBy = cursor.getString(indexmodifiedBy);
    }

    List<ChecklistAssignee> rAssignees;
    // Assignees come from the single assignees column through ChecklistAssigneeAdapter, not from
    // the assignee_* columns that ChecklistAssignee's own mapper reads.
    rAssignees = assigneeAdapter.fromCursor(cursor, "assignees");

    Boolean rAllowSectionAssignee;
    // Always non-null, unlike is_archived below: the comparison yields a primitive boolean, and
    // only a stored 1 gives true, while 0 or 2 give false.
    rAllowSectionAssignee = cursor.getInt(
            cursor.getColumnIndexOrThrow("allow_section_assignee")) == 1;

    String rDmCheckpointId;
    // dmCheckpointId is filled from the template_version_id column, so the field name and the
    // column name differ.
    rDmCheckpointId = cursor.getString(
            cursor.getColumnIndexOrThrow("template_version_id"));

    ChecklistAttributesStatus rStatus;
    // Status is built by ChecklistStatusAdapter from the status column, not from status_id, which
    // ChecklistAttributesStatus's own mapper reads.
    rStatus = statusAdapter.fromCursor(cursor, "status");

    Integer rCompletedItemsCount;
    // completed_items_count, progress, template_id and instance_container_id are boxed from getInt
    // with no isNull check, so these four Integers are never null.
    rCompletedItemsCount = cursor.getInt(
            cursor.getColumnIndexOrThrow("completed_items_count"));

    Integer rProgress;
    rProgress = cursor.getInt(
            cursor.getColumnIndexOrThrow("progress"));

    String rSignaturesStatus;
    rSignaturesStatus = cursor.getString(
            cursor.getColumnIndexOrThrow("signatures_status"));

    Integer rTemplateId;
    rTemplateId = cursor.getInt(
            cursor.getColumnIndexOrThrow("template_id"));

    Integer rInstanceContainerId;
    rInstanceContainerId = cursor.getInt(
            cursor.getColumnIndexOrThrow("instance_container_id"));

    List<ChecklistAttachmentAttributes> rInstanceAttachments;
    // The attachment list is read from the single instanceAttachments column by its adapter, not
    // from the attachment_* columns that ChecklistAttachmentAttributes' own mapper reads.
    rInstanceAttachments = attachmentAdapter.fromCursor(cursor, "instanceAttachments");

    Boolean rIsArchived;
    // The nullable flags keep three states: NULL stays null, 1 becomes true, and any other number,
    // such as 0 or 2, becomes false.
    int indexisArchived = cursor.getColumnIndexOrThrow("is_archived");
    if (cursor.isNull(indexisArchived)) {
      rIsArchived = null;
    } else {
      rIsArchived = cursor.getInt(indexisArchived) == 1;
    }

    Boolean rIsOfflineCreated;
    int indexisOfflineCreated = cursor.getColumnIndexOrThrow("is_offline_created");
    if (cursor.isNull(indexisOfflineCreated)) {
      rIsOfflineCreated = null;
    } else {
      rIsOfflineCreated = cursor.getInt(indexisOfflineCreated) == 1;
    }

    String rErrorMessage;
    // The four error-message columns follow the same pattern, so a NULL message reaches the object
    // as null.
    int indexerrorMessage = cursor.getColumnIndexOrThrow("error_message");
    if (cursor.isNull(indexerrorMessage)) {
      rErrorMessage = null;
    } else {
      rErrorMessage = cursor.getString(indexerrorMessage);
    }

    String rAssigneeErrorMessage;
    int indexassigneeErrorMessage = cursor.getColumnIndexOrThrow("assignee_error_message");
    if (cursor.isNull(indexassigneeErrorMessage)) {
      rAssigneeErrorMessage = null;
    } else {
      rAssigneeErrorMessage = cursor.getString(indexassigneeErrorMessage);
    }

    String rLocationErrorMessage;
    int indexlocationErrorMessage = cursor.getColumnIndexOrThrow("location_error_message");
    if (cursor.isNull(indexlocationErrorMessage)) {
      rLocationErrorMessage = null;
    } else {
      rLocationErrorMessage = cursor.getString(indexlocationErrorMessage);
    }

    String rScheduleDateErrorMessage;
    int indexscheduleDateErrorMessage = cursor.getColumnIndexOrThrow("schedule_date_error_message");
    if (cursor.isNull(indexscheduleDateErrorMessage)) {
      rScheduleDateErrorMessage = null;
    } else {
      rScheduleDateErrorMessage = cursor.getString(indexscheduleDateErrorMessage);
    }

    Boolean rIsDownloaded;
    int indexisDownloaded = cursor.getColumnIndexOrThrow("is_downloaded");
    if (cursor.isNull(indexisDownloaded)) {
      rIsDownloaded = null;
    } else {
      rIsDownloaded = cursor.getInt(indexisDownloaded) == 1;
    }

    // Arguments are positional and many are Strings, so reordering them still compiles but swaps
    // fields; this order must match the constructor's.
    return new AutoValue_ChecklistAttributes(
            rPermittedAttributes,
            rPermittedActions,
            rInstanceRevision,
            rUUID,
            rURN,
            rTitle,
            rInstructions,
            rTemplateType,
            rLocationTransport,
            rScheduledDate,
            rCreatedAt,
            rCreatedBy,
            rUpdatedAt,
            rModifiedBy,
            rAssignees,
            rAllowSectionAssignee,
            rDmCheckpointId,
            rStatus,
            rCompletedItemsCount,
            rProgress,
            rSignaturesStatus,
            rTemplateId,
            rInstanceContainerId,
            rInstanceAttachments,
            rIsArchived,
            rIsOfflineCreated,
            rErrorMessage,
            rAssigneeErrorMessage,
            rLocationErrorMessage,
            rScheduleDateErrorMessage,
            rIsDownloaded);
  }
}
