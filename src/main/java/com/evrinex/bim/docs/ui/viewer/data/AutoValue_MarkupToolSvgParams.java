/*
 * Concrete value class plus a Gson TypeAdapter that converts it to and from a JSON object with the
 * keys id, attachmentIndex, pathUrn and guid. Reading collects the four keys and then builds the
 * object through the null-checking parent constructor. JSON that lacks any of the keys, or gives
 * one as null, therefore fails with NullPointerException instead of producing a partial object.
 */
package com.evrinex.bim.docs.ui.viewer.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * A value for markup tool svg params.
 */
final class AutoValue_MarkupToolSvgParams extends $AutoValue_MarkupToolSvgParams {

  AutoValue_MarkupToolSvgParams(String id, String attachmentIndex, String pathUrn, String guid) {
    super(id, attachmentIndex, pathUrn, guid);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<MarkupToolSvgParams> {
    private final TypeAdapter<String> idAdapter;
    private final TypeAdapter<String> attachmentIndexAdapter;
    private final TypeAdapter<String> pathUrnAdapter;
    private final TypeAdapter<String> guidAdapter;

    /**
     * The String adapter is fetched once per field here, so every read and write reuses it.
     */
    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(String.class);
      this.attachmentIndexAdapter = gson.getAdapter(String.class);
      this.pathUrnAdapter = gson.getAdapter(String.class);
      this.guidAdapter = gson.getAdapter(String.class);
    }

    @Override
    public MarkupToolSvgParams read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String id = null;
      String attachmentIndex = null;
      String pathUrn = null;
      String guid = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is consumed and the field stays null, which the constructor then rejects.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "id": {
            id = this.idAdapter.read(jsonReader);
            continue;
          }
          case "attachmentIndex": {
            attachmentIndex = this.attachmentIndexAdapter.read(jsonReader);
            continue;
          }
          case "pathUrn": {
            pathUrn = this.pathUrnAdapter.read(jsonReader);
            continue;
          }
          case "guid": {
            guid = this.guidAdapter.read(jsonReader);
            continue;
          }
          // Unknown keys are consumed and ignored so that extra properties do not break parsing; a
          // repeated known key keeps its last value.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // For example, {"id":"a","attachmentIndex":"0","pathUrn":"p"} leaves guid null, so this line
      // throws NullPointerException with the message "Null guid".
      return new AutoValue_MarkupToolSvgParams(id, attachmentIndex, pathUrn, guid);
    }

    @Override
    public void write(JsonWriter jsonWriter, MarkupToolSvgParams object) throws IOException {
      // Writes all four keys in a fixed order, each through its own String adapter.
      jsonWriter.beginObject();
      jsonWriter.name("id");
      this.idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("attachmentIndex");
      this.attachmentIndexAdapter.write(jsonWriter, object.attachmentIndex());
      jsonWriter.name("pathUrn");
      this.pathUrnAdapter.write(jsonWriter, object.pathUrn());
      jsonWriter.name("guid");
      this.guidAdapter.write(jsonWriter, object.guid());
      jsonWriter.endObject();
    }
  }

}
