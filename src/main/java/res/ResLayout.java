package res;

import com.evrinex.bim360.docs.R;

/**
 * Layouts of the issue detail screens, by name. Every field names the app's generated R field of
 * the same name.
 */
public final class ResLayout {

    private ResLayout() {
    }

    public static final int fragmentBribeRiaDetail = R.layout.fragmentBribeRiaDetail;
}
