/*
 * Flattens MileLioAttributes into a ContentValues row for database writes. Simple properties are
 * put directly. The type, sections, signatures, assignees and extra section assignees each go
 * through a column adapter that encodes the value under a named column. The constructor only
 * forwards all ten properties to the superclass.
 */
package com.evrinex.bim.docs.data.model.milelio;

import android.content.ContentValues;

import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;
import com.evrinex.bim.docs.data.model.adapters.JsonElementStringWrapperColumnAdapter;
import com.evrinex.bim.docs.data.model.base.BaseEmptyColumnAdapter;
import com.evrinex.bim.docs.data.model.checklist.ChecklistAssignee;
import com.evrinex.bim.docs.data.model.checklist.adapter.ChecklistAssigneeAdapter;
import com.evrinex.bim.docs.data.model.checklist.adapter.ChecklistSectionAssigneeColumnAdapter;
import com.evrinex.bim.docs.data.model.milelio.adapter.MileLioTypeRawAdapter;

import java.util.List;
import java.util.Map;
import java.util.Set;

abstract class $AutoValue_MileLioAttributes extends $$AutoValue_MileLioAttributes {

  $AutoValue_MileLioAttributes(
      String title,
      String instructions,
      MileLioTypeRaw mileLioTypeRaw,
      String templateVersionId,
      List<MileLioSectionEntity> sections,
      JsonElementStringWrapper signaturesRaw,
      Boolean allowSectionAssignee,
      String updatedAt,
      List<ChecklistAssignee> assignees,
      Map<String, Set<String>> delimiterSeparatedChecklistAndSectionAssignees) {
    super(title, instructions, mileLioTypeRaw, templateVersionId, sections, signaturesRaw, allowSectionAssignee, updatedAt, assignees, delimiterSeparatedChecklistAndSectionAssignees);
  }

  @Override
  public ContentValues toContentValues() {
    // The initial capacity of 10 matches the ten column keys written below.
    ContentValues values = new ContentValues(10);
    // Each adapter receives the ContentValues, a column key and the property value, and writes the
    // encoded result under that key. Renaming a key here therefore changes which column is
    // written.
    MileLioTypeRawAdapter mileLioTypeRawAdapter = new MileLioTypeRawAdapter();
    BaseEmptyColumnAdapter<List<MileLioSectionEntity>> sectionsAdapter = new MileLioAttributes.MileLioSectionColumnAdapter();
    JsonElementStringWrapperColumnAdapter signaturesRawAdapter = new JsonElementStringWrapperColumnAdapter();
    ChecklistAssigneeAdapter assigneesAdapter = new ChecklistAssigneeAdapter();
    ChecklistSectionAssigneeColumnAdapter delimeterSeparatedChecklistAndSectionAssigneesAdapter = new ChecklistSectionAssigneeColumnAdapter();
    values.put("title", title());
    values.put("instructions", instructions());
    // This key is camelCase while the others are snake_case. Keep keys exactly as written, because
    // ContentValues keys are the column names.
    mileLioTypeRawAdapter.toContentValues(values, "mileLioTypeRaw", mileLioTypeRaw());
    values.put("template_version_id", templateVersionId());
    sectionsAdapter.toContentValues(values, "sections", sections());
    signaturesRawAdapter.toContentValues(values, "template_signatures", signaturesRaw());
    values.put("allow_section_assignee", allowSectionAssignee());
    values.put("updated_at", updatedAt());
    assigneesAdapter.toContentValues(values, "assignees", assignees());
    // Several property names differ from their columns: signaturesRaw is stored as
    // template_signatures and the assignee map as extra_section_assignees.
    delimeterSeparatedChecklistAndSectionAssigneesAdapter.toContentValues(values, "extra_section_assignees", delimiterSeparatedChecklistAndSectionAssignees());
    return values;
  }
}
