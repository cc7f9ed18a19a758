/*
 * Stand-in for the app's backend, used for local runs and tests: checklists (JSON:API). The
 * container permissions, templates, checklist instances created from a template (with their
 * sections and items as included resources), section/item/signature edits, item attachments,
 * the bulk instances_sync/templates_sync requests and instance issue data of BimDocsService and
 * BimDocsApi.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Serves the checklist endpoints from per-container Store collections whose names are a prefix
 * plus the container id, such as "checklists:" for instances, "checklistSections:",
 * "checklistItems:", "checklistSignatures:" and "checklistSyncRequests:". Creating an instance
 * copies a stored template: the instance gets a sequential numeric id, and each template section
 * and item becomes its own stored resource that points back through its instanceId and sectionId
 * attributes. included() finds those parts again by scanning for the instanceId, so every instance
 * read or write answers with its sections and items. Edits merge the request's attributes through
 * updateResource; an edit that lists document attachments first has that list rebuilt against the
 * stored one by joinDocuments. Sync requests finish the moment they are made and are stored so
 * that their status can be read back.
 */
public class ChecklistsHandler extends AreaHandler {

    /**
     * Every route starts with this pattern, so call.param(0) is always the container id, and
     * param(1) is the id in the route's second placeholder.
     */
    private static final String BASE = "/bim360/checklists/v1/containers/{containerId}";

    public ChecklistsHandler(Store store) {
        super(store);
    }

    @Override
    public void register(Router r) {
        r.get(BASE, this::permissions);
        r.get(BASE + "/instances", this::listInstances);
        r.post(BASE + "/instances", this::createInstance);
        r.get(BASE + "/instances/{instanceId}", this::getInstance);
        r.patch(BASE + "/instances/{instanceId}", this::editInstance);
        r.get(BASE + "/templates", this::listTemplates);
        r.get(BASE + "/templates/{templateId}", this::getTemplate);
        r.patch(BASE + "/instance_sections/{sectionId}", c -> editPart(c, "checklistSections:"));
        r.patch(BASE + "/instance_items/{itemId}", c -> editPart(c, "checklistItems:"));
        r.get(BASE + "/instance_signatures", this::listSignatures);
        r.post(BASE + "/instance_signatures_batch", this::signatureBatch);
        r.patch(BASE + "/instance_section_signature_item/{signatureId}", this::editSignatureItem);
        r.delete(BASE + "/instance_section_signature_item/{signatureId}", this::deleteSignatureItem);
        r.post(BASE + "/instance_item_attachments", this::createAttachment);
        r.patch(BASE + "/instance_item_attachments/{attachmentId}", this::updateAttachment);
        r.post(BASE + "/instances_sync", c -> startSync(c, "instances"));
        r.get(BASE + "/instances_sync/{requestId}", this::syncStatus);
        r.post(BASE + "/templates_sync", c -> startSync(c, "templates"));
        r.get(BASE + "/templates_sync/{requestId}", this::syncStatus);
        r.get(BASE + "/instance_issue_data", this::issueData);
    }

    /**
     * Answers the same three permitted actions for every caller, and echoes the container id back
     * as the resource id.
     */
    private void permissions(Call call) throws IOException {
        call.ok(obj("data", obj("id", call.param(0), "type", "containers",
                "attributes", obj("permittedActions", arr("canCreateChecklist", "canUpdateChecklist",
                        "canCreateTemplate")))));
    }

    // region instances

    private static String instances(Call c) { return "checklists:" + c.param(0); }

