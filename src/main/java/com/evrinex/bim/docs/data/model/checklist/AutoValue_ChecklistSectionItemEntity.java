/*
 * Serialises a checklist section item entity to JSON and back with Gson, and constructs the value
 * class through its superclass. GsonTypeAdapter looks up a delegate adapter for each of the
 * seventeen fields once, in its constructor. write then emits one object whose keys partly differ
 * from the accessor names: containerId becomes "extra_container_id", syncStatus becomes
 * "extra_sync_status" and attrs becomes "attributes". read maps those same keys back into locals
 * before making a single constructor call. The nested attributes are handled by whatever adapter
 * the Gson instance supplies for ChecklistSectionItemAttributes, so that adapter decides their
 * shape.
 */
package com.evrinex.bim.docs.data.model.checklist;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_ChecklistSectionItemEntity extends $AutoValue_ChecklistSectionItemEntity {

  /**
   * Forwards seventeen values to the superclass by position. Many adjacent parameters share a
   * type, such as syncCounter, treeSyncCounter and treeErrorCounter, so a reordering would still
   * compile. read()'s argument list must be kept in step with this one.
   */
  AutoValue_ChecklistSectionItemEntity(
          final String id,
          final String containerId,
          final String syncStatus,
          final Integer syncCounter,
          final Integer treeSyncCounter,
          final Integer treeErrorCounter,
          final String checklistId,
          final String sectionId,
          final Integer sectionIndex,
          final ChecklistSectionItemAttributes attrs,
          final List<String> attachmentsUrnList,
          final Boolean autoGenerateIssue,
          final String templateItemId,
          final Boolean photoSyncStatus,
          final String inputErrorCode,
          final String noteErrorCode,
          final List<String> errorMessages) {
    super(id,
          containerId,
          syncStatus,
          syncCounter,
          treeSyncCounter,
          treeErrorCounter,
          checklistId,
          sectionId,
          sectionIndex,
          attrs,
          attachmentsUrnList,
          autoGenerateIssue,
          templateItemId,
          photoSyncStatus,
          inputErrorCode,
          noteErrorCode,
          errorMessages);
  }

  /**
   * All delegate adapters are final and assigned once in the constructor. No other state is kept
   * between calls, so the same instance can be reused for every entity.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<ChecklistSectionItemEntity> {
    private final TypeAdapter<String> idAdapter;
    private final TypeAdapter<String> containerIdAdapter;
    private final TypeAdapter<String> syncStatusAdapter;
    private final TypeAdapter<Integer> syncCounterAdapter;
    private final TypeAdapter<Integer> treeSyncCounterAdapter;
    private final TypeAdapter<Integer> treeErrorCounterAdapter;
    private final TypeAdapter<String> checklistIdAdapter;
    private final TypeAdapter<String> sectionIdAdapter;
    private final TypeAdapter<Integer> sectionIndexAdapter;
    private final TypeAdapter<ChecklistSectionItemAttributes> attrsAdapter;
    private final TypeAdapter<List<String>> attachmentsUrnListAdapter;
    private final TypeAdapter<Boolean> autoGenerateIssueAdapter;
    private final TypeAdapter<String> templateItemIdAdapter;
    private final TypeAdapter<Boolean> photoSyncStatusAdapter;
    private final TypeAdapter<String> inputErrorCodeAdapter;
    private final TypeAdapter<String> noteErrorCodeAdapter;
    private final TypeAdapter<List<String>> errorMessagesAdapter;

    public GsonTypeAdapter(final Gson gson) {
      this.idAdapter = gson.getAdapter(String.class);
      this.containerIdAdapter = gson.getAdapter(String.class);
      this.syncStatusAdapter = gson.getAdapter(String.class);
      this.syncCounterAdapter = gson.getAdapter(Integer.class);
      this.treeSyncCounterAdapter = gson.getAdapter(Integer.class);
      this.treeErrorCounterAdapter = gson.getAdapter(Integer.class);
      this.checklistIdAdapter = gson.getAdapter(String.class);
      this.sectionIdAdapter = gson.getAdapter(String.class);
      this.sectionIndexAdapter = gson.getAdapter(Integer.class);
      // Asking the Gson instance means nested attributes use the same configuration, including any
      // adapter registered for that type.
      this.attrsAdapter = gson.getAdapter(ChecklistSectionItemAttributes.class);
      // The TypeToken subclass keeps List<String> as a parameterised type so the list adapter
      // knows its element type. errorMessages uses the same pattern.
      this.attachmentsUrnListAdapter = gson.getAdapter(new TypeToken<List<String>>() {});
      this.autoGenerateIssueAdapter = gson.getAdapter(Boolean.class);
      this.templateItemIdAdapter = gson.getAdapter(String.class);
      this.photoSyncStatusAdapter = gson.getAdapter(Boolean.class);
      this.inputErrorCodeAdapter = gson.getAdapter(String.class);
      this.noteErrorCodeAdapter = gson.getAdapter(String.class);
      this.errorMessagesAdapter = gson.getAdapter(new TypeToken<List<String>>() {});
    }

    /**
     * Produces one JSON object per call. Fields are emitted in declaration order, but read() does
     * not rely on that order because it matches by key.
     */
    @Override
    public void write(final JsonWriter jsonWriter, final ChecklistSectionItemEntity object)
            throws IOException {
      jsonWriter.beginObject();
      // id is written unconditionally, and so is attributes further down. Every other field is
      // written only when it is non-null.
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.id());
      if (object.containerId() != null) {
        // Stored under a prefixed key rather than containerId, and read() looks for the same
        // string.
        jsonWriter.name("extra_container_id");
        containerIdAdapter.write(jsonWriter, object.containerId());
      }
      if (object.syncStatus() != null) {
        jsonWriter.name("extra_sync_status");
        syncStatusAdapter.write(jsonWriter, object.syncStatus());
      }
      // Each of the three counters is optional and written only when set, so a zero is written but
      // a null is left out.
      if (object.syncCounter() != null) {
        jsonWriter.name("syncCounter");
        syncCounterAdapter.write(jsonWriter, object.syncCounter());
      }
      if (object.treeSyncCounter() != null) {
        jsonWriter.name("treeSyncCounter");
        treeSyncCounterAdapter.write(jsonWriter, object.treeSyncCounter());
      }
      if (object.treeErrorCounter() != null) {
        jsonWriter.name("treeErrorCounter");
        treeErrorCounterAdapter.write(jsonWriter, object.treeErrorCounter());
      }
      if (object.checklistId() != null) {
        jsonWriter.name("checklistId");
        checklistIdAdapter.write(jsonWriter, object.checklistId());
      }
      if (object.sectionId() != null) {
        jsonWriter.name("sectionId");
        sectionIdAdapter.write(jsonWriter, object.sectionId());
      }
      if (object.sectionIndex() != null) {
        jsonWriter.name("sectionIndex");
        sectionIndexAdapter.write(jsonWriter, object.sectionIndex());
      }
      // The nested value goes under "attributes" with no null check, so the key is always present
      // and the attributes adapter handles a null value.
      jsonWriter.name("attributes");
      attrsAdapter.write(jsonWriter, object.attrs());
      if (object.attachmentsUrnList() != null) {
        jsonWriter.name("attachmentsUrnList");
        attachmentsUrnListAdapter.write(jsonWriter, object.attachmentsUrnList());
      }
      if (object.autoGenerateIssue() != null) {
        jsonWriter.name("autoGenerateIssue");
        autoGenerateIssueAdapter.write(jsonWriter, object.autoGenerateIssue());
      }
      if (object.templateItemId() != null) {
        jsonWriter.name("templateItemId");
        templateItemIdAdapter.write(jsonWriter, object.templateItemId());
      }
      if (object.photoSyncStatus() != null) {
        jsonWriter.name("photoSyncStatus");
        photoSyncStatusAdapter.write(jsonWriter, object.photoSyncStatus());
      }
      if (object.inputErrorCode() != null) {
        jsonWriter.name("inputErrorCode");
        inputErrorCodeAdapter.write(jsonWriter, object.inputErrorCode());
      }
      if (object.noteErrorCode() != null) {
        jsonWriter.name("noteErrorCode");
        noteErrorCodeAdapter.write(jsonWriter, object.noteErrorCode());
      }
      // errorMessages comes last. An empty list is still written, because only null is left out.
      if (object.errorMessages() != null) {
        jsonWriter.name("errorMessages");
        errorMessagesAdapter.write(jsonWriter, object.errorMessages());
      }
      jsonWriter.endObject();
    }

    @Override
    public ChecklistSectionItemEntity read(final JsonReader jsonReader) throws IOException {
      // Throws if the next token is not the start of an object, and nothing is returned in that
      // case.
      jsonReader.beginObject();
      String tmpId = null;
      String tmpContainerId = null;
      String tmpSyncStatus = null;
      Integer tmpSyncCounter = null;
      Integer tmpTreeSyncCounter = null;
      Integer tmpTreeErrorCounter = null;
      String tmpChecklistId = null;
      String tmpSectionId = null;
      Integer tmpSectionIndex = null;
      ChecklistSectionItemAttributes tmpAttrs = null;
      List<String> tmpAttachmentsUrnList = null;
      Boolean tmpAutoGenerateIssue = null;
      String tmpTemplateItemId = null;
      Boolean tmpPhotoSyncStatus = null;
      String tmpInputErrorCode = null;
      String tmpNoteErrorCode = null;
      List<String> tmpErrorMessages = null;

      // Loops until the closing brace. Each pass consumes exactly one name and one value,
      // whichever branch is taken.
      while (jsonReader.hasNext()) {
        final String jsonName = jsonReader.nextName();
        // JSON nulls are skipped before the switch, so no field adapter ever sees a null token and
        // the field keeps its earlier value. Example: {"syncCounter":null} gives a null
        // syncCounter, because the local starts as null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (jsonName) {
          case "id": {
            tmpId = idAdapter.read(jsonReader);
            break;
          }
          // Mirrors the key used in write(). An input that carried "containerId" instead would
          // fall to the default branch and be dropped.
          case "extra_container_id": {
            tmpContainerId = containerIdAdapter.read(jsonReader);
            break;
          }
          case "extra_sync_status": {
            tmpSyncStatus = syncStatusAdapter.read(jsonReader);
            break;
          }
          case "syncCounter": {
            tmpSyncCounter = syncCounterAdapter.read(jsonReader);
            break;
          }
          case "treeSyncCounter": {
            tmpTreeSyncCounter = treeSyncCounterAdapter.read(jsonReader);
            break;
          }
          case "treeErrorCounter": {
            tmpTreeErrorCounter = treeErrorCounterAdapter.read(jsonReader);
            break;
          }
          case "checklistId": {
            tmpChecklistId = checklistIdAdapter.read(jsonReader);
            break;
          }
          case "sectionId": {
            tmpSectionId = sectionIdAdapter.read(jsonReader);
            break;
          }
          case "sectionIndex": {
            tmpSectionIndex = sectionIndexAdapter.read(jsonReader);
            break;
          }
          // Hands the whole nested value to the attributes adapter, which must consume it fully
          // for the loop to resume at the next name.
          case "attributes": {
            tmpAttrs = attrsAdapter.read(jsonReader);
            break;
          }
          case "attachmentsUrnList": {
            tmpAttachmentsUrnList = attachmentsUrnListAdapter.read(jsonReader);
            break;
          }
          case "autoGenerateIssue": {
            tmpAutoGenerateIssue = autoGenerateIssueAdapter.read(jsonReader);
            break;
          }
          case "templateItemId": {
            tmpTemplateItemId = templateItemIdAdapter.read(jsonReader);
            break;
          }
          case "photoSyncStatus": {
            tmpPhotoSyncStatus = photoSyncStatusAdapter.read(jsonReader);
            break;
          }
          case "inputErrorCode": {
            tmpInputErrorCode = inputErrorCodeAdapter.read(jsonReader);
            break;
          }
          case "noteErrorCode": {
            tmpNoteErrorCode = noteErrorCodeAdapter.read(jsonReader);
            break;
          }
          case "errorMessages": {
            tmpErrorMessages= errorMessagesAdapter.read(jsonReader);
            break;
          }
          // Unrecognised keys are consumed with skipValue, so parsing continues past fields this
          // class does not model.
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      // A key absent from the input reaches the constructor as null, and the superclass decides
      // whether that is accepted.
      return new AutoValue_ChecklistSectionItemEntity(
              tmpId,
              tmpContainerId,
              tmpSyncStatus,
              tmpSyncCounter,
              tmpTreeSyncCounter,
              tmpTreeErrorCounter,
              tmpChecklistId,
              tmpSectionId,
              tmpSectionIndex,
              tmpAttrs,
              tmpAttachmentsUrnList,
              tmpAutoGenerateIssue,
              tmpTemplateItemId,
              tmpPhotoSyncStatus,
              tmpInputErrorCode,
              tmpNoteErrorCode,
              tmpErrorMessages);
    }
  }
}
