/*
 * Converts a MileLioSectionItemEntity into a thirteen-column ContentValues row. Plain values are
 * put directly, while responseType, instructions and the attachment list go through adapters.
 * Several columns are renamed: index goes to idx, and templateVersionId, templateId and
 * sectionIndex go to extra_-prefixed keys. The attachment list is stored as
 * extra_template_attachments_ids. The constructor only forwards the thirteen properties to the
 * superclass.
 */
package com.evrinex.bim.docs.data.model.milelio;

import android.content.ContentValues;

import com.evrinex.bim.docs.data.model.adapters.StringListAdapter;
import com.evrinex.bim.docs.data.model.checklist.SectionItemInstructions;
import com.evrinex.bim.docs.data.model.checklist.SectionItemResponseType;
import com.evrinex.bim.docs.data.model.checklist.adapter.SectionItemInstructionsAdapter;
import com.evrinex.bim.docs.data.model.checklist.adapter.SectionItemResponseTypeAdapter;

import java.util.List;

abstract class $AutoValue_MileLioSectionItemEntity extends $$AutoValue_MileLioSectionItemEntity {

  $AutoValue_MileLioSectionItemEntity(
      String id,
      String itemId,
      String itemVersionId,
      Integer number,
      Integer index,
      Boolean isRequired,
      String title,
      SectionItemResponseType responseType,
      String templateVersionId,
      String templateId,
      List<SectionItemInstructions> instructions,
      Integer sectionIndex,
      List<String> attachmentsUrnList) {
    super(id, itemId, itemVersionId, number, index, isRequired, title, responseType, templateVersionId, templateId, instructions, sectionIndex, attachmentsUrnList);
  }

  @Override
  public ContentValues toContentValues() {
    // The capacity of 13 matches the thirteen keys written below.
    ContentValues values = new ContentValues(13);
    SectionItemResponseTypeAdapter responseTypeAdapter = new SectionItemResponseTypeAdapter();
    SectionItemInstructionsAdapter instructionsAdapter = new SectionItemInstructionsAdapter();
    StringListAdapter attachmentsUrnListAdapter = new StringListAdapter();
    values.put("id", id());
    values.put("item_id", itemId());
    values.put("item_version_id", itemVersionId());
    values.put("number", number());
    values.put("idx", index());
    values.put("is_required", isRequired());
    values.put("title", title());
    // responseType and instructions are structured types that ContentValues cannot hold, so their
    // adapters encode them. Note the camelCase responseType key among snake_case ones.
    responseTypeAdapter.toContentValues(values, "responseType", responseType());
    values.put("extra_template_version_id", templateVersionId());
    values.put("extra_template_id", templateId());
    instructionsAdapter.toContentValues(values, "instructions", instructions());
    values.put("extra_section_idx", sectionIndex());
    attachmentsUrnListAdapter.toContentValues(values, "extra_template_attachments_ids", attachmentsUrnList());
    return values;
  }
}
