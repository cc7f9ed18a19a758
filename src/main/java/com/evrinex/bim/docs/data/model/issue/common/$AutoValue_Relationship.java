/*
 * Converts Relationship values to and from a JSON object with "id" and "type" members through
 * Gson's streaming reader and writer. The abstract class only passes both constructor arguments up
 * to $$AutoValue_Relationship, while its nested GsonTypeAdapter reads into a new
 * AutoValue_Relationship and writes from any Relationship through its id() and typeRaw()
 * accessors.
 */
package com.evrinex.bim.docs.data.model.issue.common;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_Relationship extends $$AutoValue_Relationship {

    $AutoValue_Relationship(final String id, final String typeRaw) {
        super(id, typeRaw);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<Relationship> {
        private final TypeAdapter<String> idAdapter;
        private final TypeAdapter<String> typeRawAdapter;

        public GsonTypeAdapter(Gson gson) {
            idAdapter = gson.getAdapter(String.class);
            typeRawAdapter = gson.getAdapter(String.class);
        }

        @Override
        public Relationship read(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            String id = null;
            String typeRaw = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A JSON null is skipped rather than read, so the local stays null and a null "id"
                // gives the same result as a missing one.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (_name) {
                    case "id": {
                        id = idAdapter.read(jsonReader);
                        break;
                    }
                    // The JSON key "type" fills typeRaw, so the wire name differs from the Java
                    // name and matches the @ColumnName on Relationship.typeRaw().
                    case "type": {
                        typeRaw = typeRawAdapter.read(jsonReader);
                        break;
                    }
                    // Unknown keys are skipped, so extra members sent alongside id and type do not
                    // stop parsing.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_Relationship(id, typeRaw);
        }

        @Override
        public void write(JsonWriter jsonWriter, Relationship object) throws IOException {
            // Unlike read, both names are written even when an accessor returns null, and that
            // null is handed to the String adapter as is.
            jsonWriter.beginObject();
            jsonWriter.name("id");
            idAdapter.write(jsonWriter, object.id());
            jsonWriter.name("type");
            typeRawAdapter.write(jsonWriter, object.typeRaw());
            jsonWriter.endObject();
        }
    }
}
