/*
 * Stand-in for the app's backend, used for local runs and tests: markups on documents
 * (BimDocsService listMarkups, getMarkup, createMarkup, updateMarkup, deleteMarkup), JSON:API
 * resources under any service base path ("issues/v1", "bim360/markups/v2", ...).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Keeps markups in one store collection per container, named from the second path parameter, so
 * whatever base path comes before it is ignored. Create fills in creator, sync time, default
 * status and closable. Update stamps closed_at and closed_by the first time a markup is archived.
 * Both recompute permitted_statuses before storing. Delete answers 204 with an empty body.
 */
public class MarkupsHandler extends AreaHandler {

    public MarkupsHandler(Store store) {
        super(store);
    }

    @Override
    public void register(Router r) {
        String base = "/{basePath*}/containers/{containerId}/markups";
        r.get(base, this::list);
        r.post(base, this::create);
        r.get(base + "/{markupId}", this::get);
        r.patch(base + "/{markupId}", this::update);
        r.delete(base + "/{markupId}", this::delete);
    }

    private static String collection(Call call) {
        return "markups:" + call.param(1);
    }

    /** Newest first; filter[target_urn] narrows to one document version. */
    private void list(Call call) throws IOException {
        List<JsonObject> all = filter(store.list(collection(call)), "target_urn", call.query("filter[target_urn]"));
        all.sort(Comparator.comparing(m -> String.valueOf(str(child(m, "attributes"), "created_at"))));
        Collections.reverse(all);
        call.ok(jsonApiList(all, call.queryInt("page[offset]", 0), call.queryInt("page[limit]", 0)));
    }

    private void get(Call call) throws IOException {
        JsonObject markup = store.get(collection(call), call.param(2));
        if (markup == null) {
            call.notFound("markup " + call.param(2));
            return;
        }
        call.ok(obj("data", markup));
    }

    private void create(Call call) throws IOException {
        JsonObject markup = createResource(collection(call), "markups", call.bodyObject(), "created_at", "updated_at");
        JsonObject attributes = child(markup, "attributes");
        attributes.addProperty("created_by", userId(call));
        attributes.addProperty("synced_at", Store.now());
        if (!attributes.has("status")) {
            attributes.addProperty("status", "private");
        }
        attributes.addProperty("closable", true);
        permitStatuses(attributes);
        store.put(collection(call), str(markup, "id"), markup);
        call.json(201, obj("data", markup));
    }

    private void update(Call call) throws IOException {
        JsonObject markup = updateResource(collection(call), call.param(2), call.bodyObject(), "updated_at");
        if (markup == null) {
            call.notFound("markup " + call.param(2));
            return;
        }
        JsonObject attributes = child(markup, "attributes");
        if ("archived".equals(str(attributes, "status")) && !attributes.has("closed_at")) {
            attributes.addProperty("closed_at", Store.now());
            attributes.addProperty("closed_by", userId(call));
        }
        permitStatuses(attributes);
        store.put(collection(call), call.param(2), markup);
        call.ok(obj("data", markup));
    }

    /** The statuses the markup can be moved to (the app offers publish and archive): those it is not in. */
    private static void permitStatuses(JsonObject attributes) {
        JsonArray permitted = new JsonArray();
        for (String status : new String[] {"published", "archived"}) {
            if (!status.equals(str(attributes, "status"))) {
                permitted.add(status);
            }
        }
        attributes.add("permitted_statuses", permitted);
    }

    private void delete(Call call) throws IOException {
        if (store.remove(collection(call), call.param(2)) == null) {
            call.notFound("markup " + call.param(2));
            return;
        }
        call.bytes(204, "text/plain", new byte[0]);
    }
}
