/*
 * Converts ChecklistAttributes values to and from JSON objects through Gson. The constructor only
 * forwards its values to the superclass. The nested adapter asks the supplied Gson for one
 * delegate adapter per property, once. After that, read collects keys into locals and builds an
 * AutoValue_ChecklistAttributes, and write emits keys in a fixed order. The two directions are not
 * symmetric: write skips most properties when they are null, but a fixed group is always written.
 * The lbsLocationId property travels under the JSON key "location" in both directions.
 */
package com.evrinex.bim.docs.data.model.checklist;

import com.evrinex.bim.docs.data.model.milelio.MileLioType;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

@SuppressWarnings({"unchecked", "rawtypes"})
abstract class $AutoValue_ChecklistAttributes extends $$AutoValue_ChecklistAttributes {

  // Passes all 31 values straight to the superclass in declared order. The read method below calls
  // the concrete subclass with the same order. Many neighbouring parameters are Strings or
  // Integers, so swapping two of them would still compile but would silently put values in the
  // wrong properties.
  $AutoValue_ChecklistAttributes(List<String> permittedAttributes,
      List<String> permittedActions, String instanceRevision, String uuid, String urn,
      String title, String instructions, MileLioType templateType,
      String lbsLocationId, String scheduledDate, String createdAt, String createdBy,
      String updatedAt, String modifiedBy, List<ChecklistAssignee> assignees,
      Boolean allowSectionAssignee, String templateVersionId, ChecklistAttributesStatus status,
      Integer completedItemsCount, Integer progress, String signaturesStatus, Integer templateId,
      Integer instanceContainerId, List<ChecklistAttachmentAttributes> instanceAttachments,
      Boolean isArchived, Boolean isChecklistOfflineCreated, String errorMessage,
      String errorMessageForAssignee, String errorMessageForLocation,
      String errorMessageForScheduleDate, Boolean isDownloaded) {
    super(permittedAttributes, permittedActions, instanceRevision, uuid, urn, title, instructions,
        templateType, lbsLocationId, scheduledDate, createdAt, createdBy, updatedAt, modifiedBy,
        assignees, allowSectionAssignee, templateVersionId, status, completedItemsCount, progress,
        signaturesStatus, templateId, instanceContainerId, instanceAttachments, isArchived,
        isChecklistOfflineCreated, errorMessage,
        errorMessageForAssignee, errorMessageForLocation, errorMessageForScheduleDate, isDownloaded);
  }

  // Holds no per-call state beyond the delegates fixed in its constructor, so one instance can be
  // reused for every read and write.
  public static final class GsonTypeAdapter extends TypeAdapter<ChecklistAttributes> {
    /**
     * Each delegate is looked up once in the constructor, so read and write never ask Gson for
     * adapters while parsing.
     */
    private final TypeAdapter<List<String>> permittedAttributesAdapter;
    private final TypeAdapter<List<String>> permittedActionsAdapter;
    private final TypeAdapter<String> instanceRevisionAdapter;
    private final TypeAdapter<String> uuidAdapter;
    private final TypeAdapter<String> urnAdapter;
    private final TypeAdapter<String> titleAdapter;
    private final TypeAdapter<String> instructionsAdapter;
    /**
     * Uses whatever adapter the Gson instance is configured with for MileLioType, so how
     * templateType appears in JSON depends on that configuration, not on this class.
     */
    private final TypeAdapter<MileLioType> templateTypeAdapter;
    private final TypeAdapter<String> lbsLocationIdAdapter;
    private final TypeAdapter<String> scheduledDateAdapter;
    private final TypeAdapter<String> createdAtAdapter;
    private final TypeAdapter<String> createdByAdapter;
    private final TypeAdapter<String> updatedAtAdapter;
    private final TypeAdapter<String> modifiedByAdapter;
    private final TypeAdapter<List<ChecklistAssignee>> assigneesAdapter;
    private final TypeAdapter<Boolean> allowSectionAssigneeAdapter;
    private final TypeAdapter<String> templateVersionIdAdapter;
    /**
     * Resolved from Gson like templateType; status is always written, so its adapter also receives
     * null when the status is absent.
     */
    private final TypeAdapter<ChecklistAttributesStatus> statusAdapter;
    private final TypeAdapter<Integer> completedItemsCountAdapter;
    private final TypeAdapter<Integer> progressAdapter;
    private final TypeAdapter<String> signaturesStatusAdapter;
    private final TypeAdapter<Integer> templateIdAdapter;
    private final TypeAdapter<Integer> instanceContainerIdAdapter;
    private final TypeAdapter<List<ChecklistAttachmentAttributes>> instanceAttachmentsAdapter;
    private final TypeAdapter<Boolean> isArchivedAdapter;
    private final TypeAdapter<Boolean> isChecklistOfflineCreatedAdapter;
    private final TypeAdapter<String> errorMessageAdapter;
    private final TypeAdapter<String> errorMessageForAssigneeAdapter;
    private final TypeAdapter<String> errorMessageForLocationAdapter;
    private final TypeAdapter<String> errorMessageForScheduleDateAdapter;
    private final TypeAdapter<Boolean> isDownloadedAdapter;

