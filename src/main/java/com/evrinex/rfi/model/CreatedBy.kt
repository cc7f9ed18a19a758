/*
 * Classifies who created an RFI from project and workflow roles.
 */
package com.evrinex.rfi.model

enum class CreatedBy(private val createdBy: String) {
  ADMIN("Admin"),
  MANAGER("Manager"),
  CREATOR("Creator"),
  ARCHITECT("Architect");

  fun createdBy() = createdBy

  companion object {
    fun determineCreatedBy(
        role: RfiUserRole?,
        wfRoles: List<RfiWorkflowRoles>?
    ): CreatedBy {
      // First match wins: PROJECT_ADMIN beats ARCH, which beats GC or CM, so ARCH plus GC gives
      // ARCHITECT; null role lists fall through to CREATOR.
      return when {
        role == RfiUserRole.PROJECT_ADMIN -> ADMIN
        wfRoles?.contains(RfiWorkflowRoles.ARCH) == true -> ARCHITECT

        wfRoles?.contains(RfiWorkflowRoles.GC) == true ||
          wfRoles?.contains(RfiWorkflowRoles.CM) == true -> MANAGER
        else -> CREATOR
      }
    }
  }
}
