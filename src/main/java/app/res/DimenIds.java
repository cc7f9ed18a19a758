/*
 * Maps dimension names to fixed resource ids held in non-final static ints, so other code can
 * reassign them at runtime. The final constants below take style ids from the app's generated R
 * class instead, so they follow that class when resources are rebuilt.
 */
package app.res;

public final class DimenIds {
    public static int delete_v_stub_textSize = 2131951909;
    public static int newsfeed_widget_height = 2131952374;
    public static int newsfeed_widget_ratio = 2131952382;
    public static int newsfeed_widget_width = 2131952384;
    public static int private_space_watermark_size = 2131952932;
    public static int property_section_size = 2131952933;
    public static int property_section_current_size = 2131952957;
    public static int property_section_prev_size = 2131953019;
    public static int property_section_next_size = 2131953020;

    // Resources by name; each names the app's generated R field of the same name.
    public static final int datePickerTheme = com.evrinex.bim360.docs.R.style.DialogTheme;
    public static final int popupAnimationStyle = com.evrinex.bim360.docs.R.style.viewer_markup_bounding_box_popup_animation_style;
    /**
     * Points at the same DialogTheme style as datePickerTheme, so a change to that style affects
     * both dialogs.
     */
    public static final int progressDialogTheme = com.evrinex.bim360.docs.R.style.DialogTheme;
    public static final int toolbarTheme = com.evrinex.bim360.docs.R.style.ToolbarThemeSelectiveSync;
}
