/*
 * Collects int IDs as static fields. Eight numbered fields are filled from literals by a static
 * initializer on first use of the class. Named final fields copy same-named fields of the app's
 * generated R dimen group. A caller turns a named ID into a size through an Android resource
 * lookup; no size is stored here.
 */
package app.ids;

public final class DimenIds {

    public static int dimen0;

    public static int dimen1;

    public static int dimen2;

    public static int dimen3;

    public static int dimen4;

    public static int dimen5;

    public static int dimen6;

    public static int dimen7;

    static {
        // Assigned in ascending order of both suffix and value; dimen2 to dimen5 take four
        // consecutive values, 2131165399 to 2131165402.
        DimenIds.dimen0 = 2131165320;

        DimenIds.dimen1 = 2131165376;

        DimenIds.dimen2 = 2131165399;

        DimenIds.dimen3 = 2131165400;

        DimenIds.dimen4 = 2131165401;

        DimenIds.dimen5 = 2131165402;

        DimenIds.dimen6 = 2131165897;

        DimenIds.dimen7 = 2131165932;
    }

    public DimenIds() {
        super();
    }

    // Resources by name; each names the app's generated R field of the same name.
    public static final int calibration_footer_padding_bottom = com.evrinex.bim360.docs.R.dimen.calibration_footer_padding_bottom;
    /**
     * If an R field is a compile-time constant, the field copying it is one too. The compiler then
     * inlines its value into callers, which must be recompiled when R changes.
     */
    public static final int calibration_footer_padding_top = com.evrinex.bim360.docs.R.dimen.calibration_footer_padding_top;
    public static final int calibration_header_padding_bottom = com.evrinex.bim360.docs.R.dimen.calibration_header_padding_bottom;
    public static final int calibration_header_padding_top = com.evrinex.bim360.docs.R.dimen.calibration_header_padding_top;
    public static final int calibration_toggle_width = com.evrinex.bim360.docs.R.dimen.calibration_toggle_width;
    public static final int create_content_padding_size = com.evrinex.bim360.docs.R.dimen.create_content_padding_size;
    public static final int settings_list_popup_offsetx = com.evrinex.bim360.docs.R.dimen.settings_list_popup_offsetx;
    public static final int settings_list_popup_offsety = com.evrinex.bim360.docs.R.dimen.settings_list_popup_offsety;
    public static final int settings_list_popup_width = com.evrinex.bim360.docs.R.dimen.settings_list_popup_width;
    public static final int READ_MORE_BUTTON_MARGIN = com.evrinex.bim360.docs.R.dimen.READ_MORE_BUTTON_MARGIN;
    public static final int galleryTouchArea = com.evrinex.bim360.docs.R.dimen.galleryTouchArea;
    public static final int officialResponseReadMore = com.evrinex.bim360.docs.R.dimen.officialResponseReadMore;
    public static final int thumbnailSpacing = com.evrinex.bim360.docs.R.dimen.thumbnailSpacing;
    public static final int thumbnailWidth = com.evrinex.bim360.docs.R.dimen.thumbnailWidth;
}
