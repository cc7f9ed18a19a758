/*
 * Turns attachment records into file entities and assignee ids into display text. toFileEntity
 * copies the attachment's name, upload urn, revision folder urn and project id into a FileEntity
 * builder, fixing a normal parent folder type and version 1. assigneeNames hands each id to
 * assigneeName and joins the results. assigneeName looks the id up through AssigneeListManager and
 * uses its loadedValue flag to choose between the user's name with company, an unknown-user label,
 * or an empty string.
 */
package app.format

import android.content.res.Resources
import app.assignee.AssigneeListManager
import app.util.UserDisplay
import com.evrinex.bim.docs.data.model.storage.CurrentVersion
import com.evrinex.bim.docs.data.model.storage.FileEntity
import com.evrinex.bim.docs.data.model.storage.FolderType
import com.evrinex.bim.docs.data.model.selranex.SelranexItemAttachmentEntity
import com.evrinex.bim.docs.data.model.user.AssigneeEntity

object SelranexAttachmentMapper {

  /**
   * The upload urn serves as both the file urn and the current version's urn, so the entity
   * describes a single-version file.
   */
  fun toFileEntity(attachment: SelranexItemAttachmentEntity): FileEntity {
    return FileEntity.builder()
        .setFileName(attachment.name)
        .setUrn(attachment.uploadUrn)
        .setFolderUrn(attachment.revisionFolderUrn)
        .setParentFolderTypeRaw(FolderType.Normal.strType)
        .setLatestVersion(1)
        .setProjectId(attachment.projectId)
        .setCurrentVersion(CurrentVersion.create(attachment.uploadUrn, attachment.name, "SEED_FILE",
            null, null, null, 1, null, null, null))
        .build()
  }

  fun assigneeName(assignedTo: String?, resources: Resources, assigneeProvider: AssigneeListManager): String {
    return when {
      assignedTo.isNullOrEmpty() -> {
        resources.getString(com.evrinex.bim360.docs.R.string.unassigned)
      }
      else -> {
        val assignee: AssigneeEntity? = assigneeProvider.findById(assignedTo)
        when {
          assignee == null -> {
            // While the store is still loading, an id that is not found yields an empty string
            // instead of the unknown-user label.
            if (assigneeProvider.loadedValue) {
              // The referenced user could not be found, so "unknown user" is displayed
              resources.getString(com.evrinex.bim360.docs.R.string.unknownAssignee)
            } else {
              // Just a store is not loaded yet.
              ""
            }
          }
          else -> {
            // Username will be displayed
            UserDisplay.getNameWithCompany(resources, assignee)
          }
        }
      }
    }
  }

  fun assigneeNames(assignedTo: List<String>?, resources: Resources, assigneeProvider: AssigneeListManager): String {
    return when {
      assignedTo.isNullOrEmpty() -> {
        resources.getString(com.evrinex.bim360.docs.R.string.unassigned)
      }
      else -> {
        // Each id is resolved on its own, so blank ids inside the list still show the unassigned
        // label. For example, ["a", "b"], with "b" missing after loading, gives the first name, a
        // newline, then the unknown label.
        assignedTo.map { assigneeName(it, resources, assigneeProvider) }.joinToString("\n")
      }
    }
  }
}
