/*
 * Converts the entity into Android ContentValues with three keys: its id stored under
 * "template_id", plus "last_selected_time" and "container_id".
 */
package com.evrinex.bim.docs.data.model.milelio;

import android.content.ContentValues;

final class AutoValue_MileLioAdditionalInfoEntity extends $AutoValue_MileLioAdditionalInfoEntity {

    AutoValue_MileLioAdditionalInfoEntity(
            String id,
            Long lastSelectedTime,
            String containerId) {
        super(id, lastSelectedTime, containerId);
    }

    @Override
    public ContentValues toContentValues() {
        // The initial capacity of 3 matches the three puts that follow.
        ContentValues values = new ContentValues(3);

        // The id property is stored under the key "template_id", not "id".
        values.put("template_id", id());
        values.put("last_selected_time",
                lastSelectedTime());
        values.put("container_id", containerId());

        return values;
    }
}
