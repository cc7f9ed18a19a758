/*
 * Converts the project extra-data value to and from JSON with Gson. GsonTypeAdapter obtains one
 * delegate adapter per field from the Gson instance when it is constructed. read walks the
 * object's members in any order, hands each known name to its delegate and leaves every absent,
 * null or unknown field as null. write always emits projectId and emits each other field only when
 * it is non-null, so a value with only projectId set writes a one-member object.
 */
package com.evrinex.bim.docs.data.model.project;

import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_ProjectExtraDataEntity extends $AutoValue_ProjectExtraDataEntity {

  /**
   * Forwards all ten values unchanged to the superclass; any of them may be null, since read
   * starts each one at null.
   */
  AutoValue_ProjectExtraDataEntity(
      String projectId,
      Boolean isCreateBribeRiaEnabled,
      Boolean isCreateChecklistEnabled,
      String stickyIssueTypeId,
      String stickyIssueSubTypeId,
      String projectScopes,
      Integer dailyLogsPermission,
      String dailyLogsRole,
      Boolean isUpdateChecklistEnabled,
      JsonElementStringWrapper containers) {
    super(
        projectId,
        isCreateBribeRiaEnabled,
        isCreateChecklistEnabled,
        stickyIssueTypeId,
        stickyIssueSubTypeId,
        projectScopes,
        dailyLogsPermission,
        dailyLogsRole,
        isUpdateChecklistEnabled,
        containers);
  }

  /**
   * The delegates are resolved once per Gson instance, so read and write never look them up again.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<ProjectExtraDataEntity> {
    private final TypeAdapter<String> projectIdAdapter;
    private final TypeAdapter<Boolean> isCreateBribeRiaEnabledAdapter;
    private final TypeAdapter<Boolean> isCreateChecklistEnabledAdapter;
    private final TypeAdapter<String> stickyIssueTypeIdAdapter;
    private final TypeAdapter<String> stickyIssueSubTypeIdAdapter;
    private final TypeAdapter<String> projectScopesAdapter;
    private final TypeAdapter<Integer> dailyLogsPermissionAdapter;
    private final TypeAdapter<String> dailyLogsRoleAdapter;
    private final TypeAdapter<Boolean> isUpdateChecklistEnabledAdapter;
    private final TypeAdapter<JsonElementStringWrapper> containersAdapter;

    /**
     * Each field gets its own delegate even when types repeat; the three Boolean fields each hold
     * whatever Gson returns for Boolean.class.
     */
    public GsonTypeAdapter(Gson gson) {
      this.projectIdAdapter = gson.getAdapter(String.class);
      this.isCreateBribeRiaEnabledAdapter = gson.getAdapter(Boolean.class);
      this.isCreateChecklistEnabledAdapter = gson.getAdapter(Boolean.class);
      this.stickyIssueTypeIdAdapter = gson.getAdapter(String.class);
      this.stickyIssueSubTypeIdAdapter = gson.getAdapter(String.class);
      this.projectScopesAdapter = gson.getAdapter(String.class);
      this.dailyLogsPermissionAdapter = gson.getAdapter(Integer.class);
      this.dailyLogsRoleAdapter = gson.getAdapter(String.class);
      this.isUpdateChecklistEnabledAdapter = gson.getAdapter(Boolean.class);
      this.containersAdapter = gson.getAdapter(JsonElementStringWrapper.class);
    }

    @Override
    public ProjectExtraDataEntity read(JsonReader in) throws IOException {
      // A JSON object is expected here; any other token makes beginObject throw.
      in.beginObject();
      String projectId = null;
      Boolean isCreateBribeRiaEnabled = null;
      Boolean isCreateChecklistEnabled = null;
      String stickyIssueTypeId = null;
      String stickyIssueSubTypeId = null;
      String projectScopes = null;
      Integer dailyLogsPermission = null;
      String dailyLogsRole = null;
      Boolean isUpdateChecklistEnabled = null;
      JsonElementStringWrapper containers = null;
      while (in.hasNext()) {
        String _name = in.nextName();
        // Explicit JSON nulls are consumed and skipped before reaching a delegate, so
        // {"dailyLogsRole":null} leaves dailyLogsRole null.
        if (in.peek() == JsonToken.NULL) {
          in.skipValue();
          continue;
        }
        // Names are matched exactly and case-sensitively; a repeated name overwrites the earlier
        // value, so the last occurrence wins.
        switch (_name) {
          case "isCreateChecklistEnabled": {
            isCreateChecklistEnabled = this.isCreateChecklistEnabledAdapter.read(in);
            break;
          }
          case "stickyIssueSubTypeId": {
            stickyIssueSubTypeId = this.stickyIssueSubTypeIdAdapter.read(in);
            break;
          }
          case "projectScopes": {
            projectScopes = this.projectScopesAdapter.read(in);
            break;
          }
          case "stickyIssueTypeId": {
            stickyIssueTypeId = this.stickyIssueTypeIdAdapter.read(in);
            break;
          }
          case "dailyLogsRole": {
            dailyLogsRole = this.dailyLogsRoleAdapter.read(in);
            break;
          }
          case "projectId": {
            projectId = this.projectIdAdapter.read(in);
            break;
          }
          case "isUpdateChecklistEnabled": {
            isUpdateChecklistEnabled = this.isUpdateChecklistEnabledAdapter.read(in);
            break;
          }
          case "containers": {
            containers = this.containersAdapter.read(in);
            break;
          }
          case "isCreateBribeRiaEnabled": {
            isCreateBribeRiaEnabled = this.isCreateBribeRiaEnabledAdapter.read(in);
            break;
          }
          case "dailyLogsPermission": {
            dailyLogsPermission = this.dailyLogsPermissionAdapter.read(in);
            break;
          }
          // Unknown members are skipped whole, nested content included, so extra members do not
          // break parsing.
          default: {
            in.skipValue();
          }
        }
      }
      in.endObject();
      // The arguments must follow the constructor's parameter order; swapping two values of the
      // same type, such as the two sticky ids, would still compile.
      return new AutoValue_ProjectExtraDataEntity(projectId, isCreateBribeRiaEnabled, isCreateChecklistEnabled,
          stickyIssueTypeId, stickyIssueSubTypeId, projectScopes, dailyLogsPermission, dailyLogsRole,
          isUpdateChecklistEnabled, containers);
    }

    @Override
    public void write(JsonWriter out, ProjectExtraDataEntity object) throws IOException {
      // The accessors are called directly, so object must be non-null.
      out.beginObject();
      // projectId is written even when null, which gives an explicit JSON null unless the writer
      // is set to drop nulls.
      out.name("projectId");
      this.projectIdAdapter.write(out, object.projectId());
      // The remaining fields are omitted when null rather than written as null; either form reads
      // back as null.
      if (object.isCreateBribeRiaEnabled() != null) {
        out.name("isCreateBribeRiaEnabled");
        this.isCreateBribeRiaEnabledAdapter.write(out, object.isCreateBribeRiaEnabled());
      }
      if (object.isCreateChecklistEnabled() != null) {
        out.name("isCreateChecklistEnabled");
        this.isCreateChecklistEnabledAdapter.write(out, object.isCreateChecklistEnabled());
      }
      if (object.stickyIssueTypeId() != null) {
        out.name("stickyIssueTypeId");
        this.stickyIssueTypeIdAdapter.write(out, object.stickyIssueTypeId());
      }
      if (object.stickyIssueSubTypeId() != null) {
        out.name("stickyIssueSubTypeId");
        this.stickyIssueSubTypeIdAdapter.write(out, object.stickyIssueSubTypeId());
      }
      if (object.projectScopes() != null) {
        out.name("projectScopes");
        this.projectScopesAdapter.write(out, object.projectScopes());
      }
      if (object.dailyLogsPermission() != null) {
        out.name("dailyLogsPermission");
        this.dailyLogsPermissionAdapter.write(out, object.dailyLogsPermission());
      }
      if (object.dailyLogsRole() != null) {
        out.name("dailyLogsRole");
        this.dailyLogsRoleAdapter.write(out, object.dailyLogsRole());
      }
      if (object.isUpdateChecklistEnabled() != null) {
        out.name("isUpdateChecklistEnabled");
        this.isUpdateChecklistEnabledAdapter.write(out, object.isUpdateChecklistEnabled());
      }
      // containers is delegated to the adapter Gson supplies for JsonElementStringWrapper.
      if (object.containers() != null) {
        out.name("containers");
        this.containersAdapter.write(out, object.containers());
      }
      // Members come out in this fixed order regardless of the order in which they were read.
      out.endObject();
    }

  }

}
