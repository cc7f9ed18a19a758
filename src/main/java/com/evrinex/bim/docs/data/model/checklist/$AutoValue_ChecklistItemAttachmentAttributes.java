/*
 * Holds the attributes of a checklist item attachment and converts them to and from a JSON object
 * with Gson. The constructor only forwards its values to the superclass, and GsonTypeAdapter does
 * the conversion. The adapter takes one delegate adapter per property from the Gson instance when
 * it is built, and both read and write reuse these delegates. read fills local variables key by
 * key and then builds an AutoValue_ChecklistItemAttachmentAttributes, and write emits the
 * properties back under the same keys. Two keys differ from their property names: url travels as
 * "urns" and updatedBy as "modifiedBy", so read and write must change together.
 */
package com.evrinex.bim.docs.data.model.checklist;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.util.List;

abstract class $AutoValue_ChecklistItemAttachmentAttributes
    extends $$AutoValue_ChecklistItemAttachmentAttributes {

  /**
   * Values go to the superclass constructor unchanged and in this parameter order. Most parameters
   * are String, so a reordering would still compile but would store values in the wrong
   * properties.
   */
  $AutoValue_ChecklistItemAttachmentAttributes(
      final List<String> permittedAttributes,
      final List<String> permittedActions,
      final String instanceRevision,
      final String uuid,
      final String name,
      final ChecklistItemAttachmentUrl url,
      final String createdAt,
      final String uploadStatus,
      final String createdBy,
      final String updatedAt,
      final String updatedBy,
      final ChecklistAttachmentMeta attachmentMeta,
      final String mimeType) {
    super(
            permittedAttributes,
        permittedActions,
        instanceRevision,
        uuid,
        name,
        url,
        createdAt,
        uploadStatus,
        createdBy,
        updatedAt,
        updatedBy,
        attachmentMeta,
        mimeType);
  }

  /**
   * The delegate fields are final and are set only in the constructor, so one instance can serve
   * many reads and writes.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<ChecklistItemAttachmentAttributes> {
    private final TypeAdapter<List<String>> permittedAttributesAdapter;
    private final TypeAdapter<List<String>> permittedActionsAdapter;
    private final TypeAdapter<String> instanceRevisionAdapter;
    private final TypeAdapter<String> uuidAdapter;
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<ChecklistItemAttachmentUrl> urlAdapter;
    private final TypeAdapter<String> createdAtAdapter;
    private final TypeAdapter<String> uploadStatusAdapter;
    private final TypeAdapter<String> createdByAdapter;
    private final TypeAdapter<String> updatedAtAdapter;
    private final TypeAdapter<String> updatedByAdapter;
    private final TypeAdapter<ChecklistAttachmentMeta> attachmentMetaAdapter;
    private final TypeAdapter<String> mimeTypeAdapter;

    /**
     * The List<String> delegates need an anonymous TypeToken subclass because a plain class
     * literal loses the String element type through erasure. Every delegate is resolved here,
     * before any read or write can run.
     */
    public GsonTypeAdapter(final Gson gson) {
      this.permittedAttributesAdapter = gson.getAdapter(new com.google.gson.reflect.TypeToken<List<String>>() {
});
      this.permittedActionsAdapter = gson.getAdapter(new com.google.gson.reflect.TypeToken<List<String>>() {
});
      this.instanceRevisionAdapter = gson.getAdapter(String.class);
      this.uuidAdapter = gson.getAdapter(String.class);
      this.nameAdapter = gson.getAdapter(String.class);
      this.urlAdapter = gson.getAdapter(ChecklistItemAttachmentUrl.class);
      this.createdAtAdapter = gson.getAdapter(String.class);
      this.uploadStatusAdapter = gson.getAdapter(String.class);
      this.createdByAdapter = gson.getAdapter(String.class);
      this.updatedAtAdapter = gson.getAdapter(String.class);
      this.updatedByAdapter = gson.getAdapter(String.class);
      this.attachmentMetaAdapter = gson.getAdapter(ChecklistAttachmentMeta.class);
      this.mimeTypeAdapter = gson.getAdapter(String.class);
    }

    /**
     * The reader must be at the start of an object, because beginObject fails on any other token,
     * including a top-level JSON null. Properties whose keys are absent stay null. If a key
     * appears twice the later value wins, so {"uuid":"a","uuid":"b"} yields uuid "b".
     */
    @Override
    public ChecklistItemAttachmentAttributes read(final com.google.gson.stream.JsonReader jsonReader)
        throws IOException {
      jsonReader.beginObject();
      List<String> permittedAttributes = null;
      List<String> permittedActions = null;
      String instanceRevision = null;
      String uuid = null;
      String name = null;
      ChecklistItemAttachmentUrl url = null;
      String createdAt = null;
      String uploadStatus = null;
      String createdBy = null;
      String updatedAt = null;
      String updatedBy = null;
      ChecklistAttachmentMeta attachmentMeta = null;
      String mimeType = null;
      while (jsonReader.hasNext()) {
        final String _name = jsonReader.nextName();
        // An explicit JSON null is consumed and skipped, so it leaves the property null just as an
        // absent key would, and no delegate ever reads a null token.
        if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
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
          case "name": {
            name = this.nameAdapter.read(jsonReader);
            break;
          }
          // The JSON key "urns" fills url. write uses the same key, so a value survives a round
          // trip.
          case "urns": {
            url = this.urlAdapter.read(jsonReader);
            break;
          }
          case "createdAt": {
            createdAt = this.createdAtAdapter.read(jsonReader);
            break;
          }
          case "uploadStatus": {
            uploadStatus = this.uploadStatusAdapter.read(jsonReader);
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
          // Incoming "modifiedBy" fills updatedBy. A key spelled "updatedBy" has no case here, so
          // it falls to the default branch and is dropped.
          case "modifiedBy": {
            updatedBy = this.updatedByAdapter.read(jsonReader);
            break;
          }
          case "attachmentMeta": {
            attachmentMeta = this.attachmentMetaAdapter.read(jsonReader);
            break;
          }
          case "mimeType": {
            mimeType = this.mimeTypeAdapter.read(jsonReader);
            break;
          }
          // An unknown key is skipped together with its whole value, nested objects and arrays
          // included, so extra fields do not stop parsing.
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      // endObject consumes the closing brace, which leaves the reader just after this object for
      // whatever parses the enclosing JSON.
      jsonReader.endObject();
      return new AutoValue_ChecklistItemAttachmentAttributes(permittedAttributes, permittedActions,
          instanceRevision, uuid, name, url, createdAt, uploadStatus, createdBy, updatedAt, updatedBy,
          attachmentMeta, mimeType);
    }

    /**
     * A null property is left out of the output, except name and createdAt. Their keys are written
     * without a null check, and their values go to the delegate even when null. Keys come out in
     * this fixed order, whatever order the input had.
     */
    @Override
    public void write(final com.google.gson.stream.JsonWriter jsonWriter,
        final ChecklistItemAttachmentAttributes object) throws IOException {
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
      jsonWriter.name("name");
      this.nameAdapter.write(jsonWriter, object.name());
      if (object.url() != null) {
        // Written as "urns" so that read maps it back to url.
        jsonWriter.name("urns");
        this.urlAdapter.write(jsonWriter, object.url());
      }
      jsonWriter.name("createdAt");
      this.createdAtAdapter.write(jsonWriter, object.createdAt());
      if (object.uploadStatus() != null) {
        jsonWriter.name("uploadStatus");
        this.uploadStatusAdapter.write(jsonWriter, object.uploadStatus());
      }
      if (object.createdBy() != null) {
        jsonWriter.name("createdBy");
        this.createdByAdapter.write(jsonWriter, object.createdBy());
      }
      if (object.updatedAt() != null) {
        jsonWriter.name("updatedAt");
        this.updatedAtAdapter.write(jsonWriter, object.updatedAt());
      }
      if (object.updatedBy() != null) {
        // Written as "modifiedBy", the key that read maps back to updatedBy.
        jsonWriter.name("modifiedBy");
        this.updatedByAdapter.write(jsonWriter, object.updatedBy());
      }
      if (object.attachmentMeta() != null) {
        jsonWriter.name("attachmentMeta");
        this.attachmentMetaAdapter.write(jsonWriter, object.attachmentMeta());
      }
      if (object.mimeType() != null) {
        jsonWriter.name("mimeType");
        this.mimeTypeAdapter.write(jsonWriter, object.mimeType());
      }
      jsonWriter.endObject();
    }
  }
}
