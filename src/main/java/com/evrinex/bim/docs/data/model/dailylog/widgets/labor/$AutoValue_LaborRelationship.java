/*
 * Converts LaborRelationship to and from JSON as an object with one key, "data", whose value is
 * handled by the Gson adapter for DataTypeId. The subclass AutoValue_LaborRelationship is the
 * concrete type that read returns, and the constructor only passes data up the chain.
 */
package com.evrinex.bim.docs.data.model.dailylog.widgets.labor;

import com.evrinex.bim.docs.data.model.base.DataTypeId;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_LaborRelationship extends $$AutoValue_LaborRelationship {

  $AutoValue_LaborRelationship(
      DataTypeId data) {
    super(data);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<LaborRelationship> {
    private final TypeAdapter<DataTypeId> dataAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.dataAdapter = gson.getAdapter(DataTypeId.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, LaborRelationship object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("data");
      dataAdapter.write(jsonWriter, object.data());
      jsonWriter.endObject();
    }

    @Override
    public LaborRelationship read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      DataTypeId data = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit JSON null is consumed and ignored, so "data": null and a missing key both
        // leave data null; unrecognised keys are skipped by the default branch rather than failing
        // the read.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "data":
            data = dataAdapter.read(jsonReader);
            break;
          default:
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return new AutoValue_LaborRelationship(
          data);
    }
  }
}
