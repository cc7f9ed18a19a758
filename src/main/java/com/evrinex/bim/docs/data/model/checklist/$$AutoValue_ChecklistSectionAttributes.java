/*
 * Adds a toContentValues that flattens the section's attributes into one ContentValues row keyed
 * by column name. The uuid, urn, index, title, instructions, status and error strings go in
 * directly with put. The two string lists, the instance revision, the assignees and the signatures
 * are each handed to a column adapter, which puts its value under the key it is given. The
 * constructor passes every value up to the superclass, whose accessors are what this method reads.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.content.ContentValues;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.adapters.NoDbStringColumnAdapter;
import com.evrinex.bim.docs.data.model.adapters.StringListAdapter;
import com.evrinex.bim.docs.data.model.checklist.adapter.ChecklistAssigneeAdapter;
import com.evrinex.bim.docs.data.model.checklist.adapter.ChecklistSignatureItemsAdapter;

import java.util.List;

abstract class $$AutoValue_ChecklistSectionAttributes extends $$$AutoValue_ChecklistSectionAttributes {

  $$AutoValue_ChecklistSectionAttributes(
      @Nullable List<String> permittedAttributes,
      @Nullable List<String> permittedActions,
      @Nullable String instanceRevision,
      @Nullable String uuid,
      String urn,
      Integer index,
      String title,
      @Nullable String instructions,
      String statusRaw,
      List<ChecklistAssignee> assignees,
      @Nullable List<ChecklistSignatureItemEntity> signatures,
      @Nullable String errorMessage,
      @Nullable String itemErrorMessage,
      @Nullable String signatureItemErrorMessage) {
    super(permittedAttributes, permittedActions, instanceRevision, uuid, urn, index, title, instructions, statusRaw, assignees, signatures, errorMessage, itemErrorMessage, signatureItemErrorMessage);
  }

  @Override
  public ContentValues toContentValues() {
    // 14 is only the starting capacity of the map, matching the number of attributes; the map
    // grows if more keys go in.
    ContentValues values = new ContentValues(14);
    // A new adapter is made on each call, and each one converts its attribute into the form its
    // column uses.
    StringListAdapter permittedAttributesAdapter = new StringListAdapter();
    StringListAdapter permittedActionsAdapter = new StringListAdapter();
    NoDbStringColumnAdapter instanceRevisionAdapter = new NoDbStringColumnAdapter();
    ChecklistAssigneeAdapter assigneesAdapter = new ChecklistAssigneeAdapter();
    ChecklistSignatureItemsAdapter signaturesAdapter = new ChecklistSignatureItemsAdapter();
    permittedAttributesAdapter.toContentValues(values, "permitted_attributes", permittedAttributes());
    permittedActionsAdapter.toContentValues(values, "permitted_actions", permittedActions());
    instanceRevisionAdapter.toContentValues(values, "instanceRevision", instanceRevision());
    values.put("uuid", uuid());
    values.put("urn", urn());
    // Column names do not always match accessor names: the index goes under idx here and
    // instructions under description below, so code reading this row must use these keys.
    values.put("idx", index());
    values.put("title", title());
    values.put("description", instructions());
    values.put("status", statusRaw());
    assigneesAdapter.toContentValues(values, "assignees", assignees());
    // The signature entities are written under signature_ids; the adapter decides what form they
    // take in the column.
    signaturesAdapter.toContentValues(values, "signature_ids", signatures());
    values.put("error_message", errorMessage());
    values.put("item_error", itemErrorMessage());
    values.put("item_error", signatureItemErrorMessage());
    return values;
  }
}