    /**
     * The anonymous TypeToken subclasses keep the generic element type. Because of this, Gson
     * builds lists of ChecklistAssignee or ChecklistAttachmentAttributes rather than lists of
     * untyped maps.
     */
    public GsonTypeAdapter(Gson gson) {
      this.permittedAttributesAdapter = gson.getAdapter(new TypeToken<List<String>>() {});
      this.permittedActionsAdapter = gson.getAdapter(new TypeToken<List<String>>() {});
      this.instanceRevisionAdapter = gson.getAdapter(String.class);
      this.uuidAdapter = gson.getAdapter(String.class);
      this.urnAdapter = gson.getAdapter(String.class);
      this.titleAdapter = gson.getAdapter(String.class);
      this.instructionsAdapter = gson.getAdapter(String.class);
      this.templateTypeAdapter = gson.getAdapter(MileLioType.class);
      this.lbsLocationIdAdapter = gson.getAdapter(String.class);
      this.scheduledDateAdapter = gson.getAdapter(String.class);
      this.createdAtAdapter = gson.getAdapter(String.class);
      this.createdByAdapter = gson.getAdapter(String.class);
      this.updatedAtAdapter = gson.getAdapter(String.class);
      this.modifiedByAdapter = gson.getAdapter(String.class);
      this.assigneesAdapter = gson.getAdapter(new TypeToken<List<ChecklistAssignee>>() {});
      this.allowSectionAssigneeAdapter = gson.getAdapter(Boolean.class);
      this.templateVersionIdAdapter = gson.getAdapter(String.class);
      this.statusAdapter = gson.getAdapter(ChecklistAttributesStatus.class);
      this.completedItemsCountAdapter = gson.getAdapter(Integer.class);
      this.progressAdapter = gson.getAdapter(Integer.class);
      this.signaturesStatusAdapter = gson.getAdapter(String.class);
      this.templateIdAdapter = gson.getAdapter(Integer.class);
      this.instanceContainerIdAdapter = gson.getAdapter(Integer.class);
      this.instanceAttachmentsAdapter = gson.getAdapter(new TypeToken<List<ChecklistAttachmentAttributes>>() {});
      this.isArchivedAdapter = gson.getAdapter(Boolean.class);
      this.isChecklistOfflineCreatedAdapter = gson.getAdapter(Boolean.class);
      this.errorMessageAdapter = gson.getAdapter(String.class);
      this.errorMessageForAssigneeAdapter = gson.getAdapter(String.class);
      this.errorMessageForLocationAdapter = gson.getAdapter(String.class);
      this.errorMessageForScheduleDateAdapter = gson.getAdapter(String.class);
      this.isDownloadedAdapter = gson.getAdapter(Boolean.class);
    }

