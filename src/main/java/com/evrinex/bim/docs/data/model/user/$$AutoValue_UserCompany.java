/*
 * Writes the single name property of a UserCompany into ContentValues under the "company_name"
 * column.
 */
package com.evrinex.bim.docs.data.model.user;

import android.content.ContentValues;

abstract class $$AutoValue_UserCompany extends $$$AutoValue_UserCompany {
    $$AutoValue_UserCompany(String name) {
        super(name);
    }

    @Override
    public ContentValues toContentValues() {
        ContentValues contentValues = new ContentValues(1);
        contentValues.put("company_name", name());
        return contentValues;
    }
}