    /**
     * Sorted by title. queryFilter[isArchived] and queryFilter[deletedAt]=!null narrow the list;
     * fields[instances]=id answers ids only.
     */
    private void listInstances(Call call) throws IOException {
        List<JsonObject> all = new ArrayList<>();
        // Only the literal "!null" turns on deletedOnly; any other value of queryFilter[deletedAt]
        // is ignored.
        String archived = call.query("queryFilter[isArchived]");
        boolean deletedOnly = "!null".equals(call.query("queryFilter[deletedAt]"));
        for (JsonObject instance : store.list(instances(call))) {
            JsonObject a = child(instance, "attributes");
            boolean isArchived = a.has("isArchived") && a.get("isArchived").getAsBoolean();
            // A deletedAt member of any value counts as deleted; a PATCH that sets it to null
            // brings the instance back, because merge removes members that are JSON null.
            boolean isDeleted = a.has("deletedAt");
            // && binds tighter than ?:, so the test reads deletedOnly ? isDeleted : (!isDeleted &&
            // archivedMatches). The isArchived filter therefore applies only to instances that are
            // not deleted. Example: isArchived=false without deletedAt keeps live, unarchived
            // instances; adding deletedAt=!null returns every deleted one, archived or not.
            if (deletedOnly ? isDeleted : !isDeleted
                    && (archived == null || Boolean.parseBoolean(archived) == isArchived)) {
                all.add(instance);
            }
        }
        // String.valueOf turns a missing title into "null", so such an instance sorts as if it
        // were titled "null" rather than failing.
        all.sort(Comparator.comparing(i -> String.valueOf(str(child(i, "attributes"), "title"))));
        int offset = call.queryInt("page[offset]", 0);
        // A limit of 0, which is also the default, makes page() return everything from the offset
        // onward.
        int limit = call.queryInt("page[limit]", 0);
        // The ids-only answer carries bare {id, type} resources and no included array.
        if ("id".equals(call.query("fields[instances]"))) {
            List<JsonObject> ids = new ArrayList<>();
            for (JsonObject instance : all) {
                ids.add(obj("id", str(instance, "id"), "type", "instances"));
            }
            call.ok(jsonApiList(ids, offset, limit));
            return;
        }
        JsonObject answer = jsonApiList(all, offset, limit);
        JsonArray included = new JsonArray();
        // Included parts are collected only for the instances on the returned page, not for every
        // match.
        for (JsonElement instance : answer.getAsJsonArray("data")) {
            included.addAll(included(call.param(0), str(instance.getAsJsonObject(), "id")));
        }
        answer.add("included", included);
        call.ok(answer);
    }

    private void getInstance(Call call) throws IOException {
        JsonObject instance = store.get(instances(call), call.param(1));
        if (instance == null) {
            call.notFound("checklist " + call.param(1));
            return;
        }
        call.ok(obj("data", instance, "included", included(call.param(0), call.param(1))));
    }

    /**
     * Creates an instance from the template named in the request (relationships createdFrom or
     * template, or attributes),
     * copying its sections and items.
     */
    private void createInstance(Call call) throws IOException {
        // userId may be null when the bearer token is unknown; addProperty then stores createdBy
        // and modifiedBy as JSON null.
        JsonObject instance = createFromTemplate(call.param(0), call.bodyObject(), userId(call));
        call.json(201, obj("data", instance, "included", included(call.param(0), str(instance, "id"))));
    }

