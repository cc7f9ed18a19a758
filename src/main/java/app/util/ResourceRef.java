/*
 * Parses an owner and repo pair out of a reference string into two fields; parse can be called
 * again to replace them, and isValid reports whether both are set.
 */
package app.util;

import java.util.regex.Pattern;

/**
 * Reads "owner/repo" from the part of a reference after its last ':'.
 */
public class ResourceRef {
    private String owner;
    private String repo;

    public ResourceRef(String ref) {
        parse(ref);
    }

    public String getOwner() {
        return owner;
    }

    public boolean isValid() {
        return !AppUtils2.isNullOrEmpty(owner) && !AppUtils2.isNullOrEmpty(repo);
    }

    public String getRepo() {
        return repo;
    }

    /**
     * Only the text after the last ':' is read, so "x:y:alice/tools" gives owner "alice" and repo
     * "tools", and a ref with no ':' leaves both null. Exactly two non-empty pieces are needed:
     * "a/b/c" and "/b" fail, while "a/b/" passes because split drops trailing empty strings.
     */
    public void parse(String ref) {
        String parts = ref.contains(":")
                ? ref.substring(ref.lastIndexOf(':') + 1)
                : null;

        String localOwner = null;
        String localRepo = null;

        if (!AppUtils2.isNullOrEmpty(parts) && parts.contains("/")) {
            String[] params = parts.split(Pattern.quote("/"));
            if (params.length == 2 && params[0].length() > 0 && params[1].length() > 0) {
                localOwner = params[0];
                localRepo = params[1];
            }
        }

        // Either both fields are set or both are null; a failed parse also clears values left by
        // an earlier parse.
        if (AppUtils2.isNullOrEmpty(localOwner) && AppUtils2.isNullOrEmpty(localRepo)) {
            owner = null;
            repo = null;
        } else {
            owner = localOwner;
            repo = localRepo;
        }
    }

}
