/*
 * Stand-in for the app's backend, used for local runs and tests: the in-memory state every
 * handler reads and changes. Records are JSON objects in named collections; uploaded bytes live
 * in an object store keyed by bucket and object key. Seed fills it at start.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

public class Store {

    /** A stored upload. */
    public static final class Blob {
        public final byte[] data;
        public final String contentType;

        Blob(byte[] data, String contentType) {
            this.data = data;
            this.contentType = contentType;
        }
    }

    private final Map<String, LinkedHashMap<String, JsonObject>> collections = new HashMap<>();
    private final Map<String, Long> stamps = new HashMap<>();
    private final Map<String, List<Object[]>> removed = new HashMap<>();
    private final Map<String, Blob> objects = new HashMap<>();
    private final Map<String, String> tokenUsers = new HashMap<>();
    private long sequence;
    private String defaultUserId;

    public Store() {
        Seed.fill(this);
    }

    // region collections

    /** A copy of the collection's records, in insertion order. */
    public synchronized List<JsonObject> list(String collection) {
        List<JsonObject> out = new ArrayList<>();
        LinkedHashMap<String, JsonObject> map = collections.get(collection);
        if (map != null) {
            for (JsonObject o : map.values()) {
                out.add(o.deepCopy());
            }
        }
        return out;
    }

    public synchronized JsonObject get(String collection, String id) {
        LinkedHashMap<String, JsonObject> map = collections.get(collection);
        JsonObject o = map == null || id == null ? null : map.get(id);
        return o == null ? null : o.deepCopy();
    }

    /** Stores (or replaces) a record and returns a copy of it. */
    public synchronized JsonObject put(String collection, String id, JsonObject record) {
        collections.computeIfAbsent(collection, k -> new LinkedHashMap<>()).put(id, record.deepCopy());
        stamps.put(collection + "\n" + id, ++sequence);
        return record.deepCopy();
    }

    /** Removes a record; returns it, or null when there was none. */
    public synchronized JsonObject remove(String collection, String id) {
        LinkedHashMap<String, JsonObject> map = collections.get(collection);
        JsonObject o = map == null ? null : map.remove(id);
        if (o != null) {
            stamps.remove(collection + "\n" + id);
            removed.computeIfAbsent(collection, k -> new ArrayList<>()).add(new Object[]{++sequence, o});
        }
        return o;
    }

    /** Records put after the given sequence number. */
    public synchronized List<JsonObject> changedSince(String collection, long since) {
        List<JsonObject> out = new ArrayList<>();
        LinkedHashMap<String, JsonObject> map = collections.get(collection);
        if (map != null) {
            for (Map.Entry<String, JsonObject> e : map.entrySet()) {
                Long stamp = stamps.get(collection + "\n" + e.getKey());
                if (stamp != null && stamp > since) {
                    out.add(e.getValue().deepCopy());
                }
            }
        }
        return out;
    }

    /** Records removed after the given sequence number. */
    public synchronized List<JsonObject> removedSince(String collection, long since) {
        List<JsonObject> out = new ArrayList<>();
        for (Object[] entry : removed.getOrDefault(collection, new ArrayList<>())) {
            if ((Long) entry[0] > since) {
                out.add(((JsonObject) entry[1]).deepCopy());
            }
        }
        return out;
    }

    /** The number of the last change; a sync token. */
    public synchronized long sequence() {
        return sequence;
    }

    // endregion

    // region objects (uploaded bytes)

    public synchronized void putObject(String bucket, String key, byte[] data, String contentType) {
        objects.put(bucket + "/" + key, new Blob(data, contentType == null ? "application/octet-stream" : contentType));
    }

    public synchronized Blob getObject(String bucket, String key) {
        return objects.get(bucket + "/" + key);
    }

    public synchronized Blob removeObject(String bucket, String key) {
        return objects.remove(bucket + "/" + key);
    }

    // endregion

    // region users and tokens

    /** The user every request acts as when its token names no other user. */
    public synchronized String defaultUserId() {
        return defaultUserId;
    }

    synchronized void setDefaultUserId(String userId) {
        defaultUserId = userId;
    }

    /** Remembers which user a token was issued to. */
    public synchronized void bindToken(String token, String userId) {
        tokenUsers.put(token, userId);
    }

    public synchronized void revokeToken(String token) {
        tokenUsers.remove(token);
    }

    /** Whether the token was issued and not revoked since. */
    public synchronized boolean isTokenLive(String token) {
        return tokenUsers.containsKey(token);
    }

    /** The user a token was issued to; the default user for any other token. */
    public synchronized String userForToken(String token) {
        String userId = token == null ? null : tokenUsers.get(token);
        return userId != null ? userId : defaultUserId;
    }

    // endregion

    public static String newId() {
        return UUID.randomUUID().toString();
    }

    /** The current time in the app's date format (UTC, milliseconds, literal Z). */
    public static String now() {
        return format(new Date());
    }

    public static String format(Date date) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(date);
    }

    /** Today as yyyy-MM-dd (UTC). */
    public static String today() {
        return now().substring(0, 10);
    }
}
