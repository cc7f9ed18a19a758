/*
 * Reads and writes the top-level create-from-template request, a JSON object whose single data key
 * holds the CreateChecklistData envelope, through a Gson TypeAdapter. read ignores every other key
 * and leaves data null when the key is missing or null. write always emits the data key and hands
 * the value to the data adapter, which writes attributes and relationships in turn.
 */
package com.evrinex.bim.docs.data.model.checklist.request.createchecklist;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_CreateChecklistFromTemplateRequest extends $$AutoValue_CreateChecklistFromTemplateRequest {

    $AutoValue_CreateChecklistFromTemplateRequest(
            CreateChecklistData data) {
        super(data);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<CreateChecklistFromTemplateRequest> {
        private final TypeAdapter<CreateChecklistData> dataAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.dataAdapter = gson.getAdapter(CreateChecklistData.class);
        }

        @SuppressWarnings("unchecked")
        @Override
        public CreateChecklistFromTemplateRequest read(JsonReader in) throws IOException {
            in.beginObject();
            CreateChecklistData data = null;
            // A body such as {"meta":{},"data":{...}} still parses: meta falls to the default
            // branch and only data is kept.
            while (in.hasNext()) {
                String _name = in.nextName();
                if (in.peek() == JsonToken.NULL) {
                    in.skipValue();
                    continue;
                }
                switch (_name) {
                    case "data":
                        data = dataAdapter.read(in);
                        continue;
                    default:
                        in.skipValue();
                }
            }
            in.endObject();
            return new AutoValue_CreateChecklistFromTemplateRequest(data);
        }

        @Override
        public void write(JsonWriter out, CreateChecklistFromTemplateRequest object) throws IOException {
            // The data key is written even when data() is null; whether it then appears depends on
            // the writer's null-serialization setting.
            out.beginObject();
            out.name("data");
            dataAdapter.write(out, object.data());
            out.endObject();
        }
    }

}
