/*
 * Twenty-nine public static int fields, none final. Values rise through style3, drop at style4,
 * then rise again. The only other break is style26, which is below style25.
 */
package app.res.ids;

public final class StyleIds {
  public static int style1 = 2131952671;

  public static int style2 = 2131952672;

  public static int style3 = 2131952730;

  /**
   * style4 = 2131951901 is below style1 = 2131952671, so ascending field order breaks here.
   */
  public static int style4 = 2131951901;

  public static int style5 = 2131952048;

  public static int style6 = 2131952097;

  public static int style7 = 2131952107;

  public static int style8 = 2131952144;

  public static int style9 = 2131952192;

  public static int style10 = 2131952395;

  public static int style11 = 2131952460;

  public static int style12 = 2131952461;

  public static int style13 = 2131952462;

  /**
   * style11 to style17 hold seven consecutive values, 2131952460 to 2131952466.
   */
  public static int style14 = 2131952463;

  public static int style15 = 2131952464;

  public static int style16 = 2131952465;

  public static int style17 = 2131952466;

  public static int style18 = 2131952468;

  public static int style19 = 2131952469;

  public static int style20 = 2131952470;

  public static int style21 = 2131952630;

  public static int style22 = 2131952631;

  public static int style23 = 2131952639;

  public static int style24 = 2131952651;

  public static int style25 = 2131952657;

  /**
   * style26 = 2131952653 follows style25 = 2131952657 yet is smaller, the second and last break in
   * ascending order.
   */
  public static int style26 = 2131952653;

  public static int style27 = 2131952663;

  public static int style28 = 2131952664;

  /**
   * style29 = 2131952667 is the largest value after style3, yet still below style1 = 2131952671.
   */
  public static int style29 = 2131952667;
}
