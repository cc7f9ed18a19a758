/*
 * Turns a section item's attributes into ContentValues. Plain scalar properties are put directly,
 * and each list or structured property is delegated to a column adapter that writes it under a
 * given key. Several keys differ from the property names: index goes to "idx", isRequired to
 * "is_required", and answer to "response_type_value".
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.content.ContentValues;

import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;
import com.evrinex.bim.docs.data.model.adapters.JsonElementStringWrapperColumnAdapter;
import com.evrinex.bim.docs.data.model.adapters.NoDbCreateResponseColumnAdapter;
import com.evrinex.bim.docs.data.model.adapters.NoDbStringColumnAdapter;
import com.evrinex.bim.docs.data.model.adapters.StringListAdapter;
import com.evrinex.bim.docs.data.model.checklist.adapter.ChecklistAttachmentAttributesAdapter;
import com.evrinex.bim.docs.data.model.checklist.adapter.ChecklistSectionItemNoteColumnAdapter;
import com.evrinex.bim.docs.data.model.checklist.adapter.SectionItemInstructionsAdapter;
import com.evrinex.bim.docs.data.model.checklist.adapter.SectionItemResponseTypeAdapter;
import com.evrinex.bim.docs.data.model.checklist.response.ChecklistItemIssueCreateResponse;

import java.util.List;

@SuppressWarnings("all")
abstract class $AutoValue_ChecklistSectionItemAttributes extends $$AutoValue_ChecklistSectionItemAttributes {

  $AutoValue_ChecklistSectionItemAttributes(
      List<String> permittedAttributes,
      List<String> permittedActions,
      String instanceRevision,
      String uuid,
      String urn,
      Integer index,
      String title,
      List<SectionItemInstructions> instructions,
      Boolean isRequired,
      SectionItemResponseType responseType,
      ChecklistSectionItemNote note,
      JsonElementStringWrapper answer,
      ChecklistItemIssueCreateResponse issueCreatedData,
      List<String> autoCreatedIssuesIds,
      List<ChecklistAttachmentAttributes> instanceItemDocAttachments) {
    super(permittedAttributes, permittedActions, instanceRevision, uuid, urn, index, title, instructions, isRequired, responseType, note, answer, issueCreatedData, autoCreatedIssuesIds, instanceItemDocAttachments);
  }

  @Override
  public ContentValues toContentValues() {
    // Fifteen is a capacity hint for the fifteen properties. The column adapters may add more or
    // fewer entries.
    ContentValues contentValues = new ContentValues(15);
    // This single string-list adapter is reused for three columns: permitted_attributes,
    // permitted_actions and extra_auto_created_issues_ids.
    StringListAdapter attrsAdapter = new StringListAdapter();
    NoDbStringColumnAdapter longStringAttrsAdapter = new NoDbStringColumnAdapter();
    SectionItemInstructionsAdapter sectionItemInstructionsAdapter = new SectionItemInstructionsAdapter();
    SectionItemResponseTypeAdapter sectionItemResponseTypeAdapter = new SectionItemResponseTypeAdapter();
    ChecklistSectionItemNoteColumnAdapter checklistSectionItemNoteColumnAdapter = new ChecklistSectionItemNoteColumnAdapter();
    JsonElementStringWrapperColumnAdapter jsonElementStringWrapperColumnAdapter = new JsonElementStringWrapperColumnAdapter();
    NoDbCreateResponseColumnAdapter noDbCreateResponseColumnAdapter = new NoDbCreateResponseColumnAdapter();
    ChecklistAttachmentAttributesAdapter checklistAttachmentAttributesAdapter = new ChecklistAttachmentAttributesAdapter();
    attrsAdapter.toContentValues(contentValues, "permitted_attributes", permittedAttributes());
    attrsAdapter.toContentValues(contentValues, "permitted_actions", permittedActions());
    // instanceRevision is routed through a column adapter instead of a direct put, so what ends up
    // stored under this key depends on that adapter.
    longStringAttrsAdapter.toContentValues(contentValues, "instanceRevision", instanceRevision());
    contentValues.put("uuid", uuid());
    contentValues.put("urn", urn());
    // The index property is stored under the column name "idx", not "index".
    contentValues.put("idx", index());
    contentValues.put("title", title());
    sectionItemInstructionsAdapter.toContentValues(contentValues, "instructions", instructions());
    // isRequired is put directly as a Boolean. A null value is stored as a null entry under
    // "is_required".
    contentValues.put("is_required", isRequired());
    sectionItemResponseTypeAdapter.toContentValues(contentValues, "responseType", responseType());
    checklistSectionItemNoteColumnAdapter.toContentValues(contentValues, "note", note());
    // The answer wrapper is stored under "response_type_value", not under a key named after the
    // property.
    jsonElementStringWrapperColumnAdapter.toContentValues(contentValues, "response_type_value", answer());
    noDbCreateResponseColumnAdapter.toContentValues(contentValues, "issueCreatedData", issueCreatedData());
    attrsAdapter.toContentValues(contentValues, "extra_auto_created_issues_ids", autoCreatedIssuesIds());
    checklistAttachmentAttributesAdapter.toContentValues(contentValues, "instanceItemDocAttachments", instanceItemDocAttachments());
    return contentValues;
  }

}
