/*
 * Writes a MileLioSectionEntity to an eleven-column ContentValues row. Plain values are put
 * directly, while items, assignees, signatures and the two permitted string lists are encoded by
 * column adapters. The constructor only forwards the eleven properties to the superclass.
 */
package com.evrinex.bim.docs.data.model.milelio;

import android.content.ContentValues;

import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;
import com.evrinex.bim.docs.data.model.adapters.JsonElementStringWrapperColumnAdapter;
import com.evrinex.bim.docs.data.model.adapters.StringListAdapter;
import com.evrinex.bim.docs.data.model.base.BaseEmptyColumnAdapter;
import com.evrinex.bim.docs.data.model.checklist.ChecklistAssignee;
import com.evrinex.bim.docs.data.model.checklist.adapter.ChecklistAssigneeAdapter;

import java.util.List;

abstract class $AutoValue_MileLioSectionEntity extends $$AutoValue_MileLioSectionEntity {

  $AutoValue_MileLioSectionEntity(
      String id,
      Integer number,
      String title,
      String instructions,
      Integer index,
      String templateVersionId,
      List<MileLioSectionItemEntity> items,
      List<ChecklistAssignee> assignees,
      JsonElementStringWrapper signaturesRaw,
      List<String> permittedAttributes,
      List<String> permittedActions) {
    super(id, number, title, instructions, index, templateVersionId, items, assignees, signaturesRaw, permittedAttributes, permittedActions);
  }

  @Override
  public ContentValues toContentValues() {
    ContentValues values = new ContentValues(11);
    BaseEmptyColumnAdapter<List<MileLioSectionItemEntity>> itemsAdapter = new MileLioSectionEntity.MileLioSectionItemColumnAdapter();
    ChecklistAssigneeAdapter assigneesAdapter = new ChecklistAssigneeAdapter();
    JsonElementStringWrapperColumnAdapter signaturesRawAdapter = new JsonElementStringWrapperColumnAdapter();
    // One StringListAdapter instance serves both permitted_attributes and permitted_actions,
    // because each call passes its own key and list.
    StringListAdapter stringListAdapter = new StringListAdapter();
    values.put("id", id());
    values.put("number", number());
    values.put("title", title());
    values.put("instructions", instructions());
    // Column names differ from property names here: index is stored as idx and templateVersionId
    // as extra_template_version_id. Search by the column string when tracing where a value goes.
    values.put("idx", index());
    values.put("extra_template_version_id", templateVersionId());
    itemsAdapter.toContentValues(values, "items", items());
    assigneesAdapter.toContentValues(values, "assignees", assignees());
    // The signatures go under template_section_item_signatures, which is not the
    // template_signatures column used for checklist-level attributes.
    signaturesRawAdapter.toContentValues(values, "template_section_item_signatures", signaturesRaw());
    stringListAdapter.toContentValues(values, "permitted_attributes", permittedAttributes());
    stringListAdapter.toContentValues(values, "permitted_actions", permittedActions());
    return values;
  }
}
