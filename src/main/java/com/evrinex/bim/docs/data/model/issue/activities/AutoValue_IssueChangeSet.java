/*
 * Holds the concrete IssueChangeSet class and the Gson adapter that turns a JSON object with
 * issueTypeRaw, containerId, id and attributes keys into an AutoValue_IssueChangeSet and back. The
 * constructor only passes its four values to $AutoValue_IssueChangeSet. The nested attributes
 * object goes to whatever adapter the Gson instance provides for IssueChangeSetAttributes, so
 * change set details parse by that type's own rules.
 */
package com.evrinex.bim.docs.data.model.issue.activities;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_IssueChangeSet extends $AutoValue_IssueChangeSet {
     AutoValue_IssueChangeSet(
        final String issueTypeRaw,
        final String containerId,
        final String id,
        final IssueChangeSetAttributes attrs) {
        super(issueTypeRaw , containerId , id , attrs);
    }


    public static final class GsonTypeAdapter extends TypeAdapter<IssueChangeSet> {

        private final TypeAdapter<String> issueTypeRawAdapter;
        private final TypeAdapter<String> containerIdAdapter;
        private final TypeAdapter<String> idAdapter;
        private final TypeAdapter<IssueChangeSetAttributes> attrsAdapter;


        /**
         * Delegates are fetched once per adapter instance, so read and write reuse them instead of
         * asking Gson on each call.
         */
        public GsonTypeAdapter(final Gson gson) {
            this.issueTypeRawAdapter = gson.getAdapter(String.class);
            this.containerIdAdapter = gson.getAdapter(String.class);
            this.idAdapter = gson.getAdapter(String.class);
            this.attrsAdapter = gson.getAdapter(IssueChangeSetAttributes.class);
        }


        @Override
        public IssueChangeSet read(final JsonReader reader) throws IOException {
            reader.beginObject();
            String issueTypeRaw = null;
            String containerId = null;
            String id = null;
            IssueChangeSetAttributes attrs = null;
            while (reader.hasNext()) {
                String _name = reader.nextName();
                // JSON nulls are skipped, so "containerId": null and an absent containerId both
                // leave containerId null.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    continue;
                }
                // Unknown keys are consumed by skipValue, nested values included, so extra server
                // fields do not derail parsing. A repeated key keeps its last value.
                switch (_name) {
                    case "issueTypeRaw" : {
                        issueTypeRaw = issueTypeRawAdapter.read(reader);
                        continue;
                    }
                    case "containerId" : {
                        containerId = containerIdAdapter.read(reader);
                        continue;
                    }
                    case "id" : {
                        id = idAdapter.read(reader);
                        continue;
                    }
                    case "attributes" : {
                        attrs = attrsAdapter.read(reader);
                        continue;
                    }
                    default : {
                        reader.skipValue();
                    }
                }
            }
            reader.endObject();
            return new AutoValue_IssueChangeSet(
                issueTypeRaw,
                containerId,
                id,
                attrs
            );
        }


        @Override
        public void write(final JsonWriter writer, final IssueChangeSet object) throws IOException {
            writer.beginObject();

            // issueTypeRaw and containerId are written only when non-null, while id and attributes
            // are always named. A change set with only id "7" and attrs set therefore produces
            // just the id and attributes keys.
            if (object.issueTypeRaw() != null) {
                writer.name("issueTypeRaw");
                issueTypeRawAdapter.write(writer, object.issueTypeRaw());
            }

            if (object.containerId() != null) {
                writer.name("containerId");
                containerIdAdapter.write(writer, object.containerId());
            }

            writer.name("id");
            idAdapter.write(writer, object.id());

            writer.name("attributes");
            attrsAdapter.write(writer, object.attrs());

            writer.endObject();
        }

    }

}
