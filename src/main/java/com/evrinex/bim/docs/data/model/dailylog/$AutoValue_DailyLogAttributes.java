/*
 * Converts daily log attributes to and from JSON with Gson; the constructor only forwards the
 * eleven fields up the class chain. GsonTypeAdapter looks up one delegate adapter per field from
 * the Gson instance when it is built. read walks the object's name/value pairs into local
 * variables and builds an AutoValue_DailyLogAttributes, while write emits the same names. JSON
 * nulls and unknown names are both skipped, so any field absent from the input stays null. The
 * JSON name status maps to statusRaw; every other name matches its accessor.
 */
package com.evrinex.bim.docs.data.model.dailylog;

import com.evrinex.bim.docs.data.model.base.DataTypeId;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Object representing the attribute portion of a data type, used to transfer data between the json
 * representation and an object.
 */
abstract class $AutoValue_DailyLogAttributes extends $$AutoValue_DailyLogAttributes {
    $AutoValue_DailyLogAttributes(String date, String statusRaw,
                                  DataTypeId createdFrom, String title,
                                  String createdBy,
                                  String createdAt,
                                  String updatedBy,
                                  String updatedAt,
                                  String publishedAt,
                                  String reopenedAt,
                                  String syncedAt) {
        super(date, statusRaw, createdFrom, title, createdBy, createdAt, updatedBy,
              updatedAt, publishedAt, reopenedAt, syncedAt);
    }

    /**
     * GsonTypeAdapter for converting an object to and from its corresponding json representation.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<DailyLogAttributes> {

        private final TypeAdapter<String> dateAdapter;
        private final TypeAdapter<String> statusRawAdapter;
        /**
         * Ten delegates are requested for String.class; this is the only one for DataTypeId, so
         * the JSON form of createdFrom is whatever the Gson instance resolves for that type.
         */
        private final TypeAdapter<DataTypeId> createdFromAdapter;
        private final TypeAdapter<String> titleAdapter;
        private final TypeAdapter<String> createdByAdapter;
        private final TypeAdapter<String> createdAtAdapter;
        private final TypeAdapter<String> updatedByAdapter;
        private final TypeAdapter<String> updatedAtAdapter;
        private final TypeAdapter<String> publishedAtAdapter;
        private final TypeAdapter<String> reopenedAtAdapter;
        private final TypeAdapter<String> syncedAtAdapter;

        /**
         * Initializes all the nested type adapters.
         */
        public GsonTypeAdapter(Gson gson) {
            // Adapters are fetched once here so read and write reuse them for every object; the
            // Gson passed in decides how each type is encoded.
            this.dateAdapter = gson.getAdapter(String.class);
            this.statusRawAdapter = gson.getAdapter(String.class);
            this.createdFromAdapter = gson.getAdapter(DataTypeId.class);
            this.titleAdapter = gson.getAdapter(String.class);
            this.createdByAdapter = gson.getAdapter(String.class);
            this.createdAtAdapter = gson.getAdapter(String.class);
            this.updatedByAdapter = gson.getAdapter(String.class);
            this.updatedAtAdapter = gson.getAdapter(String.class);
            this.publishedAtAdapter = gson.getAdapter(String.class);
            this.reopenedAtAdapter = gson.getAdapter(String.class);
            this.syncedAtAdapter = gson.getAdapter(String.class);
        }

