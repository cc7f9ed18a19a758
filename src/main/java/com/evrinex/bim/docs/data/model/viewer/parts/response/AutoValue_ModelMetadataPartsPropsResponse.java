/*
 * Supplies the concrete response class and a Gson TypeAdapter that turns it into JSON and back.
 * read consumes one JSON object and keeps only the result and data keys, handing each to a
 * delegate adapter. It skips unknown keys and explicit nulls, then builds the value from whatever
 * was found. write emits only the fields that are non-null, so a value that is written and then
 * read back comes out equal.
 */
package com.evrinex.bim.docs.data.model.viewer.parts.response;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_ModelMetadataPartsPropsResponse extends $AutoValue_ModelMetadataPartsPropsResponse {

  AutoValue_ModelMetadataPartsPropsResponse(
      String result,
      ModelMetadataPartsPropsResponseData data) {
    super(result, data);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ModelMetadataPartsPropsResponse> {
    private final TypeAdapter<String> resultAdapter;
    private final TypeAdapter<ModelMetadataPartsPropsResponseData> dataAdapter;
    /**
     * Both delegate adapters are looked up once, when the adapter is built, and reused on every
     * read and write. This instance therefore depends on the Gson it was created from.
     */
    public GsonTypeAdapter(Gson gson) {
      this.resultAdapter = gson.getAdapter(String.class);
      this.dataAdapter = gson.getAdapter(ModelMetadataPartsPropsResponseData.class);
    }
    @Override
    public void write(JsonWriter jsonWriter, ModelMetadataPartsPropsResponse object) throws IOException {
      jsonWriter.beginObject();
      // A null field is left out of the output rather than written as JSON null. On read, a
      // missing key and a null value both give back null.
      if (object.result() != null) {
        jsonWriter.name("result");
        resultAdapter.write(jsonWriter, object.result());
      }
      if (object.data() != null) {
        jsonWriter.name("data");
        dataAdapter.write(jsonWriter, object.data());
      }
      jsonWriter.endObject();
    }
    @Override
    public ModelMetadataPartsPropsResponse read(JsonReader jsonReader) throws IOException {
      // Expects the current token to be an object start. Any other token makes JsonReader throw,
      // so an array or bare value here fails the parse.
      jsonReader.beginObject();
      String result = null;
      ModelMetadataPartsPropsResponseData data = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null must be consumed with skipValue before moving on, or the next nextName call
        // would fail. Example: {"result":"ok","data":null} yields result "ok" and data null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "result": {
            result = resultAdapter.read(jsonReader);
            break;
          }
          case "data": {
            data = dataAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are skipped whole, including nested objects, so extra fields from the
          // server do not break parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // If a key appears twice, the last value read wins because each case simply overwrites the
      // local variable.
      return new AutoValue_ModelMetadataPartsPropsResponse(result, data);
    }
  }

}
