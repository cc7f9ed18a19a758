/*
 * Converts a checklist section between JSON and its immutable value class. The nested
 * GsonTypeAdapter writes and reads one JSON object whose keys match the accessor names, except
 * that signaturesRaw travels under the key "sectionSignatures". The constructor only forwards the
 * eleven values to the generated parent class, and within this file read() is its one caller. The
 * constructor of GsonTypeAdapter fetches one delegate adapter per field from the Gson instance and
 * reuses it on every call. Nested items and assignees are therefore encoded by whatever adapters
 * Gson resolves for those types.
 */
package com.evrinex.bim.docs.data.model.milelio;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;
import com.evrinex.bim.docs.data.model.checklist.ChecklistAssignee;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_MileLioSectionEntity extends $AutoValue_MileLioSectionEntity {
  /**
   * Parameter order is a contract with both the parent constructor and the call at the end of
   * read(), so adding or reordering a field means changing all three lists together.
   */
  AutoValue_MileLioSectionEntity(
      final String id,
      final Integer number,
      final String title,
      @Nullable final String instructions,
      final Integer index,
      @Nullable final String templateVersionId,
      @Nullable final List<MileLioSectionItemEntity> items,
      @Nullable final List<ChecklistAssignee> assignees,
      final JsonElementStringWrapper signaturesRaw,
      @Nullable final List<String> permittedAttributes,
      @Nullable final List<String> permittedActions) {
    super(id, number, title, instructions, index, templateVersionId, items, assignees, signaturesRaw, permittedAttributes, permittedActions);
  }

  /**
   * Holds no state besides the delegates cached at construction, so one instance can serve any
   * number of reads and writes.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<MileLioSectionEntity> {
    private final TypeAdapter<String> idAdapter;
    private final TypeAdapter<Integer> numberAdapter;
    private final TypeAdapter<String> titleAdapter;
    private final TypeAdapter<String> instructionsAdapter;
    private final TypeAdapter<Integer> indexAdapter;
    private final TypeAdapter<String> templateVersionIdAdapter;
    private final TypeAdapter<List<MileLioSectionItemEntity>> itemsAdapter;
    private final TypeAdapter<List<ChecklistAssignee>> assigneesAdapter;
    private final TypeAdapter<JsonElementStringWrapper> signaturesRawAdapter;
    private final TypeAdapter<List<String>> permittedAttributesAdapter;
    private final TypeAdapter<List<String>> permittedActionsAdapter;
    /**
     * Looks up every delegate at construction time. The anonymous TypeToken subclasses keep the
     * generic element types, so list elements are decoded as MileLioSectionItemEntity,
     * ChecklistAssignee or String rather than as generic maps.
     */
    public GsonTypeAdapter(final Gson gson) {
      this.idAdapter = gson.getAdapter(String.class);
      this.numberAdapter = gson.getAdapter(Integer.class);
      this.titleAdapter = gson.getAdapter(String.class);
      this.instructionsAdapter = gson.getAdapter(String.class);
      this.indexAdapter = gson.getAdapter(Integer.class);
      this.templateVersionIdAdapter = gson.getAdapter(String.class);
      this.itemsAdapter = gson.getAdapter(new TypeToken<List<MileLioSectionItemEntity>>() {});
      this.assigneesAdapter = gson.getAdapter(new TypeToken<List<ChecklistAssignee>>() {});
      this.signaturesRawAdapter = gson.getAdapter(JsonElementStringWrapper.class);
      this.permittedAttributesAdapter = gson.getAdapter(new TypeToken<List<String>>() {});
      this.permittedActionsAdapter = gson.getAdapter(new TypeToken<List<String>>() {});
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void write(final JsonWriter jsonWriter, final MileLioSectionEntity object) throws IOException {
      // The names id, number, title and index are always written, and their delegates receive
      // whatever the accessors return. The other seven fields are written only when non-null, so a
      // null items list produces no "items" key at all.
      jsonWriter.beginObject();
      jsonWriter.name("id");
      this.idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("number");
      this.numberAdapter.write(jsonWriter, object.number());
      jsonWriter.name("title");
      this.titleAdapter.write(jsonWriter, object.title());
      if (object.instructions() != null) {
        jsonWriter.name("instructions");
        this.instructionsAdapter.write(jsonWriter, object.instructions());
      }
      jsonWriter.name("index");
      this.indexAdapter.write(jsonWriter, object.index());
      if (object.templateVersionId() != null) {
        jsonWriter.name("templateVersionId");
        this.templateVersionIdAdapter.write(jsonWriter, object.templateVersionId());
      }
      if (object.items() != null) {
        jsonWriter.name("items");
        this.itemsAdapter.write(jsonWriter, object.items());
      }
      if (object.assignees() != null) {
        jsonWriter.name("assignees");
        this.assigneesAdapter.write(jsonWriter, object.assignees());
      }
      if (object.signaturesRaw() != null) {
        // The stored field is signaturesRaw, but the wire key is "sectionSignatures". read()
        // matches the same string, so the two must change together.
        jsonWriter.name("sectionSignatures");
        this.signaturesRawAdapter.write(jsonWriter, object.signaturesRaw());
      }
      if (object.permittedAttributes() != null) {
        jsonWriter.name("permittedAttributes");
        this.permittedAttributesAdapter.write(jsonWriter, object.permittedAttributes());
      }
      if (object.permittedActions() != null) {
        jsonWriter.name("permittedActions");
        this.permittedActionsAdapter.write(jsonWriter, object.permittedActions());
      }
      jsonWriter.endObject();
    }

    @Override
    public MileLioSectionEntity read(final JsonReader jsonReader) throws IOException {
      // Every local starts as null and is set only if its key appears with a non-null value. An
      // absent key and an explicit JSON null therefore both leave the field null.
      jsonReader.beginObject();
      String id = null;
      Integer number = null;
      String title = null;
      String instructions = null;
      Integer index = null;
      String templateVersionId = null;
      List<MileLioSectionItemEntity> items = null;
      List<ChecklistAssignee> assignees = null;
      JsonElementStringWrapper signaturesRaw = null;
      List<String> permittedAttributes = null;
      List<String> permittedActions = null;
      while (jsonReader.hasNext()) {
        final String _name = jsonReader.nextName();
        // The null value is consumed here, before the switch, so no delegate ever sees a JSON null
        // token, and the reader moves on to the next name.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        // Keys are matched exactly and case-sensitively. If a key appears twice, the later value
        // overwrites the earlier one.
        switch (_name) {
          case "id": {
            id = this.idAdapter.read(jsonReader);
            break;
          }
          case "number": {
            number = this.numberAdapter.read(jsonReader);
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
          case "index": {
            index = this.indexAdapter.read(jsonReader);
            break;
          }
          case "templateVersionId": {
            templateVersionId = this.templateVersionIdAdapter.read(jsonReader);
            break;
          }
          case "items": {
            items = this.itemsAdapter.read(jsonReader);
            break;
          }
          case "assignees": {
            assignees = this.assigneesAdapter.read(jsonReader);
            break;
          }
          case "sectionSignatures": {
            signaturesRaw = this.signaturesRawAdapter.read(jsonReader);
            break;
          }
          case "permittedAttributes": {
            permittedAttributes = this.permittedAttributesAdapter.read(jsonReader);
            break;
          }
          case "permittedActions": {
            permittedActions = this.permittedActionsAdapter.read(jsonReader);
            break;
          }
          // An unknown key is skipped together with any nested object or array, so extra
          // properties in the payload do not break parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Whatever was collected is passed on as-is, so a key that was missing reaches the parent
      // constructor as null.
      return new AutoValue_MileLioSectionEntity(id, number, title, instructions, index, templateVersionId, items, assignees, signaturesRaw, permittedAttributes, permittedActions);
    }
  }
}
