/*
 * Builds the attributes of one checklist section item from a Cursor row. Plain columns are read
 * directly, and column adapters produce the typed values: string lists, instructions, response
 * type, note, JSON wrapper, issue-creation data and attachments. createFromCursor does the reading
 * and MAPPER exposes it as a row function. The constructor only passes its values on to the parent
 * class, so the argument order here, in the super call and in createFromCursor must stay aligned.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.database.Cursor;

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

abstract class $$AutoValue_ChecklistSectionItemAttributes extends $$$AutoValue_ChecklistSectionItemAttributes {

  /**
   * Arguments are positional and several share a type: five are Lists and four are Strings.
   * Swapping two of the same type still compiles but stores values in the wrong fields.
   */
  $$AutoValue_ChecklistSectionItemAttributes(
          final List<String> permittedAttributes,
          final List<String> permittedActions,
          final String instanceRevision,
          final String uuid,
          final String urn,
          final Integer idx,
          final String title,
          final List<SectionItemInstructions> instructions,
          final Boolean isRequired,
          final SectionItemResponseType responseType,
          final ChecklistSectionItemNote note,
          final JsonElementStringWrapper responseTypeValue,
          final ChecklistItemIssueCreateResponse issueCreatedData, List<String> autoCreatedIssuesIds,
          final List<ChecklistAttachmentAttributes> instanceItemDocAttachments) {
    super(permittedAttributes, permittedActions, instanceRevision, uuid, urn, idx, title, instructions, isRequired,
            responseType, note, responseTypeValue, issueCreatedData, autoCreatedIssuesIds, instanceItemDocAttachments);
  }

  /**
   * Stateless row function that delegates to createFromCursor, so one shared instance can map
   * every row of a query.
   */
  static final Mapping.ResultFunction<Cursor, ChecklistSectionItemAttributes> MAPPER =
          new Mapping.ResultFunction<Cursor, ChecklistSectionItemAttributes>() {
            @Override
            public AutoValue_ChecklistSectionItemAttributes call(Cursor cursor) {
              return $$AutoValue_ChecklistSectionItemAttributes.createFromCursor(cursor);
            }
          };

  /**
   * Creates a new set of adapters on each call, so no adapter state carries over from one row to
   * the next.
   */
  static AutoValue_ChecklistSectionItemAttributes createFromCursor(Cursor cursor) {
    StringListAdapter permittedAttributesColumnAdapter = new StringListAdapter();
    NoDbStringColumnAdapter instanceRevisionColumnAdapter = new NoDbStringColumnAdapter();
    SectionItemInstructionsAdapter instructionsColumnAdapter = new SectionItemInstructionsAdapter();
    SectionItemResponseTypeAdapter responseTypeColumnAdapter = new SectionItemResponseTypeAdapter();
    ChecklistSectionItemNoteColumnAdapter noteColumnAdapter = new ChecklistSectionItemNoteColumnAdapter();
    JsonElementStringWrapperColumnAdapter responseTypeValueColumnAdapter =
            new JsonElementStringWrapperColumnAdapter();
    NoDbCreateResponseColumnAdapter issueCreatedDataColumnAdapter =
            new NoDbCreateResponseColumnAdapter();
    ChecklistAttachmentAttributesAdapter instanceItemDocAttachmentsColumnAdapter =
            new ChecklistAttachmentAttributesAdapter();

    // One StringListAdapter instance reads three columns, each by its own name:
    // permitted_attributes, permitted_actions and, further down, extra_auto_created_issues_ids.
    List<String> permittedAttributes =
            permittedAttributesColumnAdapter.fromCursor(cursor, "permitted_attributes");
    List<String> permittedActions =
            permittedAttributesColumnAdapter.fromCursor(cursor, "permitted_actions");
    String instanceRevision =
            instanceRevisionColumnAdapter.fromCursor(
            cursor, "instanceRevision");
    String uuid;
    {
      int index = cursor.getColumnIndexOrThrow("uuid");
      uuid = cursor.isNull(index) ? null : cursor.getString(index);
    }
    String urn;
    {
      int index = cursor.getColumnIndexOrThrow("urn");
      urn = cursor.getString(index);
    }
    Integer idx;
    {
      int index = cursor.getColumnIndexOrThrow("idx");
      idx = cursor.getInt(index);
    }
    String title;
    {
      int index = cursor.getColumnIndexOrThrow("title");
      title = cursor.getString(index);
    }
    List<SectionItemInstructions> instructions =
            instructionsColumnAdapter.fromCursor(cursor, "instructions");
    Boolean isRequired;
    {
      int index = cursor.getColumnIndexOrThrow("is_required");
      // Only a stored value of exactly 1 counts as required; 0, 2 or -1 all give false. The result
      // is never null, because the comparison always yields a boolean.
      isRequired = cursor.getInt(index) == 1;
    }
    // Response type, note, response value, issue data and attachments each come from their own
    // adapter, which is given the cursor and a column name. How those values are laid out in
    // columns is therefore decided inside the adapters.
    SectionItemResponseType responseType =
            responseTypeColumnAdapter.fromCursor(
            cursor, "responseType");
    ChecklistSectionItemNote note =
            noteColumnAdapter.fromCursor(cursor, "note");
    JsonElementStringWrapper responseTypeValue =
            responseTypeValueColumnAdapter.fromCursor(
            cursor, "response_type_value");
    ChecklistItemIssueCreateResponse issueCreatedData =
            issueCreatedDataColumnAdapter.fromCursor(
            cursor, "issueCreatedData");
    List<String> autoCreatedIssuesIds =
            permittedAttributesColumnAdapter.fromCursor(
            cursor, "extra_auto_created_issues_ids");
    List<ChecklistAttachmentAttributes> instanceItemDocAttachments =
            instanceItemDocAttachmentsColumnAdapter.fromCursor(
            cursor, "instanceItemDocAttachments");
    // Values go to the concrete class in the constructor's declared order; note that
    // issueCreatedData comes before autoCreatedIssuesIds.
    return new AutoValue_ChecklistSectionItemAttributes(
        permittedAttributes,
        permittedActions,
        instanceRevision,
        uuid,
        urn,
        idx,
        title,
        instructions,
        isRequired,
        responseType,
        note,
        responseTypeValue,
        issueCreatedData,
        autoCreatedIssuesIds,
        instanceItemDocAttachments);
  }
}
