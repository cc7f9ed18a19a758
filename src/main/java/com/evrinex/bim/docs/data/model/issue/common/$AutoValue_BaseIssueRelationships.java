/*
 * Serializes BaseIssueRelationships to and from JSON with Gson. Writing emits an object with
 * attachments, changesets and comments, each encoded by Gson's adapter for RelationshipList.
 * Reading accepts those keys in any order, skips unknown keys and JSON nulls, and passes the
 * collected lists to AutoValue_BaseIssueRelationships, whose constructor requires all three.
 */
package com.evrinex.bim.docs.data.model.issue.common;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_BaseIssueRelationships extends $$AutoValue_BaseIssueRelationships {

    $AutoValue_BaseIssueRelationships(
            RelationshipList attachments,
            RelationshipList changesets,
            RelationshipList comments) {
        super(attachments, changesets, comments);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<BaseIssueRelationships> {
        private final TypeAdapter<RelationshipList> attachmentsAdapter;
        private final TypeAdapter<RelationshipList> changesetsAdapter;
        private final TypeAdapter<RelationshipList> commentsAdapter;

        public GsonTypeAdapter(Gson gson) {
            // All three fields share one type, so each lookup asks Gson for the same
            // RelationshipList adapter.
            attachmentsAdapter = gson.getAdapter(RelationshipList.class);
            changesetsAdapter = gson.getAdapter(RelationshipList.class);
            commentsAdapter = gson.getAdapter(RelationshipList.class);
        }

        @Override
        public void write(JsonWriter jsonWriter, BaseIssueRelationships object) throws IOException {
            jsonWriter.beginObject();
            jsonWriter.name("attachments");
            attachmentsAdapter.write(jsonWriter, object.attachments());
            jsonWriter.name("changesets");
            changesetsAdapter.write(jsonWriter, object.changesets());
            jsonWriter.name("comments");
            commentsAdapter.write(jsonWriter, object.comments());
            jsonWriter.endObject();
        }

        @Override
        public BaseIssueRelationships read(JsonReader jsonReader) throws IOException {
            jsonReader.beginObject();
            RelationshipList attachments = null;
            RelationshipList changesets = null;
            RelationshipList comments = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A JSON null is consumed and the field stays null, just as if the key were
                // absent.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    continue;
                }
                switch (_name) {
                    case "attachments": {
                        attachments = attachmentsAdapter.read(jsonReader);
                        break;
                    }
                    case "changesets": {
                        changesets = changesetsAdapter.read(jsonReader);
                        break;
                    }
                    case "comments": {
                        comments = commentsAdapter.read(jsonReader);
                        break;
                    }
                    // Unknown keys have their values skipped, so extra server fields do not break
                    // parsing.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // Any list still null here makes the constructor throw, so
            // {"attachments":{},"comments":{}} fails with "Null changesets" instead of yielding a
            // partial value.
            return new AutoValue_BaseIssueRelationships(
                    attachments,
                    changesets,
                    comments);
        }
    }
}
