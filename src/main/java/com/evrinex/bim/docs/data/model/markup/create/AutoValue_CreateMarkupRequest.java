/*
 * Concrete request holding one CreateMarkupRequestData, plus a Gson adapter that writes it as an
 * object with a single data key and reads it back. Reading walks every key and skips JSON nulls
 * and unknown keys. The data value goes to the adapter Gson supplies for CreateMarkupRequestData,
 * and the request is built from what was found.
 */
package com.evrinex.bim.docs.data.model.markup.create;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_CreateMarkupRequest extends $AutoValue_CreateMarkupRequest {

  AutoValue_CreateMarkupRequest(
      CreateMarkupRequestData data) {
    super(data);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<CreateMarkupRequest> {
    private final TypeAdapter<CreateMarkupRequestData> dataAdapter;
    public GsonTypeAdapter(Gson gson) {
      // The nested adapter is looked up once, when this adapter is created, and reused for every
      // read and write.
      this.dataAdapter = gson.getAdapter(CreateMarkupRequestData.class);
    }
    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, CreateMarkupRequest object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("data");
      dataAdapter.write(jsonWriter, object.data());
      jsonWriter.endObject();
    }
    @Override
    @SuppressWarnings("unchecked")
    public CreateMarkupRequest read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      CreateMarkupRequestData data = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is skipped before the switch, so "data": null leaves data unset instead of
        // reaching the nested adapter.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "data": {
            data = dataAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // With no data key, or a null one, the constructor receives null.
      return new AutoValue_CreateMarkupRequest(data);
    }
  }

}
