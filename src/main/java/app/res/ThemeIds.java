package app.res;

/**
 * Theme id. 2132082692 is 0x7f150004.
 */
public final class ThemeIds {
    public static int Dialog = 2132082692;
}
