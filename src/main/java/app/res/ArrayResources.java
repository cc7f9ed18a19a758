package app.res;

import com.evrinex.bim360.docs.R;

/**
 * Arrays by name. Every field names the app's generated R field of the same name.
 */
public final class ArrayResources {

    private ArrayResources() {
    }

    public static final int colorPalette = R.array.colorPalette;

    public static final int strokeSizes = R.array.strokeSizes;
}
