/*
 * Builds a MarkupEntity from the current cursor row by reading id, the nested attributes through
 * MarkupAttributesAdapter, and two optional extra columns. createFromCursor does the reading, and
 * MAPPER wraps it as an RxJava Func1 for mapping query results.
 */
package com.evrinex.bim.docs.data.model.markup;

import rx.functions.Func1;

import android.database.Cursor;

import com.evrinex.bim.docs.data.model.markup.adapters.MarkupAttributesAdapter;

@SuppressWarnings("unused")
abstract class $$$AutoValue_MarkupEntity extends $$$$AutoValue_MarkupEntity {

    static final Func1<Cursor, MarkupEntity> MAPPER =
            new Func1<Cursor, MarkupEntity>() {
                @Override
                public AutoValue_MarkupEntity call(Cursor inCursor) {
                    return createFromCursor(inCursor);
                }
            };

    @SuppressWarnings("ConstantConditions")
    static AutoValue_MarkupEntity createFromCursor(Cursor inCursor) {
        MarkupAttributesAdapter adapterAttrs = new MarkupAttributesAdapter();

        // id has no isNull check. If the cursor yields null for it, the constructor throws
        // NullPointerException.
        String id = inCursor.getString(inCursor.getColumnIndexOrThrow("id"));

        // The adapter must return non-null attributes, or construction fails with "Null attrs".
        MarkupAttributes attrs = adapterAttrs.fromCursor(inCursor, "attrs");

        int columnIndexTmpLocalId = inCursor.getColumnIndexOrThrow("extra_tmp_local_id");
        String tmpLocalId = inCursor.isNull(columnIndexTmpLocalId) ? null :
                inCursor.getString(columnIndexTmpLocalId);

        int columnIndexSyncStatus = inCursor.getColumnIndexOrThrow("extra_sync_status");
        // A NULL sync status stays null, which the entity allows.
        String syncStatus = inCursor.isNull(columnIndexSyncStatus) ? null : inCursor.getString
                (columnIndexSyncStatus);

        return new AutoValue_MarkupEntity(id, attrs, tmpLocalId, syncStatus);
    }

    $$$AutoValue_MarkupEntity(String id, MarkupAttributes attrs, String tmpLocalId, String syncStatus) {
        super(id, attrs, tmpLocalId, syncStatus);
    }
}
