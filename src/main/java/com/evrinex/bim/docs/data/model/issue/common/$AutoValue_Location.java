/*
 * Serializes Location to and from JSON with Gson, using the keys x, y and z. Writing leaves out
 * any coordinate that is null, and reading treats a missing key and a JSON null alike, so a value
 * survives the round trip unchanged. Since every coordinate is optional, even an empty object {}
 * reads as a Location with all three null.
 */
package com.evrinex.bim.docs.data.model.issue.common;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_Location extends $$AutoValue_Location {

    $AutoValue_Location(
            @Nullable Double valX,
            @Nullable Double valY,
            @Nullable Double valZ) {
        super(valX, valY, valZ);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<Location> {
        private final TypeAdapter<Double> valXAdapter;
        private final TypeAdapter<Double> valYAdapter;
        private final TypeAdapter<Double> valZAdapter;

        /**
         * The three fields share one type, so each lookup gets Gson's adapter for Double.
         */
        public GsonTypeAdapter(Gson gson) {
            valXAdapter = gson.getAdapter(Double.class);
            valYAdapter = gson.getAdapter(Double.class);
            valZAdapter = gson.getAdapter(Double.class);
        }

        @Override
        public void write(JsonWriter jsonWriter, Location object) throws IOException {
            jsonWriter.beginObject();
            // Null coordinates are omitted, so Location(1.5, null, null) writes as {"x":1.5}.
            if (object.valX() != null) {
                jsonWriter.name("x");
                valXAdapter.write(jsonWriter, object.valX());
            }
            if (object.valY() != null) {
                jsonWriter.name("y");
                valYAdapter.write(jsonWriter, object.valY());
            }
            if (object.valZ() != null) {
                jsonWriter.name("z");
                valZAdapter.write(jsonWriter, object.valZ());
            }
            jsonWriter.endObject();
        }

        @Override
        public Location read(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            Double valX = null;
            Double valY = null;
            Double valZ = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A JSON null is skipped and the coordinate keeps its default of null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (_name) {
                    case "x": {
                        valX = valXAdapter.read(jsonReader);
                        break;
                    }
                    case "y": {
                        valY = valYAdapter.read(jsonReader);
                        break;
                    }
                    case "z": {
                        valZ = valZAdapter.read(jsonReader);
                        break;
                    }
                    // Keys other than x, y and z are skipped, so extra fields in the payload are
                    // ignored.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // No checks are needed, because the constructor accepts null for any coordinate that
            // was absent.
            return new AutoValue_Location(
                    valX,
                    valY,
                    valZ);
        }
    }
}
