/*
 * Writes a two-field value, key and title, into a new ContentValues under columns of the same
 * names. The constructor only forwards both fields to the superclass.
 */
package com.evrinex.bim.docs.data.model.issue.entity.attributes;

import android.content.ContentValues;

abstract class $$AutoValue_BribeRiaMetadataAttributes extends $$$AutoValue_BribeRiaMetadataAttributes {
    $$AutoValue_BribeRiaMetadataAttributes(
            final String key,
            final String title
    ) {
        super(
                key,
                title
        );
    }

    @Override
    public ContentValues toContentValues() {
        final ContentValues cv = new ContentValues(2);

        cv.put("key", this.key());
        cv.put("title", this.title());

        return cv;
    }
}
