/*
 * Enum of workflow types, each carrying a short code; mapWorkflowType picks one from a region key.
 */
package com.evrinex.rfi.model

enum class WorkflowType(private val type: String) {
  WORKFLOW_A("A"),
  WORKFLOW_B("B"),
  NOT_AVAILABLE("N/A");

  fun workflow() = type

  companion object {

    private val valuesMap = mapOf(
        "US" to "A",
        "EU" to "B"
    )

    /**
     * Input is a region key, not a type code. For example, "EU" maps to "B" and so to WORKFLOW_B.
     * A null, unknown or "A" input gives NOT_AVAILABLE.
     */
    fun mapWorkflowType(enteredType: String?): WorkflowType {
      WorkflowType.values().forEach { type ->
        if (valuesMap[enteredType] == type.type) {
          return type
        }
      }

      return WorkflowType.NOT_AVAILABLE
    }
  }
}
