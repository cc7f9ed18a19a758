/*
 * Shared properties for posting a markup. Six of them, from metadata to target URN, are nullable
 * and may be absent. id and status carry no nullable mark.
 */
package com.evrinex.bim.docs.data.model.action.data;

import androidx.annotation.Nullable;

import com.gabrielittner.auto.value.cursor.ColumnName;

public abstract class PostMarkupActionData extends MarkupActionData {
    @Nullable
    @ColumnName("markup_metadata")
    public abstract String markupMetadata();

    @Nullable
    @ColumnName("revision_number")
    public abstract String revisionNumber();

    @Nullable
    @ColumnName("screen_content")
    public abstract String screenContent();

    @Nullable
    @ColumnName("svg_content")
    public abstract String svgContent();

    @Nullable
    @ColumnName("starting_version")
    public abstract Integer startingVersion();

    @Nullable
    @ColumnName("target_urn")
    public abstract String targetUrn();

    /**
     * The markup id, required together with status; both lack the nullable mark the six properties
     * above carry.
     */
    @ColumnName("id")
    public abstract String id();

    @ColumnName("status")
    public abstract String status();
}
