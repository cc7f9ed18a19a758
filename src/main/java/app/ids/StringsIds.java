package app.ids;

/**
 * String resources by name; each names the app's generated R field of the same name.
 */
public final class StringsIds {

    public static final int SNACKBAR_ACTION = com.evrinex.bim360.docs.R.string.SNACKBAR_ACTION;

    private StringsIds() {
    }
}
