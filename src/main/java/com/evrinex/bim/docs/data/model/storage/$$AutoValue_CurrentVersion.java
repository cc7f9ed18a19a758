/*
 * Turns a current-version record into an Android ContentValues row for database writes. The
 * constructor passes all eleven properties unchanged to the superclass. toContentValues reads them
 * back through the accessors, puts eight directly under fixed column keys, and hands the sheet
 * title, custom attributes and set names to column adapter objects.
 */
package com.evrinex.bim.docs.data.model.storage;

import android.content.ContentValues;

import com.evrinex.bim.docs.data.model.JsonElementStringWrapper;
import com.evrinex.bim.docs.data.model.adapters.JsonElementStringWrapperColumnAdapter;
import com.evrinex.bim.docs.data.model.adapters.NoDbStringListColumnAdapter;
import com.evrinex.bim.docs.data.model.adapters.NoWriteStringColumnAdapter;

import java.util.List;

abstract class $$AutoValue_CurrentVersion
        extends $$$AutoValue_CurrentVersion {

    $$AutoValue_CurrentVersion(
            String storageUrn,
            String name,
            String entityType,
            String bubbleUrn,
            String bubbleGuid,
            String bubbleViewableOrder,
            Integer revisionNumber,
            String sheetTitleDeprecated,
            JsonElementStringWrapper customAttributesRaw,
            String setsRaw,
            List<String> setsNames) {
        super(
                storageUrn,
                name,
                entityType,
                bubbleUrn,
                bubbleGuid,
                bubbleViewableOrder,
                revisionNumber,
                sheetTitleDeprecated,
                customAttributesRaw,
                setsRaw,
                setsNames);
    }

    @Override
    public ContentValues toContentValues() {
        // The initial capacity of 11 matches the eleven properties. The three adapters are created
        // fresh on each call, and what ends up under their keys depends on each adapter's own
        // toContentValues.
        ContentValues contentValues = new ContentValues(11);
        NoWriteStringColumnAdapter noWriteStringColumnAdapter1 = new NoWriteStringColumnAdapter();
        JsonElementStringWrapperColumnAdapter jsonElementStringColumnAdapter1 = new JsonElementStringWrapperColumnAdapter();
        NoDbStringListColumnAdapter noDbStringListColumnAdapter1 = new NoDbStringListColumnAdapter();
        // Keys are fixed strings that do not always follow the property names (bubbleGuid goes to
        // current_version_bubble_viewable_guid, setsNames to setsNames), so renaming a property
        // leaves its column key unchanged.
        contentValues.put("current_version_storage_urn", storageUrn());
        contentValues.put("current_version_name", name());
        contentValues.put("entity_type", entityType());
        contentValues.put("current_version_bubble_urn", bubbleUrn());
        contentValues.put("current_version_bubble_viewable_guid", bubbleGuid());
        contentValues.put("current_version_bubble_viewable_order", bubbleViewableOrder());
        contentValues.put("current_version_revision_number", revisionNumber());
        noWriteStringColumnAdapter1.toContentValues(contentValues, "current_version_sheet_title", sheetTitleDeprecated());
        jsonElementStringColumnAdapter1.toContentValues(contentValues, "current_version_custom_attributes", customAttributesRaw());
        contentValues.put("current_version_sets", setsRaw());
        noDbStringListColumnAdapter1.toContentValues(contentValues, "setsNames", setsNames());
        return contentValues;
    }

}
