package res;

import com.evrinex.bim360.docs.R;

/**
 * Colours by name. Every field names the app's generated R field of the same name.
 */
public final class Colors {

    private Colors() {
    }

    public static final int BORDER_ALT = R.color.border_alt;

    public static final int BORDER_DEFAULT = R.color.border_default;

    public static final int backgroundDefault = R.color.backgroundDefault;

    public static final int date_selected = R.color.date_selected;

    public static final int date_today = R.color.date_today;

    public static final int textColorPrimary = R.color.textColorPrimary;

    public static final int textColorSecondary = R.color.textColorSecondary;
}
