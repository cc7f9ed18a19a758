/*
 * Maps BribeRiaMetadataAttributes to and from database rows, reading or writing all of its columns
 * rather than one named field.
 */
package com.evrinex.bim.docs.data.model.issue.entity.adapter;

import android.content.ContentValues;
import android.database.Cursor;

import com.evrinex.bim.docs.data.model.issue.entity.attributes.BribeRiaMetadataAttributes;

public class BribeRiaMetadataAttributesAdapter
{
	public BribeRiaMetadataAttributesAdapter() {
	}

	public BribeRiaMetadataAttributes fromCursor(
			final Cursor cursor,
			final String fieldName) {
		return BribeRiaMetadataAttributes.create(cursor);
	}

	/**
	 * Merges the attributes' columns into values and replaces keys with the same name. fieldName
	 * is unused, and a null value fails.
	 */
	public void toContentValues(
			final ContentValues values,
			final String fieldName,
			final BribeRiaMetadataAttributes value) {
		values.putAll(value.toContentValues());
	}
}
