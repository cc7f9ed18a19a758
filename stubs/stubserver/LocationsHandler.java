/*
 * Stand-in for the app's backend, used for local runs and tests: locations (LBS) of a project,
 * as the v1 tree (BimDocsService getLocationTree), the v2 node list (listLocationNodes) and the
 * documents placed on location nodes (BimDocsApi getLocation2dDocuments).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.List;

public class LocationsHandler extends AreaHandler {

    public LocationsHandler(Store store) {
        super(store);
    }

    @Override
    public void register(Router r) {
        r.get("/locations-api/v1/containers/{containerId}/trees/default", this::tree);
        r.get("/bim360/locations/v2/containers/{containerId}/trees/default/nodes", this::nodes);
        r.get("/bim360/locations/v2/containers/{containerId}/trees/default/documents", this::documents);
    }

    /** The v1 flat tree: data names the root and its children, included holds every node. */
    private void tree(Call call) throws IOException {
        List<JsonObject> nodes = store.list("lbsNodes:" + call.param(0));
        JsonArray included = new JsonArray();
        JsonArray children = new JsonArray();
        String rootId = null;
        for (JsonObject node : nodes) {
            String id = str(node, "id");
            if (str(node, "parentId") == null) {
                rootId = id;
            } else {
                children.add(obj("id", id, "type", "nodes"));
            }
            JsonArray nodeChildren = new JsonArray();
            for (JsonObject other : nodes) {
                if (id.equals(str(other, "parentId"))) {
                    nodeChildren.add(obj("id", str(other, "id"), "type", "nodes"));
                }
            }
            included.add(obj("id", id, "type", "nodes",
                    "attributes", obj("name", str(node, "name"), "node-type", str(node, "type"),
                            "parentId", str(node, "parentId"), "ordering", node.get("order"),
                            "level", node.get("level"), "isLeaf", node.get("isLeaf")),
                    "relationships", obj("children", obj("data", nodeChildren))));
        }
        call.ok(obj("data", obj("id", "default", "description", "Default tree",
                        "relationships", obj("root-node", obj("data", obj("id", rootId, "type", "nodes")),
                                "children", obj("data", children))),
                "included", included));
    }

    /** The v2 node list: {pagination, results}. */
    private void nodes(Call call) throws IOException {
        call.ok(paginated(store.list("lbsNodes:" + call.param(0)), call.queryInt("offset", 0),
                call.queryInt("limit", 0)));
    }

    private void documents(Call call) throws IOException {
        call.ok(paginated(store.list("location2d:" + call.param(0)), call.queryInt("offset", 0),
                call.queryInt("limit", 0)));
    }
}
