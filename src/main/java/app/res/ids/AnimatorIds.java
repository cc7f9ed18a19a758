/*
 * Three public static int fields, none final, so any code can reassign them.
 */
package app.res.ids;

public final class AnimatorIds {
  public static int animator1 = 2131361794;

  public static int animator2 = 2131361845;

  public static int animator3 = 2131361857;
}
