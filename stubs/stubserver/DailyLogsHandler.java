/*
 * Stand-in for the app's backend, used for local runs and tests: daily logs (JSON:API). A new
 * daily log comes with its three widgets (weather_logs, labors, notes) as included resources;
 * labor items, weather, notes and note attachments are created and edited through the endpoints
 * of BimDocsService and BimDocsApi, and every list answers what was stored.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class DailyLogsHandler extends AreaHandler {

    private static final String BASE = "/dailylogs/v1/containers/{containerId}";

    public DailyLogsHandler(Store store) {
        super(store);
    }

    @Override
    public void register(Router r) {
        r.get(BASE, this::permissions);
        r.get(BASE + "/daily_logs", this::list);
        r.post(BASE + "/daily_logs", this::create);
        r.patch(BASE + "/daily_logs/{dailyLogId}", this::patch);
        r.post(BASE + "/labor_items", this::createLaborItem);
        r.patch(BASE + "/labor_items/{itemId}", c -> patchWidget(c, "labor_items"));
        r.delete(BASE + "/labor_items/{itemId}", this::deleteLaborItem);
        r.patch(BASE + "/weather_logs/{widgetId}", c -> patchWidget(c, "weather_logs"));
        r.post(BASE + "/weather_samples", this::weatherSamples);
        r.patch(BASE + "/notes/{noteId}", c -> patchWidget(c, "notes"));
        r.get(BASE + "/notes_attachments", this::listNoteAttachments);
        r.post(BASE + "/notes_attachments", this::createNoteAttachment);
        r.patch(BASE + "/notes_attachments/{attachmentId}", this::patchNoteAttachment);
        r.delete(BASE + "/notes_attachments/{attachmentId}", this::deleteNoteAttachment);
    }

    private static String logs(Call c) { return "dailyLogs:" + c.param(0); }

    private static String widgets(Call c) { return "dailyLogWidgets:" + c.param(0); }

    private void permissions(Call call) throws IOException {
        // Every caller and container gets the same fixed answer here, view and edit rights and the
        // manager role whoever the user is, whereas a real backend grants these per user.
        call.ok(obj("data", obj("id", call.param(0), "type", "containers",
                "attributes", obj("permittedActions", arr("canViewDailyLog", "canEditDailyLog"),
                        "role", "manager"))));
    }

    /**
     * Sorted by date. queryFilter[date], queryFilter[id] and queryFilter[updatedAt] narrow it;
     * the widgets of the listed logs come as included.
     */
    private void list(Call call) throws IOException {
        List<JsonObject> all = store.list(logs(call));
        all = filter(all, "date", call.query("queryFilter[date]"));
        all = filter(all, "id", call.query("queryFilter[id]"));
        all = since(all, "updatedAt", call.query("queryFilter[updatedAt]"));
        all.sort(Comparator.comparing(l -> String.valueOf(str(child(l, "attributes"), "date"))));
        JsonObject answer = jsonApiList(all, call.queryInt("page[offset]", 0), call.queryInt("page[limit]", 0));
        JsonArray included = new JsonArray();
        for (JsonElement log : answer.getAsJsonArray("data")) {
            included.addAll(widgetsOf(call, str(log.getAsJsonObject(), "id")));
        }
        answer.add("included", included);
        call.ok(answer);
    }

    /** Creates the log for a date (one per date: an existing one is answered) with its widgets. */
    private void create(Call call) throws IOException {
        JsonObject body = call.bodyObject();
        String date = str(requestAttributes(body), "date");
        if (date == null) {
            date = Store.today();
        }
        for (JsonObject existing : store.list(logs(call))) {
            if (date.equals(str(child(existing, "attributes"), "date"))) {
                call.ok(obj("data", existing, "included", widgetsOf(call, str(existing, "id"))));
                return;
            }
        }
        JsonObject log = createResource(logs(call), "daily_logs", body, "createdAt", "updatedAt");
        String id = str(log, "id");
        JsonObject a = child(log, "attributes");
        a.addProperty("date", date);
        if (!a.has("status")) {
            a.addProperty("status", "NEW");
        }
        if (!a.has("title")) {
            a.addProperty("title", "Daily log " + date);
        }
        a.addProperty("createdBy", oxygenId(call));
        a.addProperty("updatedBy", oxygenId(call));
        a.addProperty("syncedAt", Store.now());
        log.add("relationships", obj("container", obj("data", obj("id", call.param(0), "type", "containers"))));
        store.put(logs(call), id, log);
        widget(call, id, "weather_logs", obj("index", 0, "title", "Weather"));
        widget(call, id, "labors", obj("index", 1, "title", "Labor"));
        widget(call, id, "notes", obj("index", 2, "title", "Notes", "notes", ""));
        call.json(201, obj("data", log, "included", widgetsOf(call, id)));
    }

    private void patch(Call call) throws IOException {
        JsonObject log = updateResource(logs(call), call.param(1), call.bodyObject(), "updatedAt");
        if (log == null) {
            call.notFound("daily log " + call.param(1));
            return;
        }
        JsonObject a = child(log, "attributes");
        a.addProperty("updatedBy", oxygenId(call));
        if ("PUBLISHED".equals(str(a, "status")) && !a.has("publishedAt")) {
            a.addProperty("publishedAt", Store.now());
        }
        store.put(logs(call), call.param(1), log);
        call.ok(obj("data", log, "included", widgetsOf(call, call.param(1))));
    }

    /** The app names a log's creator and editor by the user's oxygen id. */
    private String oxygenId(Call call) {
        return str(store.get("users", userId(call)), "oxygen_id");
    }

    private JsonObject widget(Call call, String logId, String type, JsonObject attributes) {
        String id = Store.newId();
        attributes.addProperty("dailyLogId", logId);
        attributes.addProperty("createdAt", Store.now());
        attributes.addProperty("updatedAt", Store.now());
        return store.put(widgets(call), id, obj("id", id, "type", type, "dailyLogId", logId,
                "attributes", attributes, "relationships", obj("items", obj("data", new JsonArray()))));
    }

    private JsonArray widgetsOf(Call call, String logId) {
        JsonArray out = new JsonArray();
        for (JsonObject w : store.list(widgets(call))) {
            if (logId.equals(str(w, "dailyLogId"))) {
                out.add(w);
            }
        }
        return out;
    }

    /**
     * POST a labor item: stored under the id the app gave it (its later edits name that id) and
     * linked into its labors widget (relationships.items).
     */
    private void createLaborItem(Call call) throws IOException {
        JsonObject body = call.bodyObject();
        JsonObject item = createResource(widgets(call), "labor_items", body, "createdAt", "updatedAt");
        String id = str(child(body, "data"), "id");
        if (id != null) {
            store.remove(widgets(call), str(item, "id"));
            item.addProperty("id", id);
        }
        String parent = parentWidget(body);
        JsonObject labors = parent == null ? null : store.get(widgets(call), parent);
        if (labors != null) {
            item.addProperty("parentWidgetId", parent);
            item.addProperty("dailyLogId", str(labors, "dailyLogId"));
            child(child(labors, "relationships"), "items").getAsJsonArray("data")
                    .add(obj("id", str(item, "id"), "type", "labor_items"));
            store.put(widgets(call), parent, labors);
        }
        store.put(widgets(call), str(item, "id"), item);
        call.json(201, obj("data", item));
    }

    private void deleteLaborItem(Call call) throws IOException {
        JsonObject item = store.remove(widgets(call), call.param(1));
        if (item == null) {
            call.notFound("labor item " + call.param(1));
            return;
        }
        JsonObject labors = store.get(widgets(call), str(item, "parentWidgetId"));
        if (labors != null) {
            JsonArray refs = child(child(labors, "relationships"), "items").getAsJsonArray("data");
            JsonArray kept = new JsonArray();
            for (JsonElement ref : refs) {
                if (!call.param(1).equals(str(ref.getAsJsonObject(), "id"))) {
                    kept.add(ref);
                }
            }
            child(child(labors, "relationships"), "items").add("data", kept);
            store.put(widgets(call), str(labors, "id"), labors);
        }
        call.ok(obj("meta", obj("deleted", call.param(1))));
    }

    /** PATCH a labor item, the weather widget or the notes widget. */
    private void patchWidget(Call call, String type) throws IOException {
        JsonObject w = store.get(widgets(call), call.param(1));
        if (w == null || !type.equals(str(w, "type"))) {
            call.notFound(type + " " + call.param(1));
            return;
        }
        call.ok(obj("data", updateResource(widgets(call), call.param(1), call.bodyObject(), "updatedAt")));
    }

    /** Weather for a date and place: a plain fair-weather sample, recorded on the widget if named. */
    private void weatherSamples(Call call) throws IOException {
        JsonObject request = requestAttributes(call.bodyObject());
        // Only the location is read from the request. The date is ignored, and the figures are the
        // same on every call, whereas real weather data differs by date and place.
        JsonObject attributes = obj("title", "Weather", "location", str(request, "location"),
                "description", "Clear", "highestTemperature", 21.0, "highestTemperatureTime", "14:00",
                "lowestTemperature", 12.0, "lowestTemperatureTime", "05:00", "visibility", 10.0,
                "humidity", 55.0, "wind", 3.0, "precipitation", 0.0, "provider", "stand-in");
        String widgetId = str(request, "widgetId");
        if (widgetId != null && store.get(widgets(call), widgetId) != null) {
            JsonObject saved = updateResource(widgets(call), widgetId, obj("attributes", attributes), "updatedAt");
            call.ok(obj("data", saved));
            return;
        }
        call.ok(obj("data", obj("id", Store.newId(), "type", "weather_samples", "attributes", attributes)));
    }

    // region note attachments

    private static String noteAttachments(Call c) { return "dailyLogNoteAttachments:" + c.param(0); }

    private void listNoteAttachments(Call call) throws IOException {
        List<JsonObject> all = new ArrayList<>();
        String noteId = call.query("queryFilter[noteId]");
        String status = call.query("queryFilter[uploadStatus]");
        for (JsonObject a : store.list(noteAttachments(call))) {
            String aNote = str(child(child(child(a, "relationships"), "notes"), "data"), "id");
            if ((noteId == null || noteId.equals(aNote))
                    && (status == null || status.equals(str(child(a, "attributes"), "uploadStatus")))) {
                all.add(a);
            }
        }
        call.ok(obj("data", arrOf(page(all, 0, call.queryInt("page[limit]", 0)))));
    }

    private void createNoteAttachment(Call call) throws IOException {
        JsonObject attachment = createResource(noteAttachments(call), "notes_attachments", call.bodyObject(),
                "createdAt", "updatedAt");
        JsonObject a = child(attachment, "attributes");
        a.addProperty("createdBy", userId(call));
        a.addProperty("modifiedBy", userId(call));
        if (!a.has("uploadStatus")) {
            a.addProperty("uploadStatus", "pending");
        }
        // The object the app uploads the file to (OssHandler stores it).
        a.add("urns", arr(obj("type", "OSS", "urn", "urn:adsk.objects:os.object:container-" + call.param(0) + "/"
                + str(attachment, "id"))));
        store.put(noteAttachments(call), str(attachment, "id"), attachment);
        call.json(201, obj("data", attachment));
    }

    private void patchNoteAttachment(Call call) throws IOException {
        JsonObject attachment = updateResource(noteAttachments(call), call.param(1), call.bodyObject(), "updatedAt");
        if (attachment == null) {
            call.notFound("attachment " + call.param(1));
            return;
        }
        call.ok(obj("data", attachment));
    }

    private void deleteNoteAttachment(Call call) throws IOException {
        if (store.remove(noteAttachments(call), call.param(1)) == null) {
            call.notFound("attachment " + call.param(1));
            return;
        }
        call.ok(obj("meta", obj("deleted", call.param(1))));
    }

    // endregion

    private static String parentWidget(JsonObject body) {
        JsonObject attributes = requestAttributes(body);
        if (str(attributes, "parentWidgetId") != null) {
            return str(attributes, "parentWidgetId");
        }
        JsonObject relationships = child(child(body, "data"), "relationships");
        if (relationships != null) {
            for (String key : relationships.keySet()) {
                JsonObject ref = child(child(relationships, key), "data");
                if (ref != null && str(ref, "id") != null) {
                    return str(ref, "id");
                }
            }
        }
        return null;
    }
}
