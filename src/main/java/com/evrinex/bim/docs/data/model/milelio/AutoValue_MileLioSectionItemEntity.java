/*
 * Serializes one checklist section item to and from JSON through the nested GsonTypeAdapter,
 * following the same pattern as the section adapter. Delegates for all thirteen fields are
 * resolved once from Gson in the constructor. write() emits one object keyed by the accessor
 * names, and read() collects the values into locals and builds the value class through the
 * package-private constructor. responseType is handled by whatever adapter Gson has for
 * SectionItemResponseType. Instructions and attachment URNs keep their element types through
 * TypeToken lookups.
 */
package com.evrinex.bim.docs.data.model.milelio;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.checklist.SectionItemInstructions;
import com.evrinex.bim.docs.data.model.checklist.SectionItemResponseType;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_MileLioSectionItemEntity extends $AutoValue_MileLioSectionItemEntity {
  /**
   * Parameter order is the contract shared with the parent constructor and with the call at the
   * end of read(); sectionIndex and attachmentsUrnList come last in both.
   */
  AutoValue_MileLioSectionItemEntity(
      final String id,
      final String itemId,
      @Nullable final String itemVersionId,
      final Integer number,
      final Integer index,
      final Boolean isRequired,
      @Nullable final String title,
      final SectionItemResponseType responseType,
      @Nullable final String templateVersionId,
      final String templateId,
      @Nullable final List<SectionItemInstructions> instructions,
      @Nullable final Integer sectionIndex,
      @Nullable final List<String> attachmentsUrnList) {
    super(id, itemId, itemVersionId, number, index, isRequired, title, responseType, templateVersionId, templateId, instructions, sectionIndex, attachmentsUrnList);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<MileLioSectionItemEntity> {
    private final TypeAdapter<String> idAdapter;
    private final TypeAdapter<String> itemIdAdapter;
    private final TypeAdapter<String> itemVersionIdAdapter;
    private final TypeAdapter<Integer> numberAdapter;
    private final TypeAdapter<Integer> indexAdapter;
    private final TypeAdapter<Boolean> isRequiredAdapter;
    private final TypeAdapter<String> titleAdapter;
    private final TypeAdapter<SectionItemResponseType> responseTypeAdapter;
    private final TypeAdapter<String> templateVersionIdAdapter;
    private final TypeAdapter<String> templateIdAdapter;
    private final TypeAdapter<List<SectionItemInstructions>> instructionsAdapter;
    private final TypeAdapter<Integer> sectionIndexAdapter;
    private final TypeAdapter<List<String>> attachmentsUrnListAdapter;
    /**
     * Gson caches adapters by type, so the repeated String and Integer lookups return cached
     * instances after the first resolution.
     */
    public GsonTypeAdapter(final Gson gson) {
      this.idAdapter = gson.getAdapter(String.class);
      this.itemIdAdapter = gson.getAdapter(String.class);
      this.itemVersionIdAdapter = gson.getAdapter(String.class);
      this.numberAdapter = gson.getAdapter(Integer.class);
      this.indexAdapter = gson.getAdapter(Integer.class);
      this.isRequiredAdapter = gson.getAdapter(Boolean.class);
      this.titleAdapter = gson.getAdapter(String.class);
      this.responseTypeAdapter = gson.getAdapter(SectionItemResponseType.class);
      this.templateVersionIdAdapter = gson.getAdapter(String.class);
      this.templateIdAdapter = gson.getAdapter(String.class);
      // The anonymous TypeToken subclass captures List<SectionItemInstructions>, so each element
      // is read with that type's adapter rather than as a generic map.
      this.instructionsAdapter = gson.getAdapter(new TypeToken<List<SectionItemInstructions>>() {});
      this.sectionIndexAdapter = gson.getAdapter(Integer.class);
      this.attachmentsUrnListAdapter = gson.getAdapter(new TypeToken<List<String>>() {});
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void write(final JsonWriter jsonWriter, final MileLioSectionItemEntity object) throws IOException {
      // The first eight keys, including the nullable itemVersionId and title, are written
      // unconditionally. Whether a null among them shows up as an explicit JSON null depends on
      // the writer's serializeNulls setting. The last five keys are written only when their values
      // are non-null.
      jsonWriter.beginObject();
      jsonWriter.name("id");
      this.idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("itemId");
      this.itemIdAdapter.write(jsonWriter, object.itemId());
      jsonWriter.name("itemVersionId");
      this.itemVersionIdAdapter.write(jsonWriter, object.itemVersionId());
      jsonWriter.name("number");
      this.numberAdapter.write(jsonWriter, object.number());
      jsonWriter.name("index");
      this.indexAdapter.write(jsonWriter, object.index());
      jsonWriter.name("isRequired");
      this.isRequiredAdapter.write(jsonWriter, object.isRequired());
      jsonWriter.name("title");
      this.titleAdapter.write(jsonWriter, object.title());
      jsonWriter.name("responseType");
      this.responseTypeAdapter.write(jsonWriter, object.responseType());
      if (object.templateVersionId() != null) {
        jsonWriter.name("templateVersionId");
        this.templateVersionIdAdapter.write(jsonWriter, object.templateVersionId());
      }
      if (object.templateId() != null) {
        jsonWriter.name("templateId");
        this.templateIdAdapter.write(jsonWriter, object.templateId());
      }
      if (object.instructions() != null) {
        jsonWriter.name("instructions");
        this.instructionsAdapter.write(jsonWriter, object.instructions());
      }
      // sectionIndex ties the item to its parent section. The compareTo methods of
      // ChecklistSectionAssigneeTemplateItem and ChecklistSectionSignatureTemplateItem compare it
      // with the section's index to decide row order.
      if (object.sectionIndex() != null) {
        jsonWriter.name("sectionIndex");
        this.sectionIndexAdapter.write(jsonWriter, object.sectionIndex());
      }
      if (object.attachmentsUrnList() != null) {
        jsonWriter.name("attachmentsUrnList");
        this.attachmentsUrnListAdapter.write(jsonWriter, object.attachmentsUrnList());
      }
      jsonWriter.endObject();
    }

    @Override
    public MileLioSectionItemEntity read(final JsonReader jsonReader) throws IOException {
      // All locals start as null, so an absent key and an explicit JSON null both leave the
      // corresponding field null.
      jsonReader.beginObject();
      String id = null;
      String itemId = null;
      String itemVersionId = null;
      Integer number = null;
      Integer index = null;
      Boolean isRequired = null;
      String title = null;
      SectionItemResponseType responseType = null;
      String templateVersionId = null;
      String templateId = null;
      List<SectionItemInstructions> instructions = null;
      Integer sectionIndex = null;
      List<String> attachmentsUrnList = null;
      while (jsonReader.hasNext()) {
        final String _name = jsonReader.nextName();
        // Consuming the null here means the Boolean and Integer delegates never receive a null
        // token.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        // These key strings must stay identical to those in write(); otherwise a written object
        // would lose that field when read back.
        switch (_name) {
          case "id": {
            id = this.idAdapter.read(jsonReader);
            break;
          }
          case "itemId": {
            itemId = this.itemIdAdapter.read(jsonReader);
            break;
          }
          case "itemVersionId": {
            itemVersionId = this.itemVersionIdAdapter.read(jsonReader);
            break;
          }
          case "number": {
            number = this.numberAdapter.read(jsonReader);
            break;
          }
          case "index": {
            index = this.indexAdapter.read(jsonReader);
            break;
          }
          case "isRequired": {
            isRequired = this.isRequiredAdapter.read(jsonReader);
            break;
          }
          case "title": {
            title = this.titleAdapter.read(jsonReader);
            break;
          }
          case "responseType": {
            responseType = this.responseTypeAdapter.read(jsonReader);
            break;
          }
          case "templateVersionId": {
            templateVersionId = this.templateVersionIdAdapter.read(jsonReader);
            break;
          }
          case "templateId": {
            templateId = this.templateIdAdapter.read(jsonReader);
            break;
          }
          case "instructions": {
            instructions = this.instructionsAdapter.read(jsonReader);
            break;
          }
          case "sectionIndex": {
            sectionIndex = this.sectionIndexAdapter.read(jsonReader);
            break;
          }
          case "attachmentsUrnList": {
            attachmentsUrnList = this.attachmentsUrnListAdapter.read(jsonReader);
            break;
          }
          // An unrecognised key is skipped along with any nested structure.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Any required field whose key was missing arrives at the constructor as null.
      return new AutoValue_MileLioSectionItemEntity(id, itemId, itemVersionId, number, index, isRequired, title, responseType, templateVersionId, templateId, instructions, sectionIndex, attachmentsUrnList);
    }
  }
}
