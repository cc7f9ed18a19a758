/*
 * Fifty-six public static int fields, attr1 to attr56, each with a different value. None is final,
 * so none is a compile-time constant. They cannot serve as switch case labels or annotation
 * values, and every read loads the current, possibly reassigned, value.
 */
package app.res.ids;

public final class AttrIds {
  public static int attr1 = 2130969121;

  public static int attr2 = 2130969275;

  public static int attr3 = 2130969276;

  public static int attr4 = 2130969289;

  public static int attr5 = 2130969295;

  public static int attr6 = 2130969297;

  public static int attr7 = 2130969306;

  public static int attr8 = 2130969357;

  public static int attr9 = 2130969358;

  public static int attr10 = 2130969361;

  public static int attr11 = 2130969372;

  public static int attr12 = 2130969374;

  public static int attr13 = 2130969377;

  public static int attr14 = 2130969397;

  public static int attr15 = 2130969401;

  public static int attr16 = 2130969480;

  public static int attr17 = 2130969544;

  public static int attr18 = 2130969545;

  public static int attr19 = 2130969546;

  public static int attr20 = 2130969562;

  public static int attr21 = 2130969563;

  public static int attr22 = 2130969564;

  public static int attr23 = 2130969565;

  public static int attr24 = 2130969566;

  public static int attr25 = 2130969567;

  public static int attr26 = 2130969568;

  /**
   * Field order stops following value order here: attr27 = 2130968628 is below attr1 = 2130969121,
   * so the list cannot be searched as if sorted.
   */
  public static int attr27 = 2130968628;

  /**
   * Values alternate between a low run and a high run up to attr35, e.g. attr28 = 2130969627
   * follows attr27 = 2130968628.
   */
  public static int attr28 = 2130969627;

  public static int attr29 = 2130968635;

  public static int attr30 = 2130969660;

  public static int attr31 = 2130968655;

  public static int attr32 = 2130969684;

  public static int attr33 = 2130968676;

  public static int attr34 = 2130969687;

  public static int attr35 = 2130968678;

  /**
   * From attr36 on, the values ascend without a break up to attr56.
   */
  public static int attr36 = 2130968679;

  public static int attr37 = 2130968681;

  public static int attr38 = 2130968725;

  public static int attr39 = 2130968740;

  public static int attr40 = 2130968755;

  public static int attr41 = 2130968787;

  public static int attr42 = 2130968793;

  public static int attr43 = 2130968794;

  public static int attr44 = 2130968796;

  public static int attr45 = 2130968808;

  public static int attr46 = 2130968814;

  public static int attr47 = 2130968819;

  public static int attr48 = 2130968823;

  public static int attr49 = 2130968958;

  public static int attr50 = 2130968960;

  public static int attr51 = 2130968961;

  public static int attr52 = 2130968962;

  public static int attr53 = 2130968964;

  public static int attr54 = 2130969002;

  public static int attr55 = 2130969033;

  /**
   * attr56 = 2130969120 sits one below attr1 = 2130969121.
   */
  public static int attr56 = 2130969120;
}
