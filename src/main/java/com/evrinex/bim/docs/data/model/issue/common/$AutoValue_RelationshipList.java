/*
 * Converts RelationshipList to and from a JSON object whose one member is "data", an array of
 * Relationship. The list adapter comes from Gson for List<Relationship>, so each element goes
 * through whatever adapter that Gson holds for Relationship, such as the one from
 * Relationship.typeAdapter.
 */
package com.evrinex.bim.docs.data.model.issue.common;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

abstract class $AutoValue_RelationshipList extends $$AutoValue_RelationshipList {

    $AutoValue_RelationshipList(final List<Relationship> data) {
        super(data);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<RelationshipList> {
        private final TypeAdapter<List<Relationship>> dataAdapter;

        public GsonTypeAdapter(Gson gson) {
            // The anonymous TypeToken subclass keeps the element type at run time; asking for a
            // raw List would lose it, and elements would not be read as Relationship.
            dataAdapter = gson.getAdapter(new TypeToken<List<Relationship>>() {
            });
        }

        @Override
        public RelationshipList read(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            List<Relationship> data = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A null "data" is skipped, leaving data null exactly as when the key is absent.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (_name) {
                    case "data": {
                        data = dataAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_RelationshipList(data);
        }

        @Override
        public void write(JsonWriter jsonWriter, RelationshipList object) throws IOException {
            jsonWriter.beginObject();
            // A null list is left out entirely, so writing and then reading returns a
            // RelationshipList whose data() is again null.
            if (object.data() != null) {
                jsonWriter.name("data");
                dataAdapter.write(jsonWriter, object.data());
            }
            jsonWriter.endObject();
        }
    }
}
