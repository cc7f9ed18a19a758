/*
 * Exposes boolean resource ids from the app's generated R class for Resources.getBoolean, which
 * returns the value for the current configuration, so a result read before a rotation or resize
 * can go stale.
 */
package app.res;

import com.evrinex.bim360.docs.R;

/**
 * Boolean resources by name; most of them differ between phone and tablet layouts.
 */
public final class BoolResources {

    /**
     * Not instantiable.
     */
    private BoolResources() {
    }

    public static final int LARGE_TABLET = R.bool.LARGE_TABLET;

    public static final int SHOW_CHECKLIST_LOCK = R.bool.SHOW_CHECKLIST_LOCK;

    public static final int TABLET_LAYOUT = R.bool.TABLET_LAYOUT;

    public static final int TWO_PANE = R.bool.TWO_PANE;

    public static final int actionAvailable = R.bool.actionAvailable;

    public static final int autoSelectFirstItem = R.bool.autoSelectFirstItem;

    public static final int documentLocationsBlocked = R.bool.documentLocationsBlocked;

    public static final int e = R.bool.e;

    public static final int featureEnabled = R.bool.featureEnabled;

    public static final int hide_spinner_title = R.bool.hide_spinner_title;

    public static final int isTablet = R.bool.isTablet;

    public static final int is_landscape = R.bool.is_landscape;

    /**
     * isTablet, is_tablet, tablet_layout and TABLET_LAYOUT are four separate R.bool fields, not
     * aliases.
     */
    public static final int is_tablet = R.bool.is_tablet;

    public static final int largeScreen = R.bool.largeScreen;

    public static final int large_layout = R.bool.large_layout;

    public static final int modal_blocked = R.bool.modal_blocked;

    public static final int tablet_layout = R.bool.tablet_layout;
}
