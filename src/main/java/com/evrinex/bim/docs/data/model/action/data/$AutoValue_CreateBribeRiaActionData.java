/*
 * Adds a Gson TypeAdapter for the BribeRia creation action with three fields. issueType goes under
 * "issue_type", containerId under the camelCase key "containerId", and issue is delegated to
 * whatever adapter Gson provides for BribeRiaEntity. read gathers all three fields and passes them
 * to the AutoValue_CreateBribeRiaActionData constructor.
 */
package com.evrinex.bim.docs.data.model.action.data;

import com.evrinex.bim.docs.data.model.issue.entity.BribeRiaEntity;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_CreateBribeRiaActionData extends $$AutoValue_CreateBribeRiaActionData {

  $AutoValue_CreateBribeRiaActionData(
      String issueType,
      String containerId,
      BribeRiaEntity issue) {
    super(issueType, containerId, issue);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<CreateBribeRiaActionData> {
    private final TypeAdapter<String> issueTypeAdapter;
    private final TypeAdapter<String> containerIdAdapter;
    private final TypeAdapter<BribeRiaEntity> issueAdapter;

    public GsonTypeAdapter(Gson gson) {
      // Both String fields get an adapter from the same gson.getAdapter(String.class) lookup, but
      // each is kept in its own field.
      this.issueTypeAdapter = gson.getAdapter(String.class);
      this.containerIdAdapter = gson.getAdapter(String.class);
      this.issueAdapter = gson.getAdapter(BribeRiaEntity.class);
    }

    @Override
    public void write(JsonWriter jsonWriter,
        CreateBribeRiaActionData object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("issue_type");
      issueTypeAdapter.write(jsonWriter, object.issueType());
      // This key is camelCase, while other action adapters in the package use container_id.
      // Changing it would stop read from accepting JSON written with "containerId".
      jsonWriter.name("containerId");
      containerIdAdapter.write(jsonWriter, object.containerId());
      jsonWriter.name("issue");
      // The nested issue object is written by the BribeRiaEntity adapter, so its JSON shape is set
      // by that type, not here.
      issueAdapter.write(jsonWriter, object.issue());
      jsonWriter.endObject();
    }

    @Override
    public CreateBribeRiaActionData read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String issueType = null;
      String containerId = null;
      BribeRiaEntity issue = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null for any key is consumed and skipped, which leaves that field null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "issue_type":
            issueType = issueTypeAdapter.read(jsonReader);
            break;
          case "containerId":
            containerId = containerIdAdapter.read(jsonReader);
            break;
          case "issue":
            issue = issueAdapter.read(jsonReader);
            break;
          default:
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      // Any key that was missing or null reaches the constructor as null.
      return new AutoValue_CreateBribeRiaActionData(issueType, containerId, issue);
    }
  }
}
