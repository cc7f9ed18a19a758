/*
 * Turns the current row of an Android Cursor into a CompanyEntity. createFromCursor looks up each
 * column by name and passes the values, in constructor order, to AutoValue_CompanyEntity, and
 * MAPPER wraps that method as a ResultFunction. The cursor must already be positioned on a row.
 */
package com.evrinex.bim.docs.data.model.user;

import android.database.Cursor;

import com.evrinex.bim.docs.data.model.adapters.NoDbBooleanColumnAdapter;

import Mapping.ResultFunction;

abstract class $$$AutoValue_CompanyEntity extends $$$$AutoValue_CompanyEntity {

  static final ResultFunction<Cursor, CompanyEntity> MAPPER = new ResultFunction<Cursor, CompanyEntity>() {
    @Override
    public AutoValue_CompanyEntity call(Cursor cursor) {
      return $$$AutoValue_CompanyEntity.createFromCursor(cursor);
    }
  };

  $$$AutoValue_CompanyEntity(
      Boolean isInherited,
      String id,
      String name,
      String projectId,
      String companyId,
      String oxygenId) {
    super(isInherited, id, name, projectId, companyId, oxygenId);
  }

  static AutoValue_CompanyEntity createFromCursor(Cursor cursor) {
    // isInherited is read through the adapter; every other lookup below uses
    // getColumnIndexOrThrow, which throws IllegalArgumentException for any column the cursor does
    // not contain.
    NoDbBooleanColumnAdapter isInheritedColumnAdapter = new NoDbBooleanColumnAdapter();
    Boolean isInherited = isInheritedColumnAdapter.fromCursor(cursor, "isInherited");
    String id = cursor.getString(cursor.getColumnIndexOrThrow("id"));
    String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
    String projectId = cursor.getString(cursor.getColumnIndexOrThrow("project_id"));
    String companyId = cursor.getString(cursor.getColumnIndexOrThrow("ea_company_id"));
    // Only oxygen_id gets an explicit isNull check mapping SQL NULL to Java null; the other
    // strings come straight from getString.
    int oxygenIdIndex = cursor.getColumnIndexOrThrow("oxygen_id");
    String oxygenId = cursor.isNull(oxygenIdIndex) ? null : cursor.getString(oxygenIdIndex);

    return new AutoValue_CompanyEntity(
        isInherited,
        id,
        name,
        projectId,
        companyId,
        oxygenId);
  }

}
