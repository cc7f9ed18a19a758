/*
 * Stand-in for the app's backend, used for local runs and tests: the signed-in user and the
 * members, roles and companies of a project (BimDocsService getCurrentUser, listProjectUsers,
 * listProjectRoles, listProjectCompanies).
 */
package stubserver;

import com.google.gson.JsonObject;

import java.io.IOException;

public class UsersHandler extends AreaHandler {

    public UsersHandler(Store store) {
        super(store);
    }

    @Override
    public void register(Router r) {
        r.get("/dm/v1/users/current", this::currentUser);
        r.get("/dm/v1/projects/{projectId}/users", c -> list(c, "projectUsers:", "users"));
        r.get("/dm/v1/projects/{projectId}/roles", c -> list(c, "roles:", "roles"));
        r.get("/dm/v1/projects/{projectId}/companies", c -> list(c, "companies:", "companies"));
    }

    private void currentUser(Call call) throws IOException {
        JsonObject user = store.get("users", userId(call));
        if (user == null) {
            call.notFound("user");
            return;
        }
        call.ok(user);
    }

    private void list(Call call, String collection, String key) throws IOException {
        String projectId = call.param(0);
        if (store.get("projects", projectId) == null) {
            call.notFound("project " + projectId);
            return;
        }
        java.util.List<JsonObject> records = store.list(collection + projectId);
        for (JsonObject record : records) {
            // A project member is the user's current record with the project's fields: a renamed user is listed renamed.
            JsonObject user = "users".equals(key) ? store.get("users", str(record, "id")) : null;
            if (user != null) {
                user.entrySet().forEach(e -> record.add(e.getKey(), e.getValue()));
            }
        }
        call.ok(obj(key, arrOf(records)));
    }
}
