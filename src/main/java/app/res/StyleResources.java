package app.res;

import com.evrinex.bim360.docs.R;

/**
 * Styles by name. Every field names the app's generated R field of the same name.
 */
public final class StyleResources {

    private StyleResources() {
    }

    public static final int ToolbarTextAppearance = R.style.ToolbarTextAppearance;

    public static final int ToolbarTextAppearance_Small = R.style.ToolbarTextAppearance_Small;
}
