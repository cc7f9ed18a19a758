/*
 * Package-private checks that throw when an arithmetic precondition fails. The overflow and
 * rounding checks throw ArithmeticException, and the positivity check throws
 * IllegalArgumentException. Callers compute the condition themselves and pass the operands only to
 * build the message.
 */
package app.util.math;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

final class MathPreconditions {

  /**
   * The message names the method and both operands, e.g. overflow: add(2147483647, 1).
   */
  static void checkNoOverflowInt(
      boolean condition, String methodName, int a, int b) {
    if (!condition) {
      throw new ArithmeticException(
          "overflow: " + methodName + "(" + a + ", " + b + ")");
    }
  }

  static void checkNoOverflowLong(
      boolean condition, String methodName, long a, long b) {
    if (!condition) {
      throw new ArithmeticException(
          "overflow: " + methodName + "(" + a + ", " + b + ")");
    }
  }

  /**
   * Returns x unchanged so it can be used inline; a null role prints as null, e.g. "null (0) must
   * be > 0".
   */
  static int checkPositive(@NullableDecl String role, int x) {
    if (x <= 0) {
      throw new IllegalArgumentException(role + " (" + x + ") must be > 0");
    }
    return x;
  }

  /**
   * Callers pass true when the result was exact; false means rounding would have been needed.
   */
  static void checkRoundingNecessary(boolean condition) {
    if (!condition) {
      throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
    }
  }

}
