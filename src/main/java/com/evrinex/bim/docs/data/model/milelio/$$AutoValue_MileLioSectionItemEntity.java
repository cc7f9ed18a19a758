/*
 * Maps one Cursor row to a MileLioSectionItemEntity. MAPPER forwards each cursor to
 * createFromCursor, which reads thirteen values and builds an AutoValue_MileLioSectionItemEntity.
 * Plain columns are read inline, with isNull checks on the nullable ones. The response type,
 * instructions and attachment list go through dedicated adapters. The row must already be
 * positioned, since the cursor is never moved.
 */
package com.evrinex.bim.docs.data.model.milelio;

import android.database.Cursor;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.adapters.StringListAdapter;
import com.evrinex.bim.docs.data.model.checklist.SectionItemInstructions;
import com.evrinex.bim.docs.data.model.checklist.SectionItemResponseType;
import com.evrinex.bim.docs.data.model.checklist.adapter.SectionItemInstructionsAdapter;
import com.evrinex.bim.docs.data.model.checklist.adapter.SectionItemResponseTypeAdapter;
import rx.functions.Func1;

import java.util.List;

abstract class $$AutoValue_MileLioSectionItemEntity extends $$$AutoValue_MileLioSectionItemEntity {

  static final Func1<Cursor, MileLioSectionItemEntity> MAPPER = new Func1<Cursor, MileLioSectionItemEntity>() {
    @Override
    public AutoValue_MileLioSectionItemEntity call(Cursor cursor) {
      return createFromCursor(cursor);
    }
  };

  $$AutoValue_MileLioSectionItemEntity(
      String id,
      String itemId,
      @Nullable String itemVersionId,
      Integer number,
      Integer index,
      Boolean isRequired,
      @Nullable String title,
      SectionItemResponseType responseType,
      @Nullable String templateVersionId,
      @Nullable String templateId,
      @Nullable List<SectionItemInstructions> instructions,
      @Nullable Integer sectionIndex,
      @Nullable List<String> attachmentsUrnList) {
    // The superclass takes the same thirteen values in this order. Several adjacent Strings and
    // Integers mean that a reordering would compile but misassign fields.
    super(id, itemId, itemVersionId, number, index, isRequired, title, responseType, templateVersionId, templateId, instructions, sectionIndex, attachmentsUrnList);
  }

  static AutoValue_MileLioSectionItemEntity createFromCursor(Cursor cursor) {
    SectionItemResponseTypeAdapter responseTypeAdapter = new SectionItemResponseTypeAdapter();
    SectionItemInstructionsAdapter instructionsAdapter = new SectionItemInstructionsAdapter();
    StringListAdapter attachmentsUrnListAdapter = new StringListAdapter();
    // getColumnIndexOrThrow throws IllegalArgumentException for any column missing from the query,
    // so every name used below must be in its projection.
    String id = cursor.getString(cursor.getColumnIndexOrThrow("id"));
    String itemId = cursor.getString(cursor.getColumnIndexOrThrow("item_id"));
    int itemVersionIdColumnIndex = cursor.getColumnIndexOrThrow("item_version_id");
    String itemVersionId = cursor.isNull(itemVersionIdColumnIndex) ? null : cursor.getString(itemVersionIdColumnIndex);
    // number and index are read as primitive ints and boxed without a NULL check, so neither is
    // ever null.
    Integer number = cursor.getInt(cursor.getColumnIndexOrThrow("number"));
    Integer index = cursor.getInt(cursor.getColumnIndexOrThrow("idx"));
    // isRequired is true only when the stored integer is exactly 1. A value of 0, 2 or -1 all give
    // false, and there is no NULL check on this column.
    Boolean isRequired = cursor.getInt(cursor.getColumnIndexOrThrow("is_required")) == 1;
    int titleColumnIndex = cursor.getColumnIndexOrThrow("title");
    String title = cursor.isNull(titleColumnIndex) ? null : cursor.getString(titleColumnIndex);
    // The column name responseType is camel case, unlike the snake-case names around it.
    SectionItemResponseType responseType = responseTypeAdapter.fromCursor(cursor, "responseType");
    int templateVersionIdColumnIndex = cursor.getColumnIndexOrThrow("extra_template_version_id");
    String templateVersionId = cursor.isNull(templateVersionIdColumnIndex) ? null : cursor.getString(templateVersionIdColumnIndex);
    int templateIdColumnIndex = cursor.getColumnIndexOrThrow("extra_template_id");
    String templateId = cursor.isNull(templateIdColumnIndex) ? null : cursor.getString(templateIdColumnIndex);
    List<SectionItemInstructions> instructions = instructionsAdapter.fromCursor(cursor, "instructions");
    // sectionIndex is the only Integer checked with isNull, so a NULL extra_section_idx stays null
    // instead of turning into a number.
    int sectionIndexColumnIndex = cursor.getColumnIndexOrThrow("extra_section_idx");
    Integer sectionIndex = cursor.isNull(sectionIndexColumnIndex) ? null : cursor.getInt(sectionIndexColumnIndex);
    // Attachment URNs come from extra_template_attachments_ids through a StringListAdapter.
    List<String> attachmentsUrnList = attachmentsUrnListAdapter.fromCursor(cursor, "extra_template_attachments_ids");
    return new AutoValue_MileLioSectionItemEntity(id, itemId, itemVersionId, number, index, isRequired, title, responseType, templateVersionId, templateId, instructions, sectionIndex, attachmentsUrnList);
  }
}
