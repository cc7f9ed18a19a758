/*
 * Eight public static int fields with rising values; drawable4 = 2130837531 is followed by
 * drawable5 = 2130837533, so the values are not one unbroken run.
 */
package app.res.ids;

public final class DrawableIds {
  public static int drawable1 = 2130837528;

  public static int drawable2 = 2130837529;

  public static int drawable3 = 2130837530;

  public static int drawable4 = 2130837531;

  public static int drawable5 = 2130837533;

  public static int drawable6 = 2130837534;

  public static int drawable7 = 2130837535;

  public static int drawable8 = 2130837536;
}
