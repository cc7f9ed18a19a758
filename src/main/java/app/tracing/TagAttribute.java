/*
 * Base for typed tags: it stores the key given at construction and returns it from getKey, while
 * subclasses supply apply.
 */
package app.tracing;

public abstract class TagAttribute<T> implements Tag<T> {
    protected final String tagKey;

    public TagAttribute(String tagKey) {
        this.tagKey = tagKey;
    }

    @Override
    public String getKey() {
        return tagKey;
    }
}
