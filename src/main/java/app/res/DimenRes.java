package app.res;

import com.evrinex.bim360.docs.R;

/**
 * Dimensions by name. Every field names the app's generated R field of the same name.
 */
public final class DimenRes {

    private DimenRes() {
    }

    public static final int popup_elevation = R.dimen.popup_elevation;

    public static final int popup_max_width = R.dimen.popup_max_width;
}
