/*
 * Concrete permissions value plus its Gson adapter, which reads and writes a JSON object with the
 * keys "permitted_actions", "permitted_statuses" and "permitted_attributes", each a list of
 * strings. Reading fills three locals from whichever keys appear, in any order, then hands them to
 * the constructor. Writing always emits all three keys in a fixed order.
 */
package com.evrinex.bim.docs.data.model.issue.response.user;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_QualityIssuePermissions extends $AutoValue_QualityIssuePermissions {

  AutoValue_QualityIssuePermissions(
      List<String> permittedActions,
      List<String> permittedStatuses,
      List<String> permittedAttributes) {
    super(permittedActions, permittedStatuses, permittedAttributes);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<QualityIssuePermissions> {
    private final TypeAdapter<java.util.List<String>> permittedActionsAdapter;
    private final TypeAdapter<java.util.List<String>> permittedStatusesAdapter;
    private final TypeAdapter<java.util.List<String>> permittedAttributesAdapter;

    public GsonTypeAdapter(Gson gson) {
      // The anonymous TypeToken subclass keeps the element type String, which a plain List.class
      // lookup would lose to erasure. Each of the three fields gets its adapter this way.
      this.permittedActionsAdapter = gson.getAdapter(new TypeToken<List<String>>() {});
      this.permittedStatusesAdapter = gson.getAdapter(new TypeToken<List<String>>() {});
      this.permittedAttributesAdapter = gson.getAdapter(new TypeToken<List<String>>() {});
    }

    @Override
    public QualityIssuePermissions read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      // These start null and stay null for any key that is missing or JSON null, which makes the
      // constructor throw. An object such as {"permitted_actions": []}, with only one key, fails
      // that way.
      java.util.List<String> permittedActions = null;
      java.util.List<String> permittedStatuses = null;
      java.util.List<String> permittedAttributes = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        // Key order in the input does not matter, and a repeated key keeps its last value.
        switch (_name) {
          case "permitted_actions": {
            permittedActions = this.permittedActionsAdapter.read(jsonReader);
            break;
          }
          case "permitted_statuses": {
            permittedStatuses = this.permittedStatusesAdapter.read(jsonReader);
            break;
          }
          case "permitted_attributes": {
            permittedAttributes = this.permittedAttributesAdapter.read(jsonReader);
            break;
          }
          // Other keys are skipped along with their whole value.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_QualityIssuePermissions(permittedActions, permittedStatuses, permittedAttributes);
    }

    @Override
    public void write(JsonWriter jsonWriter, QualityIssuePermissions object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("permitted_actions");
      this.permittedActionsAdapter.write(jsonWriter, object.permittedActions());
      jsonWriter.name("permitted_statuses");
      this.permittedStatusesAdapter.write(jsonWriter, object.permittedStatuses());
      jsonWriter.name("permitted_attributes");
      this.permittedAttributesAdapter.write(jsonWriter, object.permittedAttributes());
      jsonWriter.endObject();
    }
  }

}
