/*
 * Maps an included activity record between JSON and an immutable value of id, type and a free-form
 * attributes object. The nested GsonTypeAdapter always writes the id and type keys and adds
 * attributes only when present. On reading it collects those three keys in any order, then builds
 * the value through the package-private constructor. attributes is kept as an untyped JsonObject,
 * so its contents are not interpreted here.
 */
package com.evrinex.bim.docs.data.model.issue.activities;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.JsonObject;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_IssueIncludedActivity extends $AutoValue_IssueIncludedActivity {

  AutoValue_IssueIncludedActivity(
      String id,
      String typeRaw,
      JsonObject attributes) {
    super(id, typeRaw, attributes);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<IssueIncludedActivity> {
    private final TypeAdapter<String> idAdapter;
    private final TypeAdapter<String> typeRawAdapter;
    private final TypeAdapter<JsonObject> attributesAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(String.class);
      this.typeRawAdapter = gson.getAdapter(String.class);
      this.attributesAdapter = gson.getAdapter(JsonObject.class);
    }

    /**
     * Unlike attributes, the id and type keys are written even when their values are null. The
     * output in that case depends on the String adapter and the writer's null settings.
     */
    @Override public void write(JsonWriter writer, IssueIncludedActivity object) throws IOException {
      writer.beginObject();
      writer.name("id");
      idAdapter.write(writer, object.id());
      writer.name("type");
      typeRawAdapter.write(writer, object.typeRaw());
      if (object.attributes() != null) {
        writer.name("attributes");
        attributesAdapter.write(writer, object.attributes());
      }
      writer.endObject();
    }

    /**
     * JSON nulls are skipped, so a null attributes value reads the same as an absent one, and keys
     * other than id, type and attributes are discarded. Example: {"id":"7","type":"x","extra":{}}
     * gives id "7", typeRaw "x" and attributes null.
     */
    @Override public IssueIncludedActivity read(JsonReader reader) throws IOException {
      reader.beginObject();
      String id = null;
      String typeRaw = null;
      JsonObject attributes = null;
      while (reader.hasNext()) {
        String _name = reader.nextName();
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          continue;
        }
        switch (_name) {
          case "id": {
            id = this.idAdapter.read(reader);
            break;
          }
          case "type": {
            typeRaw = this.typeRawAdapter.read(reader);
            break;
          }
          case "attributes": {
            attributes = this.attributesAdapter.read(reader);
            break;
          }
          default: {
            reader.skipValue();
            break;
          }
        }
      }
      reader.endObject();
      return new AutoValue_IssueIncludedActivity(id, typeRaw, attributes);
    }
  }

}
