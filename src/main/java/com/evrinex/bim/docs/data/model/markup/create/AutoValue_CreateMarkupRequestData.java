/*
 * Converts the markup-creation request's data element, a type string plus the attributes object,
 * to and from JSON. A full request therefore nests the attributes object under the attributes key,
 * and its format is left to whatever adapter Gson supplies for CreateMarkupRequestAttributes.
 */
package com.evrinex.bim.docs.data.model.markup.create;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_CreateMarkupRequestData extends $AutoValue_CreateMarkupRequestData {

    /**
     * The parameter order, type then attributes, must match the read method's construction call.
     */
    AutoValue_CreateMarkupRequestData(
            String type,
            CreateMarkupRequestAttributes attributes) {
        super(type, attributes);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<CreateMarkupRequestData> {
        private final TypeAdapter<String> typeAdapter;
        private final TypeAdapter<CreateMarkupRequestAttributes> attributesAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.typeAdapter = gson.getAdapter(String.class);
            this.attributesAdapter = gson.getAdapter(CreateMarkupRequestAttributes.class);
        }

        @Override
        public void write(JsonWriter out, CreateMarkupRequestData object) throws IOException {
            // Both keys are written with no null check, always in the order type then attributes.
            out.beginObject();
            out.name("type");
            typeAdapter.write(out, object.type());
            out.name("attributes");
            attributesAdapter.write(out, object.attributes());
            out.endObject();
        }

        @Override
        public CreateMarkupRequestData read(JsonReader in) throws IOException {
            // Missing or JSON-null keys leave the matching value null, and unknown keys are
            // skipped with their whole value.
            in.beginObject();
            String type = null;
            CreateMarkupRequestAttributes attributes = null;
            while (in.hasNext()) {
                String _name = in.nextName();
                if (in.peek() == JsonToken.NULL) {
                    in.skipValue();
                    continue;
                }
                switch (_name) {
                    case "type": {
                        type = typeAdapter.read(in);
                        break;
                    }
                    case "attributes": {
                        // The delegate consumes the nested object fully, so the loop resumes at
                        // the next name of this object rather than inside attributes.
                        attributes = attributesAdapter.read(in);
                        break;
                    }
                    default: {
                        in.skipValue();
                    }
                }
            }
            in.endObject();
            return new AutoValue_CreateMarkupRequestData(
                    type,
                    attributes);
        }
    }
}