    @SuppressWarnings("unchecked")
    @Override
    public ChecklistAttributes read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      List<String> permittedAttributes = null;
      List<String> permittedActions = null;
      String instanceRevision = null;
      String uuid = null;
      String urn = null;
      String title = null;
      String instructions = null;
      MileLioType templateType = null;
      String lbsLocationId = null;
      String scheduledDate = null;
      String createdAt = null;
      String createdBy = null;
      String updatedAt = null;
      String modifiedBy = null;
      List<ChecklistAssignee> assignees = null;
      Boolean allowSectionAssignee = null;
      String templateVersionId = null;
      ChecklistAttributesStatus status = null;
      Integer completedItemsCount = null;
      Integer progress = null;
      String signaturesStatus = null;
      Integer templateId = null;
      Integer instanceContainerId = null;
      List<ChecklistAttachmentAttributes> instanceAttachments = null;
      Boolean isArchived = null;
      Boolean isChecklistOfflineCreated = null;
      String errorMessage = null;
      String errorMessageForAssignee = null;
      String errorMessageForLocation = null;
      String errorMessageForScheduleDate = null;
      Boolean isDownloaded = null;
      // Keys may arrive in any order. If a key repeats, the later non-null value overwrites the
      // earlier one.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit JSON null is consumed and leaves the local untouched. For example,
        // {"title":"A","title":null} yields title "A", while {"title":null} yields null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "permittedAttributes": {
            permittedAttributes = this.permittedAttributesAdapter.read(jsonReader);
            break;
          }
          case "permittedActions": {
            permittedActions = this.permittedActionsAdapter.read(jsonReader);
            break;
          }
          case "instanceRevision": {
            instanceRevision = this.instanceRevisionAdapter.read(jsonReader);
            break;
          }
          case "uuid": {
            uuid = this.uuidAdapter.read(jsonReader);
            break;
          }
          case "urn": {
            urn = this.urnAdapter.read(jsonReader);
            break;
          }
          case "title": {
            title = this.titleAdapter.read(jsonReader);
            break;
          }
          case "instructions": {
            instructions = this.instructionsAdapter.read(jsonReader);
            break;
          }
          case "templateType": {
            templateType = this.templateTypeAdapter.read(jsonReader);
            break;
          }
          // The JSON name here differs from the property name, and write uses the same "location"
          // key, so a read followed by a write keeps the key.
          case "location": {
            lbsLocationId = this.lbsLocationIdAdapter.read(jsonReader);
            break;
          }
          case "scheduledDate": {
            scheduledDate = this.scheduledDateAdapter.read(jsonReader);
            break;
          }
          case "createdAt": {
            createdAt = this.createdAtAdapter.read(jsonReader);
            break;
          }
          case "createdBy": {
            createdBy = this.createdByAdapter.read(jsonReader);
            break;
          }
          case "updatedAt": {
            updatedAt = this.updatedAtAdapter.read(jsonReader);
            break;
          }
          case "modifiedBy": {
            modifiedBy = this.modifiedByAdapter.read(jsonReader);
            break;
          }
          case "assignees": {
            assignees = this.assigneesAdapter.read(jsonReader);
            break;
          }
          case "allowSectionAssignee": {
            allowSectionAssignee = this.allowSectionAssigneeAdapter.read(jsonReader);
            break;
          }
          case "templateVersionId": {
            templateVersionId = this.templateVersionIdAdapter.read(jsonReader);
            break;
          }
          case "status": {
            status = this.statusAdapter.read(jsonReader);
            break;
          }
          case "completedItemsCount": {
            completedItemsCount = this.completedItemsCountAdapter.read(jsonReader);
            break;
          }
          case "progress": {
            progress = this.progressAdapter.read(jsonReader);
            break;
          }
          case "signaturesStatus": {
            signaturesStatus = this.signaturesStatusAdapter.read(jsonReader);
            break;
          }
          case "templateId": {
            templateId = this.templateIdAdapter.read(jsonReader);
            break;
          }
          case "instanceContainerId": {
            instanceContainerId = this.instanceContainerIdAdapter.read(jsonReader);
            break;
          }
          case "instanceAttachments": {
            instanceAttachments = this.instanceAttachmentsAdapter.read(jsonReader);
            break;
          }
          case "isArchived": {
            isArchived = this.isArchivedAdapter.read(jsonReader);
            break;
          }
          case "isChecklistOfflineCreated": {
            isChecklistOfflineCreated = this.isChecklistOfflineCreatedAdapter.read(jsonReader);
            break;
          }
          case "errorMessage": {
            errorMessage = this.errorMessageAdapter.read(jsonReader);
            break;
          }
          case "errorMessageForAssignee": {
            errorMessageForAssignee = this.errorMessageForAssigneeAdapter.read(jsonReader);
            break;
          }
          case "errorMessageForLocation": {
            errorMessageForLocation = this.errorMessageForLocationAdapter.read(jsonReader);
            break;
          }
          case "errorMessageForScheduleDate": {
            errorMessageForScheduleDate = this.errorMessageForScheduleDateAdapter.read(jsonReader);
            break;
          }
          case "isDownloaded": {
            isDownloaded = this.isDownloadedAdapter.read(jsonReader);
            break;
          }
          // skipValue also consumes nested objects and arrays, so extra or unknown keys in the
          // payload do not make parsing fail.
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      // Consumes the closing brace, which leaves the reader positioned after this object for the
      // caller, for example inside an enclosing array.
      jsonReader.endObject();
      // The argument order must mirror the constructor signature exactly. Every value not seen in
      // the input is passed as null.
      return new AutoValue_ChecklistAttributes(permittedAttributes, permittedActions,
          instanceRevision, uuid, urn, title, instructions, templateType, lbsLocationId,
          scheduledDate, createdAt, createdBy, updatedAt, modifiedBy, assignees,
          allowSectionAssignee, templateVersionId, status, completedItemsCount, progress,
          signaturesStatus, templateId, instanceContainerId, instanceAttachments, isArchived,
          isChecklistOfflineCreated, errorMessage, errorMessageForAssignee,
          errorMessageForLocation, errorMessageForScheduleDate, isDownloaded);
    }

    /**
     * The object itself must be non-null, because its accessors are called without a check.
     * Optional properties are written only when non-null, so a null there is omitted instead of
     * appearing as a JSON null.
     */
    @Override
    public void write(JsonWriter jsonWriter, ChecklistAttributes object)
        throws IOException {
      jsonWriter.beginObject();
      if (object.permittedAttributes() != null) {
        jsonWriter.name("permittedAttributes");
        this.permittedAttributesAdapter.write(jsonWriter, object.permittedAttributes());
      }
      if (object.permittedActions() != null) {
        jsonWriter.name("permittedActions");
        this.permittedActionsAdapter.write(jsonWriter, object.permittedActions());
      }
      if (object.instanceRevision() != null) {
        jsonWriter.name("instanceRevision");
        this.instanceRevisionAdapter.write(jsonWriter, object.instanceRevision());
      }
      if (object.uuid() != null) {
        jsonWriter.name("uuid");
        this.uuidAdapter.write(jsonWriter, object.uuid());
      }
      // urn and title are written even when null. A null then reaches the String delegate, which
      // writes a JSON null value; whether that key survives depends on the writer's serializeNulls
      // setting.
      jsonWriter.name("urn");
      this.urnAdapter.write(jsonWriter, object.urn());
      jsonWriter.name("title");
      this.titleAdapter.write(jsonWriter, object.title());
      if (object.instructions() != null) {
        jsonWriter.name("instructions");
        this.instructionsAdapter.write(jsonWriter, object.instructions());
      }
      if (object.templateType() != null) {
        jsonWriter.name("templateType");
        this.templateTypeAdapter.write(jsonWriter, object.templateType());
      }
      if (object.lbsLocationId() != null) {
        jsonWriter.name("location");
        this.lbsLocationIdAdapter.write(jsonWriter, object.lbsLocationId());
      }
      if (object.scheduledDate() != null) {
        jsonWriter.name("scheduledDate");
        this.scheduledDateAdapter.write(jsonWriter, object.scheduledDate());
      }
      // createdAt and createdBy follow the same always-written rule as urn and title.
      jsonWriter.name("createdAt");
      this.createdAtAdapter.write(jsonWriter, object.createdAt());
      jsonWriter.name("createdBy");
      this.createdByAdapter.write(jsonWriter, object.createdBy());
      if (object.updatedAt() != null) {
        jsonWriter.name("updatedAt");
        this.updatedAtAdapter.write(jsonWriter, object.updatedAt());
      }
      if (object.modifiedBy() != null) {
        jsonWriter.name("modifiedBy");
        this.modifiedByAdapter.write(jsonWriter, object.modifiedBy());
      }
      // Everything from assignees through instanceContainerId is written unconditionally. For
      // example, reading a payload that lacks "progress" gives null, and writing it back emits
      // "progress" with a null value when the writer serializes nulls.
      jsonWriter.name("assignees");
      this.assigneesAdapter.write(jsonWriter, object.assignees());
      jsonWriter.name("allowSectionAssignee");
      this.allowSectionAssigneeAdapter.write(jsonWriter, object.allowSectionAssignee());
      jsonWriter.name("templateVersionId");
      this.templateVersionIdAdapter.write(jsonWriter, object.templateVersionId());
      jsonWriter.name("status");
      this.statusAdapter.write(jsonWriter, object.status());
      jsonWriter.name("completedItemsCount");
      this.completedItemsCountAdapter.write(jsonWriter, object.completedItemsCount());
      jsonWriter.name("progress");
      this.progressAdapter.write(jsonWriter, object.progress());
      jsonWriter.name("signaturesStatus");
      this.signaturesStatusAdapter.write(jsonWriter, object.signaturesStatus());
      jsonWriter.name("templateId");
      this.templateIdAdapter.write(jsonWriter, object.templateId());
      jsonWriter.name("instanceContainerId");
      this.instanceContainerIdAdapter.write(jsonWriter, object.instanceContainerId());
      // From here to the end, properties return to the omit-when-null rule.
      if (object.instanceAttachments() != null) {
        jsonWriter.name("instanceAttachments");
        this.instanceAttachmentsAdapter.write(jsonWriter, object.instanceAttachments());
      }
      if (object.isArchived() != null) {
        jsonWriter.name("isArchived");
        this.isArchivedAdapter.write(jsonWriter, object.isArchived());
      }
      if (object.isChecklistOfflineCreated() != null) {
        jsonWriter.name("isChecklistOfflineCreated");
        this.isChecklistOfflineCreatedAdapter.write(jsonWriter, object.isChecklistOfflineCreated());
      }
      if (object.errorMessage() != null) {
        jsonWriter.name("errorMessage");
        this.errorMessageAdapter.write(jsonWriter, object.errorMessage());
      }
      if (object.errorMessageForAssignee() != null) {
        jsonWriter.name("errorMessageForAssignee");
        this.errorMessageForAssigneeAdapter.write(jsonWriter, object.errorMessageForAssignee());
      }
      if (object.errorMessageForLocation() != null) {
        jsonWriter.name("errorMessageForLocation");
        this.errorMessageForLocationAdapter.write(jsonWriter, object.errorMessageForLocation());
      }
      if (object.errorMessageForScheduleDate() != null) {
        jsonWriter.name("errorMessageForScheduleDate");
        this.errorMessageForScheduleDateAdapter
            .write(jsonWriter, object.errorMessageForScheduleDate());
      }
      if (object.isDownloaded() != null) {
        jsonWriter.name("isDownloaded");
        this.isDownloadedAdapter.write(jsonWriter, object.isDownloaded());
      }
      // Closes the object opened at the top. Every beginObject must be matched, or the writer
      // throws on its next structural call.
      jsonWriter.endObject();
    }

  }

}
