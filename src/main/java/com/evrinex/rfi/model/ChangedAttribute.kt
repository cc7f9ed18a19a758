/*
 * Pairs each changeable RFI field with a fixed human-readable label.
 */
package com.evrinex.rfi.model

/**
 * All the changed attributes of a RFI
 */
enum class ChangedAttribute(private val attribute: String) {
  TITLE("Title"),
  QUESTION("Question"),
  SUGGESTED_ANSWER("Suggested Answer"),
  LOCATION("Location"),
  OFFICIAL_RESPONSE("Official Response"),
  ASSIGNED_TO("Assigned To"),
  CO_REVIEWERS("Co Reviewers"),
  DUE_DATE("Due Date"),
  DISTRIBUTION_LIST("Distribution List"),
  CHANGE_PUSHPIN("Change Pushpin");

  /**
   * Returns the constructor label, e.g. "Co Reviewers" for CO_REVIEWERS.
   */
  fun attr(): String = attribute

  companion object
}
