/*
 * Represents a checklist item attachment record and maps it to and from a JSON object through
 * Gson. The record holds identifiers, counters, flags and a nested
 * ChecklistItemAttachmentAttributes. GsonTypeAdapter resolves one delegate per property from the
 * Gson instance when it is built. read collects values into local variables and builds an
 * AutoValue_ChecklistItemAttachmentEntity, while write emits them again. The nested attrs value
 * goes through whatever adapter Gson returns for ChecklistItemAttachmentAttributes, so that
 * adapter's key rules apply inside "attributes".
 */
package com.evrinex.bim.docs.data.model.checklist;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;

abstract class $AutoValue_ChecklistItemAttachmentEntity
    extends $$AutoValue_ChecklistItemAttachmentEntity {

  /**
   * Each value is forwarded unchanged and in this order to the superclass constructor. Several
   * parameters share the types String, Integer or Boolean, so a swap within a type would compile
   * but would store values in the wrong properties.
   */
  $AutoValue_ChecklistItemAttachmentEntity(
      final String id,
      final String containerId,
      final String syncStatus,
      final Integer syncCounter,
      final Integer treeSyncCounter,
      final Integer treeErrorCounter,
      final ChecklistItemAttachmentAttributes attrs,
      final String checklistId,
      final String itemId,
      final Boolean isRemoved,
      final String deletionStatus,
      final String tmpLocalId,
      final Boolean isDocument) {
    super(
            id,
        containerId,
        syncStatus,
        syncCounter,
        treeSyncCounter,
        treeErrorCounter,
        attrs,
        checklistId,
        itemId,
        isRemoved,
        deletionStatus,
        tmpLocalId,
        isDocument);
  }

  /**
   * All delegates are final and set once in the constructor, so one instance can be reused across
   * reads and writes.
   */
  public static final class GsonTypeAdapter
      extends TypeAdapter<ChecklistItemAttachmentEntity> {
    private final TypeAdapter<String> idAdapter;
    private final TypeAdapter<String> containerIdAdapter;
    private final TypeAdapter<String> syncStatusAdapter;
    private final TypeAdapter<Integer> syncCounterAdapter;
    private final TypeAdapter<Integer> treeSyncCounterAdapter;
    private final TypeAdapter<Integer> treeErrorCounterAdapter;
    private final TypeAdapter<ChecklistItemAttachmentAttributes> attrsAdapter;
    private final TypeAdapter<String> checklistIdAdapter;
    private final TypeAdapter<String> itemIdAdapter;
    private final TypeAdapter<Boolean> isRemovedAdapter;
    private final TypeAdapter<String> deletionStatusAdapter;
    private final TypeAdapter<String> tmpLocalIdAdapter;
    private final TypeAdapter<Boolean> isDocumentAdapter;

    /**
     * The counters and flags use the boxed Integer and Boolean adapters, which lets an absent
     * counter or flag stay null instead of becoming 0 or false.
     */
    public GsonTypeAdapter(final Gson gson) {
      this.idAdapter = gson.getAdapter(String.class);
      this.containerIdAdapter = gson.getAdapter(String.class);
      this.syncStatusAdapter = gson.getAdapter(String.class);
      this.syncCounterAdapter = gson.getAdapter(Integer.class);
      this.treeSyncCounterAdapter = gson.getAdapter(Integer.class);
      this.treeErrorCounterAdapter = gson.getAdapter(Integer.class);
      this.attrsAdapter = gson.getAdapter(ChecklistItemAttachmentAttributes.class);
      this.checklistIdAdapter = gson.getAdapter(String.class);
      this.itemIdAdapter = gson.getAdapter(String.class);
      this.isRemovedAdapter = gson.getAdapter(Boolean.class);
      this.deletionStatusAdapter = gson.getAdapter(String.class);
      this.tmpLocalIdAdapter = gson.getAdapter(String.class);
      this.isDocumentAdapter = gson.getAdapter(Boolean.class);
    }

    /**
     * The reader must be positioned at an object, because beginObject rejects any other token,
     * including a JSON null. An absent key leaves its property null; for example, a missing
     * "syncCounter" gives null, not 0. A repeated key keeps its last value.
     */
    @Override
    public ChecklistItemAttachmentEntity read(final com.google.gson.stream.JsonReader jsonReader)
        throws IOException {
      jsonReader.beginObject();
      String id = null;
      String containerId = null;
      String syncStatus = null;
      Integer syncCounter = null;
      Integer treeSyncCounter = null;
      Integer treeErrorCounter = null;
      ChecklistItemAttachmentAttributes attrs = null;
      String checklistId = null;
      String itemId = null;
      Boolean isRemoved = null;
      String deletionStatus = null;
      String tmpLocalId = null;
      Boolean isDocument = null;
      while (jsonReader.hasNext()) {
        final String _name = jsonReader.nextName();
        // A JSON null value is skipped, so it has the same effect as an absent key and never
        // reaches a delegate.
        if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "id": {
            id = this.idAdapter.read(jsonReader);
            break;
          }
          // containerId and syncStatus are read from the snake_case keys "extra_container_id" and
          // "extra_sync_status", while the other keys match their property names. write uses the
          // same two keys.
          case "extra_container_id": {
            containerId = this.containerIdAdapter.read(jsonReader);
            break;
          }
          case "extra_sync_status": {
            syncStatus = this.syncStatusAdapter.read(jsonReader);
            break;
          }
          case "syncCounter": {
            syncCounter = this.syncCounterAdapter.read(jsonReader);
            break;
          }
          case "treeSyncCounter": {
            treeSyncCounter = this.treeSyncCounterAdapter.read(jsonReader);
            break;
          }
          case "treeErrorCounter": {
            treeErrorCounter = this.treeErrorCounterAdapter.read(jsonReader);
            break;
          }
          // The key "attributes" fills attrs by handing the whole nested object to attrsAdapter.
          case "attributes": {
            attrs = this.attrsAdapter.read(jsonReader);
            break;
          }
          case "checklistId": {
            checklistId = this.checklistIdAdapter.read(jsonReader);
            break;
          }
          case "itemId": {
            itemId = this.itemIdAdapter.read(jsonReader);
            break;
          }
          case "isRemoved": {
            isRemoved = this.isRemovedAdapter.read(jsonReader);
            break;
          }
          case "deletionStatus": {
            deletionStatus = this.deletionStatusAdapter.read(jsonReader);
            break;
          }
          case "tmpLocalId": {
            tmpLocalId = this.tmpLocalIdAdapter.read(jsonReader);
            break;
          }
          case "isDocument": {
            isDocument = this.isDocumentAdapter.read(jsonReader);
            break;
          }
          // Any other key is skipped along with its full value, so unrecognised fields are dropped
          // and are not written back.
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      // endObject consumes the closing brace, which leaves the reader just after this object.
      jsonReader.endObject();
      return new AutoValue_ChecklistItemAttachmentEntity(id, containerId, syncStatus, syncCounter,
          treeSyncCounter, treeErrorCounter, attrs, checklistId, itemId, isRemoved, deletionStatus,
          tmpLocalId, isDocument);
    }

    /**
     * Keys are emitted in a fixed order. Properties with a null check are omitted when null, so a
     * record with null counters produces no counter keys and reads back with those counters null.
     */
    @Override
    public void write(final com.google.gson.stream.JsonWriter jsonWriter,
        final ChecklistItemAttachmentEntity object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("id");
      this.idAdapter.write(jsonWriter, object.id());
      if (object.containerId() != null) {
        jsonWriter.name("extra_container_id");
        this.containerIdAdapter.write(jsonWriter, object.containerId());
      }
      if (object.syncStatus() != null) {
        jsonWriter.name("extra_sync_status");
        this.syncStatusAdapter.write(jsonWriter, object.syncStatus());
      }
      if (object.syncCounter() != null) {
        jsonWriter.name("syncCounter");
        this.syncCounterAdapter.write(jsonWriter, object.syncCounter());
      }
      if (object.treeSyncCounter() != null) {
        jsonWriter.name("treeSyncCounter");
        this.treeSyncCounterAdapter.write(jsonWriter, object.treeSyncCounter());
      }
      if (object.treeErrorCounter() != null) {
        jsonWriter.name("treeErrorCounter");
        this.treeErrorCounterAdapter.write(jsonWriter, object.treeErrorCounter());
      }
      // The keys from "attributes" through "deletionStatus" are written without a null check, so
      // their delegates receive the value even when it is null.
      jsonWriter.name("attributes");
      this.attrsAdapter.write(jsonWriter, object.attrs());
      jsonWriter.name("checklistId");
      this.checklistIdAdapter.write(jsonWriter, object.checklistId());
      jsonWriter.name("itemId");
      this.itemIdAdapter.write(jsonWriter, object.itemId());
      jsonWriter.name("isRemoved");
      this.isRemovedAdapter.write(jsonWriter, object.isRemoved());
      jsonWriter.name("deletionStatus");
      this.deletionStatusAdapter.write(jsonWriter, object.deletionStatus());
      // tmpLocalId and isDocument are optional again and are written only when set.
      if (object.tmpLocalId() != null) {
        jsonWriter.name("tmpLocalId");
        this.tmpLocalIdAdapter.write(jsonWriter, object.tmpLocalId());
      }
      if (object.isDocument() != null) {
        jsonWriter.name("isDocument");
        this.isDocumentAdapter.write(jsonWriter, object.isDocument());
      }
      jsonWriter.endObject();
    }
  }
}
