/*
 * Pairs the concrete EntitlementServiceEntity value class with its Gson adapter. The adapter maps
 * "projectId" and "service_type" to and from two String fields. Reading skips unknown keys and
 * explicit nulls, so absent values reach the constructor as null. Writing leaves out projectId
 * when it is null.
 */
package com.evrinex.bim.docs.data.model.user;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;

final class AutoValue_EntitlementServiceEntity extends $AutoValue_EntitlementServiceEntity {

  AutoValue_EntitlementServiceEntity(
      String projectId,
      String serviceType) {
    super(projectId, serviceType);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<EntitlementServiceEntity> {
    private final TypeAdapter<String> projectIdAdapter;

    private final TypeAdapter<String> serviceTypeAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.projectIdAdapter = gson.getAdapter(String.class);
      this.serviceTypeAdapter = gson.getAdapter(String.class);
    }

    @Override
    public EntitlementServiceEntity read(com.google.gson.stream.JsonReader reader) throws IOException {
      reader.beginObject();
      String projectId = null;
      String serviceType = null;
      while (reader.hasNext()) {
        String _name = reader.nextName();
        // A JSON null is consumed here so the field keeps its null default.
        if (reader.peek() == com.google.gson.stream.JsonToken.NULL) {
          reader.skipValue();
          continue;
        }
        switch (_name) {
          // This key is camelCase while "service_type" is snake_case, and both must match exactly.
          // A "project_id" key is skipped and leaves projectId null.
          case "projectId": {
            projectId = this.projectIdAdapter.read(reader);
            break;
          }
          case "service_type": {
            serviceType = this.serviceTypeAdapter.read(reader);
            break;
          }
          default: {
            reader.skipValue();
            break;
          }
        }
      }
      reader.endObject();
      // Keys that never appeared reach the constructor as null.
      return new AutoValue_EntitlementServiceEntity(projectId, serviceType);
    }

    @Override
    public void write(com.google.gson.stream.JsonWriter writer, EntitlementServiceEntity object) throws IOException {
      writer.beginObject();
      // projectId is left out when null, while serviceType is always written. Reading the output
      // back therefore restores a null projectId.
      if (object.projectId() != null) {
        writer.name("projectId");
        this.projectIdAdapter.write(writer, object.projectId());
      }
      writer.name("service_type");
      this.serviceTypeAdapter.write(writer, object.serviceType());
      writer.endObject();
    }
  }

}
