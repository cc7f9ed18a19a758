/*
 * Turns one row of a project cursor into an AutoValue_ProjectEntity, and exposes that conversion
 * as an Rx Func1 through MAPPER. MAPPER delegates to createFromCursor. createFromCursor looks up
 * each column by name and reads the optional text columns only after an isNull check. It hands the
 * account status to AccountStatusAdapter and passes all nineteen values, in constructor order, to
 * AutoValue_ProjectEntity. The constructor here only forwards the same nineteen arguments to its
 * superclass unchanged.
 */
package com.evrinex.bim.docs.data.model.project;

import rx.functions.Func1;

import android.database.Cursor;

import com.evrinex.bim.docs.data.model.project.adapters.AccountStatusAdapter;

abstract class $$$AutoValue_ProjectEntity extends $$$$AutoValue_ProjectEntity {

  /**
   * Argument order must match the superclass constructor exactly, because many neighbouring
   * parameters are Strings and a swap would still compile.
   */
  $$$AutoValue_ProjectEntity(String id, String name, String title, String rootUrn, String urn,
      String normalFolderUrn, String plansFolderUrn, String drawingFolderUrn,
      String photosFolderUrn, AccountStatus accountStatus, String issueContainerId,
      String rfiContainerId, String lbsContainerId, String checkListContainerId,
      String selranexContainerId, String accountId, String accountDisplayName,
      Boolean newProject, Boolean isFolderFullPathEnabled) {
    super(id, name, title, rootUrn, urn, normalFolderUrn, plansFolderUrn, drawingFolderUrn,
        photosFolderUrn, accountStatus, issueContainerId, rfiContainerId, lbsContainerId,
        checkListContainerId, selranexContainerId, accountId, accountDisplayName, newProject,
        isFolderFullPathEnabled);
  }

  /**
   * Holds no state, so this one instance can be reused by every query that maps project rows. Its
   * call method declares the narrower AutoValue_ProjectEntity return type, which is allowed
   * because createFromCursor builds exactly that type.
   */
  static final Func1<Cursor, ProjectEntity> MAPPER =
      new Func1<Cursor, ProjectEntity>() {
        @Override
        public AutoValue_ProjectEntity call(Cursor cursor) {
          return $$$AutoValue_ProjectEntity.createFromCursor(cursor);
        }
      };

