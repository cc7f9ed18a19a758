package res;

import com.evrinex.bim360.docs.R;

/**
 * Integer resources of the issue detail screens, by name. Every field names the app's generated R
 * field of the same name.
 */
public final class ResInteger {

    private ResInteger() {
    }

    public static final int attributeMaxLength = R.integer.attributeMaxLength;

    public static final int paragraphMaxLength = R.integer.paragraphMaxLength;
}
