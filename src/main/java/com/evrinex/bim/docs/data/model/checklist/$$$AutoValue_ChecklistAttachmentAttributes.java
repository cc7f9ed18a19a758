/*
 * Reads one checklist attachment reference from a cursor row. createFromCursor fetches the lineage
 * URN, version, instance id and attachment id from their attachment_* columns, turning each SQL
 * NULL into a Java null. It passes them in that order to the
 * AutoValue_ChecklistAttachmentAttributes constructor, and MAPPER exposes the same conversion as a
 * Mapping.ResultFunction.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.database.Cursor;

abstract class $$$AutoValue_ChecklistAttachmentAttributes extends $$$$AutoValue_ChecklistAttachmentAttributes {

  /**
   * Holds no fields, so one shared instance serves every query and reads whatever row the cursor
   * is positioned on.
   */
  static final Mapping.ResultFunction<Cursor, ChecklistAttachmentAttributes> MAPPER =
      new Mapping.ResultFunction<Cursor, ChecklistAttachmentAttributes>() {
    @Override
    public AutoValue_ChecklistAttachmentAttributes call(Cursor cursor) {
      return $$$AutoValue_ChecklistAttachmentAttributes.createFromCursor(cursor);
    }
  };

  $$$AutoValue_ChecklistAttachmentAttributes(
      final String lineageUrn,
      final Integer version,
      final String instanceId,
      final String attachmentId) {
    super(lineageUrn, version, instanceId, attachmentId);
  }

  static AutoValue_ChecklistAttachmentAttributes createFromCursor(Cursor cursor) {

    String rLineageUrn;
    int indexlineageUrn = cursor.getColumnIndexOrThrow("attachment_lineage_urn");
    if (cursor.isNull(indexlineageUrn)) {
      rLineageUrn = null;
    } else  {
      rLineageUrn = cursor.getString(indexlineageUrn);
    }

    Integer rVersion;
    int indexVersion = cursor.getColumnIndexOrThrow("attachment_version");
    // Without this check the version would come only from getInt, whose primitive result can never
    // be null.
    if (cursor.isNull(indexVersion)) {
      rVersion = null;
    } else  {
      rVersion = cursor.getInt(indexVersion);
    }

    String rInstanceId;
    int indexInstanceId = cursor.getColumnIndexOrThrow("attachment_instance_id");
    if (cursor.isNull(indexInstanceId)) {
      rInstanceId = null;
    } else  {
      rInstanceId = cursor.getString(indexInstanceId);
    }

    String rAttachmentId;
    int indexAttachmentId = cursor.getColumnIndexOrThrow("attachment_id");
    if (cursor.isNull(indexAttachmentId)) {
      rAttachmentId = null;
    } else  {
      rAttachmentId = cursor.getString(indexAttachmentId);
    }

    // Three of the arguments are Strings, so swapping them would still compile; this order must
    // match the constructor's parameter order.
    return new AutoValue_ChecklistAttachmentAttributes(
        rLineageUrn,
        rVersion,
        rInstanceId,
        rAttachmentId);
  }
}
