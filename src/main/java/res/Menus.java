package res;

import com.evrinex.bim360.docs.R;

/**
 * Menu resources by name. Every field names the app's generated R field of the same name.
 */
public final class Menus {

    private Menus() {
    }

    public static final int markup_menu = R.menu.markup_menu;
}
