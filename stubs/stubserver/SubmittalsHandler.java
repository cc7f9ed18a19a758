/*
 * Stand-in for the app's backend, used for local runs and tests: submittals (BimDocsApi
 * getSubmittalsMetadata, getSubmittalsCurrentUser, getSelranexItems, getSelranexSpecs,
 * getSelranexItemAttachments). The app only reads submittals, so the items, specs and
 * attachments answered are those in Store (seeded per project).
 */
package stubserver;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class SubmittalsHandler extends AreaHandler {

    private static final String BASE = "/submittals/v1/containers/{containerId}";

    public SubmittalsHandler(Store store) {
        super(store);
    }

    @Override
    public void register(Router r) {
        r.get(BASE + "/metadata", this::metadata);
        r.get(BASE + "/users/me", c -> c.ok(obj("roles", arr("1", "4"))));
        r.get(BASE + "/items", this::items);
        r.get(BASE + "/specs", c -> c.ok(results(c, "submittalSpecs:")));
        r.get(BASE + "/attachments", c -> c.ok(results(c, "submittalAttachments:")));
    }

    private void metadata(Call call) throws IOException {
        String c = call.param(0);
        call.ok(obj("statuses", arrOf(store.list("submittalStatuses:" + c)),
                "selranex_roles", arr(obj("id", 1, "key", "manager", "value", "Manager"),
                        obj("id", 4, "key", "admin", "value", "Admin")),
                "item_types", arr(obj("id", 1, "key", "shop_drawings", "value", "Shop drawings")),
                "responses", arr(obj("id", 1, "key", "approved", "value", "Approved"),
                        obj("id", 2, "key", "revise", "value", "Revise and resubmit")),
                "attachment_categories", arr(obj("id", 1, "key", "submittal", "value", "Submittal")),
                "admin_mappings_selranex_roles", arr(),
                "attachment_types", arr(obj("id", 1, "key", "file", "value", "File"))));
    }

    /** Items with status 1, 2, 3, 4 or 6, newest identifier first (the app fixes both). */
    private void items(Call call) throws IOException {
        List<String> statuses = Arrays.asList(String.valueOf(call.query("filter[status_id]")).split(","));
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject item : store.list("submittals:" + call.param(0))) {
            if (call.query("filter[status_id]") == null || statuses.contains(str(item, "status_id"))) {
                all.add(item);
            }
        }
        all.sort(Comparator.comparing(i -> -i.get("identifier").getAsInt()));
        call.ok(withMeta(all, call));
    }

    private JsonObject results(Call call, String prefix) {
        return withMeta(store.list(prefix + call.param(0)), call);
    }

    private static JsonObject withMeta(List<JsonObject> all, Call call) {
        int offset = call.queryInt("page[offset]", 0);
        int limit = call.queryInt("page[limit]", 0);
        return obj("results", arrOf(page(all, offset, limit)),
                "meta", obj("pagination", obj("limit", limit, "offset", offset, "count", all.size())));
    }
}
