/*
 * Stores one row per project holding the current user's RFI permissions, read from JSON through
 * Moshi and saved through Room. The getters derive views of the stored permitted statuses: typed
 * statuses, raw strings, or the required attributes for one status. The companion repeats every
 * column name in a hand-written CREATE TABLE statement, which has to stay in step with the
 * annotations.
 */
package com.evrinex.rfi.model.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.evrinex.rfi.model.RfiUserRole
import com.evrinex.rfi.model.RfiV2Status
import com.evrinex.rfi.model.RfiWorkflowRoles
import com.evrinex.rfi.model.RfiWorkflowType
import com.evrinex.rfi.model.responses.PermittedStatus
import com.evrinex.rfi.model.responses.RfiAttribute
import com.squareup.moshi.Json

/**
 * Holds the current user's RFI permissions on a project: the user role,
 * the workflow type, the list of workflow roles and the permitted statuses.
 */
@Entity(tableName = "user_me_permission",
        primaryKeys = ["project_id"])
/**
 * projectId is the only primary key column, so a project has at most one row. Several JSON keys
 * differ from their column names: for example, workflowRoles is stored in workflow_role and
 * virtualFolderUrn in virtual_folder.
 */
class UsersMeEntity(@Json(name = "projectId") @field:ColumnInfo(name = "project_id") val projectId: String, @Json(name = "canCreateRfi") @field:ColumnInfo(name = "can_create_rfi") var canCreateRfi: Boolean, @Json(name = "userId") @field:ColumnInfo(name = "user_id") var userId: String?, @Json(name = "userName") @field:ColumnInfo(name = "user_name") var userName: String?, @Json(name = "userRole") @field:ColumnInfo(name = "user_role") var userRole: RfiUserRole?, @Json(name = "workflow_type") @field:ColumnInfo(name = "workflow_type") var workflowType: RfiWorkflowType?, @Json(name = "workflowRoles") @field:ColumnInfo(name = "workflow_role") var workflowRoles: List<RfiWorkflowRoles>?, @Json(name = "permittedStatuses") @field:ColumnInfo(name = "permitted_statuses") var permittedStatuses: List<PermittedStatus>?, @Json(name = "virtualFolderUrn") @field:ColumnInfo(name = "virtual_folder") var virtualFolderUrn: String?) {

  /**
   * Each status string is resolved through RfiV2Status.findByValue, and entries it cannot resolve
   * are dropped. The result is null only when permittedStatuses is null.
   */
  val statuses: List<RfiV2Status>?
    get() = permittedStatuses?.toList()?.mapNotNull { RfiV2Status.findByValue(it.status) }

  /**
   * Only null strings are dropped here, so this list can be longer than statuses when some strings
   * match no RfiV2Status.
   */
  val statusesRaw: List<String>?
    get() = permittedStatuses?.toList()?.mapNotNull { it.status }

  /**
   * Uses the first entry whose string resolves to status, with null attributes removed. The result
   * is null when permittedStatuses is null, when no entry matches, or when the match has no
   * requiredAttributes.
   */
  fun getRequiredAttributesPerStatus(status: RfiV2Status): List<RfiAttribute>? {
    return permittedStatuses?.firstOrNull { status == RfiV2Status.findByValue(it.status) }?.requiredAttributes?.filterNotNull()
  }

  companion object {
    const val TABLE_NAME = "user_me_permission"
    const val COLUMN_PROJECT_ID = "project_id"
    const val COLUMN_CAN_CREATE_RFI = "can_create_rfi"
    const val COLUMN_USER_ID = "user_id"
    const val COLUMN_USER_NAME = "user_name"
    const val COLUMN_USER_ROLE = "user_role"
    const val COLUMN_WORKFLOW_TYPE = "workflow_type"
    const val COLUMN_WORKFLOW_ROLES = "workflow_role"
    const val COLUMN_PERMITTED_STATUSES = "permitted_statuses"
    const val COLUMN_VIRTUAL_FOLDER = "virtual_folder"

    /**
     * can_create_rfi is stored as INTEGER NOT NULL because it holds a Boolean. IF NOT EXISTS
     * leaves an existing table untouched.
     */
    fun createTableQuery() = "CREATE TABLE IF NOT EXISTS $TABLE_NAME ($COLUMN_PROJECT_ID TEXT NOT NULL, $COLUMN_CAN_CREATE_RFI INTEGER NOT NULL,  $COLUMN_USER_ID TEXT, $COLUMN_USER_NAME TEXT, $COLUMN_USER_ROLE TEXT,  $COLUMN_WORKFLOW_TYPE TEXT, $COLUMN_WORKFLOW_ROLES TEXT, $COLUMN_PERMITTED_STATUSES TEXT, $COLUMN_VIRTUAL_FOLDER TEXT, PRIMARY KEY($COLUMN_PROJECT_ID))"
  }

}