    /** The instance of a create request, stored with its sections and items; Seed uses it too. */
    JsonObject createFromTemplate(String containerId, JsonObject body, String userId) {
        String templateId = findTemplateId(body);
        JsonObject template = templateId == null ? null : store.get("checklistTemplates:" + containerId, templateId);
        // createResource stores the instance under a random id and copies any request
        // relationships; both are replaced below.
        JsonObject instance = createResource("checklists:" + containerId, "instances", body, "createdAt", "updatedAt");
        // Instance ids are numbers: the app sends them as integers in signature requests.
        store.remove("checklists:" + containerId, str(instance, "id"));
        // The new id is one more than the number of instances left after removing the temporary
        // record. Example: with instances "1" and "2" stored, the new one gets "3".
        String id = String.valueOf(store.list("checklists:" + containerId).size() + 1);
        instance.addProperty("id", id);
        JsonObject a = child(instance, "attributes");
        // Sections come only from the template; a sections attribute in the request would
        // otherwise be kept as a plain attribute.
        a.remove("sections");
        // child() of a null template gives null, so a request that names no template, or an
        // unknown one, yields an instance without template fields or sections.
        JsonObject t = child(template, "attributes");
        if (t != null) {
            // t is non-null only when templateId found a template; the id must be a decimal string
            // here, or Integer.valueOf throws.
            a.addProperty("templateId", Integer.valueOf(templateId));
            a.addProperty("templateVersionId", str(t, "versionId"));
            if (!a.has("title")) {
                a.addProperty("title", str(t, "title"));
            }
            a.addProperty("instructions", str(t, "instructions"));
            // Gson stores a missing template member as JSON null, so these keys are always
            // present.
            a.add("templateType", t.get("templateType"));
            a.add("allowSectionAssignee", t.get("allowSectionAssignee"));
        }
        if (!a.has("assignees")) {
            a.add("assignees", new JsonArray());
        }
        // These starting values overwrite any the request sent, so every new instance begins
        // unstarted and unarchived.
        a.add("status", obj("id", 0));
        a.addProperty("signaturesStatus", "None");
        a.addProperty("createdBy", userId);
        a.addProperty("modifiedBy", userId);
        a.addProperty("instanceContainerId", Integer.valueOf(id));
        a.addProperty("isArchived", false);
        a.addProperty("completedItemsCount", 0);
        a.addProperty("progress", 0);
        a.addProperty("urn", "urn:adsk.checklists:instance:" + id);
        a.add("permittedActions", arr("canEdit", "canArchive"));
        a.add("permittedAttributes", arr("title", "location", "scheduledDate", "assignees", "status"));
        JsonArray sectionRefs = new JsonArray();
        JsonElement sections = t == null ? null : t.get("sections");
        if (sections != null && sections.isJsonArray()) {
            for (JsonElement s : sections.getAsJsonArray()) {
                sectionRefs.add(copySection(containerId, id, s.getAsJsonObject()));
            }
        }
        // This replaces any relationships the request carried, leaving only the copied section
        // references.
        instance.add("relationships", obj("sections", obj("data", sectionRefs)));
        return store.put("checklists:" + containerId, id, instance);
    }

    /**
     * Items are stored before their section so that the section's items relationship can list
     * their fresh random ids; the returned {id, type} is the reference the instance keeps.
     */
    private JsonObject copySection(String containerId, String instanceId, JsonObject templateSection) {
        String sectionId = Store.newId();
        JsonArray itemRefs = new JsonArray();
        JsonElement items = templateSection.get("items");
        if (items != null && items.isJsonArray()) {
            for (JsonElement i : items.getAsJsonArray()) {
                JsonObject item = i.getAsJsonObject().deepCopy();
                String itemId = Store.newId();
                // The template item's own id is dropped so that the only id is the new resource's;
                // sectionId and instanceId are what included() and clients use to link the parts.
                item.remove("id");
                item.addProperty("sectionId", sectionId);
                item.addProperty("instanceId", instanceId);
                item.addProperty("urn", "urn:adsk.checklists:instance_item:" + itemId);
                item.add("permittedActions", arr("canEdit"));
                item.add("permittedAttributes", arr("value", "assignees"));
                item.addProperty("createdAt", Store.now());
                item.addProperty("updatedAt", Store.now());
                store.put("checklistItems:" + containerId, itemId, obj("id", itemId, "type", "instance_items",
                        "attributes", item));
                itemRefs.add(obj("id", itemId, "type", "instance_items"));
            }
        }
        JsonObject attributes = templateSection.deepCopy();
        attributes.remove("id");
        attributes.remove("items");
        attributes.addProperty("instanceId", instanceId);
        attributes.addProperty("urn", "urn:adsk.checklists:instance_section:" + sectionId);
        attributes.addProperty("status", "Not Completed");
        attributes.add("permittedActions", arr("canEdit"));
        attributes.add("permittedAttributes", arr("status", "assignees"));
        store.put("checklistSections:" + containerId, sectionId, obj("id", sectionId, "type", "instance_sections",
                "attributes", attributes, "relationships", obj("items", obj("data", itemRefs))));
        return obj("id", sectionId, "type", "instance_sections");
    }

