/*
 * Converts SyncIssueActionData to and from a six-key JSON object through Gson and forwards the
 * values to the superclass constructor. write emits issue_type, container_id, issue_id,
 * save_issue, include_activities and override_local_changes every time, in that order, with no
 * optional keys. read accepts the keys in any order, skips null values and unknown keys, and
 * builds an AutoValue_SyncIssueActionData. The three string values default to null and the three
 * boolean flags default to false.
 */
package com.evrinex.bim.docs.data.model.action.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_SyncIssueActionData extends $$AutoValue_SyncIssueActionData {

  $AutoValue_SyncIssueActionData(
      String issueType,
      String containerId,
      String issueId,
      boolean saveIssue,
      boolean includeActivities,
      boolean overrideLocalChanges) {
    super(issueType, containerId, issueId, saveIssue, includeActivities, overrideLocalChanges);
  }

  /**
   * The three Boolean adapters serve primitive boolean properties; values are boxed on write and
   * unboxed on read.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<SyncIssueActionData> {
    private final TypeAdapter<String> issueTypeAdapter;
    private final TypeAdapter<String> containerIdAdapter;
    private final TypeAdapter<String> issueIdAdapter;
    private final TypeAdapter<Boolean> saveIssueAdapter;
    private final TypeAdapter<Boolean> includeActivitiesAdapter;
    private final TypeAdapter<Boolean> overrideLocalChangesAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.issueTypeAdapter = gson.getAdapter(String.class);
      this.containerIdAdapter = gson.getAdapter(String.class);
      this.issueIdAdapter = gson.getAdapter(String.class);
      this.saveIssueAdapter = gson.getAdapter(Boolean.class);
      this.includeActivitiesAdapter = gson.getAdapter(Boolean.class);
      this.overrideLocalChangesAdapter = gson.getAdapter(Boolean.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, SyncIssueActionData object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("issue_type");
      issueTypeAdapter.write(jsonWriter, object.issueType());
      jsonWriter.name("container_id");
      containerIdAdapter.write(jsonWriter, object.containerId());
      jsonWriter.name("issue_id");
      issueIdAdapter.write(jsonWriter, object.issueId());
      jsonWriter.name("save_issue");
      // The primitive boolean is boxed for the adapter, so each flag is written as true or false
      // and never as null.
      saveIssueAdapter.write(jsonWriter, object.saveIssue());
      jsonWriter.name("include_activities");
      includeActivitiesAdapter.write(jsonWriter, object.includeActivities());
      jsonWriter.name("override_local_changes");
      overrideLocalChangesAdapter.write(jsonWriter, object.overrideLocalChanges());
      jsonWriter.endObject();
    }

    @Override
    public SyncIssueActionData read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String issueType = null;
      String containerId = null;
      String issueId = null;
      // These defaults stand for any key that is absent: {"issue_id":"i7","save_issue":true} gives
      // issueId "i7" and saveIssue true, with includeActivities and overrideLocalChanges false and
      // issueType and containerId null.
      boolean saveIssue = false;
      boolean includeActivities = false;
      boolean overrideLocalChanges = false;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is skipped here, which also keeps it away from the unboxing into the
        // primitive flags below.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "issue_type": {
            issueType = issueTypeAdapter.read(jsonReader);
            break;
          }
          case "container_id": {
            containerId = containerIdAdapter.read(jsonReader);
            break;
          }
          case "issue_id": {
            issueId = issueIdAdapter.read(jsonReader);
            break;
          }
          case "save_issue": {
            // The Boolean read here is unboxed; a duplicate save_issue key overwrites the earlier
            // value with the later one.
            saveIssue = saveIssueAdapter.read(jsonReader);
            break;
          }
          case "include_activities": {
            includeActivities = includeActivitiesAdapter.read(jsonReader);
            break;
          }
          case "override_local_changes": {
            overrideLocalChanges = overrideLocalChangesAdapter.read(jsonReader);
            break;
          }
          // Unrecognised keys are consumed so that extra fields are tolerated.
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_SyncIssueActionData(
          issueType,
          containerId,
          issueId,
          saveIssue,
          includeActivities,
          overrideLocalChanges);
    }
  }
}
