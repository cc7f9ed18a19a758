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
}
