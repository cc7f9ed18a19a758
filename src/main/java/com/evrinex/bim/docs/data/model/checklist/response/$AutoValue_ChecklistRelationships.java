/*
 * Converts ChecklistRelationships values to and from a JSON object with up to four
 * relationship-list keys: "sections", "items", "attachments" and "supplementalAttachments". The
 * constructor passes the four lists up to the superclass. The nested GsonTypeAdapter does the JSON
 * work, reading and writing each key through an adapter that Gson supplies for RelationshipList.
 * Reading and writing mirror each other, except that the reader discards keys it does not know.
 */
package com.evrinex.bim.docs.data.model.checklist.response;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_ChecklistRelationships extends $$AutoValue_ChecklistRelationships {
  $AutoValue_ChecklistRelationships(
      RelationshipList sections,
      RelationshipList items,
      RelationshipList attachments,
      RelationshipList supplementalAttachments) {
    super(sections, items, attachments, supplementalAttachments);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ChecklistRelationships> {
    private final TypeAdapter<RelationshipList> sectionsAdapter;
    private final TypeAdapter<RelationshipList> itemsAdapter;
    private final TypeAdapter<RelationshipList> attachmentsAdapter;
    private final TypeAdapter<RelationshipList> supplementalAttachmentsAdapter;

    /**
     * All four fields hold adapters for the same RelationshipList type. Each is fetched once here
     * and reused by every read and write call.
     */
    public GsonTypeAdapter(Gson gson) {
      this.sectionsAdapter = gson.getAdapter(RelationshipList.class);
      this.itemsAdapter = gson.getAdapter(RelationshipList.class);
      this.attachmentsAdapter = gson.getAdapter(RelationshipList.class);
      this.supplementalAttachmentsAdapter = gson.getAdapter(RelationshipList.class);
    }

    @Override
    public ChecklistRelationships read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      RelationshipList sections = null;
      RelationshipList items = null;
      RelationshipList attachments = null;
      RelationshipList supplementalAttachments = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null for any key is consumed and skipped, so that field keeps its initial null.
        // {"items": null} therefore gives the same result as leaving "items" out.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "sections": {
            sections = this.sectionsAdapter.read(jsonReader);
            break;
          }
          case "items": {
            items = this.itemsAdapter.read(jsonReader);
            break;
          }
          case "attachments": {
            attachments = this.attachmentsAdapter.read(jsonReader);
            break;
          }
          case "supplementalAttachments": {
            supplementalAttachments = this.supplementalAttachmentsAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are skipped whole, including any nested objects or arrays, so extra
          // fields do not stop parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Fields never seen stay null. For example, {"sections": {...}} yields an object whose
      // items, attachments and supplementalAttachments are all null.
      return new AutoValue_ChecklistRelationships(sections, items, attachments, supplementalAttachments);
    }

    @Override
    public void write(JsonWriter jsonWriter, ChecklistRelationships object) throws IOException {
      jsonWriter.beginObject();
      // Null fields are left out rather than written as JSON null, so writing and then reading
      // gives back the same nulls.
      if (object.sections() != null) {
        jsonWriter.name("sections");
        this.sectionsAdapter.write(jsonWriter, object.sections());
      }
      if (object.items() != null) {
        jsonWriter.name("items");
        this.itemsAdapter.write(jsonWriter, object.items());
      }
      if (object.attachments() != null) {
        jsonWriter.name("attachments");
        this.attachmentsAdapter.write(jsonWriter, object.attachments());
      }
      if (object.supplementalAttachments() != null) {
        jsonWriter.name("supplementalAttachments");
        this.supplementalAttachmentsAdapter.write(jsonWriter, object.supplementalAttachments());
      }
      jsonWriter.endObject();
    }
  }

}