        @Override
        public DailyLogAttributes read(JsonReader jsonReader) throws IOException {
            // beginObject requires the next token to open a JSON object; any other token makes it
            // throw.
            jsonReader.beginObject();
            // Each local starts null and is overwritten only when its name appears with a non-null
            // value; a name repeated in the input keeps its last value.
            String date = null;
            String statusRaw = null;
            DataTypeId createdFrom = null;
            String title = null;
            String createdBy = null;
            String createdAt = null;
            String updatedBy = null;
            String updatedAt = null;
            String publishedAt = null;
            String reopenedAt = null;
            String syncedAt = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A JSON null is consumed here before the switch, so the field adapters never see
                // null tokens and the local keeps its null default.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                // Names match exactly and case-sensitively; e.g. {"status":"open","extra":1} sets
                // statusRaw to open and sends extra to the default branch.
                switch (_name) {
                    case "date": {
                        date = this.dateAdapter.read(jsonReader);
                        break;
                    }
                    case "status": {
                        statusRaw = this.statusRawAdapter.read(jsonReader);
                        break;
                    }
                    case "createdFrom": {
                        createdFrom = this.createdFromAdapter.read(jsonReader);
                        break;
                    }
                    case "title": {
                        title = this.titleAdapter.read(jsonReader);
                        break;
                    }
                    case "createdBy": {
                        createdBy = this.createdByAdapter.read(jsonReader);
                        break;
                    }
                    case "createdAt": {
                        createdAt = this.createdAtAdapter.read(jsonReader);
                        break;
                    }
                    case "updatedBy": {
                        updatedBy = this.updatedByAdapter.read(jsonReader);
                        break;
                    }
                    case "updatedAt": {
                        updatedAt = this.updatedAtAdapter.read(jsonReader);
                        break;
                    }
                    case "publishedAt": {
                        publishedAt = this.publishedAtAdapter.read(jsonReader);
                        break;
                    }
                    case "reopenedAt": {
                        reopenedAt = this.reopenedAtAdapter.read(jsonReader);
                        break;
                    }
                    case "syncedAt": {
                        syncedAt = this.syncedAtAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        // An unknown name's value must still be consumed, otherwise the next
                        // nextName call would land on a value token and fail.
                        jsonReader.skipValue();
                        break;
                    }
                }
            }
            // endObject consumes the closing brace and leaves the reader positioned after it for
            // the caller.
            jsonReader.endObject();
            // Argument order must match the constructor's parameter order; swapping two String
            // arguments would still compile but would store values in the wrong fields.
            return new AutoValue_DailyLogAttributes(date, statusRaw, createdFrom, title, createdBy, createdAt, updatedBy,
                                                    updatedAt, publishedAt, reopenedAt, syncedAt);
        }

        @Override
        public void write(JsonWriter jsonWriter, DailyLogAttributes dailyLogAttrs) throws
                IOException {
            // date is written with its name even when null, while every other field is written
            // only when non-null, so omitted fields come back as null through read.
            jsonWriter.beginObject();
            jsonWriter.name("date");
            this.dateAdapter.write(jsonWriter, dailyLogAttrs.date());
            if (dailyLogAttrs.statusRaw() != null) {
                jsonWriter.name("status");
                this.statusRawAdapter.write(jsonWriter, dailyLogAttrs.statusRaw());
            }
            if (dailyLogAttrs.createdFrom() != null) {
                jsonWriter.name("createdFrom");
                this.createdFromAdapter.write(jsonWriter, dailyLogAttrs.createdFrom());
            }
            if (dailyLogAttrs.title() != null) {
                jsonWriter.name("title");
                this.titleAdapter.write(jsonWriter, dailyLogAttrs.title());
            }
            if (dailyLogAttrs.createdBy() != null) {
                jsonWriter.name("createdBy");
                this.createdByAdapter.write(jsonWriter, dailyLogAttrs.createdBy());
            }
            if (dailyLogAttrs.createdAt() != null) {
                jsonWriter.name("createdAt");
                this.createdAtAdapter.write(jsonWriter, dailyLogAttrs.createdAt());
            }
            if (dailyLogAttrs.updatedBy() != null) {
                jsonWriter.name("updatedBy");
                this.updatedByAdapter.write(jsonWriter, dailyLogAttrs.updatedBy());
            }
            if (dailyLogAttrs.updatedAt() != null) {
                jsonWriter.name("updatedAt");
                this.updatedAtAdapter.write(jsonWriter, dailyLogAttrs.updatedAt());
            }
            if (dailyLogAttrs.publishedAt() != null) {
                jsonWriter.name("publishedAt");
                this.publishedAtAdapter.write(jsonWriter, dailyLogAttrs.publishedAt());
            }
            if (dailyLogAttrs.reopenedAt() != null) {
                jsonWriter.name("reopenedAt");
                this.reopenedAtAdapter.write(jsonWriter, dailyLogAttrs.reopenedAt());
            }
            if (dailyLogAttrs.syncedAt() != null) {
                jsonWriter.name("syncedAt");
                this.syncedAtAdapter.write(jsonWriter, dailyLogAttrs.syncedAt());
            }
            // Names are written in a fixed order that mirrors the read switch, though read itself
            // does not depend on order.
            jsonWriter.endObject();
        }

    }
}
