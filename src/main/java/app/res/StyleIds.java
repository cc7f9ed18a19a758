package app.res;

/**
 * Style id. 2131820544 is 0x7f110000, the first id of its group.
 */
public final class StyleIds {
    public static int DefaultToolbarStyle = 2131820544;
}
