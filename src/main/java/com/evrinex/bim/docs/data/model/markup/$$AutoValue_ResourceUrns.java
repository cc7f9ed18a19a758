package com.evrinex.bim.docs.data.model.markup;

import android.content.ContentValues;

abstract class $$AutoValue_ResourceUrns extends $$$AutoValue_ResourceUrns {

    $$AutoValue_ResourceUrns(final String svg, final String screenCapture) {
        super(svg, screenCapture);
    }

    /**
     * map a {@link ResourceUrns} to {@link ContentValues} for SQL*Lite purpose
     *
     * @return a generated {@link ContentValues}
     */
    @Override
    public ContentValues toContentValues() {
        final ContentValues values = new ContentValues(2);

        // Keys must stay identical to the names createFromCursor looks up, or reading the row back
        // throws.
        values.put("svg", svg());
        values.put("screencapture", screenCapture());

        return values;
    }
}
