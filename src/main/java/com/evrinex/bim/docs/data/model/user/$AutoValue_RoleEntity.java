/*
 * Adds a Gson type adapter for RoleEntity on top of a value class whose constructor passes all
 * seven fields to its parent unchanged. The adapter's read method walks one JSON object and maps
 * each wire key to a field, for example "name" to nameRaw and "project_id" to projectId. It skips
 * unknown keys and explicit nulls, then builds an AutoValue_RoleEntity from whatever it collected.
 * The write method emits the same keys back. The per-field adapters are fetched from the Gson
 * instance once, in the adapter's constructor, and reused for every read and write.
 */
package com.evrinex.bim.docs.data.model.user;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;

abstract class $AutoValue_RoleEntity extends $$AutoValue_RoleEntity {
  $AutoValue_RoleEntity(
      Boolean isInherited,
      String id,
      String nameRaw,
      String projectId,
      String eaRoleId,
      String oxygenId,
      String status) {
    super(isInherited, id, nameRaw, projectId, eaRoleId, oxygenId, status);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<RoleEntity> {
    private final TypeAdapter<Boolean> isInheritedAdapter;

    private final TypeAdapter<String> idAdapter;

    private final TypeAdapter<String> nameRawAdapter;

    private final TypeAdapter<String> projectIdAdapter;

    private final TypeAdapter<String> eaRoleIdAdapter;

    private final TypeAdapter<String> oxygenIdAdapter;

    private final TypeAdapter<String> statusAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.isInheritedAdapter = gson.getAdapter(Boolean.class);
      this.idAdapter = gson.getAdapter(String.class);
      this.nameRawAdapter = gson.getAdapter(String.class);
      this.projectIdAdapter = gson.getAdapter(String.class);
      this.eaRoleIdAdapter = gson.getAdapter(String.class);
      this.oxygenIdAdapter = gson.getAdapter(String.class);
      this.statusAdapter = gson.getAdapter(String.class);
    }

    @Override
    public RoleEntity read(com.google.gson.stream.JsonReader reader) throws IOException {
      reader.beginObject();
      Boolean isInherited = null;
      String id = null;
      String nameRaw = null;
      String projectId = null;
      String eaRoleId = null;
      String oxygenId = null;
      String status = null;
      while (reader.hasNext()) {
        String _name = reader.nextName();
        // A key whose value is JSON null is consumed here and leaves its local at null. So {"id":
        // null} and a payload with no "id" give the same result.
        if (reader.peek() == com.google.gson.stream.JsonToken.NULL) {
          reader.skipValue();
          continue;
        }
        // Keys match exactly and case-sensitively. If a key appears twice, the later value
        // overwrites the earlier one.
        switch (_name) {
          case "isInherited": {
            isInherited = this.isInheritedAdapter.read(reader);
            break;
          }
          case "id": {
            id = this.idAdapter.read(reader);
            break;
          }
          case "name": {
            nameRaw = this.nameRawAdapter.read(reader);
            break;
          }
          case "project_id": {
            projectId = this.projectIdAdapter.read(reader);
            break;
          }
          case "ea_role_id": {
            eaRoleId = this.eaRoleIdAdapter.read(reader);
            break;
          }
          case "oxygen_id": {
            oxygenId = this.oxygenIdAdapter.read(reader);
            break;
          }
          case "status": {
            status = this.statusAdapter.read(reader);
            break;
          }
          // Unknown keys are skipped along with any nested object or array under them, so extra
          // server fields do not break parsing.
          default: {
            reader.skipValue();
            break;
          }
        }
      }
      reader.endObject();
      // Any key that never appeared, or was null, reaches the constructor as null.
      return new AutoValue_RoleEntity(isInherited, id, nameRaw, projectId, eaRoleId, oxygenId, status);
    }

    @Override
    public void write(com.google.gson.stream.JsonWriter writer, RoleEntity object) throws IOException {
      writer.beginObject();
      // Only isInherited and oxygenId are left out when null. The other five keys are always
      // named, so a null there is handed to the String adapter as a null value.
      if (object.isInherited() != null) {
        writer.name("isInherited");
        this.isInheritedAdapter.write(writer, object.isInherited());
      }
      writer.name("id");
      this.idAdapter.write(writer, object.id());
      writer.name("name");
      this.nameRawAdapter.write(writer, object.nameRaw());
      writer.name("project_id");
      this.projectIdAdapter.write(writer, object.projectId());
      writer.name("ea_role_id");
      this.eaRoleIdAdapter.write(writer, object.eaRoleId());
      if (object.oxygenId() != null) {
        writer.name("oxygen_id");
        this.oxygenIdAdapter.write(writer, object.oxygenId());
      }
      writer.name("status");
      this.statusAdapter.write(writer, object.status());
      writer.endObject();
    }
  }

}
