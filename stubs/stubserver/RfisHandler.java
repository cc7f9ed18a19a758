/*
 * Stand-in for the app's backend, used for local runs and tests: RFIs v2 (BimDocsApi createRfi,
 * updateRfi, getRfi, syncRfis, users/me, comments, attachments and changesets with their :sync
 * endpoints). Records are flat JSON; every change is stored, answered by the sync endpoints
 * after the client's sync token, and logged as a changeset.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * Keeps RFIs, comments, attachments and changesets in per-container store collections. Create and
 * update log a changeset of the properties that differ, and update also stamps answer or close
 * data when the status moves. Sync uses the store's sequence number as its token. With no token or
 * an unreadable one, it answers the whole collection with overwrite set; otherwise it answers what
 * changed and was removed after the token. RFIs that get, update and sync answer carry permitted
 * actions naming the members of the project that owns this RFI container.
 */
public class RfisHandler extends AreaHandler {

    private static final String BASE = "/bim360/rfis/v2/containers/{containerId}";
    private static final String[] STATUSES = {"draft", "open", "submitted", "answered", "rejected", "closed", "void"};

    public RfisHandler(Store store) {
        super(store);
    }

    @Override
    public void register(Router r) {
        r.post(BASE + "/rfis", this::create);
        r.get(BASE + "/rfis/{rfiId}", this::get);
        r.patch(BASE + "/rfis/{rfiId}", this::update);
        r.post(BASE + "/rfis:sync", c -> sync(c, "rfis:"));
        r.get(BASE + "/users/me", this::usersMe);
        r.get(BASE + "/rfis/{rfiId}/comments", c -> listChildren(c, "rfiComments:"));
        r.post(BASE + "/rfis/{rfiId}/comments", c -> createChild(c, "rfiComments:"));
        r.post(BASE + "/comments:sync", c -> sync(c, "rfiComments:"));
        r.get(BASE + "/rfis/{rfiId}/attachments", c -> listChildren(c, "rfiAttachments:"));
        r.post(BASE + "/rfis/{rfiId}/attachments", c -> createChild(c, "rfiAttachments:"));
        r.delete(BASE + "/rfis/{rfiId}/attachments/{attachmentId}", this::deleteAttachment);
        r.post(BASE + "/attachments:sync", c -> sync(c, "rfiAttachments:"));
        r.get(BASE + "/rfis/{rfiId}/changesets", c -> listChildren(c, "rfiChangesets:"));
        r.post(BASE + "/changesets:sync", c -> sync(c, "rfiChangesets:"));
    }

    private void create(Call call) throws IOException {
        String userId = userId(call);
        String collection = "rfis:" + call.param(0);
        int number = store.list(collection).size() + 1;
        JsonObject rfi = createRecord(collection, call.bodyObject(), userId);
        rfi.addProperty("containerId", call.param(0));
        if (!rfi.has("status")) {
            rfi.addProperty("status", "draft");
        }
        if (!rfi.has("customIdentifier")) {
            rfi.addProperty("customIdentifier", String.valueOf(number));
        }
        if (!rfi.has("workflowType")) {
            rfi.addProperty("workflowType", "US");
        }
        rfi.add("permittedActions", permittedActions());
        store.put(collection, str(rfi, "id"), rfi);
        changeset(call, str(rfi, "id"), "create", null, rfi);
        call.json(201, rfi);
    }

    private void get(Call call) throws IOException {
        JsonObject rfi = store.get("rfis:" + call.param(0), call.param(1));
        if (rfi == null) {
            call.notFound("rfi " + call.param(1));
            return;
        }
        call.ok(withPermittedActions(call.param(0), List.of(rfi)).get(0));
    }

    private void update(Call call) throws IOException {
        String collection = "rfis:" + call.param(0);
        JsonObject before = store.get(collection, call.param(1));
        JsonObject rfi = updateRecord(collection, call.param(1), call.bodyObject(), userId(call));
        if (rfi == null) {
            call.notFound("rfi " + call.param(1));
            return;
        }
        String status = str(rfi, "status");
        if (!String.valueOf(status).equals(str(before, "status"))) {
            if ("answered".equals(status)) {
                rfi.addProperty("answeredAt", Store.now());
                rfi.addProperty("answeredBy", userId(call));
            } else if ("closed".equals(status)) {
                rfi.addProperty("closedBy", userId(call));
            }
            store.put(collection, call.param(1), rfi);
        }
        changeset(call, call.param(1), "update", before, requestAttributes(call.bodyObject()));
        call.ok(withPermittedActions(call.param(0), List.of(rfi)).get(0));
    }

    /**
     * {syncToken}: what changed after that token (all when it is missing); nextSyncToken is the
     * token to send next time.
     */
    private void sync(Call call, String prefix) throws IOException {
        String collection = prefix + call.param(0);
        String token = str(call.bodyObject(), "syncToken");
        long since = 0;
        try {
            since = token == null || token.isEmpty() ? 0 : Long.parseLong(token);
        } catch (NumberFormatException ignored) {
            // an unknown token answers everything
        }
        List<JsonObject> changed = since == 0 ? store.list(collection) : store.changedSince(collection, since);
        if ("rfis:".equals(prefix)) {
            changed = withPermittedActions(call.param(0), changed);
        }
        List<JsonObject> removed = since == 0 ? new java.util.ArrayList<>() : store.removedSince(collection, since);
        call.ok(obj("current", obj("data", arrOf(changed)),
                "deleted", obj("data", arrOf(removed)),
                "moreData", false,
                "nextSyncToken", String.valueOf(store.sequence()),
                "overwrite", since == 0));
    }

