/*
 * Declares the nullable accessors that markup request attribute types share, each abstract. The
 * @ColumnName annotations tie accessors to column names such as target_urn, while description and
 * tags carry none.
 */
package com.evrinex.bim.docs.data.model.markup.base;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.markup.ResourceUrns;
import com.evrinex.bim.docs.data.model.markup.create.CreateMarkupRequestAttributesTags;
import com.google.gson.JsonObject;

import com.gabrielittner.auto.value.cursor.ColumnName;

public abstract class BaseMarkupRequestAttributes {

    /**
     * Returns the URN of the markups' target.
     */
    @Nullable
    @ColumnName("target_urn")
    public abstract String targetUrn();

    /**
     * Boxed Integer rather than int, so an absent starting version stays null and is not confused
     * with zero.
     */
    @Nullable
    @ColumnName("starting_version")
    public abstract Integer startingVersion();

    @Nullable
    @ColumnName("resource_urns")
    public abstract ResourceUrns resourceUrns();

    /**
     * Returns a description for the group of markups.
     */
    @Nullable
    public abstract String description();

    @Nullable
    public abstract CreateMarkupRequestAttributesTags tags();

    /**
     * Free-form Gson JsonObject, so the metadata keys are not fixed by this type; null when there
     * is no metadata.
     */
    @Nullable
    @ColumnName("markup_metadata")
    public abstract JsonObject markupMetadata();

}
