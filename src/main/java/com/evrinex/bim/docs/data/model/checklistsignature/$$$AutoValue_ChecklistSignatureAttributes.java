/*
 * Reads ChecklistSignatureAttributes from an Android Cursor. createFromCursor builds all seventeen
 * properties from named columns, and MAPPER exposes that method as an RxJava Func1 for mapping
 * query results. Plain string, integer and boolean columns are read inline with a NULL check,
 * while the list, nested-object and other adapted properties are handed to adapter objects that
 * read them by column name. The collected values are then passed in constructor order to
 * AutoValue_ChecklistSignatureAttributes.
 */
package com.evrinex.bim.docs.data.model.checklistsignature;

import android.database.Cursor;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.adapters.NoDbIntegerColumnAdapter;
import com.evrinex.bim.docs.data.model.adapters.NoDbStringColumnAdapter;
import com.evrinex.bim.docs.data.model.adapters.StringListAdapter;
import com.evrinex.bim.docs.data.model.checklistsignature.adapter.ChecklistFormalSignatureAttributesAdapter;
import rx.functions.Func1;

import java.util.List;

abstract class $$$AutoValue_ChecklistSignatureAttributes extends $$$$AutoValue_ChecklistSignatureAttributes {

  /**
   * Holds no state, so one shared instance can map any number of cursors. Each call reads only the
   * row the cursor is on.
   */
  static final Func1<Cursor, ChecklistSignatureAttributes> MAPPER = new Func1<Cursor, ChecklistSignatureAttributes>() {
    @Override
    public AutoValue_ChecklistSignatureAttributes call(Cursor cursor) {
      return createFromCursor(cursor);
    }
  };

  $$$AutoValue_ChecklistSignatureAttributes(
      @Nullable List<String> permittedAttributes,
      @Nullable List<String> permittedActions,
      @Nullable String instanceRevision,
      @Nullable String uuid,
      @Nullable Integer index,
      @Nullable Integer displayIndex,
      @Nullable String checklistId,
      @Nullable String requiredBy,
      @Nullable Boolean isRequired,
      @Nullable String requiredName,
      @Nullable String requiredCompany,
      @Nullable String updatedAt,
      @Nullable String submittedBy,
      @Nullable Boolean isSigned,
      @Nullable ChecklistFormalSignatureAttributes formalSignature,
      @Nullable SignatureError error,
      @Nullable String errorCode) {
    // Passes all seventeen values unchanged to the superclass, in the same order.
    super(permittedAttributes, permittedActions, instanceRevision, uuid, index, displayIndex, checklistId, requiredBy, isRequired, requiredName, requiredCompany, updatedAt, submittedBy, isSigned, formalSignature, error, errorCode);
  }

  /**
   * Reads the row the cursor is positioned on and does not move the cursor, so the caller must
   * position it first. Every inline column is looked up with getColumnIndexOrThrow, so a
   * projection missing any of those names makes this throw IllegalArgumentException instead of
   * yielding null.
   */
  static AutoValue_ChecklistSignatureAttributes createFromCursor(Cursor cursor) {
    // New adapter instances are made on every call, one per adapted property. Six properties go
    // through adapters and the other eleven are read inline.
    StringListAdapter permittedAttributesAdapter = new StringListAdapter();
    StringListAdapter permittedActionsAdapter = new StringListAdapter();
    NoDbStringColumnAdapter instanceRevisionAdapter = new NoDbStringColumnAdapter();
    NoDbIntegerColumnAdapter displayIndexAdapter = new NoDbIntegerColumnAdapter();
    ChecklistFormalSignatureAttributesAdapter formalSignatureAdapter = new ChecklistFormalSignatureAttributesAdapter();
    NoDbSignatureErrorColumnAdapter errorAdapter = new NoDbSignatureErrorColumnAdapter();
    List<String> permittedAttributes = permittedAttributesAdapter.fromCursor(cursor, "permitted_attributes");
    List<String> permittedActions = permittedActionsAdapter.fromCursor(cursor, "permitted_actions");
    String instanceRevision = instanceRevisionAdapter.fromCursor(cursor, "instanceRevision");
    int uuidColumnIndex = cursor.getColumnIndexOrThrow("uuid");
    // A SQL NULL becomes Java null rather than a default value, which keeps each property's
    // nullable contract.
    String uuid = cursor.isNull(uuidColumnIndex) ? null : cursor.getString(uuidColumnIndex);
    // The index property is stored in a column named idx.
    int indexColumnIndex = cursor.getColumnIndexOrThrow("idx");
    Integer index = cursor.isNull(indexColumnIndex) ? null : cursor.getInt(indexColumnIndex);
    Integer displayIndex = displayIndexAdapter.fromCursor(cursor, "displayIndex");
    int checklistIdColumnIndex = cursor.getColumnIndexOrThrow("checklist_id");
    String checklistId = cursor.isNull(checklistIdColumnIndex) ? null : cursor.getString(checklistIdColumnIndex);
    int requiredByColumnIndex = cursor.getColumnIndexOrThrow("required_by");
    String requiredBy = cursor.isNull(requiredByColumnIndex) ? null : cursor.getString(requiredByColumnIndex);
    int isRequiredColumnIndex = cursor.getColumnIndexOrThrow("is_required");
    // Booleans are stored as integers: 1 reads as true, 0 or any other number such as 2 reads as
    // false, and NULL stays null.
    Boolean isRequired = cursor.isNull(isRequiredColumnIndex) ? null : cursor.getInt(isRequiredColumnIndex) == 1;
    int requiredNameColumnIndex = cursor.getColumnIndexOrThrow("required_name");
    String requiredName = cursor.isNull(requiredNameColumnIndex) ? null : cursor.getString(requiredNameColumnIndex);
    int requiredCompanyColumnIndex = cursor.getColumnIndexOrThrow("required_company");
    String requiredCompany = cursor.isNull(requiredCompanyColumnIndex) ? null : cursor.getString(requiredCompanyColumnIndex);
    int updatedAtColumnIndex = cursor.getColumnIndexOrThrow("updated_at");
    String updatedAt = cursor.isNull(updatedAtColumnIndex) ? null : cursor.getString(updatedAtColumnIndex);
    int submittedByColumnIndex = cursor.getColumnIndexOrThrow("submitted_by");
    String submittedBy = cursor.isNull(submittedByColumnIndex) ? null : cursor.getString(submittedByColumnIndex);
    int isSignedColumnIndex = cursor.getColumnIndexOrThrow("is_signed");
    Boolean isSigned = cursor.isNull(isSignedColumnIndex) ? null : cursor.getInt(isSignedColumnIndex) == 1;
    ChecklistFormalSignatureAttributes formalSignature = formalSignatureAdapter.fromCursor(cursor, "formalSignature");
    SignatureError error = errorAdapter.fromCursor(cursor, "error");
    int errorCodeColumnIndex = cursor.getColumnIndexOrThrow("error_code");
    String errorCode = cursor.isNull(errorCodeColumnIndex) ? null : cursor.getString(errorCodeColumnIndex);
    // Argument order must match the constructor's parameter list exactly. Many neighbouring
    // parameters share a type, so a swap would still compile.
    return new AutoValue_ChecklistSignatureAttributes(permittedAttributes, permittedActions, instanceRevision, uuid, index, displayIndex, checklistId, requiredBy, isRequired, requiredName, requiredCompany, updatedAt, submittedBy, isSigned, formalSignature, error, errorCode);
  }
}
