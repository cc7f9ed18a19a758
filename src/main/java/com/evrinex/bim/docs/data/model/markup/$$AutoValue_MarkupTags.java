package com.evrinex.bim.docs.data.model.markup;

import android.content.ContentValues;

abstract class $$AutoValue_MarkupTags extends $$$AutoValue_MarkupTags {

    $$AutoValue_MarkupTags(final String resourceEmbed, final String startingRevision) {
        super(resourceEmbed, startingRevision);
    }

    /**
     * map a {@link MarkupTags} to {@link ContentValues} for SQL*Lite purpose
     *
     * @return a generated {@link ContentValues}
     */
    @Override
    public ContentValues toContentValues() {
        final ContentValues values = new ContentValues(2);

        // Column keys carry a "tags_" prefix, unlike the JSON names "resourceEmbed" and
        // "starting_revision".
        values.put("tags_resourceEmbed", resourceEmbed());
        values.put("tags_starting_revision", startingRevision());

        return values;
    }
}
