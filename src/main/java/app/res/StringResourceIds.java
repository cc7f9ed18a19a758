package app.res;

import com.evrinex.bim360.docs.R;

/**
 * String resources by name; each names the app's generated R field of the same name.
 */
public final class StringResourceIds {

    private StringResourceIds() {
    }

    public static final int Kf = R.string.Kf;

    public static final int af = R.string.af;

    public static final int bf = R.string.bf;

    public static final int cf = R.string.cf;
}
