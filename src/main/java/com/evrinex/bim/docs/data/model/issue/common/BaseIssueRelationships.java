/*
 * Value type that groups an issue's related items into three RelationshipList groups: attachments,
 * changesets and comments. Values are made with create, which builds the Parcelable
 * AutoValue_BaseIssueRelationships, and typeAdapter supplies the Gson adapter.
 */
package com.evrinex.bim.docs.data.model.issue.common;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class BaseIssueRelationships implements Parcelable {

    public abstract RelationshipList attachments();

    public abstract RelationshipList changesets();

    public abstract RelationshipList comments();

    public static BaseIssueRelationships create(
            RelationshipList attachments,
            RelationshipList changesets,
            RelationshipList comments) {
        return new AutoValue_BaseIssueRelationships(
                attachments,
                changesets,
                comments);
    }

    /**
     * Each call builds a new adapter bound to the given Gson, which it uses for the nested
     * RelationshipList fields.
     */
    public static TypeAdapter<BaseIssueRelationships> typeAdapter(final Gson gson) {
        return new $AutoValue_BaseIssueRelationships.GsonTypeAdapter(gson);
    }

}
