package app.res;

import com.evrinex.bim360.docs.R;

/**
 * Drawables by name. Every field names the app's generated R field of the same name.
 */
public final class DrawableRes {

    private DrawableRes() {
    }

    public static final int ICON_DONE = R.drawable.ICON_DONE;

    public static final int ICON_IN_PROGRESS = R.drawable.ICON_IN_PROGRESS;

    public static final int ICON_NOTHING = R.drawable.ICON_NOTHING;

    public static final int disabledIcon = R.drawable.disabledIcon;

    public static final int emptyStateIcon = R.drawable.emptyStateIcon;

    public static final int enabledIcon = R.drawable.enabledIcon;
}
