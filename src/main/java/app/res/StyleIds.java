package app.res;

/**
 * Style id. 2131820544 is 0x7f110000, the first id of its group.
 */
public final class StyleIds {
    public static int DefaultToolbarStyle = 2131820544;

    // Resources by name; each names the app's generated R field of the same name.
    public static final int local_config = com.evrinex.bim360.docs.R.raw.local_config;
    public static final int AlertDialogTheme = com.evrinex.bim360.docs.R.style.AlertDialogTheme;
}
