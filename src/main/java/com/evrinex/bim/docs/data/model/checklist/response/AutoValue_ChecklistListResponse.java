/*
 * Concrete ChecklistListResponse for a paged checklist listing, with a Gson adapter mapping the
 * JSON keys "meta", "data" and "included" to meta, checklistList and includedItems. Reading
 * collects the three keys in any order, skipping nulls and unknown keys, then builds the instance
 * after the object closes. Writing omits a null meta or includedItems but always writes "data".
 * The constructor forwards the three values to the superclass.
 */
package com.evrinex.bim.docs.data.model.checklist.response;

import com.evrinex.bim.docs.data.model.base.PaginationMetadata;
import com.evrinex.bim.docs.data.model.checklist.ChecklistEntity;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_ChecklistListResponse extends $AutoValue_ChecklistListResponse {
  AutoValue_ChecklistListResponse(
      PaginationMetadata meta,
      List<ChecklistEntity> checklistList,
      List<IncludedItem> includedItems) {
    super(meta, checklistList, includedItems);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ChecklistListResponse> {
    private final TypeAdapter<PaginationMetadata> metaAdapter;
    private final TypeAdapter<List<ChecklistEntity>> checklistListAdapter;
    private final TypeAdapter<List<IncludedItem>> includedItemsAdapter;

    /**
     * Two TypeTokens capture the element types ChecklistEntity and IncludedItem so that Gson
     * builds typed list elements. meta is looked up by class.
     */
    public GsonTypeAdapter(Gson gson) {
      this.metaAdapter = gson.getAdapter(PaginationMetadata.class);
      this.checklistListAdapter = gson.getAdapter(new TypeToken<List<ChecklistEntity>>() {});
      this.includedItemsAdapter = gson.getAdapter(new TypeToken<List<IncludedItem>>() {});
    }

    @Override
    public ChecklistListResponse read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      PaginationMetadata meta = null;
      List<ChecklistEntity> checklistList = null;
      List<IncludedItem> includedItems = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is skipped before dispatch, so a null "included" ends up the same as an
        // absent one.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "meta": {
            meta = this.metaAdapter.read(jsonReader);
            break;
          }
          // "data" fills checklistList and "included" fills includedItems. The JSON names differ
          // from the field names and are linked only by these cases.
          case "data": {
            checklistList = this.checklistListAdapter.read(jsonReader);
            break;
          }
          case "included": {
            includedItems = this.includedItemsAdapter.read(jsonReader);
            break;
          }
          // Unrecognised keys are skipped with their whole value, so extra top-level fields do not
          // stop parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Fields never seen stay null. For example, {"data": []} gives a null meta, an empty
      // checklistList and a null includedItems.
      return new AutoValue_ChecklistListResponse(meta, checklistList, includedItems);
    }

    @Override
    public void write(JsonWriter jsonWriter, ChecklistListResponse object) throws IOException {
      jsonWriter.beginObject();
      if (object.meta() != null) {
        jsonWriter.name("meta");
        this.metaAdapter.write(jsonWriter, object.meta());
      }
      // "data" is written with no null check, unlike meta and included. What appears for a null
      // checklistList is left to the list adapter.
      jsonWriter.name("data");
      this.checklistListAdapter.write(jsonWriter, object.checklistList());
      if (object.includedItems() != null) {
        jsonWriter.name("included");
        this.includedItemsAdapter.write(jsonWriter, object.includedItems());
      }
      jsonWriter.endObject();
    }
  }

}