    /**
     * Returns 404 when the instance is unknown; in that case joinDocuments does nothing because
     * the stored attributes are null.
     */
    private void editInstance(Call call) throws IOException {
        JsonObject body = call.bodyObject();
        // This has to run before updateResource. It reads the stored attachment list, which the
        // merge then replaces with the combined list written into the request.
        joinDocuments(child(store.get(instances(call), call.param(1)), "attributes"), requestAttributes(body),
                "instanceAttachments");
        JsonObject instance = updateResource(instances(call), call.param(1), body, "updatedAt");
        if (instance == null) {
            call.notFound("checklist " + call.param(1));
            return;
        }
        child(instance, "attributes").addProperty("modifiedBy", userId(call));
        // Put again so that the stored copy also carries the modifiedBy set after the merge.
        store.put(instances(call), call.param(1), instance);
        call.ok(obj("data", instance, "included", included(call.param(0), call.param(1))));
    }

    /** The sections and items of an instance, as JSON:API included resources. */
    private JsonArray included(String containerId, String instanceId) {
        // Every section of the container comes before every item, whatever their instance; the
        // match is by the instanceId string, the numeric id set at creation.
        JsonArray out = new JsonArray();
        for (JsonObject section : store.list("checklistSections:" + containerId)) {
            if (instanceId.equals(str(child(section, "attributes"), "instanceId"))) {
                out.add(section);
            }
        }
        for (JsonObject item : store.list("checklistItems:" + containerId)) {
            if (instanceId.equals(str(child(item, "attributes"), "instanceId"))) {
                out.add(item);
            }
        }
        return out;
    }

    private static String findTemplateId(JsonObject body) {
        JsonObject data = child(body, "data");
        JsonObject attributes = requestAttributes(body);
        // requestAttributes falls back from data.attributes to data, attributes or the body, so a
        // templateId in any of these wins over relationships; str() also turns a numeric 7 into
        // "7".
        if (str(attributes, "templateId") != null) {
            return str(attributes, "templateId");
        }
        JsonObject relationships = child(data, "relationships");
        JsonObject template = child(relationships, "createdFrom") != null
                ? child(relationships, "createdFrom") : child(relationships, "template");
        // Both {createdFrom: {data: {id: "7"}}} and {template: {id: "7"}} give "7"; without data
        // or relationships every child() is null and the result is null.
        JsonObject ref = child(template, "data");
        return ref != null ? str(ref, "id") : str(template, "id");
    }

    // endregion

    private void listTemplates(Call call) throws IOException {
        List<JsonObject> all = store.list("checklistTemplates:" + call.param(0));
        all.sort(Comparator.comparing(t -> String.valueOf(str(child(t, "attributes"), "title"))));
        call.ok(jsonApiList(all, call.queryInt("page[offset]", 0), call.queryInt("page[limit]", 0)));
    }

    private void getTemplate(Call call) throws IOException {
        JsonObject template = store.get("checklistTemplates:" + call.param(0), call.param(1));
        if (template == null) {
            call.notFound("template " + call.param(1));
            return;
        }
        call.ok(obj("data", template));
    }

    /** PATCH of a section or an item: answers {data, errors: []}. */
    private void editPart(Call call, String prefix) throws IOException {
        // The collection is the prefix plus the container id, such as "checklistItems:c1"; the 404
        // detail joins the prefix to the part id instead.
        JsonObject body = call.bodyObject();
        joinDocuments(child(store.get(prefix + call.param(0), call.param(1)), "attributes"), requestAttributes(body),
                "instanceItemDocAttachments");
        // The errors array is always empty because nothing is validated.
        JsonObject part = updateResource(prefix + call.param(0), call.param(1), body, "updatedAt");
        if (part == null) {
            call.notFound(prefix + call.param(1));
            return;
        }
        call.ok(obj("data", part, "errors", new JsonArray()));
    }

