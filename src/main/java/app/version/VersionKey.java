package app.version;

/**
 * A version identifier in three parts; IdentifierFormatter writes it as prefix_middle-suffix.
 */
public class VersionKey {
    public String prefix;
    public String middle;
    public String suffix;
}
