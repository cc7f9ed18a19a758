package app.res;

import com.evrinex.bim360.docs.R;

/**
 * Integers by name. Every field names the app's generated R field of the same name.
 */
public final class Integers {

    private Integers() {
    }

    public static final int storageColumnCount = R.integer.storageColumnCount;
}
