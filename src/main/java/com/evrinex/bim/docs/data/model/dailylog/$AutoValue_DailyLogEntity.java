/*
 * Converts a daily log entity to and from JSON with Gson, encoding the nested attributes and
 * relationships through whatever adapters Gson resolves for their types. GsonTypeAdapter fetches
 * seven delegate adapters once at construction. read collects name/value pairs into locals and
 * builds an AutoValue_DailyLogEntity, and write emits the same names. The attributes object uses
 * the JSON name attributes, unlike the attrs key in the database mapping, while extra_container_id
 * is shared by both.
 */
package com.evrinex.bim.docs.data.model.dailylog;

import com.evrinex.bim.docs.data.model.dailylog.request.CreateDailyLogRelationships;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Object representing a daily log entity, used to transfer data between the json
 * representation and an object.
 */
abstract class $AutoValue_DailyLogEntity extends $$AutoValue_DailyLogEntity {
    $AutoValue_DailyLogEntity(String id, String containerId, DailyLogAttributes attrs,
                              CreateDailyLogRelationships relationships,
                              String syncStatus, Integer syncCounter,
                              Boolean widgetsDownloaded) {
        super(id, containerId, attrs, relationships, syncStatus, syncCounter, widgetsDownloaded);
    }

    /**
     * GsonTypeAdapter for converting an object to and from its corresponding json representation.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<DailyLogEntity> {

        private final TypeAdapter<String> idAdapter;
        private final TypeAdapter<String> containerIdAdapter;
        /**
         * Nested attributes and relationships are encoded by whatever adapters the Gson instance
         * resolves for DailyLogAttributes and CreateDailyLogRelationships.
         */
        private final TypeAdapter<DailyLogAttributes> attrsAdapter;
        private final TypeAdapter<CreateDailyLogRelationships> relationshipsAdapter;
        private final TypeAdapter<String> syncStatusAdapter;
        private final TypeAdapter<Integer> syncCounterAdapter;
        private final TypeAdapter<Boolean> widgetsDownloadedAdapter;

        /**
         * Initializes all the nested type adapters.
         */
        public GsonTypeAdapter(Gson gson) {
            this.idAdapter = gson.getAdapter(String.class);
            this.containerIdAdapter = gson.getAdapter(String.class);
            this.attrsAdapter = gson.getAdapter(DailyLogAttributes.class);
            this.relationshipsAdapter = gson.getAdapter(CreateDailyLogRelationships.class);
            this.syncStatusAdapter = gson.getAdapter(String.class);
            // syncCounter and widgetsDownloaded use boxed adapters, so an absent or null value
            // stays null rather than becoming 0 or false.
            this.syncCounterAdapter = gson.getAdapter(Integer.class);
            this.widgetsDownloadedAdapter = gson.getAdapter(Boolean.class);
        }

        @Override
        public DailyLogEntity read(JsonReader jsonReader) throws IOException {
            // Same loop as the attributes adapter: the input must be a JSON object, null values
            // are skipped, and fields that never appear stay null.
            jsonReader.beginObject();
            String id = null;
            String containerId = null;
            DailyLogAttributes attrs = null;
            CreateDailyLogRelationships relationships = null;
            String syncStatus = null;
            Integer syncCounter = null;
            Boolean widgetsDownloaded = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (_name) {
                    case "id": {
                        id = this.idAdapter.read(jsonReader);
                        break;
                    }
                    case "extra_container_id": {
                        containerId = this.containerIdAdapter.read(jsonReader);
                        break;
                    }
                    // The JSON name is attributes but the value is stored in attrs; a payload that
                    // uses attrs as its key falls into the default branch and is ignored.
                    case "attributes": {
                        attrs = this.attrsAdapter.read(jsonReader);
                        break;
                    }
                    case "relationships": {
                        relationships = this.relationshipsAdapter.read(jsonReader);
                        break;
                    }
                    case "syncStatus": {
                        syncStatus = this.syncStatusAdapter.read(jsonReader);
                        break;
                    }
                    case "syncCounter": {
                        // The value is read through Gson's Integer adapter, e.g. "syncCounter": 3
                        // gives Integer 3; a value that cannot be parsed as an int makes the read
                        // throw.
                        syncCounter = this.syncCounterAdapter.read(jsonReader);
                        break;
                    }
                    case "widgetsDownloaded": {
                        widgetsDownloaded = this.widgetsDownloadedAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        jsonReader.skipValue();
                        break;
                    }
                }
            }
            jsonReader.endObject();
            // Missing fields arrive here as null, including id and attrs, even though write emits
            // both of those names unconditionally.
            return new AutoValue_DailyLogEntity(id, containerId, attrs, relationships, syncStatus, syncCounter,
                                                widgetsDownloaded);
        }

        @Override
        public void write(JsonWriter jsonWriter, DailyLogEntity dailyLogEntity) throws IOException {
            jsonWriter.beginObject();
            // id and attributes are written even when null; the other five fields are omitted when
            // null, so read restores them as null.
            jsonWriter.name("id");
            this.idAdapter.write(jsonWriter, dailyLogEntity.id());
            if (dailyLogEntity.containerId() != null) {
                jsonWriter.name("extra_container_id");
                this.containerIdAdapter.write(jsonWriter, dailyLogEntity.containerId());
            }
            jsonWriter.name("attributes");
            // attrsAdapter writes the nested attributes inline, so they appear as a value nested
            // under the attributes name.
            this.attrsAdapter.write(jsonWriter, dailyLogEntity.attrs());
            if (dailyLogEntity.relationships() != null) {
                jsonWriter.name("relationships");
                this.relationshipsAdapter.write(jsonWriter, dailyLogEntity.relationships());
            }
            if (dailyLogEntity.syncStatus() != null) {
                jsonWriter.name("syncStatus");
                this.syncStatusAdapter.write(jsonWriter, dailyLogEntity.syncStatus());
            }
            if (dailyLogEntity.syncCounter() != null) {
                jsonWriter.name("syncCounter");
                this.syncCounterAdapter.write(jsonWriter, dailyLogEntity.syncCounter());
            }
            if (dailyLogEntity.widgetsDownloaded() != null) {
                jsonWriter.name("widgetsDownloaded");
                this.widgetsDownloadedAdapter.write(jsonWriter, dailyLogEntity.widgetsDownloaded());
            }
            jsonWriter.endObject();
        }

    }
}
