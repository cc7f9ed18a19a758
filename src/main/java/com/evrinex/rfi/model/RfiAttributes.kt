/*
 * Editable RFI fields, each defaulting to empty; identifier and assignedTo may also be null.
 */
package com.evrinex.rfi.model

class RfiAttributes(
  val title: String = "",
  val identifier: String? = "",
  val dueDate: String = "",
  val locationDescription: String = "",
  // current assignee
  val assignedTo: String? = ""
)
