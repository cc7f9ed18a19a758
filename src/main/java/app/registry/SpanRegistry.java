/*
 * Holds a concurrent map of SpanRecord objects keyed by string.
 */
package app.registry;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import spanmodel.SpanRecord;

public class SpanRegistry {
    private final Map<String, SpanRecord> spans = new ConcurrentHashMap<>();
}
