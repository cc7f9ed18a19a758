/*
 * Converts SheetMetadata to and from a JSON object with optional "sheetGuid", "sheetName" and
 * "is3D" members. Reading starts all three locals at null, fills each one whose key appears with a
 * non-null value, and builds an AutoValue_SheetMetadata from them. Writing emits only the fields
 * that are non-null. A round trip therefore keeps a missing field missing instead of turning it
 * into an empty string or false.
 */
package com.evrinex.bim.docs.data.model.issue.common;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_SheetMetadata extends $$AutoValue_SheetMetadata {

    $AutoValue_SheetMetadata(
            final String sheetGuid,
            final String sheetName,
            final Boolean is3D) {
        super(sheetGuid, sheetName, is3D);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<SheetMetadata> {
        private final TypeAdapter<String> sheetGuidAdapter;
        private final TypeAdapter<String> sheetNameAdapter;
        /**
         * A boxed Boolean keeps an absent flag apart from false, which SheetMetadata.create cannot
         * express because it takes a primitive boolean.
         */
        private final TypeAdapter<Boolean> is3DAdapter;

        public GsonTypeAdapter(Gson gson) {
            sheetGuidAdapter = gson.getAdapter(String.class);
            sheetNameAdapter = gson.getAdapter(String.class);
            is3DAdapter = gson.getAdapter(Boolean.class);
        }

        @Override
        public SheetMetadata read(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            String sheetGuid = null;
            String sheetName = null;
            // Stays null when "is3D" is missing or null, so code calling is3D() on a parsed value
            // must handle null rather than assume false.
            Boolean is3D = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Every JSON null is skipped before the key is checked, so a null never reaches
                // the String or Boolean adapters.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (_name) {
                    case "sheetGuid": {
                        sheetGuid = sheetGuidAdapter.read(jsonReader);
                        break;
                    }
                    case "sheetName": {
                        sheetName = sheetNameAdapter.read(jsonReader);
                        break;
                    }
                    case "is3D": {
                        is3D = is3DAdapter.read(jsonReader);
                        break;
                    }
                    // Unknown keys are skipped, so added server fields do not stop parsing.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_SheetMetadata(sheetGuid, sheetName, is3D);
        }

        @Override
        public void write(JsonWriter jsonWriter, SheetMetadata object) throws IOException {
            jsonWriter.beginObject();
            // Each field is written only when non-null; for example a value with only sheetName
            // "A1" becomes {"sheetName":"A1"}.
            if (object.sheetGuid() != null) {
                jsonWriter.name("sheetGuid");
                sheetGuidAdapter.write(jsonWriter, object.sheetGuid());
            }
            if (object.sheetName() != null) {
                jsonWriter.name("sheetName");
                sheetNameAdapter.write(jsonWriter, object.sheetName());
            }
            if (object.is3D() != null) {
                jsonWriter.name("is3D");
                is3DAdapter.write(jsonWriter, object.is3D());
            }
            jsonWriter.endObject();
        }
    }
}
