/*
 * Converts parent-folder entries between JSON and ParentFolder values with a nested Gson
 * TypeAdapter, while the enclosing class forwards its four values to its superclass. Reading
 * collects urn, title, parent_urn and is_root into locals and builds an AutoValue_ParentFolder;
 * writing emits the same four keys. Unlike the folder adapter, all four properties are boxed, so
 * an absent or null key stays null rather than taking a primitive default.
 */
package com.evrinex.bim.docs.data.model.storage;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_ParentFolder extends $$AutoValue_ParentFolder {
    $AutoValue_ParentFolder(String urn, String title, String parentUrn, Boolean isRoot) {
        super(urn, title, parentUrn, isRoot);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<ParentFolder> {

        private final TypeAdapter<String> urnAdapter;
        private final TypeAdapter<String> titleAdapter;
        private final TypeAdapter<String> parentUrnAdapter;
        private final TypeAdapter<Boolean> isRootAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.urnAdapter = gson.getAdapter(String.class);
            this.titleAdapter = gson.getAdapter(String.class);
            this.parentUrnAdapter = gson.getAdapter(String.class);
            this.isRootAdapter = gson.getAdapter(Boolean.class);
        }

        @Override
        public ParentFolder read(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            String tempUrn = null;
            String tempTitle = null;
            String tempParentUrn = null;
            Boolean tempIsRoot = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // An explicit null is skipped, which has the same effect as an absent key: the
                // local stays null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (_name) {
                    case "urn":
                        tempUrn = this.urnAdapter.read(jsonReader);
                        break;
                    case "title":
                        tempTitle = this.titleAdapter.read(jsonReader);
                        break;
                    case "parent_urn":
                        tempParentUrn = this.parentUrnAdapter.read(jsonReader);
                        break;
                    case "is_root":
                        tempIsRoot = this.isRootAdapter.read(jsonReader);
                        break;
                    // Unknown keys are skipped whole, so extra fields in a parent entry don't fail
                    // parsing.
                    default:
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
            return new AutoValue_ParentFolder(tempUrn, tempTitle, tempParentUrn, tempIsRoot);
        }

        @Override
        public void write(JsonWriter jsonWriter, ParentFolder object)
                throws IOException {
            // Each key is written whether or not its value is null. A null goes to the delegate,
            // so whether the key appears as a JSON null depends on the writer's serializeNulls
            // setting.
            jsonWriter.beginObject();
            jsonWriter.name("urn");
            this.urnAdapter.write(jsonWriter, object.urn());
            jsonWriter.name("title");
            this.titleAdapter.write(jsonWriter, object.title());
            jsonWriter.name("parent_urn");
            this.parentUrnAdapter.write(jsonWriter, object.parentUrn());
            jsonWriter.name("is_root");
            this.isRootAdapter.write(jsonWriter, object.isRoot());
            jsonWriter.endObject();
        }
    }
}
