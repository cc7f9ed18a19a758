package res;

import com.evrinex.bim360.docs.R;

/**
 * Array resources by name. Every field names the app's generated R array of the same name in
 * lower case.
 */
public final class Arrays {

    private Arrays() {
    }

    public static final int MARKUP_COLORS = R.array.markup_colors;
}
