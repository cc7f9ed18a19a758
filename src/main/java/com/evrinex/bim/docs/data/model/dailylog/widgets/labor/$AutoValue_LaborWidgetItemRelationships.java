/*
 * Converts LaborWidgetItemRelationships to and from a JSON object with a single "labor" key, whose
 * value is passed to the LaborRelationship adapter and so nests as {"labor":{"data":...}}. read
 * returns the concrete AutoValue_LaborWidgetItemRelationships.
 */
package com.evrinex.bim.docs.data.model.dailylog.widgets.labor;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_LaborWidgetItemRelationships extends $$AutoValue_LaborWidgetItemRelationships {

  $AutoValue_LaborWidgetItemRelationships(
      LaborRelationship labor) {
    super(labor);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<LaborWidgetItemRelationships> {
    private final TypeAdapter<LaborRelationship> laborAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.laborAdapter = gson.getAdapter(LaborRelationship.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, LaborWidgetItemRelationships object) throws IOException {
      jsonWriter.beginObject();
      // The "labor" key is written even when labor() is null, unlike the optional fields in the
      // entity adapters.
      jsonWriter.name("labor");
      laborAdapter.write(jsonWriter, object.labor());
      jsonWriter.endObject();
    }

    @Override
    public LaborWidgetItemRelationships read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      LaborRelationship labor = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null or missing "labor" leaves labor null and other keys are skipped, so {} parses to
        // relationships with no labor.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "labor":
            labor = laborAdapter.read(jsonReader);
            break;
          default:
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return new AutoValue_LaborWidgetItemRelationships(
          labor);
    }
  }
}
