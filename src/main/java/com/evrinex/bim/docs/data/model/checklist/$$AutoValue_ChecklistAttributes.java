/*
 * Converts a checklist's attributes into ContentValues for a row write, with 31 fields and one key
 * put per field. Plain strings, integers and booleans are put directly. The permitted lists,
 * instance revision, template type, assignees, status and attachments go through column adapters,
 * which are created fresh on each call and each write under the key they are given. Several keys
 * differ from the accessor names, so a renamed accessor must keep its key unless the code that
 * reads the rows changes too.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.content.ContentValues;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.adapters.NoDbStringColumnAdapter;
import com.evrinex.bim.docs.data.model.adapters.StringListAdapter;
import com.evrinex.bim.docs.data.model.checklist.adapter.ChecklistAssigneeAdapter;
import com.evrinex.bim.docs.data.model.checklist.adapter.ChecklistAttachmentAttributesAdapter;
import com.evrinex.bim.docs.data.model.checklist.adapter.ChecklistStatusAdapter;
import com.evrinex.bim.docs.data.model.milelio.MileLioType;
import com.evrinex.bim.docs.data.model.milelio.adapter.MileLioTypeAdapter;

import java.util.List;

abstract class $$AutoValue_ChecklistAttributes extends $$$AutoValue_ChecklistAttributes {

  /**
   * Forwards all 31 values unchanged to $$$AutoValue_ChecklistAttributes and adds no checks of its
   * own.
   */
  $$AutoValue_ChecklistAttributes(
      @Nullable List<String> permittedAttributes,
      @Nullable List<String> permittedActions,
      @Nullable String instanceRevision,
      @Nullable String uuid,
      String urn,
      String title,
      @Nullable String instructions,
      @Nullable MileLioType templateType,
      @Nullable String lbsLocationId,
      @Nullable String scheduledDate,
      String createdAt,
      String createdBy,
      @Nullable String updatedAt,
      @Nullable String modifiedBy,
      List<ChecklistAssignee> assignees,
      Boolean allowSectionAssignee,
      String templateVersionId,
      ChecklistAttributesStatus status,
      Integer completedItemsCount,
      Integer progress,
      String signaturesStatus,
      Integer templateId,
      Integer instanceContainerId,
      @Nullable List<ChecklistAttachmentAttributes> instanceAttachments,
      @Nullable Boolean isArchived,
      @Nullable Boolean isChecklistOfflineCreated,
      @Nullable String errorMessage,
      @Nullable String errorMessageForAssignee,
      @Nullable String errorMessageForLocation,
      @Nullable String errorMessageForScheduleDate,
      @Nullable Boolean isDownloaded) {
    super(permittedAttributes, permittedActions, instanceRevision, uuid, urn, title, instructions, templateType, lbsLocationId, scheduledDate, createdAt, createdBy, updatedAt, modifiedBy, assignees, allowSectionAssignee, templateVersionId, status, completedItemsCount, progress, signaturesStatus, templateId, instanceContainerId, instanceAttachments, isArchived, isChecklistOfflineCreated, errorMessage, errorMessageForAssignee, errorMessageForLocation, errorMessageForScheduleDate, isDownloaded);
  }

  @Override
  public ContentValues toContentValues() {
    // Sized for the 31 keys written below. Keep the count in step when fields are added.
    ContentValues values = new ContentValues(31);
    StringListAdapter permittedAttributesAdapter = new StringListAdapter();
    StringListAdapter permittedActionsAdapter = new StringListAdapter();
    NoDbStringColumnAdapter instanceRevisionAdapter = new NoDbStringColumnAdapter();
    MileLioTypeAdapter templateTypeAdapter = new MileLioTypeAdapter();
    ChecklistAssigneeAdapter assigneesAdapter = new ChecklistAssigneeAdapter();
    ChecklistStatusAdapter statusAdapter = new ChecklistStatusAdapter();
    ChecklistAttachmentAttributesAdapter instanceAttachmentsAdapter = new ChecklistAttachmentAttributesAdapter();
    // Each list gets its own StringListAdapter instance, and the key passed in is the column the
    // adapter writes.
    permittedAttributesAdapter.toContentValues(values, "permitted_attributes", permittedAttributes());
    permittedActionsAdapter.toContentValues(values, "permitted_actions", permittedActions());
    // Keys handed to some adapters are camelCase (instanceRevision, templateType,
    // instanceAttachments) while the direct puts use snake_case. The code that reads the rows has
    // to match this exact spelling.
    instanceRevisionAdapter.toContentValues(values, "instanceRevision", instanceRevision());
    values.put("uuid", uuid());
    // urn, title, createdAt, createdBy and the other fields without @Nullable in the constructor
    // are expected to hold values by the time they are written.
    values.put("urn", urn());
    values.put("title", title());
    values.put("instructions", instructions());
    templateTypeAdapter.toContentValues(values, "templateType", templateType());
    // lbsLocationId is stored under "location", so queries must use that key, not the field name.
    values.put("location", lbsLocationId());
    values.put("scheduled_date", scheduledDate());
    values.put("created_at", createdAt());
    values.put("created_by", createdBy());
    values.put("updated_at", updatedAt());
    values.put("modified_by", modifiedBy());
    // The whole assignee list is written under one "assignees" key by ChecklistAssigneeAdapter.
    assigneesAdapter.toContentValues(values, "assignees", assignees());
    values.put("allow_section_assignee", allowSectionAssignee());
    values.put("template_version_id", templateVersionId());
    // status is a ChecklistAttributesStatus object, and ChecklistStatusAdapter decides its stored
    // form under "status".
    statusAdapter.toContentValues(values, "status", status());
    values.put("completed_items_count", completedItemsCount());
    values.put("progress", progress());
    values.put("signatures_status", signaturesStatus());
    values.put("template_id", templateId());
    values.put("instance_container_id", instanceContainerId());
    instanceAttachmentsAdapter.toContentValues(values, "instanceAttachments", instanceAttachments());
    values.put("is_archived", isArchived());
    // isChecklistOfflineCreated maps to "is_offline_created", and the four error messages below
    // use keys that name the subject first, for example errorMessageForAssignee becoming
    // "assignee_error_message".
    values.put("is_offline_created", isChecklistOfflineCreated());
    values.put("error_message", errorMessage());
    values.put("assignee_error_message", errorMessageForAssignee());
    values.put("location_error_message", errorMessageForLocation());
    values.put("schedule_date_error_message", errorMessageForScheduleDate());
    // A null Boolean is put as null, leaving SQL NULL in the column rather than false.
    values.put("is_downloaded", isDownloaded());
    return values;
  }
}
