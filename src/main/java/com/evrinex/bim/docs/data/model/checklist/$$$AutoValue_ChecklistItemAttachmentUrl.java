/*
 * Reads a ChecklistItemAttachmentUrl from a cursor row: extra_url may be NULL and becomes null,
 * while oss_urn is read directly. MAPPER exposes this as an RxJava Func1.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.database.Cursor;

abstract class $$$AutoValue_ChecklistItemAttachmentUrl extends $$$$AutoValue_ChecklistItemAttachmentUrl {

  $$$AutoValue_ChecklistItemAttachmentUrl(
      String url,
      String ossUrn) {
    super(url, ossUrn);
  }

  static final rx.functions.Func1<Cursor, ChecklistItemAttachmentUrl> MAPPER = new rx.functions.Func1<Cursor, ChecklistItemAttachmentUrl>() {
    @Override
    public AutoValue_ChecklistItemAttachmentUrl call(Cursor cursor) {
      return $$$AutoValue_ChecklistItemAttachmentUrl.createFromCursor(cursor);
    }
  };

  static AutoValue_ChecklistItemAttachmentUrl createFromCursor(Cursor cursor) {
    // Uses the extra_url column, not url.
    String url = cursor.isNull(cursor.getColumnIndexOrThrow("extra_url")) ? null : cursor.getString(cursor.getColumnIndexOrThrow("extra_url"));
    String ossUrn = cursor.getString(cursor.getColumnIndexOrThrow("oss_urn"));
    return new AutoValue_ChecklistItemAttachmentUrl(
        url,
        ossUrn
    );
  }
}
