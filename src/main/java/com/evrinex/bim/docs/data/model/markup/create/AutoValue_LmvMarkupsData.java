/*
 * Holds the concrete value class for LmvMarkupsData and a Gson adapter that maps it to and from a
 * JSON object with the keys guid, metadata, resources and attachments. The constructor passes all
 * four fields up to the parent class unchanged. The adapter fetches one delegate adapter per field
 * from the supplied Gson once, at construction, and reuses them on every read and write. Reading
 * accepts the keys in any order, while writing always emits them in one fixed order.
 */
package com.evrinex.bim.docs.data.model.markup.create;

import com.evrinex.bim.docs.data.model.markup.MarkupAttributes;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_LmvMarkupsData extends $AutoValue_LmvMarkupsData {
    AutoValue_LmvMarkupsData(
            String guid,
            MarkupAttributes markup,
            List<LmvMarkupResource> resources,
            List<LmvMarkupAttachment> attachments) {
        super(guid, markup, resources, attachments);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<LmvMarkupsData> {
        private final TypeAdapter<String> guidAdapter;
        private final TypeAdapter<MarkupAttributes> markupAdapter;
        private final TypeAdapter<List<LmvMarkupResource>> resourcesAdapter;
        private final TypeAdapter<List<LmvMarkupAttachment>> attachmentsAdapter;

        /**
         * Delegates are looked up here so nested types use whatever adapters the given Gson has
         * registered; the anonymous TypeToken subclasses keep each list's element type, which a
         * plain List.class would lose.
         */
        public GsonTypeAdapter(Gson gson) {
            guidAdapter = gson.getAdapter(String.class);
            markupAdapter = gson.getAdapter(MarkupAttributes.class);
            resourcesAdapter = gson.getAdapter(new TypeToken<List<LmvMarkupResource>>() {
            });
            attachmentsAdapter = gson.getAdapter(new TypeToken<List<LmvMarkupAttachment>>() {
            });
        }

        @Override
        public LmvMarkupsData read(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            // Each field stays null unless its key appears with a non-null value, and these nulls
            // reach the constructor as they are.
            String guid = null;
            MarkupAttributes markup = null;
            List<LmvMarkupResource> resources = null;
            List<LmvMarkupAttachment> attachments = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A JSON null is consumed and ignored, so the field keeps its null default instead
                // of being handed to a delegate adapter.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (_name) {
                    case "guid":
                        guid = guidAdapter.read(jsonReader);
                        break;
                    // The JSON key metadata fills the Java field markup; the two names differ.
                    case "metadata":
                        markup = markupAdapter.read(jsonReader);
                        break;
                    case "resources":
                        resources = resourcesAdapter.read(jsonReader);
                        break;
                    case "attachments":
                        attachments = attachmentsAdapter.read(jsonReader);
                        break;
                    // Unknown keys are skipped together with their whole value, nested objects
                    // included, so extra fields in the input don't stop parsing.
                    default:
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            return new AutoValue_LmvMarkupsData(guid, markup, resources, attachments);
        }

        @Override
        public void write(JsonWriter jsonWriter, LmvMarkupsData object) throws IOException {
            // All four keys are written in this order whatever their values are, while read
            // accepts them in any order.
            jsonWriter.beginObject();
            jsonWriter.name("guid");
            guidAdapter.write(jsonWriter, object.guid());
            jsonWriter.name("metadata");
            markupAdapter.write(jsonWriter, object.markup());
            jsonWriter.name("resources");
            resourcesAdapter.write(jsonWriter, object.resources());
            jsonWriter.name("attachments");
            attachmentsAdapter.write(jsonWriter, object.attachments());
            jsonWriter.endObject();
        }
    }
}
