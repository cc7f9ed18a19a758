/*
 * Wrapper for a JSON object whose single key is roles, with a Gson TypeAdapter that writes and
 * reads that key through a delegate list adapter obtained from Gson.
 */
package com.evrinex.bim.docs.data.model.user;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_RolesResponse extends $AutoValue_RolesResponse {

  AutoValue_RolesResponse(
      final List<RoleEntity> roles) {
    super(roles);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<RolesResponse> {
    private final TypeAdapter<List<RoleEntity>> rolesAdapter;

    public GsonTypeAdapter(final Gson gson) {
      // The TypeToken keeps the RoleEntity element type so Gson builds a typed list adapter.
      this.rolesAdapter = gson.getAdapter(
              new TypeToken<List<RoleEntity>>() {});
    }

    @Override
    public void write(final JsonWriter jsonWriter, final RolesResponse object) throws IOException {
      jsonWriter.beginObject();
      // The roles key is always written, even when the list is null; the delegate decides how null
      // is emitted.
      jsonWriter.name("roles");
      rolesAdapter.write(jsonWriter, object.roles());
      jsonWriter.endObject();
    }

    @Override
    public RolesResponse read(final JsonReader jsonReader) throws IOException {
      List<RoleEntity> roles = null;
      jsonReader.beginObject();
      while (jsonReader.hasNext()) {
        final String _name = jsonReader.nextName();
        // A null roles value is skipped, leaving roles null in the result.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "roles": {
            roles = this.rolesAdapter.read(jsonReader);
            break;
          }
          // Any other key is consumed and dropped.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // If the object lacks a roles key the response is built with null.
      return new AutoValue_RolesResponse(roles);
    }
  }
}
