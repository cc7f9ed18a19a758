/*
 * Serializes CompanyEntity to and from JSON through a Gson TypeAdapter that maps each property to
 * a fixed JSON key. write emits the keys in a fixed order and omits isInherited and oxygen_id when
 * they are null. read accepts keys in any order, skips null values and unknown keys, and builds an
 * AutoValue_CompanyEntity from whatever it found.
 */
package com.evrinex.bim.docs.data.model.user;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_CompanyEntity extends $$AutoValue_CompanyEntity {

    $AutoValue_CompanyEntity(
            Boolean isInherited,
            String id,
            String nameRaw,
            String projectId,
            String eaCompanyId,
            String oxygenId) {
        super(isInherited, id, nameRaw, projectId, eaCompanyId, oxygenId);
    }

    /**
     * Gson uses this to convert CompanyEntity to and from JSON; the JSON key "name" maps to the
     * nameRaw property.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<CompanyEntity> {

        private final TypeAdapter<Boolean> isInheritedAdapter;
        private final TypeAdapter<String> idAdapter;
        private final TypeAdapter<String> nameRawAdapter;
        private final TypeAdapter<String> projectIdAdapter;
        private final TypeAdapter<String> eaCompanyIdAdapter;
        private final TypeAdapter<String> oxygenIdAdapter;

        /**
         * Each property's adapter is looked up once here, so write and read reuse the adapters
         * instead of querying gson every time.
         */
        public GsonTypeAdapter(Gson gson) {
            this.isInheritedAdapter = gson.getAdapter(Boolean.class);
            this.idAdapter = gson.getAdapter(String.class);
            this.nameRawAdapter = gson.getAdapter(String.class);
            this.projectIdAdapter = gson.getAdapter(String.class);
            this.eaCompanyIdAdapter = gson.getAdapter(String.class);
            this.oxygenIdAdapter = gson.getAdapter(String.class);
        }

        @Override
        public void write(JsonWriter jsonWriter, CompanyEntity object) throws IOException {
            jsonWriter.beginObject();
            // isInherited and oxygenId are omitted from the output when null, while the other four
            // keys are written even when their values are null.
            if (object.isInherited() != null) {
                jsonWriter.name("isInherited");
                isInheritedAdapter.write(jsonWriter, object.isInherited());
            }
            // Whether a null value written here appears as JSON null depends on the writer's
            // serializeNulls setting.
            jsonWriter.name("id");
            idAdapter.write(jsonWriter, object.id());
            jsonWriter.name("name");
            nameRawAdapter.write(jsonWriter, object.nameRaw());
            jsonWriter.name("project_id");
            projectIdAdapter.write(jsonWriter, object.projectId());
            jsonWriter.name("ea_company_id");
            eaCompanyIdAdapter.write(jsonWriter, object.eaCompanyId());
            if (object.oxygenId() != null) {
                jsonWriter.name("oxygen_id");
                oxygenIdAdapter.write(jsonWriter, object.oxygenId());
            }
            jsonWriter.endObject();
        }

        @Override
        public CompanyEntity read(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            Boolean isInherited = null;
            String id = null;
            String nameRaw = null;
            String projectId = null;
            String eaCompanyId = null;
            String oxygenId = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A JSON null is consumed and skipped, so it leaves the property at its default of
                // null instead of going through the adapter.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                // Keys are matched exactly and are case-sensitive; continue moves to the next name
                // in the while loop.
                switch (_name) {
                    case "isInherited": {
                        isInherited = isInheritedAdapter.read(jsonReader);
                        continue;
                    }
                    case "id": {
                        id = idAdapter.read(jsonReader);
                        continue;
                    }
                    // The JSON key "name" fills nameRaw.
                    case "name": {
                        nameRaw = nameRawAdapter.read(jsonReader);
                        continue;
                    }
                    case "project_id": {
                        projectId = projectIdAdapter.read(jsonReader);
                        continue;
                    }
                    case "ea_company_id": {
                        eaCompanyId = eaCompanyIdAdapter.read(jsonReader);
                        continue;
                    }
                    case "oxygen_id": {
                        oxygenId = oxygenIdAdapter.read(jsonReader);
                        continue;
                    }
                    // Skipping unknown values keeps the reader in step with the stream, so new
                    // server fields do not break parsing.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // The arguments are passed in constructor order, so a swapped pair of Strings would
            // still compile.
            return new AutoValue_CompanyEntity(
                    isInherited,
                    id,
                    nameRaw,
                    projectId,
                    eaCompanyId,
                    oxygenId);
        }
    }

}