    /**
     * An item or checklist edit names the documents it attaches (instanceItemDocAttachments or
     * instanceAttachments [{lineageUrn}]) or takes off (isDeleted): the request's list becomes the
     * stored list with those applied.
     */
    private static void joinDocuments(JsonObject stored, JsonObject request, String key) {
        // Nothing changes unless the part is stored and the request carries the key as an array,
        // so a request without the key keeps the stored list through the merge.
        JsonElement docs = request.get(key);
        if (stored == null || docs == null || !docs.isJsonArray()) {
            return;
        }
        JsonArray all = stored.has(key) ? stored.getAsJsonArray(key).deepCopy() : new JsonArray();
        for (JsonElement e : docs.getAsJsonArray()) {
            String urn = str(e.getAsJsonObject(), "lineageUrn");
            // asList() is a live view of the array, so removeIf changes all. Removing any entry
            // with the same lineageUrn first means a repeated URN moves to the end instead of
            // appearing twice.
            all.asList().removeIf(d -> urn != null && urn.equals(str(d.getAsJsonObject(), "lineageUrn")));
            if (!e.getAsJsonObject().has("isDeleted")) {
                // Entries keep only lineageUrn. Example: stored [A, B] with request [{B,
                // isDeleted}, {C}] gives [A, C]; an entry without lineageUrn adds {} because obj()
                // drops null values.
                all.add(obj("lineageUrn", urn));
            }
        }
        request.add(key, all);
    }

    private void listSignatures(Call call) throws IOException {
        // filter() accepts a comma-separated list of instance ids; without filter[instanceId]
        // every signature of the container is listed.
        List<JsonObject> all = filter(store.list("checklistSignatures:" + call.param(0)), "instanceId",
                call.query("filter[instanceId]"));
        call.ok(jsonApiList(all, call.queryInt("page[offset]", 0), call.queryInt("page[limit]", 0)));
    }

    /**
     * A batch of signatures (attributes.update.signatures): each entry's fields are merged into
     * the stored signature of its id, which is signed while its formal signature has a graphic.
     * The answer is the batch with the saved signatures.
     */
    private void signatureBatch(Call call) throws IOException {
        String collection = "checklistSignatures:" + call.param(0);
        // The deep copy lets the answer replace update.signatures without touching the parsed
        // request.
        JsonObject attributes = requestAttributes(call.bodyObject()).deepCopy();
        JsonObject update = child(attributes, "update");
        JsonArray saved = new JsonArray();
        for (JsonElement e : update != null && update.has("signatures") ? update.getAsJsonArray("signatures") : new JsonArray()) {
            JsonObject entry = e.getAsJsonObject();
            // Entries whose id is not stored are skipped silently and are missing from the answer.
            JsonObject signature = store.get(collection, str(entry, "id"));
            if (signature == null) {
                continue;
            }
            JsonObject a = child(signature, "attributes");
            for (String key : entry.keySet()) {
                // Unlike merge, a JSON null value here is stored as null instead of removing the
                // member.
                if (!"id".equals(key) && !"correlationId".equals(key)) {
                    a.add(key, entry.get(key));
                }
            }
            JsonObject graphic = child(child(a, "formalSignature"), "graphic");
            // isSigned is worked out again on every save: true only when
            // formalSignature.graphic.content is a primitive, so sending a signature without a
            // graphic marks it unsigned.
            a.addProperty("isSigned", graphic != null && str(graphic, "content") != null);
            a.addProperty("submittedBy", userId(call));
            a.addProperty("updatedAt", Store.now());
            store.put(collection, str(signature, "id"), signature);
            // The answer holds the stored attribute objects, not the request entries, so an
            // entry's correlationId does not come back.
            saved.add(a);
        }
        if (update != null) {
            update.add("signatures", saved);
        }
        call.ok(obj("data", obj("type", "instance_signatures_batch", "attributes", attributes)));
    }

