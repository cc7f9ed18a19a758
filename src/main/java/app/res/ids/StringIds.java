/*
 * Twenty-three public static int fields, none final, whose values rise strictly with the field
 * number, from string1 = 2131886645 to string23 = 2131887389.
 */
package app.res.ids;

public final class StringIds {
  public static int string1 = 2131886645;

  public static int string2 = 2131886692;

  public static int string3 = 2131886693;

  public static int string4 = 2131886694;

  public static int string5 = 2131886816;

  public static int string6 = 2131886942;

  public static int string7 = 2131886950;

  public static int string8 = 2131887102;

  public static int string9 = 2131887251;

  /**
   * string10 through string15 hold six consecutive values, 2131887260 to 2131887265.
   */
  public static int string10 = 2131887260;

  public static int string11 = 2131887261;

  public static int string12 = 2131887262;

  public static int string13 = 2131887263;

  public static int string14 = 2131887264;

  public static int string15 = 2131887265;

  public static int string16 = 2131887268;

  public static int string17 = 2131887274;

  public static int string18 = 2131887279;

  /**
   * string19 to string22 are consecutive too, 2131887293 to 2131887296.
   */
  public static int string19 = 2131887293;

  public static int string20 = 2131887294;

  public static int string21 = 2131887295;

  public static int string22 = 2131887296;

  public static int string23 = 2131887389;
}
