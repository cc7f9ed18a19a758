/*
 * Groups the four relationship lists that a record may point to: attachments, supplemental
 * attachments, sections and items. Each is a RelationshipList of id and type references, and each
 * may be null when that relationship is absent. Being Parcelable, a value can be passed between
 * Android components, and each IncludedItem carries one.
 */
package com.evrinex.bim.docs.data.model.checklist.response;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * Checklist response relationships.
 *
 */

@AutoValue
public abstract class ChecklistRelationships implements Parcelable {
    @Nullable
    public abstract RelationshipList attachments();

    @Nullable
    public abstract RelationshipList supplementalAttachments();

    @Nullable
    public abstract RelationshipList sections();

    @Nullable
    public abstract RelationshipList items();

    /**
     * Any argument may be null, matching the nullable accessors.
     */
    public static ChecklistRelationships create(RelationshipList attachments,
            RelationshipList supplementalAttachments,
            RelationshipList sections,
            RelationshipList items) {

        return new AutoValue_ChecklistRelationships(attachments, supplementalAttachments, sections, items);
    }

    public static TypeAdapter<ChecklistRelationships> typeAdapter(Gson gson) {
        return new $AutoValue_ChecklistRelationships.GsonTypeAdapter(gson);
    }
}
