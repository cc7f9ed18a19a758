/*
 * Keeps int IDs as static fields. Six numbered fields are filled from literals by a static
 * initializer on first use of the class. Named final fields are copied from the app's generated R
 * menu group.
 */
package app.ids;

public final class MenuIds {

    /**
     * Public and not final, so any assignment elsewhere overrides the literal set below.
     */
    public static int menu0;

    public static int menu1;

    public static int menu2;

    public static int menu3;

    public static int menu4;

    public static int menu5;

    static {
        // Values rise with the suffix: menu0 and menu1 are consecutive, then gaps follow up to
        // 2131623973 for menu5.
        MenuIds.menu0 = 2131623940;

        MenuIds.menu1 = 2131623941;

        MenuIds.menu2 = 2131623946;

        MenuIds.menu3 = 2131623949;

        MenuIds.menu4 = 2131623967;

        MenuIds.menu5 = 2131623973;
    }

    public MenuIds() {
        super();
    }

    // Resources by name; each names the app's generated R field of the same name.
    public static final int daily_log_menu = com.evrinex.bim360.docs.R.menu.daily_log_menu;
    /**
     * search_menu and search are separate R.menu entries, so each yields its own ID.
     */
    public static final int search_menu = com.evrinex.bim360.docs.R.menu.search_menu;
    public static final int checklist_details = com.evrinex.bim360.docs.R.menu.checklist_details;
    public static final int search = com.evrinex.bim360.docs.R.menu.search;
    public static final int checklist_download_menu = com.evrinex.bim360.docs.R.menu.checklist_download_menu;
    public static final int checklist_select = com.evrinex.bim360.docs.R.menu.checklist_select;
    public static final int comment = com.evrinex.bim360.docs.R.menu.comment;
    public static final int filterMenu = com.evrinex.bim360.docs.R.menu.filterMenu;
    public static final int menu_confirm = com.evrinex.bim360.docs.R.menu.menu_confirm;
    public static final int mileLio = com.evrinex.bim360.docs.R.menu.mileLio;
    public static final int reviewers = com.evrinex.bim360.docs.R.menu.reviewers;
    public static final int c = com.evrinex.bim360.docs.R.menu.c;
}
