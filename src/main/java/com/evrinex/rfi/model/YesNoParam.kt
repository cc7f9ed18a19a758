/*
 * Two-value answer enum whose answer() returns the display word.
 */
package com.evrinex.rfi.model

enum class YesNoParam(private val answer: String) {
  YES("Yes"),
  NO("No");

  fun answer() = answer
}
