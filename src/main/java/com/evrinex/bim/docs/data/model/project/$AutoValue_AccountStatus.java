/*
 * Converts AccountStatus to and from a JSON object with the keys category and price_model, both
 * plain strings. write emits a key only when its value is non-null, and read accepts the keys in
 * any order, so an object written here reads back with the same raw strings.
 */
package com.evrinex.bim.docs.data.model.project;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_AccountStatus extends $$AutoValue_AccountStatus {

    $AutoValue_AccountStatus(String categoryRaw, String priceModelRaw) {
        super(categoryRaw, priceModelRaw);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<AccountStatus> {
        private final TypeAdapter<String> categoryRawAdapter;
        private final TypeAdapter<String> priceModelRawAdapter;

        public GsonTypeAdapter(Gson gson) {
            // Each field gets its own String adapter from the supplied Gson, even though both
            // resolve the same type.
            this.categoryRawAdapter = gson.getAdapter(String.class);
            this.priceModelRawAdapter = gson.getAdapter(String.class);
        }

        @Override
        public void write(JsonWriter jsonWriter, AccountStatus object) throws IOException {
            jsonWriter.beginObject();
            // A null field is left out entirely rather than written as JSON null.
            if (object.categoryRaw() != null) {
                jsonWriter.name("category");
                categoryRawAdapter.write(jsonWriter, object.categoryRaw());
            }
            if (object.priceModelRaw() != null) {
                jsonWriter.name("price_model");
                priceModelRawAdapter.write(jsonWriter, object.priceModelRaw());
            }
            jsonWriter.endObject();
        }

        @Override
        public AccountStatus read(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            String categoryRaw = null;
            String priceModelRaw = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A JSON null leaves the local at null, the same result as an absent key.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                // Unknown keys are skipped and a repeated key keeps its last value; for example
                // {"category":"unpaid","x":1} gives categoryRaw "unpaid" and priceModelRaw null.
                switch (_name) {
                    case "category": {
                        categoryRaw = categoryRawAdapter.read(jsonReader);
                        break;
                    }
                    case "price_model": {
                        priceModelRaw = priceModelRawAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_AccountStatus(categoryRaw, priceModelRaw);
        }
    }
}