    private void editSignatureItem(Call call) throws IOException {
        String collection = "checklistSignatureItems:" + call.param(0);
        JsonObject body = call.bodyObject();
        // Acts as an upsert: an existing item is merged, and an unknown path id creates one under
        // that same id. Both cases answer 200.
        JsonObject item = store.get(collection, call.param(1)) != null
                ? updateResource(collection, call.param(1), body, "updatedAt")
                : null;
        if (item == null) {
            JsonObject attributes = requestAttributes(body).deepCopy();
            // sectionId comes from the query string and becomes JSON null when it is absent.
            attributes.addProperty("sectionId", call.query("sectionId"));
            attributes.addProperty("createdAt", Store.now());
            attributes.addProperty("updatedAt", Store.now());
            item = store.put(collection, call.param(1), obj("id", call.param(1), "type", "section_signature_items",
                    "attributes", attributes));
        }
        call.ok(obj("data", item));
    }

    private void deleteSignatureItem(Call call) throws IOException {
        if (store.remove("checklistSignatureItems:" + call.param(0), call.param(1)) == null) {
            call.notFound("signature item " + call.param(1));
            return;
        }
        // With status 204, Call.send sends headers without a body.
        call.bytes(204, "text/plain", new byte[0]);
    }

    private void createAttachment(Call call) throws IOException {
        // Attachments get a random id and both time stamps; the answer is 201.
        JsonObject attachment = createResource("checklistAttachments:" + call.param(0), "instance_item_attachments",
                call.bodyObject(), "createdAt", "updatedAt");
        call.json(201, obj("data", attachment));
    }

    private void updateAttachment(Call call) throws IOException {
        JsonObject attachment = updateResource("checklistAttachments:" + call.param(0), call.param(1),
                call.bodyObject(), "updatedAt");
        if (attachment == null) {
            call.notFound("attachment " + call.param(1));
            return;
        }
        call.ok(obj("data", attachment));
    }

    /**
     * A bulk sync request: answered at once as completed, with the ids it covers; the status
     * endpoint then reports it done.
     */
    private void startSync(Call call, String what) throws IOException {
        // The ids cover every instance or template stored for the container, whatever the request
        // body asks for.
        String requestId = Store.newId();
        List<JsonObject> records = store.list(("instances".equals(what) ? "checklists:" : "checklistTemplates:")
                + call.param(0));
        JsonArray ids = new JsonArray();
        for (JsonObject record : records) {
            ids.add(str(record, "id"));
        }
        JsonObject request = obj("jsonapi", obj("version", "1.0"),
                "meta", obj("total", records.size()),
                "links", obj("self", call.baseUrl() + call.path() + "/" + requestId),
                "data", obj("id", requestId, "type", what + "_sync",
                        "attributes", obj("status", "completed", "ids", ids, "createdAt", Store.now())),
                "included", new JsonArray());
        // Both sync kinds share one collection, so either status route finds a request of either
        // kind.
        store.put("checklistSyncRequests:" + call.param(0), requestId, request);
        call.ok(request);
    }

    private void syncStatus(Call call) throws IOException {
        JsonObject request = store.get("checklistSyncRequests:" + call.param(0), call.param(1));
        if (request == null) {
            call.notFound("sync request " + call.param(1));
            return;
        }
        call.ok(request);
    }

    private void issueData(Call call) throws IOException {
        // The instance filter takes a comma-separated list; without it every issue record of the
        // container is returned.
        List<JsonObject> all = filter(store.list("checklistIssueData:" + call.param(0)), "instanceId",
                call.query("queryFilter[instanceId]"));
        int offset = call.queryInt("page[offset]", 0);
        int limit = call.queryInt("page[limit]", 0);
        List<JsonObject> page = page(all, offset, limit);
        // meta.page.limit echoes the limit as sent, 0 when absent, while jsonApiList would report
        // the total there.
        call.ok(obj("data", arrOf(page), "jsonapi", obj("version", "1.0"),
                "links", obj("self", call.baseUrl() + call.path()),
                "meta", obj("page", obj("limit", limit, "offset", offset, "total", all.size()))));
    }
}
