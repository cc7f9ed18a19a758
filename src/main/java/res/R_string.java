package res;

import com.evrinex.bim360.docs.R;

/**
 * String resources by name.
 */
public final class R_string {

    private R_string() {
    }

    /**
     * Key of the remote debugging switch in the BIM360_REMOTE_PREFERENCES preferences.
     */
    public static final int remote_adb = R.string.remote_adb;
}
