/*
 * Reads the current Cursor row into a RoleEntity. createFromCursor fetches seven columns by name
 * and passes them in constructor order to AutoValue_RoleEntity, and MAPPER exposes that method as
 * a ResultFunction. Some column names differ from the field names, as with ea_role_id for roleId.
 */
package com.evrinex.bim.docs.data.model.user;

import android.database.Cursor;

import com.evrinex.bim.docs.data.model.adapters.NoDbBooleanColumnAdapter;

import Mapping.ResultFunction;

abstract class $$$AutoValue_RoleEntity extends $$$$AutoValue_RoleEntity {

  static final ResultFunction<Cursor, RoleEntity> MAPPER = new ResultFunction<Cursor, RoleEntity>() {
    @Override
    public AutoValue_RoleEntity call(Cursor cursor) {
      return $$$AutoValue_RoleEntity.createFromCursor(cursor);
    }
  };

  $$$AutoValue_RoleEntity(
      Boolean isInherited,
      String id,
      String name,
      String projectId,
      String roleId,
      String oxygenId,
      String status) {
    super(isInherited, id, name, projectId, roleId, oxygenId, status);
  }

  static AutoValue_RoleEntity createFromCursor(Cursor cursor) {
    NoDbBooleanColumnAdapter isInheritedColumnAdapter = new NoDbBooleanColumnAdapter();
    // isInherited goes through the adapter; every other lookup uses getColumnIndexOrThrow, which
    // throws IllegalArgumentException when the column is absent from the cursor.
    Boolean isInherited = isInheritedColumnAdapter.fromCursor(cursor, "isInherited");
    String id = cursor.getString(cursor.getColumnIndexOrThrow("id"));
    String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
    String projectId = cursor.getString(cursor.getColumnIndexOrThrow("project_id"));
    String roleId = cursor.getString(cursor.getColumnIndexOrThrow("ea_role_id"));
    // oxygen_id alone gets an explicit isNull check, so SQL NULL becomes Java null; status is read
    // directly with getString.
    int oxygenIdIndex = cursor.getColumnIndexOrThrow("oxygen_id");
    String oxygenId = cursor.isNull(oxygenIdIndex) ? null : cursor.getString(oxygenIdIndex);
    String status = cursor.getString(cursor.getColumnIndexOrThrow("status"));

    return new AutoValue_RoleEntity(
        isInherited,
        id,
        name,
        projectId,
        roleId,
        oxygenId,
        status);
  }

}
