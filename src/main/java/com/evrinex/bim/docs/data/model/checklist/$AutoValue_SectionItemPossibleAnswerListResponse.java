/*
 * Maps a SectionItemPossibleAnswerListResponse to and from a JSON object holding a string "id" and
 * an array "possibleAnswers". Reading delegates each array element to the adapter Gson resolves
 * for SectionItemPossibleAnswer, then builds AutoValue_SectionItemPossibleAnswerListResponse.
 * Writing emits both keys without a null check.
 */
package com.evrinex.bim.docs.data.model.checklist;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

/**
 * Abstract; the constructor forwards id and the list unchanged to
 * $$AutoValue_SectionItemPossibleAnswerListResponse.
 */
abstract class $AutoValue_SectionItemPossibleAnswerListResponse extends $$AutoValue_SectionItemPossibleAnswerListResponse {
    $AutoValue_SectionItemPossibleAnswerListResponse(
            String id,
            List<SectionItemPossibleAnswer> possibleAnswers) {
        super(id, possibleAnswers);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<SectionItemPossibleAnswerListResponse> {
        private final TypeAdapter<String> idAdapter;
        private final TypeAdapter<List<SectionItemPossibleAnswer>> possibleAnswersAdapter;

        public GsonTypeAdapter(final Gson gson) {
            this.idAdapter = gson.getAdapter(String.class);
            // The anonymous TypeToken subclass keeps the element type, which a plain List.class
            // would lose to erasure, so gson can return a list adapter whose elements are read as
            // SectionItemPossibleAnswer.
            this.possibleAnswersAdapter =
                    gson.getAdapter(new TypeToken<List<SectionItemPossibleAnswer>>(){});
        }

        @Override
        public SectionItemPossibleAnswerListResponse read(final JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            String id = null;
            List<SectionItemPossibleAnswer> possibleAnswers = null;
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                // A JSON null under "possibleAnswers" leaves the list null, not empty; only []
                // yields an empty list.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (name) {
                    case "id":
                        id = this.idAdapter.read(jsonReader);
                        continue;
                    // The whole array is read here; each element is parsed by the element adapter
                    // Gson chose for the list.
                    case "possibleAnswers":
                        possibleAnswers = this.possibleAnswersAdapter.read(jsonReader);
                        continue;
                    default:
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            return new AutoValue_SectionItemPossibleAnswerListResponse(
                    id,
                    possibleAnswers);
        }

        @Override
        public void write(final JsonWriter jsonWriter, final SectionItemPossibleAnswerListResponse object) throws IOException {
            jsonWriter.beginObject();
            // Both keys are written even when null; what a null then produces depends on the
            // writer's null setting.
            jsonWriter.name("id");
            this.idAdapter.write(jsonWriter, object.id());
            jsonWriter.name("possibleAnswers");
            this.possibleAnswersAdapter.write(jsonWriter, object.possibleAnswers());
            jsonWriter.endObject();
        }
    }
}
