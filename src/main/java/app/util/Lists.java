/*
 * Builds a four-element unmodifiable list, and any null argument throws through NonNullLists.
 */
package app.util;

import java.util.List;

public final class Lists {

    public static List listOf(Object e1, Object e2, Object e3, Object e4) {
        return NonNullLists.copyNonNull(new Object[] {e1, e2, e3, e4});
    }
}
