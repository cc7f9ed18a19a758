/*
 * One public static int field, raw1, which any code can reassign.
 */
package app.res.ids;

public final class RawIds {
  public static int raw1 = 2131755013;
}
