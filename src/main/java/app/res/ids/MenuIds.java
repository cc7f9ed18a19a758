/*
 * Eleven public static int fields, none final, whose values ascend strictly with the field number,
 * from menu1 = 2131230901 to menu11 = 2131231266.
 */
package app.res.ids;

public final class MenuIds {
  public static int menu1 = 2131230901;

  public static int menu2 = 2131231206;

  public static int menu3 = 2131231208;

  public static int menu4 = 2131231224;

  public static int menu5 = 2131231225;

  public static int menu6 = 2131231226;

  public static int menu7 = 2131231235;

  public static int menu8 = 2131231236;

  public static int menu9 = 2131231238;

  public static int menu10 = 2131231244;

  public static int menu11 = 2131231266;
}
