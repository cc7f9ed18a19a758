/*
 * Serializes ChecklistAttachmentAttributes as a flat JSON object with the keys lineageUrn,
 * version, instanceId and id, through a nested Gson TypeAdapter that holds one delegate adapter
 * per field. Output leaves out null fields, and input treats null or unknown entries as absent, so
 * a round trip keeps every non-null value. The abstract class only forwards its four values to the
 * $$AutoValue_ChecklistAttachmentAttributes constructor.
 */
package com.evrinex.bim.docs.data.model.checklist;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_ChecklistAttachmentAttributes extends $$AutoValue_ChecklistAttachmentAttributes {

  $AutoValue_ChecklistAttachmentAttributes(
      String lineageUrn,
      Integer version,
      String instanceId,
      String id) {
    super(lineageUrn, version, instanceId, id);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ChecklistAttachmentAttributes> {
    private final TypeAdapter<String> lineageUrnAdapter;
    /**
     * version is the only numeric field; it goes through Gson's Integer adapter, while the other
     * three fields use the String adapter.
     */
    private final TypeAdapter<Integer> versionAdapter;
    private final TypeAdapter<String> instanceIdAdapter;
    private final TypeAdapter<String> idAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.lineageUrnAdapter = gson.getAdapter(String.class);
      this.versionAdapter = gson.getAdapter(Integer.class);
      this.instanceIdAdapter = gson.getAdapter(String.class);
      this.idAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, ChecklistAttachmentAttributes object) throws IOException {
      jsonWriter.beginObject();
      // Each field is written only when it is non-null, so an object with only version 2 set
      // writes {"version":2}.
      if (object.lineageUrn() != null) {
        jsonWriter.name("lineageUrn");
        lineageUrnAdapter.write(jsonWriter, object.lineageUrn());
      }
      if (object.version() != null) {
        jsonWriter.name("version");
        versionAdapter.write(jsonWriter, object.version());
      }
      if (object.instanceId() != null) {
        jsonWriter.name("instanceId");
        instanceIdAdapter.write(jsonWriter, object.instanceId());
      }
      if (object.id() != null) {
        jsonWriter.name("id");
        idAdapter.write(jsonWriter, object.id());
      }
      jsonWriter.endObject();
    }

    @Override
    public ChecklistAttachmentAttributes read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String lineageUrn = null;
      Integer version = null;
      String instanceId = null;
      String id = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Because nulls are skipped here, a null in the input never overwrites an earlier non-null
        // value for a repeated key.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "lineageUrn": {
            lineageUrn = lineageUrnAdapter.read(jsonReader);
            break;
          }
          case "version": {
            version = versionAdapter.read(jsonReader);
            break;
          }
          case "instanceId": {
            instanceId = instanceIdAdapter.read(jsonReader);
            break;
          }
          case "id": {
            id = idAdapter.read(jsonReader);
            break;
          }
          // Keys other than the four known ones are consumed whole, including nested objects or
          // arrays, so extra fields do not break parsing.
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      // Fields that were absent from the input reach the constructor as null.
      return new AutoValue_ChecklistAttachmentAttributes(lineageUrn, version, instanceId, id);
    }
  }

}
