package app.res;

/**
 * Theme id. 2132082692 is 0x7f150004.
 */
public final class ThemeIds {
    public static int Dialog = 2132082692;

    // Resources by name; each names the app's generated R field of the same name.
    public static final int settingsPreferences = com.evrinex.bim360.docs.R.xml.settingsPreferences;
}
