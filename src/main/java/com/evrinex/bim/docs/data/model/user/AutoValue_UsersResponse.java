package com.evrinex.bim.docs.data.model.user;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

/**
 * Wrapper for a JSON object whose "users" array becomes users().
 */
final class AutoValue_UsersResponse extends $AutoValue_UsersResponse {

  AutoValue_UsersResponse(
      final List<UserEntity> users) {
    super(users);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<UsersResponse> {
    private final TypeAdapter<List<UserEntity>> usersAdapter;

    public GsonTypeAdapter(final Gson gson) {
      this.usersAdapter = gson.getAdapter(
              new TypeToken<List<UserEntity>>() {});
    }

    @Override
    public void write(final JsonWriter jsonWriter, final UsersResponse object) throws IOException {
      jsonWriter.beginObject();
      // users is always passed to its adapter, so how a null list is written is left to that
      // adapter and the writer.
      jsonWriter.name("users");
      usersAdapter.write(jsonWriter, object.users());
      jsonWriter.endObject();
    }

    @Override
    public UsersResponse read(final JsonReader jsonReader) throws IOException {
      List<UserEntity> users = null;
      jsonReader.beginObject();
      while (jsonReader.hasNext()) {
        final String _name = jsonReader.nextName();
        // An explicit null for any key is consumed and ignored. users stays null, as it does when
        // the key is absent or the body is {}.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "users": {
            users = this.usersAdapter.read(jsonReader);
            break;
          }
          // Other keys are skipped without being read.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_UsersResponse(users);
    }
  }
}
