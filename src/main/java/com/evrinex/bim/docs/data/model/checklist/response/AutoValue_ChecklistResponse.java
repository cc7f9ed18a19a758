/*
 * Holds a checklist entity together with an optional list of side-loaded IncludedItem entries, and
 * maps the pair to and from JSON under the keys data and included. On write the values come from
 * the checklist() and includedItems() accessors. On read the parsed values go to the constructor
 * in the order data, included.
 */
package com.evrinex.bim.docs.data.model.checklist.response;

import com.evrinex.bim.docs.data.model.checklist.ChecklistEntity;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_ChecklistResponse extends $AutoValue_ChecklistResponse {

  AutoValue_ChecklistResponse(
      ChecklistEntity data,
      List<IncludedItem> included) {
    super(data, included);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ChecklistResponse> {
    private final TypeAdapter<ChecklistEntity> dataAdapter;
    private final TypeAdapter<List<IncludedItem>> includedAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.dataAdapter = gson.getAdapter(ChecklistEntity.class);
      // The TypeToken keeps the IncludedItem element type, so each list element is read and
      // written by the adapter Gson has for IncludedItem.
      this.includedAdapter = gson.getAdapter(
          new TypeToken<List<IncludedItem>>() {});
    }

    @Override
    public void write(JsonWriter jsonWriter, ChecklistResponse object) throws IOException {
      jsonWriter.beginObject();
      // data is always written, even if checklist() returns null; included is left out when null.
      jsonWriter.name("data");
      dataAdapter.write(jsonWriter, object.checklist());
      if (object.includedItems() != null) {
        jsonWriter.name("included");
        this.includedAdapter.write(jsonWriter, object.includedItems());
      }
      jsonWriter.endObject();
    }

    @Override
    public ChecklistResponse read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      ChecklistEntity data = null;
      List<IncludedItem> included = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null values are skipped, so a null or missing included both leave the list null rather
        // than empty.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "data": {
            data = dataAdapter.read(jsonReader);
            break;
          }
          case "included": {
            included = includedAdapter.read(jsonReader);
            break;
          }
          // Keys other than data and included are skipped.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Nothing is checked before construction; a response with no data key still builds, with a
      // null checklist.
      return new AutoValue_ChecklistResponse(data, included);
    }
  }
}
