/*
 * Eleven public static int fields whose values rise with the field number, from color1 to color11;
 * none is final, so callers may overwrite them.
 */
package app.res.ids;

public final class ColorIds {
  public static int color1 = 2131099726;

  public static int color2 = 2131099754;

  public static int color3 = 2131099758;

  public static int color4 = 2131099759;

  public static int color5 = 2131099760;

  public static int color6 = 2131099761;

  public static int color7 = 2131100215;

  public static int color8 = 2131100242;

  public static int color9 = 2131100269;

  public static int color10 = 2131100270;

  public static int color11 = 2131100273;
}
