package app.res;

/**
 * Color ids 0x7f100001 to 0x7f100006. 0x7f100005 has no field here.
 */
public final class ColorIds {
    public static int android_default_accent = 2131755009;
    public static int android_default_primary = 2131755010;
    public static int android_default_primary_dark = 2131755011;
    public static int flat_action_color = 2131755012;
    public static int line_separator_color = 2131755014;

    // Resources by name; each names the app's generated R field of the same name.
    // The photo viewer reads these three as plurals (its delete confirmation and toast).
    public static final int deletePhotoMessage = com.evrinex.bim360.docs.R.plurals.delete_photo_confirmation_dialog_message;
    public static final int deletePhotoTitle = com.evrinex.bim360.docs.R.plurals.delete_photo_confirmation_dialog_title;
    public static final int delete_confirm_message = com.evrinex.bim360.docs.R.color.delete_confirm_message;
    public static final int delete_confirm_title = com.evrinex.bim360.docs.R.color.delete_confirm_title;
    public static final int deleted_count = com.evrinex.bim360.docs.R.color.deleted_count;
    public static final int icon_enabled = com.evrinex.bim360.docs.R.color.icon_enabled;
    public static final int photoToast = com.evrinex.bim360.docs.R.plurals.issue_photos_deleted;
    public static final int profilePlaceholderColor = com.evrinex.bim360.docs.R.color.profilePlaceholderColor;
    public static final int selectedLocationsCount = com.evrinex.bim360.docs.R.plurals.selectedLocationsCount;
}
