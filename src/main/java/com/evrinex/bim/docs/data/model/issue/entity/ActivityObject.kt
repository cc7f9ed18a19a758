/*
 * Holds one activity entry as plain data, with no logic of its own: current values of the acted-on
 * object plus optional before and after pairs for fields an action changed. Every property is
 * nullable, so readers must handle missing values.
 */
package com.evrinex.bim.docs.data.model.issue.entity

/**
 * The first eleven parameters have no default and must be passed, even if only as null. Each
 * changed_ parameter defaults to null, so callers can omit fields an action left untouched.
 */
data class ActivityObject (
  val id: String?,
  val displayName: String?,
  val answer: String?,
  val assigned_to: String?,
  val assigned_to_type: String?,
  val created_at: String?,
  val status: String?,
  val title: String?,
  val updated_at: String?,
  val attachment: Attachment?,
  val comment: Comment?,

  // action changed values
  val changed_assigned_to: ChangedObject? = null,
  val changed_assigned_to_type: ChangedObject? = null,
  val changed_description: ChangedObject? = null,
  val changed_due_date: ChangedObject? = null,
  val changed_issue_subtype_id: ChangedObject? = null,
  val changed_issue_type_id: ChangedObject? = null,
  val changed_lbs_location: ChangedObject? = null,
  val changed_location_description: ChangedObject? = null,
  val changed_owner: ChangedObject? = null,
  val changed_root_cause_id: ChangedObject? = null,
  val changed_status: ChangedObject? = null,
  val changed_target_urn: ChangedObject? = null,
  val changed_title: ChangedObject? = null,
  val changed_answer: ChangedObject? = null,
  val changed_custom_attributes: ChangedObject? = null,
  val changed_attachment_type: ChangedObject? = null,
  val changed_name: ChangedObject? = null,
  val changed_url: ChangedObject? = null,
  val changed_urn: ChangedObject? = null,
  val changed_urn_type: ChangedObject? = null,
  val changed_body: ChangedObject? = null
  )