    /**
     * Every caller gets the project_admin role, a US workflow with two fixed roles and the same
     * permitted actions, whatever their membership. The real service answers each user's own role.
     */
    private void usersMe(Call call) throws IOException {
        String userId = userId(call);
        JsonObject user = store.get("users", userId);
        call.ok(obj("user", obj("id", userId, "name", str(user, "name"), "role", "project_admin"),
                "permittedActions", permittedActions(),
                "workflow", obj("type", "US", "roles", arr("projectGC", "projectArch"))));
    }

    private void listChildren(Call call, String prefix) throws IOException {
        List<JsonObject> all = filter(store.list(prefix + call.param(0)), "rfiId", call.param(1));
        call.ok(paginated(all, call.queryInt("offset", 0), call.queryInt("limit", 0)));
    }

    private void createChild(Call call, String prefix) throws IOException {
        if (store.get("rfis:" + call.param(0), call.param(1)) == null) {
            call.notFound("rfi " + call.param(1));
            return;
        }
        JsonObject record = createRecord(prefix + call.param(0), call.bodyObject(), userId(call));
        record.addProperty("rfiId", call.param(1));
        if (prefix.startsWith("rfiAttachments")) {
            record.add("permittedActions", obj("removeAttachment", true));
            // Where the app downloads the object it uploaded (OssHandler): the urn's bucket/key.
            record.addProperty("url", call.baseUrl() + "/oss-signed/download/"
                    + String.valueOf(str(record, "urn")).replace("urn:adsk.objects:os.object:", ""));
        }
        store.put(prefix + call.param(0), str(record, "id"), record);
        call.json(201, record);
    }

    private void deleteAttachment(Call call) throws IOException {
        if (store.remove("rfiAttachments:" + call.param(0), call.param(2)) == null) {
            call.notFound("attachment " + call.param(2));
            return;
        }
        call.bytes(204, "text/plain", new byte[0]);
    }

    private void changeset(Call call, String rfiId, String event, JsonObject before, JsonObject changes) {
        JsonArray list = new JsonArray();
        for (Map.Entry<String, JsonElement> e : changes.entrySet()) {
            if (before == null || !e.getValue().equals(before.get(e.getKey()))) {
                list.add(obj("propertyName", e.getKey(), "newValue", e.getValue(),
                        "oldValue", before == null ? null : before.get(e.getKey())));
            }
        }
        String id = Store.newId();
        store.put("rfiChangesets:" + call.param(0), id, obj("id", id, "rfiId", rfiId, "changedModelId", rfiId,
                "event", event, "createdBy", userId(call), "createdAt", Store.now(), "changes", list));
    }

    /** Two RFIs of a project's container, so that its RFI list has something to show. */
    static void seed(Store store, String containerId, String n) {
        String[][] rfis = {{"Stair handrail height", "open", "What height do the stair handrails take on level 2?"},
                {"Lobby floor finish", "draft", "Which tile does the lobby floor take?"}};
        for (int i = 0; i < rfis.length; i++) {
            String id = "rfi-" + (i + 1) + "-" + n;
            String now = Store.now();
            store.put("rfis:" + containerId, id, obj("id", id, "containerId", containerId,
                    "customIdentifier", String.valueOf(i + 1), "title", rfis[i][0], "status", rfis[i][1],
                    "question", rfis[i][2], "workflowType", "US", "assignedTo", str(store.get("users", Seed.USER_ID), "oxygen_id"),
                    "assignedToType", "user", "createdBy", Seed.USER_ID, "createdAt", now,
                    "updatedBy", Seed.USER_ID, "updatedAt", now, "permittedActions", permittedActions()));
        }
    }

    /** Copies of the RFIs whose permitted actions name the project's current members as assignees. */
    private List<JsonObject> withPermittedActions(String containerId, List<JsonObject> rfis) {
        JsonArray assignees = new JsonArray();
        for (JsonObject project : store.list("projects")) {
            if (containerId.equals(str(project, "rfi_container_id"))) {
                for (JsonObject user : store.list("projectUsers:" + str(project, "id"))) {
                    assignees.add(obj("type", "user", "value", str(user, "oxygen_id")));
                }
            }
        }
        List<JsonObject> answered = new java.util.ArrayList<>();
        for (JsonObject rfi : rfis) {
            JsonObject copy = rfi.deepCopy();
            copy.add("permittedActions", permittedActions(str(rfi, "status"), assignees));
            answered.add(copy);
        }
        return answered;
    }

    private static JsonObject permittedActions() {
        return permittedActions(null, new JsonArray());
    }

    /** A draft is sent to a manager (submitted) and a submitted RFI to a reviewer (open): each step names its assignees. */
    private static JsonObject permittedActions(String status, JsonArray assignees) {
        JsonArray statuses = new JsonArray();
        for (String s : STATUSES) {
            boolean assigned = "submitted".equals(s) && "draft".equals(status) || "open".equals(s) && "submitted".equals(status);
            statuses.add(obj("status", s, "requiredAttributes",
                    assigned ? arr(obj("name", "assignedTo", "values", assignees)) : new JsonArray()));
        }
        JsonArray attributes = arr(obj("name", "title", "values", new JsonArray()),
                obj("name", "question", "values", new JsonArray()),
                obj("name", "assignedTo", "values", assignees),
                obj("name", "coReviewers", "values", new JsonArray()),
                obj("name", "distributionList", "values", new JsonArray()),
                obj("name", "dueDate", "values", new JsonArray()),
                obj("name", "officialResponse", "values", new JsonArray()));
        return obj("createRfi", obj("permittedStatuses", statuses, "permittedAttributes", attributes),
                "updateRfi", obj("permittedStatuses", statuses, "permittedAttributes", attributes),
                "createComment", true, "createAttachment", true);
    }
}