  /**
   * Every lookup uses getColumnIndexOrThrow, so a cursor whose projection lacks any of these
   * columns fails with IllegalArgumentException instead of yielding a half-filled entity. id, name
   * and title are read directly, without the isNull guard used for the later text columns.
   */
  static AutoValue_ProjectEntity createFromCursor(Cursor cursor) {
    String _id = cursor.getString(cursor.getColumnIndexOrThrow("id"));
    String _name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
    String _title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
    // Each optional text column follows the same pattern: default to null, find the index once,
    // and read the string only when the cell is not SQL NULL. A NULL cell therefore stays null in
    // the entity.
    String _rootUrn = null;
    int _urnIsNotNull = cursor.getColumnIndexOrThrow(
        "root_urn");
    if (!cursor.isNull(_urnIsNotNull)) {
      _rootUrn = cursor.getString(_urnIsNotNull);
    }
    String _urn = null;
    int _urnIsNotNull2 = cursor.getColumnIndexOrThrow(
        "urn");
    if (!cursor.isNull(_urnIsNotNull2)) {
      _urn = cursor.getString(_urnIsNotNull2);
    }
    String _normalFolderUrn = null;
    int _urnIsNotNull3 = cursor.getColumnIndexOrThrow(
        "normal_folder_urn");
    if (!cursor.isNull(_urnIsNotNull3)) {
      _normalFolderUrn = cursor.getString(_urnIsNotNull3);
    }
    String _plansFolderUrn = null;
    int _urnIsNotNull4 = cursor.getColumnIndexOrThrow(
        "plans_folder_urn");
    if (!cursor.isNull(_urnIsNotNull4)) {
      _plansFolderUrn = cursor.getString(_urnIsNotNull4);
    }
    String _drawingFolderUrn = null;
    int _urnIsNotNull5 = cursor.getColumnIndexOrThrow(
        "drawing_folder_urn");
    if (!cursor.isNull(_urnIsNotNull5)) {
      _drawingFolderUrn = cursor.getString(_urnIsNotNull5);
    }
    String _photosFolderUrn = null;
    int _urnIsNotNull6 = cursor.getColumnIndexOrThrow(
        "photos_folder_urn");
    if (!cursor.isNull(_urnIsNotNull6)) {
      _photosFolderUrn = cursor.getString(_urnIsNotNull6);
    }

    // The adapter reads the account status under the key "accountStatus". toContentValues writes
    // it with the same key, so the two calls must change together.
    AccountStatus _accountStatus = new AccountStatusAdapter().fromCursor(cursor,"accountStatus");
    String _issueContainerId = null;
    int _containerIdIsNotNull = cursor.getColumnIndexOrThrow(
        "issue_container_id");
    if (!cursor.isNull(_containerIdIsNotNull)) {
      _issueContainerId = cursor.getString(_containerIdIsNotNull);
    }
    String _rfiContainerId = null;
    int _containerIdIsNotNull2 = cursor.getColumnIndexOrThrow(
        "rfi_container_id");
    if (!cursor.isNull(_containerIdIsNotNull2)) {
      _rfiContainerId = cursor.getString(_containerIdIsNotNull2);
    }
    String _lbsContainerId = null;
    int _containerIdIsNotNull3 = cursor.getColumnIndexOrThrow(
        "lbs_container_id");
    if (!cursor.isNull(_containerIdIsNotNull3)) {
      _lbsContainerId = cursor.getString(_containerIdIsNotNull3);
    }
    String _checkListContainerId = null;
    int _containerIdIsNotNull4 = cursor.getColumnIndexOrThrow(
        "checklist_container_id");
    if (!cursor.isNull(_containerIdIsNotNull4)) {
      _checkListContainerId = cursor.getString(_containerIdIsNotNull4);
    }
    String _selranexContainerId = null;
    int _containerIdIsNotNull5 = cursor.getColumnIndexOrThrow(
        "selranex_container_id");
    if (!cursor.isNull(_containerIdIsNotNull5)) {
      _selranexContainerId = cursor.getString(_containerIdIsNotNull5);
    }
    String _accountId = null;
    int _accountIdIsNotNull = cursor.getColumnIndexOrThrow(
        "account_id");
    if (!cursor.isNull(_accountIdIsNotNull)) {
      _accountId = cursor.getString(_accountIdIsNotNull);
    }
    String _accountDisplayName = null;
    int _accountDisplayNameIsNotNull = cursor.getColumnIndexOrThrow(
        "account_display_name");
    if (!cursor.isNull(_accountDisplayNameIsNotNull)) {
      _accountDisplayName = cursor.getString(_accountDisplayNameIsNotNull);
    }
    // The tb_number_only column feeds newProject. Only a stored integer of exactly 1 gives true,
    // so 0 or 2 both give false. Unlike folder_full_path_enabled, it has no isNull guard.
    Boolean _newProject = cursor.getInt(cursor.getColumnIndexOrThrow("tb_number_only")) == 1;
    // This value has three states: null when the cell is SQL NULL, true for a stored 1, and false
    // for any other integer such as 0.
    Boolean _isFolderFullPathEnabled = null;
    int _isFolderFullPathEnabledIsNotNull = cursor.getColumnIndexOrThrow(
        "folder_full_path_enabled");
    if (!cursor.isNull(_isFolderFullPathEnabledIsNotNull)) {
      _isFolderFullPathEnabled = cursor.getInt(_isFolderFullPathEnabledIsNotNull) == 1;
    }
    return new AutoValue_ProjectEntity(_id, _name, _title, _rootUrn, _urn, _normalFolderUrn,
        _plansFolderUrn, _drawingFolderUrn, _photosFolderUrn, _accountStatus,
        _issueContainerId, _rfiContainerId, _lbsContainerId, _checkListContainerId,
        _selranexContainerId, _accountId, _accountDisplayName, _newProject,
        _isFolderFullPathEnabled);
  }
}
