package app.tracing;

/**
 * An IntegerTag subclass that adds no behavior, so its value is an Integer.
 */
public class IpTag extends IntegerTag {
    public IpTag(String key) {
        super(key);
    }
}
