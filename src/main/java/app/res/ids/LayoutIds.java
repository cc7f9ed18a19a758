/*
 * Thirty-one public static int fields, none final. Values rise from layout1 to layout5, drop at
 * layout6, then rise again through layout31, which at 2131493179 sits one below layout1.
 */
package app.res.ids;

public final class LayoutIds {
  public static int layout1 = 2131493180;

  public static int layout2 = 2131493181;

  public static int layout3 = 2131493182;

  public static int layout4 = 2131493185;

  public static int layout5 = 2131493186;

  public static int layout6 = 2131493003;

  public static int layout7 = 2131493004;

  public static int layout8 = 2131493005;

  public static int layout9 = 2131493006;

  public static int layout10 = 2131493007;

  public static int layout11 = 2131493008;

  /**
   * layout12 = 2131493010 skips 2131493009, the only gap between layout6 and layout19.
   */
  public static int layout12 = 2131493010;

  public static int layout13 = 2131493011;

  public static int layout14 = 2131493012;

  public static int layout15 = 2131493013;

  public static int layout16 = 2131493014;

  public static int layout17 = 2131493015;

  public static int layout18 = 2131493016;

  public static int layout19 = 2131493017;

  /**
   * layout20 = 2131493143 continues the rise from layout19 = 2131493017 rather than starting a new
   * run.
   */
  public static int layout20 = 2131493143;

  public static int layout21 = 2131493144;

  public static int layout22 = 2131493145;

  public static int layout23 = 2131493147;

  public static int layout24 = 2131493148;

  public static int layout25 = 2131493149;

  public static int layout26 = 2131493170;

  public static int layout27 = 2131493171;

  public static int layout28 = 2131493172;

  public static int layout29 = 2131493174;

  public static int layout30 = 2131493176;

  public static int layout31 = 2131493179;
}
