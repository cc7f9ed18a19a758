/*
 * Reads and writes UserCompany as a JSON object whose only recognised key is "name", passing that
 * value through the String adapter obtained from Gson.
 */
package com.evrinex.bim.docs.data.model.user;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;

abstract class $AutoValue_UserCompany extends $$AutoValue_UserCompany {
  $AutoValue_UserCompany(String name) {
    super(name);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<UserCompany> {
    private final TypeAdapter<String> nameAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.nameAdapter = gson.getAdapter(String.class);
    }

    @Override
    public UserCompany read(com.google.gson.stream.JsonReader reader) throws IOException {
      reader.beginObject();
      String name = null;
      while (reader.hasNext()) {
        String _name = reader.nextName();
        // A null "name" is skipped, and so is any other key. So {}, {"name": null} and {"other":
        // 5} all produce a company with a null name.
        if (reader.peek() == com.google.gson.stream.JsonToken.NULL) {
          reader.skipValue();
          continue;
        }
        switch (_name) {
          case "name": {
            name = this.nameAdapter.read(reader);
            break;
          }
          default: {
            reader.skipValue();
            break;
          }
        }
      }
      reader.endObject();
      return new AutoValue_UserCompany(name);
    }

    @Override
    public void write(com.google.gson.stream.JsonWriter writer, UserCompany object) throws IOException {
      writer.beginObject();
      // A null name writes {}, which reads back as a null name, so a round trip keeps the value.
      if (object.name() != null) {
        writer.name("name");
        this.nameAdapter.write(writer, object.name());
      }
      writer.endObject();
    }
  }

}
