/*
 * Fluent builder for a string-keyed map of arguments. Keys and values are given either directly or
 * as Android string resource ids, which are resolved through the Resources supplied at
 * construction. Every put method returns the same builder so that calls chain, and getArgs returns
 * the builder's own map rather than a copy.
 */
package app.ui.args;

import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import java.util.HashMap;
import java.util.Map;

public class ArgsBuilder {
    private Map<String, Object> args = new HashMap<>();
    private final Resources resources;

    public ArgsBuilder(ResourcesProvider resourcesProvider) {
        this(resourcesProvider.getResources());
    }

    public ArgsBuilder(@NonNull Resources resources) {
        this.resources = resources;
    }

    private String resolveString(@StringRes int resId) {
        return resources.getString(resId);
    }

    public ArgsBuilder clear() {
        args.clear();
        return this;
    }

    public Map<String, Object> getArgs() {
        return args;
    }

    /**
     * Both ids are resolved to text before storing, so the map holds the String and not the id.
     */
    public ArgsBuilder putResources(@StringRes int key, @StringRes int value) {
        return put(resolveString(key), resolveString(value));
    }

    public ArgsBuilder putResource(@StringRes int key, Object value) {
        return put(resolveString(key), value);
    }

    /**
     * A repeated key replaces the earlier value, as HashMap.put does.
     */
    public ArgsBuilder put(String key, Object value) {
        args.put(key, value);
        return this;
    }

    public ArgsBuilder putAll(ArgsBuilder argsBuilder) {
        // Merging a builder into itself is skipped and leaves the map unchanged; entries from
        // another builder overwrite matching keys here.
        if (argsBuilder != this) {
            args.putAll(argsBuilder.getArgs());
        }
        return this;
    }
}
