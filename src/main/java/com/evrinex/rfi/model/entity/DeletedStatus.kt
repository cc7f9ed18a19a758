package com.evrinex.rfi.model.entity

/**
 * Stored as the status string, and RfiAttachmentEntity compares deletionStatus against these
 * strings.
 */
enum class DeletedStatus(val status: String) {
  // entity exists locally, no changes pending, was never existing
  EXISTS_LOCALLY("exists_locally"),
  // entity was received from server
  EXISTING("existing"),
  // entity was deleted by the user
  DELETED_LOCALLY("deleted_locally"),
  // entity was deleted locally but server did not accept that deletion
  DELETION_ON_SERVER_FAILED("deletion_on_server_failed")
}
