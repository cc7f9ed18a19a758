/*
 * Turns the current row of an Android Cursor into a ChecklistItemAttachmentAttributes. MAPPER
 * wraps createFromCursor as an RxJava Func1, so query results can be mapped row by row.
 * createFromCursor reads thirteen values by column name and passes them in constructor order to
 * AutoValue_ChecklistItemAttachmentAttributes. The constructor here forwards all arguments
 * unchanged to its superclass. The cursor must already be positioned on a row, and every named
 * column must exist, because getColumnIndexOrThrow throws if one is missing.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.database.Cursor;

import com.evrinex.bim.docs.data.model.adapters.NoDbStringColumnAdapter;
import com.evrinex.bim.docs.data.model.adapters.StringListAdapter;
import com.evrinex.bim.docs.data.model.checklist.adapter.ChecklistItemAttachmentAttributesUrlColumnAdapter;

import java.util.List;

abstract class $$$AutoValue_ChecklistItemAttachmentAttributes extends $$$$AutoValue_ChecklistItemAttachmentAttributes {

  $$$AutoValue_ChecklistItemAttachmentAttributes(
      List<String> permittedAttributes,
      List<String> permittedActions,
      String instanceRevision,
      String uuid,
      String name,
      ChecklistItemAttachmentUrl url,
      String createdAt,
      String uploadStatus,
      String createdBy,
      String updatedAt,
      String updatedBy,
      ChecklistAttachmentMeta attachmentMeta,
      String mimeType) {
    super(permittedAttributes, permittedActions, instanceRevision, uuid, name, url, createdAt, uploadStatus, createdBy, updatedAt, updatedBy, attachmentMeta, mimeType);
  }

  /**
   * Stateless, so one shared instance is reused for every row.
   */
  static final rx.functions.Func1<Cursor, ChecklistItemAttachmentAttributes> MAPPER = new rx.functions.Func1<Cursor, ChecklistItemAttachmentAttributes>() {
    @Override
    public AutoValue_ChecklistItemAttachmentAttributes call(Cursor cursor) {
      return $$$AutoValue_ChecklistItemAttachmentAttributes.createFromCursor(cursor);
    }
  };

  static AutoValue_ChecklistItemAttachmentAttributes createFromCursor(Cursor cursor) {
    // Adapters are created on each call; the StringListAdapter serves both permitted lists, and
    // the NoDbStringColumnAdapter serves both instanceRevision and uploadStatus.
    StringListAdapter permittedAttributesColumnAdapter = new StringListAdapter();
    NoDbStringColumnAdapter instanceRevisionColumnAdapter = new NoDbStringColumnAdapter();
    ChecklistItemAttachmentAttributesUrlColumnAdapter urlColumnAdapter = new ChecklistItemAttachmentAttributesUrlColumnAdapter();
    ChecklistAttachmentMetaAdapter metaColumnAdapter = new ChecklistAttachmentMetaAdapter();
    // Column names mix snake_case and camelCase ("permitted_actions", "instanceRevision",
    // "uploadStatus", "attachmentMeta"), and each must match the query's column name exactly.
    List<String> permittedAttributes = permittedAttributesColumnAdapter.fromCursor(cursor, "permitted_attributes");
    List<String> permittedActions = permittedAttributesColumnAdapter.fromCursor(cursor, "permitted_actions");
    String instanceRevision = instanceRevisionColumnAdapter.fromCursor(cursor, "instanceRevision");
    // Nullable columns are tested with isNull before reading, while name and created_at are read
    // directly.
    String uuid = cursor.isNull(cursor.getColumnIndexOrThrow("uuid")) ? null : cursor.getString(cursor.getColumnIndexOrThrow("uuid"));
    String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
    ChecklistItemAttachmentUrl url = urlColumnAdapter.fromCursor(cursor, "url");
    String createdAt = cursor.getString(cursor.getColumnIndexOrThrow("created_at"));
    String uploadStatus = instanceRevisionColumnAdapter.fromCursor(cursor, "uploadStatus");
    String createdBy = cursor.isNull(cursor.getColumnIndexOrThrow("created_by")) ? null : cursor.getString(cursor.getColumnIndexOrThrow("created_by"));
    String updatedAt = cursor.isNull(cursor.getColumnIndexOrThrow("updated_at")) ? null : cursor.getString(cursor.getColumnIndexOrThrow("updated_at"));
    String updatedBy = cursor.isNull(cursor.getColumnIndexOrThrow("updated_by")) ? null : cursor.getString(cursor.getColumnIndexOrThrow("updated_by"));
    ChecklistAttachmentMeta attachmentMeta = metaColumnAdapter.fromCursor(cursor, "attachmentMeta");
    String mimeType = cursor.isNull(cursor.getColumnIndexOrThrow("mime_type")) ? null : cursor.getString(cursor.getColumnIndexOrThrow("mime_type"));
    return new AutoValue_ChecklistItemAttachmentAttributes(
        permittedAttributes,
        permittedActions,
        instanceRevision,
        uuid,
        name,
        url,
        createdAt,
        uploadStatus,
        createdBy,
        updatedAt,
        updatedBy,
        attachmentMeta,
        mimeType
    );
  }
}
