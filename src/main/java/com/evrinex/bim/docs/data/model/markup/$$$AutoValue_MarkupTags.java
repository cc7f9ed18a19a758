/*
 * Builds MarkupTags from the current cursor row. The tag values are read from columns prefixed
 * "tags_" that sit in the same row as their parent, and MAPPER wraps createFromCursor as an RxJava
 * Func1.
 */
package com.evrinex.bim.docs.data.model.markup;

import rx.functions.Func1;

import android.database.Cursor;

@SuppressWarnings("unused")
abstract class $$$AutoValue_MarkupTags extends $$$$AutoValue_MarkupTags {

    static final Func1<Cursor, MarkupTags> MAPPER =
            new Func1<Cursor, MarkupTags>() {
                @Override
                public AutoValue_MarkupTags call(Cursor inCursor) {
                    return createFromCursor(inCursor);
                }
            };

    @SuppressWarnings("ConstantConditions")
    static AutoValue_MarkupTags createFromCursor(Cursor inCursor) {
        // The "tags_" prefix followed by the Gson key forms the column name, so both columns must
        // be present in the cursor or lookup throws.
        int columnIndexResourceEmbed = inCursor.getColumnIndexOrThrow("tags_resourceEmbed");
        String resourceEmbed = inCursor.isNull(columnIndexResourceEmbed) ? null :
                inCursor.getString(columnIndexResourceEmbed);

        int columnIndexStartingRevision = inCursor.getColumnIndexOrThrow("tags_starting_revision");
        String startingRevision = inCursor.isNull(columnIndexStartingRevision) ? null :
                inCursor.getString(columnIndexStartingRevision);

        // Both values may be null, so any row with these columns produces a MarkupTags even when
        // both are empty.
        return new AutoValue_MarkupTags(resourceEmbed, startingRevision);
    }

    $$$AutoValue_MarkupTags(String resourceEmbed, String startingRevision) {
        super(resourceEmbed, startingRevision);
    }
}
