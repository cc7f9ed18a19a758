/*
 * Pairs the concrete EntitlementContainerEntity value class with its Gson adapter. The adapter
 * maps "container_type" and "container_id" to and from two String fields. Reading skips unknown
 * keys and explicit nulls and passes absent values to the constructor as null. Writing emits both
 * keys whatever their values.
 */
package com.evrinex.bim.docs.data.model.user;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;

final class AutoValue_EntitlementContainerEntity extends $AutoValue_EntitlementContainerEntity {

  AutoValue_EntitlementContainerEntity(
      String containerType,
      String containerId) {
    super(containerType, containerId);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<EntitlementContainerEntity> {
    private final TypeAdapter<String> containerTypeAdapter;

    private final TypeAdapter<String> containerIdAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.containerTypeAdapter = gson.getAdapter(String.class);
      this.containerIdAdapter = gson.getAdapter(String.class);
    }

    @Override
    public EntitlementContainerEntity read(com.google.gson.stream.JsonReader reader) throws IOException {
      reader.beginObject();
      String containerType = null;
      String containerId = null;
      while (reader.hasNext()) {
        String _name = reader.nextName();
        // A JSON null is consumed so its field stays null, the same as an absent key.
        if (reader.peek() == com.google.gson.stream.JsonToken.NULL) {
          reader.skipValue();
          continue;
        }
        switch (_name) {
          // Keys are snake_case and matched exactly; "containerType" would fall to the default
          // branch and be skipped.
          case "container_type": {
            containerType = this.containerTypeAdapter.read(reader);
            break;
          }
          case "container_id": {
            containerId = this.containerIdAdapter.read(reader);
            break;
          }
          default: {
            reader.skipValue();
            break;
          }
        }
      }
      reader.endObject();
      // A payload such as {} gives a container whose type and id are both null.
      return new AutoValue_EntitlementContainerEntity(containerType, containerId);
    }

    @Override
    public void write(com.google.gson.stream.JsonWriter writer, EntitlementContainerEntity object) throws IOException {
      writer.beginObject();
      // Both keys are always written, so a null field is passed to the String adapter as a null
      // value rather than left out.
      writer.name("container_type");
      this.containerTypeAdapter.write(writer, object.containerType());
      writer.name("container_id");
      this.containerIdAdapter.write(writer, object.containerId());
      writer.endObject();
    }
  }

}
