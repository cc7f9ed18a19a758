/*
 * Stand-in for the app's backend, used for local runs and tests: the user's projects and their
 * entitlements (BimDocsService listProjects, getProjectEntitlements and its EU twin).
 */
package stubserver;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class ProjectsHandler extends AreaHandler {

    public ProjectsHandler(Store store) {
        super(store);
    }

    @Override
    public void register(Router r) {
        r.get("/dm/v1/projects", this::listProjects);
        r.get("/ea-api/v1/project_entitlements", this::entitlements);
        r.get("/ea-api/v1/regions/eu/project_entitlements", this::entitlements);
    }

    /** The projects the caller is a member of, sorted by name (the app always sends sort=true). */
    private void listProjects(Call call) throws IOException {
        String userId = userId(call);
        List<JsonObject> projects = new ArrayList<>();
        for (JsonObject project : store.list("projects")) {
            if (store.get("projectUsers:" + str(project, "id"), userId) != null) {
                projects.add(project);
            }
        }
        projects.sort(Comparator.comparing(p -> String.valueOf(str(p, "name"))));
        call.ok(obj("projects", arrOf(projects)));
    }

    /**
     * Entitlements of the caller's projects, paged by limit/offset; current_project_id narrows
     * to one project. "next" is set while more pages follow.
     */
    private void entitlements(Call call) throws IOException {
        String userId = call.header("x-user-id") != null ? call.header("x-user-id") : userId(call);
        String only = call.query("current_project_id");
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject entitlement : store.list("entitlements")) {
            String projectId = str(entitlement, "project_id");
            boolean member = store.get("projectUsers:" + projectId, userId) != null
                    || store.get("projectUsers:" + projectId, userId(call)) != null;
            if (member && (only == null || only.isEmpty() || only.equals(projectId))) {
                all.add(entitlement);
            }
        }
        int offset = call.queryInt("offset", 0);
        int limit = call.queryInt("limit", 200);
        List<JsonObject> page = page(all, offset, limit);
        boolean more = offset + page.size() < all.size();
        call.ok(obj("projects", arrOf(page),
                "next", more ? call.baseUrl() + call.path() + "?offset=" + (offset + page.size()) : null));
    }
}
