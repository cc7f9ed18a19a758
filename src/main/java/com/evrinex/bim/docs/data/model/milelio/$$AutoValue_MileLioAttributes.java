/*
 * Rebuilds MileLioAttributes from one cursor row. Plain columns are read directly. The type,
 * sections, signatures, assignees and section-assignee map are each decoded by a column adapter
 * given its column name. MAPPER exposes createFromCursor as an RxJava Func1 so a query stream can
 * map rows. The cursor must already sit on a row, and any plain column looked up with
 * getColumnIndexOrThrow throws if it is absent.
 */
package com.evrinex.bim.docs.data.model.milelio;

import android.database.Cursor;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;
import com.evrinex.bim.docs.data.model.adapters.JsonElementStringWrapperColumnAdapter;
import com.evrinex.bim.docs.data.model.base.BaseEmptyColumnAdapter;
import com.evrinex.bim.docs.data.model.checklist.ChecklistAssignee;
import com.evrinex.bim.docs.data.model.checklist.adapter.ChecklistAssigneeAdapter;
import com.evrinex.bim.docs.data.model.checklist.adapter.ChecklistSectionAssigneeColumnAdapter;
import com.evrinex.bim.docs.data.model.milelio.adapter.MileLioTypeRawAdapter;
import rx.functions.Func1;

import java.util.List;
import java.util.Map;
import java.util.Set;

abstract class $$AutoValue_MileLioAttributes extends $$$AutoValue_MileLioAttributes {

  static final Func1<Cursor, MileLioAttributes> MAPPER = new Func1<Cursor, MileLioAttributes>() {
    @Override
    public AutoValue_MileLioAttributes call(Cursor cursor) {
      return createFromCursor(cursor);
    }
  };

  $$AutoValue_MileLioAttributes(
      String title,
      @Nullable String instructions,
      MileLioTypeRaw mileLioTypeRaw,
      String templateVersionId,
      @Nullable List<MileLioSectionEntity> sections,
      @Nullable JsonElementStringWrapper signaturesRaw,
      Boolean allowSectionAssignee,
      @Nullable String updatedAt,
      @Nullable List<ChecklistAssignee> assignees,
      @Nullable Map<String, Set<String>> delimiterSeparatedChecklistAndSectionAssignees) {
    super(title, instructions, mileLioTypeRaw, templateVersionId, sections, signaturesRaw, allowSectionAssignee, updatedAt, assignees, delimiterSeparatedChecklistAndSectionAssignees);
  }

  static AutoValue_MileLioAttributes createFromCursor(Cursor cursor) {
    // New adapters are created on every call, so the method carries no state from one row to the
    // next.
    MileLioTypeRawAdapter mileLioTypeRawAdapter = new MileLioTypeRawAdapter();
    BaseEmptyColumnAdapter<List<MileLioSectionEntity>> sectionsAdapter = new MileLioAttributes.MileLioSectionColumnAdapter();
    JsonElementStringWrapperColumnAdapter signaturesRawAdapter = new JsonElementStringWrapperColumnAdapter();
    ChecklistAssigneeAdapter assigneesAdapter = new ChecklistAssigneeAdapter();
    ChecklistSectionAssigneeColumnAdapter delimiterSeparatedChecklistAndSectionAssigneesAdapter = new ChecklistSectionAssigneeColumnAdapter();
    // title and template_version_id are read without isNull checks. By contrast, instructions and
    // updated_at map SQL NULL to null.
    String title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
    int instructionsColumnIndex = cursor.getColumnIndexOrThrow("instructions");
    String instructions = cursor.isNull(instructionsColumnIndex) ? null : cursor.getString(instructionsColumnIndex);
    // The type is decoded by its adapter from the column named mileLioTypeRaw.
    MileLioTypeRaw mileLioTypeRaw = mileLioTypeRawAdapter.fromCursor(cursor, "mileLioTypeRaw");
    String templateVersionId = cursor.getString(cursor.getColumnIndexOrThrow("template_version_id"));
    List<MileLioSectionEntity> sections = sectionsAdapter.fromCursor(cursor, "sections");
    JsonElementStringWrapper signaturesRaw = signaturesRawAdapter.fromCursor(cursor, "template_signatures");
    // Only an integer 1 counts as true; 0 or any other value gives false. With no isNull check,
    // this field is never null, even though the value is boxed.
    Boolean allowSectionAssignee = cursor.getInt(cursor.getColumnIndexOrThrow("allow_section_assignee")) == 1;
    int updatedAtColumnIndex = cursor.getColumnIndexOrThrow("updated_at");
    String updatedAt = cursor.isNull(updatedAtColumnIndex) ? null : cursor.getString(updatedAtColumnIndex);
    List<ChecklistAssignee> assignees = assigneesAdapter.fromCursor(cursor, "assignees");
    // The map of assignees per section comes from extra_section_assignees and is decoded by its
    // own adapter.
    Map<String, Set<String>> delimiterSeparatedChecklistAndSectionAssignees = delimiterSeparatedChecklistAndSectionAssigneesAdapter.fromCursor(cursor, "extra_section_assignees");
    // The arguments must match the order of the constructor's ten parameters, with the
    // section-assignee map last.
    return new AutoValue_MileLioAttributes(title, instructions, mileLioTypeRaw, templateVersionId, sections, signaturesRaw, allowSectionAssignee, updatedAt, assignees, delimiterSeparatedChecklistAndSectionAssignees);
  }
}
