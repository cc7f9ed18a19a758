/*
 * Collects int IDs as static fields for other code to read. Twelve numbered fields take literal
 * values in a static initializer that the JVM runs once, on first use of the class. Named final
 * fields copy same-named fields of the app's generated R drawable group.
 */
package app.ids;

public final class DrawableIds {

    /**
     * Public and not final. The static block is the only writer shown, but any class may reassign
     * these fields.
     */
    public static int drawable0;

    public static int drawable1;

    public static int drawable10;

    public static int drawable11;

    public static int drawable2;

    public static int drawable3;

    public static int drawable4;

    public static int drawable5;

    public static int drawable6;

    public static int drawable7;

    public static int drawable8;

    public static int drawable9;

    static {
        // Here the values rise with the suffix, from 2131230890 for drawable0 to 2131231357 for
        // drawable11, with drawable4 and drawable5 one apart.
        DrawableIds.drawable0 = 2131230890;

        DrawableIds.drawable1 = 2131230910;

        DrawableIds.drawable2 = 2131230950;

        DrawableIds.drawable3 = 2131231025;

        DrawableIds.drawable4 = 2131231311;

        DrawableIds.drawable5 = 2131231312;

        DrawableIds.drawable6 = 2131231314;

        DrawableIds.drawable7 = 2131231320;

        DrawableIds.drawable8 = 2131231321;

        DrawableIds.drawable9 = 2131231323;

        DrawableIds.drawable10 = 2131231326;

        DrawableIds.drawable11 = 2131231357;
    }

    public DrawableIds() {
        super();
    }

    // Resources by name; each names the app's generated R field of the same name.
    public static final int icon_next_disabled = com.evrinex.bim360.docs.R.drawable.icon_next_disabled;
    /**
     * The next and previous icons each come as an enabled and a disabled drawable, so a caller
     * picks one of two IDs per state.
     */
    public static final int icon_next_enabled = com.evrinex.bim360.docs.R.drawable.icon_next_enabled;
    public static final int icon_previous_disabled = com.evrinex.bim360.docs.R.drawable.icon_previous_disabled;
    public static final int icon_previous_enabled = com.evrinex.bim360.docs.R.drawable.icon_previous_enabled;
    public static final int settings_popup_background = com.evrinex.bim360.docs.R.drawable.settings_popup_background;
    public static final int avatar_placeholder = com.evrinex.bim360.docs.R.drawable.avatar_placeholder;
    public static final int defaultProfileImage = com.evrinex.bim360.docs.R.drawable.defaultProfileImage;
    public static final int ic_permission_edit = com.evrinex.bim360.docs.R.drawable.ic_permission_edit;
    public static final int ic_permission_none = com.evrinex.bim360.docs.R.drawable.ic_permission_none;
    public static final int ic_permission_read = com.evrinex.bim360.docs.R.drawable.ic_permission_read;
    /**
     * empty_state and empty_state_image also exist in StringIds, where they read R.id. The same
     * simple name gives a drawable here and a view ID there.
     */
    public static final int empty_state = com.evrinex.bim360.docs.R.drawable.empty_state;
    public static final int empty_state_image = com.evrinex.bim360.docs.R.drawable.empty_state_image;
    public static final int DIVIDER = com.evrinex.bim360.docs.R.drawable.DIVIDER;
    public static final int defaultAvatar = com.evrinex.bim360.docs.R.drawable.defaultAvatar;
    public static final int default_avatar = com.evrinex.bim360.docs.R.drawable.default_avatar;
    public static final int placeholderImage = com.evrinex.bim360.docs.R.drawable.placeholderImage;
    /**
     * There are six status labels, answered through submitted. ColorIds has seven rfi_ colors that
     * add void, so a lookup keyed on status that spans both classes needs its own case for void.
     */
    public static final int rfi_label_answered = com.evrinex.bim360.docs.R.drawable.rfi_label_answered;
    public static final int rfi_label_closed = com.evrinex.bim360.docs.R.drawable.rfi_label_closed;
    public static final int rfi_label_draft = com.evrinex.bim360.docs.R.drawable.rfi_label_draft;
    public static final int rfi_label_open = com.evrinex.bim360.docs.R.drawable.rfi_label_open;
    public static final int rfi_label_rejected = com.evrinex.bim360.docs.R.drawable.rfi_label_rejected;
    public static final int rfi_label_submitted = com.evrinex.bim360.docs.R.drawable.rfi_label_submitted;
}
