/*
 * Creates IssueChangeSetsResponse instances and provides a Gson TypeAdapter that maps them to and
 * from a JSON object with the change-set list under "data". The list adapter is looked up once in
 * the constructor and reused for every read and write.
 */
package com.evrinex.bim.docs.data.model.issue.activities.response;

import com.evrinex.bim.docs.data.model.issue.activities.IssueChangeSet;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_IssueChangeSetsResponse extends $AutoValue_IssueChangeSetsResponse {

  AutoValue_IssueChangeSetsResponse(List<IssueChangeSet> issueChangeSets) {
    super(issueChangeSets);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<IssueChangeSetsResponse> {

    private final TypeAdapter<List<IssueChangeSet>> issueChangeSetsAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.issueChangeSetsAdapter = gson.getAdapter(new TypeToken<List<IssueChangeSet>>() {
      });
    }

    @Override
    public IssueChangeSetsResponse read(JsonReader reader) throws IOException {
      reader.beginObject();
      List<IssueChangeSet> issueChangeSets = null;
      while (reader.hasNext()) {
        String _name = reader.nextName();
        // Nulls are skipped before the key is examined, so a null "data" is treated the same as an
        // absent one.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          continue;
        }
        switch (_name) {
          case "data": {
            issueChangeSets = this.issueChangeSetsAdapter.read(reader);
            continue;
          }
          default: {
            reader.skipValue();
          }
        }
      }
      reader.endObject();
      // Reaching this point without a non-null "data" value makes the superclass constructor throw
      // NullPointerException("Null issueChangeSets").
      return new AutoValue_IssueChangeSetsResponse(issueChangeSets);
    }

    @Override
    public void write(JsonWriter writer, IssueChangeSetsResponse object) throws IOException {
      writer.beginObject();
      // The key "data" is always written, matching the only key that read accepts.
      writer.name("data");
      this.issueChangeSetsAdapter.write(writer, object.issueChangeSets());
      writer.endObject();
    }

  }

}
