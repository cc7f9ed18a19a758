/*
 * Stand-in for the app's backend, used for local runs and tests: field issues. The v2 issues
 * API (flat JSON: issues, comments, attachments, activities, types, root causes, templates,
 * custom attributes, users/me) of BimDocsService and BimDocsApi, and the v1 quality-issue API
 * (JSON:API resources). Every create and update is stored and then listed; issue changes are
 * recorded as activities.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class IssuesHandler extends AreaHandler {

    private static final String V2 = "/issues/v2/containers/{containerId}";
    private static final String V1 = "/issues/v1/containers/{containerId}";
    private static final List<String> STATUSES = java.util.Arrays.asList(
            "draft", "open", "answered", "work_completed", "ready_to_inspect", "not_approved", "in_dispute", "closed", "void");

    public IssuesHandler(Store store) {
        super(store);
    }

    @Override
    public void register(Router r) {
        r.get(V2 + "/issues", this::listIssues);
        r.post(V2 + "/issues", this::createIssue);
        r.get(V2 + "/issues/{issueId}", this::getIssue);
        r.patch(V2 + "/issues/{issueId}", this::patchIssue);
        r.get(V2 + "/issues/{issueId}/comments", this::listComments);
        r.post(V2 + "/issues/{issueId}/comments", this::createComment);
        r.get(V2 + "/issues:comments", this::listAllComments);
        r.get(V2 + "/issues/{issueId}/attachments", this::listAttachments);
        r.post(V2 + "/issues/{issueId}/attachments", this::createAttachment);
        r.post(V2 + "/issues/{issueId}/attachments/{attachmentId}", this::postUpload);
        r.delete(V2 + "/issues/{issueId}/attachments/{attachmentId}", this::deleteAttachment);
        r.get(V2 + "/issues/{issueId}/activities", this::listActivities);
        r.get(V2 + "/issues:activities", this::activityFeed);
        r.get(V2 + "/users/me", this::userMeV2);
        r.get(V2 + "/issue-types", c -> c.ok(paginated(store.list("issueTypes:" + c.param(0)),
                c.queryInt("offset", 0), c.queryInt("limit", 0))));
        r.get(V2 + "/issue-root-cause-categories", c -> c.ok(paginated(
                store.list("rootCauseCategories:" + c.param(0)), c.queryInt("offset", 0), 0)));
        for (String lookup : new String[]{"issue-attribute-mappings", "issue-attribute-definitions",
                "issue-template-categories", "issue-templates", "root-cause-categories-mappings",
                "fields-metadata"}) {
            r.get(V2 + "/" + lookup, c -> c.ok(paginated(store.list(lookup + ":" + c.param(0)),
                    c.queryInt("offset", 0), c.queryInt("limit", 0))));
        }

        r.get(V1 + "/quality-issues", this::listQualityIssues);
        r.post(V1 + "/quality-issues", this::createQualityIssue);
        r.get(V1 + "/quality-issues/{issueId}", this::getQualityIssue);
        r.patch(V1 + "/quality-issues/{issueId}", this::updateQualityIssue);
        r.post(V1 + "/attachments", this::createAttachmentV1);
        r.delete(V1 + "/attachments/{attachmentId}", this::deleteAttachmentV1);
        r.post(V1 + "/comments", this::createCommentV1);
        r.get(V1 + "/users/me", this::userMeV1);
        r.get(V1 + "/root-causes", c -> c.ok(obj("data", arrOf(store.list("rootCauses:" + c.param(0))))));
    }

    // region v2 issues

    private static String issues(Call c) { return "issues:" + c.param(0); }

    private void listIssues(Call call) throws IOException {
        List<JsonObject> all = store.list(issues(call));
        all = since(all, "updatedAt", call.query("filter[updatedAt]"));
        all = filter(all, "galteNorUrn", call.query("filter[galteNorUrn]"));
        String qualityUrns = call.query("filter[qualityUrns]");
        if (qualityUrns != null && !qualityUrns.isEmpty()) {
            List<JsonObject> kept = new ArrayList<>();
            for (JsonObject issue : all) {
                if (linksTo(issue, qualityUrns)) {
                    kept.add(issue);
                }
            }
            all = kept;
        }
        newestFirst(all, "createdAt");
        call.ok(paginated(all, call.queryInt("offset", 0), call.queryInt("limit", 0)));
    }

    private void createIssue(Call call) throws IOException {
        String userId = userId(call);
        JsonObject body = call.bodyObject();
        if (!knownStatus(call, body)) {
            return;
        }
        List<JsonObject> existing = store.list(issues(call));
        JsonObject issue = createRecord(issues(call), body, userId);
        issue.addProperty("containerId", call.param(0));
        issue.addProperty("displayId", existing.size() + 1);
        addIssueType(call.param(0), issue);
        if (!issue.has("status")) {
            issue.addProperty("status", "open");
        }
        if (!issue.has("clientCreatedAt")) {
            issue.addProperty("clientCreatedAt", str(issue, "createdAt"));
        }
        issue.addProperty("openedBy", userId);
        issue.addProperty("openedAt", str(issue, "createdAt"));
        issue.addProperty("commentCount", 0);
        issue.addProperty("attachmentCount", 0);
        addPermissions(issue);
        store.put(issues(call), str(issue, "id"), issue);
        activity(call.param(0), str(issue, "id"), "quality-issue-create", userId, obj("title", str(issue, "title"),
                "status", str(issue, "status")));
        call.json(201, issue);
    }

    /** As a server does, an issue sent with its subtype only is given the subtype's type. */
    private void addIssueType(String containerId, JsonObject issue) {
        String subtypeId = str(issue, "issueSubtypeId");
        for (JsonObject type : store.list("issueTypes:" + containerId)) {
            for (JsonElement subtype : type.getAsJsonArray("subtypes")) {
                if (subtypeId != null && subtypeId.equals(str(subtype.getAsJsonObject(), "id"))) {
                    issue.addProperty("issueTypeId", str(type, "id"));
                }
            }
        }
    }

    private void getIssue(Call call) throws IOException {
        JsonObject issue = store.get(issues(call), call.param(1));
        if (issue == null) {
            call.notFound("issue " + call.param(1));
            return;
        }
        call.ok(issue);
    }

    /** Both PATCH forms (typed and raw) land here and answer the whole updated issue. */
    private void patchIssue(Call call) throws IOException {
        String userId = userId(call);
        if (!knownStatus(call, call.bodyObject())) {
            return;
        }
        JsonObject before = store.get(issues(call), call.param(1));
        JsonObject issue = updateRecord(issues(call), call.param(1), call.bodyObject(), userId);
        if (issue == null) {
            call.notFound("issue " + call.param(1));
            return;
        }
        if ("closed".equals(str(issue, "status")) && !"closed".equals(str(before, "status"))) {
            issue.addProperty("closedBy", userId);
            issue.addProperty("closedAt", Store.now());
            store.put(issues(call), call.param(1), issue);
        }
        JsonObject changes = new JsonObject();
        for (Map.Entry<String, JsonElement> e : requestAttributes(call.bodyObject()).entrySet()) {
            if (!e.getValue().equals(before.get(e.getKey()))) {
                changes.add("changed_" + snake(e.getKey()), obj("before", before.get(e.getKey()), "after", e.getValue()));
            }
        }
        activity(call.param(0), call.param(1), "quality-issue-edit", userId, changes);
        call.ok(issue);
    }

    // endregion

    // region v2 comments, attachments, activities

    private void listComments(Call call) throws IOException {
        List<JsonObject> all = filter(store.list("issueComments:" + call.param(0)), "issueId", call.param(1));
        call.ok(paginated(all, call.queryInt("offset", 0), call.queryInt("limit", 0)));
    }

    private void listAllComments(Call call) throws IOException {
        List<JsonObject> all = since(store.list("issueComments:" + call.param(0)), "updatedAt",
                call.query("filter[updatedAt]"));
        call.ok(paginated(all, call.queryInt("offset", 0), call.queryInt("limit", 0)));
    }

    private void createComment(Call call) throws IOException {
        if (!issueExists(call)) {
            return;
        }
        JsonObject comment = createRecord("issueComments:" + call.param(0), call.bodyObject(), userId(call));
        comment.addProperty("issueId", call.param(1));
        comment.addProperty("syncedAt", Store.now());
        store.put("issueComments:" + call.param(0), str(comment, "id"), comment);
        bumpCount(call, "commentCount", 1);
        activity(call.param(0), call.param(1), "quality-issue-comment", userId(call),
                obj("comment", obj("body", str(comment, "body"))));
        call.json(201, comment);
    }

    private void listAttachments(Call call) throws IOException {
        List<JsonObject> all = filter(store.list("issueAttachments:" + call.param(0)), "issueId", call.param(1));
        call.ok(paginated(all, call.queryInt("offset", 0), call.queryInt("limit", 0)));
    }

    private void createAttachment(Call call) throws IOException {
        if (!issueExists(call)) {
            return;
        }
        JsonObject attachment = createRecord("issueAttachments:" + call.param(0), call.bodyObject(), userId(call));
        attachment.addProperty("issueId", call.param(1));
        attachment.addProperty("status", "pending");
        attachment.addProperty("urnVersion", 1);
        if (!attachment.has("attachmentType")) {
            attachment.addProperty("attachmentType", "issue-attachment");
        }
        if (!attachment.has("urn")) {
            attachment.addProperty("urn", "urn:adsk.objects:os.object:container-" + call.param(0) + "/"
                    + str(attachment, "id"));
        }
        attachment.add("permittedActions", arr("delete"));
        attachment.add("permittedAttributes", arr("name"));
        store.put("issueAttachments:" + call.param(0), str(attachment, "id"), attachment);
        bumpCount(call, "attachmentCount", 1);
        call.json(201, attachment);
    }

    /** ?task=post-upload-process: marks the uploaded attachment ready. */
    private void postUpload(Call call) throws IOException {
        JsonObject attachment = store.get("issueAttachments:" + call.param(0), call.param(2));
        if (attachment == null) {
            call.notFound("attachment " + call.param(2));
            return;
        }
        attachment.addProperty("status", "success");
        attachment.addProperty("updatedAt", Store.now());
        for (String key : new String[]{"clientCreatedAt", "clientUpdatedAt", "wipUrn", "markupMetadata",
                "urnType", "deletedAt", "deletedBy", "updatedBy", "createdBy", "name"}) {
            if (!attachment.has(key)) {
                attachment.addProperty(key, "");
            }
        }
        store.put("issueAttachments:" + call.param(0), call.param(2), attachment);
        call.ok(attachment);
    }

    private void deleteAttachment(Call call) throws IOException {
        if (store.remove("issueAttachments:" + call.param(0), call.param(2)) == null) {
            call.notFound("attachment " + call.param(2));
            return;
        }
        bumpCount(call, "attachmentCount", -1);
        call.bytes(204, "text/plain", new byte[0]);
    }

    private void listActivities(Call call) throws IOException {
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject a : store.list("issueActivities:" + call.param(0))) {
            String verb = call.query("filter[verb]");
            if (call.param(1).equals(str(a, "issueId"))
                    && (verb == null || Arrays.asList(verb.split(",")).contains(str(child(a, "activity"), "verb")))) {
                all.add(a);
            }
        }
        call.ok(paginated(all, call.queryInt("offset", 0), call.queryInt("limit", 0)));
    }

    /**
     * The container's activity feed, oldest first. The token "offset" names the next page; the
     * last page has no token.
     */
    private void activityFeed(Call call) throws IOException {
        int offset = 0;
        try {
            offset = call.query("token") == null ? 0 : Integer.parseInt(call.query("token"));
        } catch (NumberFormatException ignored) {
            // an unknown token starts from the beginning
        }
        List<JsonObject> all = store.list("issueActivities:" + call.param(0));
        List<JsonObject> page = page(all, offset, call.queryInt("limit", 0));
        boolean more = offset + page.size() < all.size();
        call.ok(obj("items", arrOf(page), "nextToken", more ? String.valueOf(offset + page.size()) : null));
    }

    void activity(String containerId, String issueId, String verb, String userId, JsonObject details) {
        JsonObject user = store.get("users", userId);
        JsonObject object = obj("id", issueId, "updated_at", Store.now());
        merge(object, details);
        String id = Store.newId();
        store.put("issueActivities:" + containerId, id, obj("id", id, "issueId", issueId,
                "activity", obj("verb", verb, "published", Store.now(),
                        "actor", obj("id", userId, "displayName", str(user, "name"), "name", str(user, "name"),
                                "idType", "user", "serviceId", "issues"),
                        "object", object)));
    }

    // endregion

    private void userMeV2(Call call) throws IOException {
        // This stub gives every caller the same fixed permission lists and always makes them
        // project admin, where the real service answers them per user.
        JsonObject permissions = obj("permitted_actions", arr("create", "comment", "attach"),
                "permitted_statuses", arrOf(jsonStrings(STATUSES)),
                "permitted_attributes", arr("title", "description", "status", "assignedTo", "assignedToType",
                        "dueDate", "locationId", "locationDetails", "issueTypeId", "issueSubtypeId",
                        "rootCauseId", "ownerId", "linkedDocuments", "customAttributes"));
        call.ok(obj("id", userId(call), "isProjectAdmin", true,
                "permissionLevels", arr("create", "read", "write"), "canManageTemplates", true,
                "issues", obj("new", permissions)));
    }

    // region v1 quality issues

    private static String qualityIssues(Call c) { return "qualityIssues:" + c.param(0); }

    private void listQualityIssues(Call call) throws IOException {
        List<JsonObject> all = store.list(qualityIssues(call));
        all = since(all, "synced_at", call.query("filter[synced_after]"));
        all = filter(all, "target_urn", call.query("filter[target_urn]"));
        String qualityUrns = call.query("filter[quality_urns]");
        if (qualityUrns != null && !qualityUrns.isEmpty()) {
            List<JsonObject> kept = new ArrayList<>();
            for (JsonObject issue : all) {
                if (qualityUrns.contains(String.valueOf(str(child(issue, "attributes"), "quality_urns")))) {
                    kept.add(issue);
                }
            }
            all = kept;
        }
        all.sort(Comparator.comparing(i -> String.valueOf(str(child(i, "attributes"), "created_at"))));
        Collections.reverse(all);
        call.ok(jsonApiList(all, call.queryInt("page[offset]", 0), call.queryInt("page[limit]", 0)));
    }

    private void createQualityIssue(Call call) throws IOException {
        JsonObject issue = createResource(qualityIssues(call), "quality_issues", call.bodyObject(),
                "created_at", "updated_at");
        JsonObject a = child(issue, "attributes");
        a.addProperty("synced_at", Store.now());
        a.addProperty("created_by", userId(call));
        a.addProperty("identifier", store.list(qualityIssues(call)).size());
        if (!a.has("status")) {
            a.addProperty("status", "open");
        }
        a.add("permitted_statuses", arrOf(jsonStrings(STATUSES)));
        a.add("permitted_actions", arr("add_comment", "add_attachment"));
        a.add("permitted_attributes", arr("title", "description", "status", "assigned_to", "due_date"));
        store.put(qualityIssues(call), str(issue, "id"), issue);
        call.json(201, obj("data", issue));
    }

    private void getQualityIssue(Call call) throws IOException {
        JsonObject issue = store.get(qualityIssues(call), call.param(1));
        if (issue == null) {
            call.notFound("issue " + call.param(1));
            return;
        }
        call.ok(obj("data", issue));
    }

    private void updateQualityIssue(Call call) throws IOException {
        JsonObject issue = updateResource(qualityIssues(call), call.param(1), call.bodyObject(), "updated_at");
        if (issue == null) {
            call.notFound("issue " + call.param(1));
            return;
        }
        child(issue, "attributes").addProperty("synced_at", Store.now());
        store.put(qualityIssues(call), call.param(1), issue);
        call.ok(obj("data", issue));
    }

    private void createAttachmentV1(Call call) throws IOException {
        JsonObject attachment = createResource("issueAttachmentsV1:" + call.param(0), "attachments",
                call.bodyObject(), "created_at", "updated_at");
        child(attachment, "attributes").addProperty("created_by", userId(call));
        child(attachment, "attributes").addProperty("attachment_type", "photo");
        // Where the app downloads the object it uploaded (OssHandler): the urn's bucket/key.
        child(attachment, "attributes").addProperty("url", call.baseUrl() + "/oss-signed/download/"
                + String.valueOf(str(child(attachment, "attributes"), "urn")).replace("urn:adsk.objects:os.object:", ""));
        store.put("issueAttachmentsV1:" + call.param(0), str(attachment, "id"), attachment);
        call.json(201, obj("data", attachment));
    }

    private void deleteAttachmentV1(Call call) throws IOException {
        if (store.remove("issueAttachmentsV1:" + call.param(0), call.param(1)) == null) {
            call.notFound("attachment " + call.param(1));
            return;
        }
        call.bytes(204, "text/plain", new byte[0]);
    }

    private void createCommentV1(Call call) throws IOException {
        JsonObject comment = createResource("issueCommentsV1:" + call.param(0), "comments", call.bodyObject(),
                "created_at", "updated_at");
        child(comment, "attributes").addProperty("created_by", userId(call));
        child(comment, "attributes").addProperty("synced_at", Store.now());
        store.put("issueCommentsV1:" + call.param(0), str(comment, "id"), comment);
        call.json(201, obj("data", comment));
    }

    private void userMeV1(Call call) throws IOException {
        // As in the v2 variant, this stub gives every caller the same fixed permissions, where the
        // real service answers them per user.
        call.ok(obj("data", obj("id", userId(call), "type", "users",
                "attributes", obj("quality_issues", obj("new", obj(
                        "permitted_actions", arr("create"),
                        "permitted_statuses", arrOf(jsonStrings(STATUSES)),
                        "permitted_attributes", arr("title", "description", "status", "assigned_to",
                                "due_date", "location_description", "target_urn")))))));
    }

    // endregion

    /** The service takes the statuses of its issues only; any other is refused (400). */
    private static boolean knownStatus(Call call, JsonObject body) throws IOException {
        String status = str(requestAttributes(body), "status");
        if (status != null && !STATUSES.contains(status)) {
            call.json(400, obj("detail", "unknown status " + status));
            return false;
        }
        return true;
    }

    private boolean issueExists(Call call) throws IOException {
        if (store.get(issues(call), call.param(1)) == null) {
            call.notFound("issue " + call.param(1));
            return false;
        }
        return true;
    }

    private void bumpCount(Call call, String key, int by) {
        JsonObject issue = store.get(issues(call), call.param(1));
        if (issue != null) {
            int count = issue.has(key) ? issue.get(key).getAsInt() : 0;
            issue.addProperty(key, Math.max(0, count + by));
            store.put(issues(call), call.param(1), issue);
        }
    }

    /**
     * In this stub, each issue gets the same full permission lists whoever asks, where the real
     * service answers them per user.
     */
    static void addPermissions(JsonObject issue) {
        issue.add("permittedStatuses", arrOf(jsonStrings(STATUSES)));
        issue.add("permittedActions", arr("comment", "attach", "delete", "assign_all", "clear_assignee"));
        issue.add("permittedAttributes", arr("title", "description", "status", "assignedTo", "assignedToType",
                "dueDate", "locationId", "locationDetails", "issueTypeId", "issueSubtypeId", "rootCauseId",
                "ownerId", "linkedDocuments", "customAttributes"));
    }

    /** True when one of the issue's linked documents names one of the (comma separated) urns. */
    private static boolean linksTo(JsonObject issue, String urns) {
        JsonElement linked = issue.get("linkedDocuments");
        if (linked == null || !linked.isJsonArray()) {
            return false;
        }
        for (JsonElement doc : linked.getAsJsonArray()) {
            for (String urn : urns.split(",")) {
                if (doc.toString().contains(urn)) {
                    return true;
                }
            }
        }
        return false;
    }

    static void newestFirst(List<JsonObject> all, String key) {
        all.sort(Comparator.comparing(o -> String.valueOf(str(o, key))));
        Collections.reverse(all);
    }

    static List<com.google.gson.JsonPrimitive> jsonStrings(List<String> values) {
        List<com.google.gson.JsonPrimitive> out = new ArrayList<>();
        for (String v : values) {
            out.add(new com.google.gson.JsonPrimitive(v));
        }
        return out;
    }

    private static String snake(String camel) {
        return camel.replaceAll("([a-z])([A-Z])", "$1_$2").toLowerCase();
    }
}
