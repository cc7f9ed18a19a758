/*
 * Gson mapping for LbsChild, a wrapper around one LbsChildMetadata stored under the JSON key data.
 * The nested adapter hands the inner object to whatever adapter Gson provides for
 * LbsChildMetadata, both when reading and when writing.
 */
package com.evrinex.bim.docs.data.model.lbs;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_LbsChild extends $$AutoValue_LbsChild {

  $AutoValue_LbsChild(
      LbsChildMetadata data) {
    super(data);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<LbsChild> {
    private final TypeAdapter<LbsChildMetadata> dataAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.dataAdapter = gson.getAdapter(LbsChildMetadata.class);
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public LbsChild read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      LbsChildMetadata data = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null data value is skipped and leaves data null. Every other key is ignored.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "data":
            data = this.dataAdapter.read(jsonReader);
            break;
          default:
            jsonReader.skipValue();
            break;
        }
      }
      jsonReader.endObject();
      return new AutoValue_LbsChild(data);
    }

    @Override
    public void write(JsonWriter jsonWriter, LbsChild object) throws IOException {
      jsonWriter.beginObject();
      // Unlike read, this writes the data key unconditionally, so a null value is passed on to the
      // delegate adapter.
      jsonWriter.name("data");
      this.dataAdapter.write(jsonWriter, object.data());
      jsonWriter.endObject();
    }
  }
}
