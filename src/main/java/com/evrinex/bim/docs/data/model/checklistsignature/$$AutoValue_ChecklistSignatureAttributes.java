/*
 * Turns ChecklistSignatureAttributes into ContentValues for a database write, using the same
 * column names that createFromCursor reads back. Eleven scalar properties are put directly. The
 * other six, namely the two string lists, instanceRevision, displayIndex, formalSignature and
 * error, are written through new adapter objects, each under its own key. The row can be read back
 * only while both sides keep these column names in step.
 */
package com.evrinex.bim.docs.data.model.checklistsignature;

import android.content.ContentValues;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.adapters.NoDbIntegerColumnAdapter;
import com.evrinex.bim.docs.data.model.adapters.NoDbStringColumnAdapter;
import com.evrinex.bim.docs.data.model.adapters.StringListAdapter;
import com.evrinex.bim.docs.data.model.checklistsignature.adapter.ChecklistFormalSignatureAttributesAdapter;

import java.util.List;

abstract class $$AutoValue_ChecklistSignatureAttributes extends $$$AutoValue_ChecklistSignatureAttributes {

  $$AutoValue_ChecklistSignatureAttributes(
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
    super(permittedAttributes, permittedActions, instanceRevision, uuid, index, displayIndex, checklistId, requiredBy, isRequired, requiredName, requiredCompany, updatedAt, submittedBy, isSigned, formalSignature, error, errorCode);
  }

  @Override
  public ContentValues toContentValues() {
    // Initial capacity 17, one slot per property.
    ContentValues values = new ContentValues(17);
    StringListAdapter permittedAttributesAdapter = new StringListAdapter();
    StringListAdapter permittedActionsAdapter = new StringListAdapter();
    NoDbStringColumnAdapter instanceRevisionAdapter = new NoDbStringColumnAdapter();
    NoDbIntegerColumnAdapter displayIndexAdapter = new NoDbIntegerColumnAdapter();
    ChecklistFormalSignatureAttributesAdapter formalSignatureAdapter = new ChecklistFormalSignatureAttributesAdapter();
    NoDbSignatureErrorColumnAdapter errorAdapter = new NoDbSignatureErrorColumnAdapter();
    permittedAttributesAdapter.toContentValues(values, "permitted_attributes", permittedAttributes());
    permittedActionsAdapter.toContentValues(values, "permitted_actions", permittedActions());
    instanceRevisionAdapter.toContentValues(values, "instanceRevision", instanceRevision());
    // Null values are put as explicit nulls, which createFromCursor turns back into null through
    // its isNull checks.
    values.put("uuid", uuid());
    // index is written under the column idx, the same name the read side uses.
    values.put("idx", index());
    displayIndexAdapter.toContentValues(values, "displayIndex", displayIndex());
    values.put("checklist_id", checklistId());
    values.put("required_by", requiredBy());
    // The Boolean goes in unchanged; on the way back, createFromCursor maps a stored 1 to true and
    // any other number to false.
    values.put("is_required", isRequired());
    values.put("required_name", requiredName());
    values.put("required_company", requiredCompany());
    values.put("updated_at", updatedAt());
    values.put("submitted_by", submittedBy());
    values.put("is_signed", isSigned());
    // The nested formal signature is delegated to its adapter under the key formalSignature, the
    // same name the read side passes to its adapter.
    formalSignatureAdapter.toContentValues(values, "formalSignature", formalSignature());
    errorAdapter.toContentValues(values, "error", error());
    values.put("error_code", errorCode());
    return values;
  }
}
