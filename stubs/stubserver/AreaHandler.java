/*
 * Stand-in for the app's backend, used for local runs and tests: the base of the per-area
 * handlers, with the JSON shapes the app's list responses share (JSON:API data/meta, v2
 * pagination/results) and create/update helpers over Store.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public abstract class AreaHandler {

    protected final Store store;

    protected AreaHandler(Store store) {
        this.store = store;
    }

    /** Adds this area's routes. */
    public abstract void register(Router router);

    // region JSON building

    /** An object from key/value pairs; null values are left out. */
    public static JsonObject obj(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            JsonElement value = toJson(keyValues[i + 1]);
            if (value != null) {
                o.add((String) keyValues[i], value);
            }
        }
        return o;
    }

    public static JsonArray arr(Object... values) {
        JsonArray a = new JsonArray();
        for (Object v : values) {
            JsonElement e = toJson(v);
            a.add(e == null ? JsonNull.INSTANCE : e);
        }
        return a;
    }

    public static JsonArray arrOf(Collection<? extends JsonElement> values) {
        JsonArray a = new JsonArray();
        for (JsonElement e : values) {
            a.add(e);
        }
        return a;
    }

    static JsonElement toJson(Object v) {
        if (v == null) {
            return null;
        } else if (v instanceof JsonElement) {
            return (JsonElement) v;
        } else if (v instanceof String) {
            return new JsonPrimitive((String) v);
        } else if (v instanceof Number) {
            return new JsonPrimitive((Number) v);
        } else if (v instanceof Boolean) {
            return new JsonPrimitive((Boolean) v);
        } else if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object o : (Collection<?>) v) {
                JsonElement e = toJson(o);
                a.add(e == null ? JsonNull.INSTANCE : e);
            }
            return a;
        } else if (v instanceof Map) {
            JsonObject o = new JsonObject();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                JsonElement value = toJson(e.getValue());
                if (value != null) {
                    o.add(String.valueOf(e.getKey()), value);
                }
            }
            return o;
        }
        return new JsonPrimitive(String.valueOf(v));
    }

    /** A string member, or null when absent, null or not a primitive. */
    public static String str(JsonObject o, String key) {
        if (o == null) {
            return null;
        }
        JsonElement e = o.get(key);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : null;
    }

    public static JsonObject child(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    /** Copies every member of src into target; a JSON null removes the member. */
    public static JsonObject merge(JsonObject target, JsonObject src) {
        if (src != null) {
            for (Map.Entry<String, JsonElement> e : src.entrySet()) {
                if (e.getValue() == null || e.getValue().isJsonNull()) {
                    target.remove(e.getKey());
                } else {
                    target.add(e.getKey(), e.getValue().deepCopy());
                }
            }
        }
        return target;
    }

    // endregion

    // region paging

    public static <T> List<T> page(List<T> all, int offset, int limit) {
        int from = Math.max(0, Math.min(offset, all.size()));
        int to = limit <= 0 ? all.size() : Math.min(all.size(), from + limit);
        return new ArrayList<>(all.subList(from, to));
    }

    /** JSON:API list: {data: [...], meta: {page: {...}, record_count}}. */
    public static JsonObject jsonApiList(List<JsonObject> all, int offset, int limit) {
        List<JsonObject> page = page(all, offset, limit);
        return obj("data", arrOf(page),
                "meta", obj("page", obj("offset", offset, "limit", limit <= 0 ? all.size() : limit,
                                "total", all.size(), "totalResults", all.size()),
                        "record_count", all.size()));
    }

    /** v2 list: {pagination: {limit, offset, totalResults}, results: [...]}. */
    public static JsonObject paginated(List<JsonObject> all, int offset, int limit) {
        List<JsonObject> page = page(all, offset, limit);
        return obj("pagination", obj("limit", limit <= 0 ? all.size() : limit, "offset", offset,
                        "totalResults", all.size()),
                "results", arrOf(page));
    }

    // endregion

    // region create / update

    /**
     * The attributes a request carries: data.attributes for JSON:API bodies, else attributes,
     * else the body itself.
     */
    public static JsonObject requestAttributes(JsonObject body) {
        JsonObject data = child(body, "data");
        if (data != null) {
            JsonObject attributes = child(data, "attributes");
            return attributes != null ? attributes : data;
        }
        JsonObject attributes = child(body, "attributes");
        return attributes != null ? attributes : body;
    }

    /**
     * Creates a JSON:API resource {id, type, attributes, relationships?} from the request and
     * stores it. The created/updated stamps are written under the given attribute names.
     */
    protected JsonObject createResource(String collection, String type, JsonObject body,
                                        String createdKey, String updatedKey) {
        String id = Store.newId();
        JsonObject attributes = requestAttributes(body).deepCopy();
        String now = Store.now();
        attributes.addProperty(createdKey, now);
        attributes.addProperty(updatedKey, now);
        JsonObject resource = obj("id", id, "type", type, "attributes", attributes);
        JsonObject data = child(body, "data");
        if (data != null && data.has("relationships")) {
            resource.add("relationships", data.get("relationships").deepCopy());
        }
        return store.put(collection, id, resource);
    }

    /** Merges the request's attributes into a stored JSON:API resource; null when missing. */
    protected JsonObject updateResource(String collection, String id, JsonObject body, String updatedKey) {
        JsonObject resource = store.get(collection, id);
        if (resource == null) {
            return null;
        }
        JsonObject attributes = child(resource, "attributes");
        if (attributes == null) {
            attributes = new JsonObject();
            resource.add("attributes", attributes);
        }
        merge(attributes, requestAttributes(body));
        attributes.addProperty(updatedKey, Store.now());
        JsonObject data = child(body, "data");
        if (data != null && data.has("relationships")) {
            resource.add("relationships", data.get("relationships").deepCopy());
        }
        return store.put(collection, id, resource);
    }

    /** Creates a flat record (v2 style) from the body's members plus id and stamps. */
    protected JsonObject createRecord(String collection, JsonObject body, String userId) {
        String id = Store.newId();
        String now = Store.now();
        JsonObject record = requestAttributes(body).deepCopy();
        record.addProperty("id", id);
        record.addProperty("createdAt", now);
        record.addProperty("updatedAt", now);
        if (userId != null) {
            record.addProperty("createdBy", userId);
            record.addProperty("updatedBy", userId);
        }
        return store.put(collection, id, record);
    }

    /** Merges the body's members into a stored flat record; null when missing. */
    protected JsonObject updateRecord(String collection, String id, JsonObject body, String userId) {
        JsonObject record = store.get(collection, id);
        if (record == null) {
            return null;
        }
        merge(record, requestAttributes(body));
        record.addProperty("id", id);
        record.addProperty("updatedAt", Store.now());
        if (userId != null) {
            record.addProperty("updatedBy", userId);
        }
        return store.put(collection, id, record);
    }

    /** Keeps the records whose member equals the value; a null value keeps all. */
    public static List<JsonObject> filter(List<JsonObject> all, String key, String value) {
        if (value == null || value.isEmpty()) {
            return all;
        }
        List<String> wanted = java.util.Arrays.asList(value.split(","));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : all) {
            String v = str(o, key);
            if (v == null) {
                v = str(child(o, "attributes"), key);
            }
            if (v != null && wanted.contains(v)) {
                out.add(o);
            }
        }
        return out;
    }

    /** Keeps the records whose timestamp member is at or after the given value. */
    public static List<JsonObject> since(List<JsonObject> all, String key, String after) {
        if (after == null || after.isEmpty()) {
            return all;
        }
        String bound = after.startsWith(">=") || after.startsWith(">") ? after.replaceFirst(">=?", "") : after;
        bound = bound.contains("..") ? bound.substring(0, bound.indexOf("..")) : bound;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : all) {
            String v = str(o, key);
            if (v == null) {
                v = str(child(o, "attributes"), key);
            }
            if (v == null || v.compareTo(bound) >= 0) {
                out.add(o);
            }
        }
        return out;
    }

    /** The user the request acts for. */
    protected String userId(Call call) {
        return store.userForToken(call.bearer());
    }

    // endregion
}
