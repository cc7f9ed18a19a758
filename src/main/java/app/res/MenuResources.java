package app.res;

import com.evrinex.bim360.docs.R;

/**
 * Menus by name. Every field names the app's generated R field of the same name.
 */
public final class MenuResources {

    private MenuResources() {
    }

    public static final int menu_viewer = R.menu.menu_viewer;
    public static final int sync_uploads_actions = R.menu.sync_uploads_actions;
    public static final int sync_uploads_review_actions = R.menu.sync_uploads_review_actions;
}
