package app.res;

import com.evrinex.bim360.docs.R;

/**
 * Colours by name. Every field names the app's generated R field of the same name.
 */
public final class ColorResources {

    private ColorResources() {
    }

    public static final int transparent = R.color.transparent;
}
