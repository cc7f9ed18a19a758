/*
 * Converts a markup deletion record to and from a JSON object with Gson streaming, keyed
 * container_id, markup_id and request_id. write always emits the first two keys but leaves out
 * request_id when it is null. read accepts the keys in any order, so an object written without
 * request_id reads back with a null requestId.
 */
package com.evrinex.bim.docs.data.model.action.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_DeleteMarkupActionData extends $AutoValue_DeleteMarkupActionData {

  AutoValue_DeleteMarkupActionData(
      String containerId,
      String markupId,
      String requestId) {
    super(containerId, markupId, requestId);
  }

  /**
   * Each field uses a String adapter fetched once from the given Gson in the constructor and
   * reused by every write and read call.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<DeleteMarkupActionData> {
    private final TypeAdapter<String> containerIdAdapter;
    private final TypeAdapter<String> markupIdAdapter;
    private final TypeAdapter<String> requestIdAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.containerIdAdapter = gson.getAdapter(String.class);
      this.markupIdAdapter = gson.getAdapter(String.class);
      this.requestIdAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, DeleteMarkupActionData object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("container_id");
      containerIdAdapter.write(jsonWriter, object.containerId());
      jsonWriter.name("markup_id");
      markupIdAdapter.write(jsonWriter, object.markupId());
      // Only requestId is optional on output; containerId and markupId are written under their
      // names even when null.
      if (object.requestId() != null) {
        jsonWriter.name("request_id");
        requestIdAdapter.write(jsonWriter, object.requestId());
      }
      jsonWriter.endObject();
    }

    @Override
    public DeleteMarkupActionData read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String containerId = null;
      String markupId = null;
      String requestId = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null tokens are skipped rather than passed to the String adapter, so an explicit null
        // and a missing key both yield null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "container_id": {
            containerId = containerIdAdapter.read(jsonReader);
            break;
          }
          case "markup_id": {
            markupId = markupIdAdapter.read(jsonReader);
            break;
          }
          case "request_id": {
            requestId = requestIdAdapter.read(jsonReader);
            break;
          }
          // Keys other than the three known ones are skipped whole, including any nested object or
          // array values.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_DeleteMarkupActionData(
          containerId,
          markupId,
          requestId);
    }
  }
}
