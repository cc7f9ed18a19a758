/*
 * Reads one MileLioSectionEntity from a Cursor row. MAPPER wraps createFromCursor so that query
 * results can be mapped row by row. createFromCursor reads the scalar columns directly and hands
 * the list and JSON columns to column adapters. It then passes all eleven values to the
 * AutoValue_MileLioSectionEntity constructor in declaration order.
 */
package com.evrinex.bim.docs.data.model.milelio;

import android.database.Cursor;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;
import com.evrinex.bim.docs.data.model.adapters.JsonElementStringWrapperColumnAdapter;
import com.evrinex.bim.docs.data.model.adapters.StringListAdapter;
import com.evrinex.bim.docs.data.model.base.BaseEmptyColumnAdapter;
import com.evrinex.bim.docs.data.model.checklist.ChecklistAssignee;
import com.evrinex.bim.docs.data.model.checklist.adapter.ChecklistAssigneeAdapter;
import rx.functions.Func1;

import java.util.List;

abstract class $$AutoValue_MileLioSectionEntity extends $$$AutoValue_MileLioSectionEntity {

  static final Func1<Cursor, MileLioSectionEntity> MAPPER = new Func1<Cursor, MileLioSectionEntity>() {
    @Override
    public AutoValue_MileLioSectionEntity call(Cursor cursor) {
      return createFromCursor(cursor);
    }
  };

  $$AutoValue_MileLioSectionEntity(
      String id,
      Integer number,
      String title,
      @Nullable String instructions,
      Integer index,
      @Nullable String templateVersionId,
      @Nullable List<MileLioSectionItemEntity> items,
      @Nullable List<ChecklistAssignee> assignees,
      @Nullable JsonElementStringWrapper signaturesRaw,
      @Nullable List<String> permittedAttributes,
      @Nullable List<String> permittedActions) {
    // Argument order must match the superclass constructor exactly. Several parameters are Strings
    // or lists, so a swapped pair would still compile and silently store values in the wrong
    // fields.
    super(id, number, title, instructions, index, templateVersionId, items, assignees, signaturesRaw, permittedAttributes, permittedActions);
  }

  static AutoValue_MileLioSectionEntity createFromCursor(Cursor cursor) {
    // Fresh adapters are built on every call. Items use the nested
    // MileLioSectionItemColumnAdapter, held through its BaseEmptyColumnAdapter type.
    BaseEmptyColumnAdapter<List<MileLioSectionItemEntity>> itemsAdapter = new MileLioSectionEntity.MileLioSectionItemColumnAdapter();
    ChecklistAssigneeAdapter assigneesAdapter = new ChecklistAssigneeAdapter();
    JsonElementStringWrapperColumnAdapter signaturesRawAdapter = new JsonElementStringWrapperColumnAdapter();
    StringListAdapter permittedAttributesAdapter = new StringListAdapter();
    StringListAdapter permittedActionsAdapter = new StringListAdapter();
    // Each getColumnIndexOrThrow throws IllegalArgumentException if the query projection lacks
    // that column name, so every column named below must be selected.
    String id = cursor.getString(cursor.getColumnIndexOrThrow("id"));
    // number and index have no isNull check. They come from getInt as primitives and are boxed, so
    // they are never null.
    Integer number = cursor.getInt(cursor.getColumnIndexOrThrow("number"));
    String title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
    int instructionsColumnIndex = cursor.getColumnIndexOrThrow("instructions");
    // instructions is nullable, so a NULL column is checked first and becomes a Java null rather
    // than a read value.
    String instructions = cursor.isNull(instructionsColumnIndex) ? null : cursor.getString(instructionsColumnIndex);
    // The index field comes from the column idx, not from one named index.
    Integer index = cursor.getInt(cursor.getColumnIndexOrThrow("idx"));
    // templateVersionId is stored under extra_template_version_id and is null when that column is
    // NULL.
    int templateVersionIdColumnIndex = cursor.getColumnIndexOrThrow("extra_template_version_id");
    String templateVersionId = cursor.isNull(templateVersionIdColumnIndex) ? null : cursor.getString(templateVersionIdColumnIndex);
    List<MileLioSectionItemEntity> items = itemsAdapter.fromCursor(cursor, "items");
    List<ChecklistAssignee> assignees = assigneesAdapter.fromCursor(cursor, "assignees");
    // Signatures stay as a raw JSON string wrapper read from template_section_item_signatures.
    // They are not parsed into objects here.
    JsonElementStringWrapper signaturesRaw = signaturesRawAdapter.fromCursor(cursor, "template_section_item_signatures");
    // Each permission list has its own StringListAdapter instance reading its own column.
    List<String> permittedAttributes = permittedAttributesAdapter.fromCursor(cursor, "permitted_attributes");
    List<String> permittedActions = permittedActionsAdapter.fromCursor(cursor, "permitted_actions");
    return new AutoValue_MileLioSectionEntity(id, number, title, instructions, index, templateVersionId, items, assignees, signaturesRaw, permittedAttributes, permittedActions);
  }
}
