/*
 * Gathers int IDs as static fields for other code to read. Twelve numbered fields get literal
 * values from a static initializer that the JVM runs once, when the class is first initialized.
 * Named final fields copy same-named fields of the app's generated R color group. No color is
 * resolved here; a caller passes one of the named IDs to an Android resource lookup to get the
 * color.
 */
package app.ids;

public final class ColorIds {

    /**
     * Numbered fields are declared in text order of their names (color0, color1, color10, color11,
     * color2 and so on) but assigned in numeric order below. They are not final, so any later
     * assignment replaces the literal.
     */
    public static int color0;

    public static int color1;

    public static int color10;

    public static int color11;

    public static int color2;

    public static int color3;

    public static int color4;

    public static int color5;

    public static int color6;

    public static int color7;

    public static int color8;

    public static int color9;

    static {
        // Suffix and value do not move in step: color2 gets 2131099779 and color3 gets 2131100286,
        // a gap of 507.
        ColorIds.color0 = 2131099687;

        ColorIds.color1 = 2131099773;

        ColorIds.color2 = 2131099779;

        ColorIds.color3 = 2131100286;

        ColorIds.color4 = 2131100316;

        ColorIds.color5 = 2131100317;

        ColorIds.color6 = 2131100318;

        ColorIds.color7 = 2131100323;

        ColorIds.color8 = 2131100325;

        ColorIds.color9 = 2131100327;

        ColorIds.color10 = 2131100328;

        ColorIds.color11 = 2131100330;
    }

    public ColorIds() {
        super();
    }

    // Resources by name; each names the app's generated R field of the same name.
    public static final int settings_popup_background_color = com.evrinex.bim360.docs.R.color.settings_popup_background_color;
    public static final int assigneeText = com.evrinex.bim360.docs.R.color.assigneeText;
    public static final int draftAssigneeText = com.evrinex.bim360.docs.R.color.draftAssigneeText;
    public static final int enabledColor = com.evrinex.bim360.docs.R.color.enabledColor;
    public static final int fieldText = com.evrinex.bim360.docs.R.color.fieldText;
    public static final int placeholderBackground = com.evrinex.bim360.docs.R.color.placeholderBackground;
    public static final int profilePlaceholderBackground = com.evrinex.bim360.docs.R.color.profilePlaceholderBackground;
    /**
     * There is one color for each of seven status names, rfi_answered through rfi_void, and each
     * name reads its own R.color entry.
     */
    public static final int rfi_answered = com.evrinex.bim360.docs.R.color.rfi_answered;
    public static final int rfi_closed = com.evrinex.bim360.docs.R.color.rfi_closed;
    public static final int rfi_draft = com.evrinex.bim360.docs.R.color.rfi_draft;
    public static final int rfi_open = com.evrinex.bim360.docs.R.color.rfi_open;
    public static final int rfi_rejected = com.evrinex.bim360.docs.R.color.rfi_rejected;
    public static final int rfi_submitted = com.evrinex.bim360.docs.R.color.rfi_submitted;
    public static final int rfi_void = com.evrinex.bim360.docs.R.color.rfi_void;
}
