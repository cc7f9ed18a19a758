/*
 * Writes a project entity into ContentValues, using the same column names that createFromCursor
 * reads, so the entity can be inserted or updated in the database. toContentValues gets each value
 * through the entity's accessors. It delegates the account status to AccountStatusAdapter under
 * the same "accountStatus" key that the reader uses.
 */
package com.evrinex.bim.docs.data.model.project;

import android.content.ContentValues;

import com.evrinex.bim.docs.data.model.project.adapters.AccountStatusAdapter;

abstract class $$AutoValue_ProjectEntity extends $$$AutoValue_ProjectEntity {


  $$AutoValue_ProjectEntity(String id, String name, String title, String rootUrn, String urn,
      String normalFolderUrn, String plansFolderUrn, String drawingFolderUrn,
      String photosFolderUrn, AccountStatus accountStatus, String issueContainerId,
      String rfiContainerId, String lbsContainerId, String checkListContainerId,
      String selranexContainerId, String accountId, String accountDisplayName,
      Boolean newProject, Boolean isFolderFullPathEnabled) {
    super(id, name, title, rootUrn,urn,normalFolderUrn,plansFolderUrn,drawingFolderUrn,photosFolderUrn,accountStatus,issueContainerId,rfiContainerId,lbsContainerId,checkListContainerId,selranexContainerId,accountId,accountDisplayName, newProject,isFolderFullPathEnabled);
  }

  @Override
  public ContentValues toContentValues() {
    // 19 is only an initial capacity hint. There are eighteen direct puts here, plus whatever the
    // adapter adds for the account status.
    ContentValues values = new ContentValues(19);
    AccountStatusAdapter accountStatusAdapter = new AccountStatusAdapter();
    values.put("id", id());
    values.put("name", name());
    values.put("title", title());
    values.put("root_urn", rootUrn());
    values.put("urn", urn());
    values.put("normal_folder_urn", normalFolderUrn());
    values.put("plans_folder_urn", plansFolderUrn());
    values.put("drawing_folder_urn", drawingFolderUrn());
    values.put("photos_folder_urn", photosFolderUrn());
    // The adapter adds the account status entries directly into values, under the key
    // "accountStatus" that the cursor reader also passes to the adapter.
    accountStatusAdapter.toContentValues(values,"accountStatus", accountStatus());
    values.put("issue_container_id", issueContainerId());
    values.put("rfi_container_id", rfiContainerId());
    values.put("lbs_container_id", lbsContainerId());
    values.put("checklist_container_id", checklistContainerId());
    values.put("selranex_container_id", selranexContainerId());
    values.put("account_id",accountId());
    values.put("account_display_name",accountDisplayName());
    // The value of isNewProject is stored under tb_number_only. createFromCursor turns it back
    // into newProject by comparing the stored integer with 1.
    values.put("tb_number_only", isNewProject());
    values.put("folder_full_path_enabled", isFolderFullPathEnabled());
    return values;
  }


}
