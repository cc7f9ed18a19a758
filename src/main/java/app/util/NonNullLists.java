/*
 * Copies an array into an unmodifiable list and throws NullPointerException at the first null
 * element.
 */
package app.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class NonNullLists {

    public static List copyNonNull(Object[] elements) {
        final ArrayList list = new ArrayList(elements.length);
        for (Object element : elements) {
            // requireNonNull throws before the list is wrapped, so no partially filled list is
            // returned.
            list.add(Objects.requireNonNull(element));
        }
        return Collections.unmodifiableList(list);
    }
}
