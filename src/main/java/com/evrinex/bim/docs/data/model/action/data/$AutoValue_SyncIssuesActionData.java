/*
 * Converts SyncIssuesActionData, which carries paging values along with identifiers, to and from
 * JSON through Gson and forwards them to the superclass constructor. write emits issue_type,
 * project_id, page_limit, page_offset and include_activities every time, and adds file_urn only
 * when it is non-null. read accepts keys in any order, skips nulls and unknown keys, and builds an
 * AutoValue_SyncIssuesActionData. Missing numbers default to 0 and a missing flag to false.
 */
package com.evrinex.bim.docs.data.model.action.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_SyncIssuesActionData extends $$AutoValue_SyncIssuesActionData {

  $AutoValue_SyncIssuesActionData(
      String issueType,
      String projectId,
      String fileUrn,
      int pageLimit,
      int pageOffset,
      boolean includeActivities) {
    super(issueType, projectId, fileUrn, pageLimit, pageOffset, includeActivities);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<SyncIssuesActionData> {
    private final TypeAdapter<String> issueTypeAdapter;
    private final TypeAdapter<String> projectIdAdapter;
    private final TypeAdapter<String> fileUrnAdapter;
    private final TypeAdapter<Integer> pageLimitAdapter;
    private final TypeAdapter<Integer> pageOffsetAdapter;
    private final TypeAdapter<Boolean> includeActivitiesAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.issueTypeAdapter = gson.getAdapter(String.class);
      this.projectIdAdapter = gson.getAdapter(String.class);
      this.fileUrnAdapter = gson.getAdapter(String.class);
      this.pageLimitAdapter = gson.getAdapter(Integer.class);
      this.pageOffsetAdapter = gson.getAdapter(Integer.class);
      this.includeActivitiesAdapter = gson.getAdapter(Boolean.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, SyncIssuesActionData object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("issue_type");
      issueTypeAdapter.write(jsonWriter, object.issueType());
      jsonWriter.name("project_id");
      projectIdAdapter.write(jsonWriter, object.projectId());
      // fileUrn is the only optional key here; when it is left out, read keeps fileUrn at its null
      // default.
      if (object.fileUrn() != null) {
        jsonWriter.name("file_urn");
        fileUrnAdapter.write(jsonWriter, object.fileUrn());
      }
      jsonWriter.name("page_limit");
      // The int is boxed to Integer for the adapter, so page_limit and page_offset are always
      // written as numbers.
      pageLimitAdapter.write(jsonWriter, object.pageLimit());
      jsonWriter.name("page_offset");
      pageOffsetAdapter.write(jsonWriter, object.pageOffset());
      jsonWriter.name("include_activities");
      includeActivitiesAdapter.write(jsonWriter, object.includeActivities());
      jsonWriter.endObject();
    }

    @Override
    public SyncIssuesActionData read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String issueType = null;
      String projectId = null;
      String fileUrn = null;
      // Example: {"issue_type":"t","project_id":"p","page_limit":50,"page_offset":100} gives
      // pageLimit 50 and pageOffset 100, with includeActivities false and fileUrn null.
      int pageLimit = 0;
      int pageOffset = 0;
      boolean includeActivities = false;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is skipped, so "page_limit":null leaves pageLimit at 0 and never reaches
        // the unboxing below.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "issue_type": {
            issueType = issueTypeAdapter.read(jsonReader);
            break;
          }
          case "project_id": {
            projectId = projectIdAdapter.read(jsonReader);
            break;
          }
          case "file_urn": {
            fileUrn = fileUrnAdapter.read(jsonReader);
            break;
          }
          case "page_limit": {
            // The Integer from the adapter is unboxed into the primitive int.
            pageLimit = pageLimitAdapter.read(jsonReader);
            break;
          }
          case "page_offset": {
            pageOffset = pageOffsetAdapter.read(jsonReader);
            break;
          }
          case "include_activities": {
            includeActivities = includeActivitiesAdapter.read(jsonReader);
            break;
          }
          // Keys the adapter does not know are consumed and ignored.
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_SyncIssuesActionData(
          issueType,
          projectId,
          fileUrn,
          pageLimit,
          pageOffset,
          includeActivities);
    }
  }
}
