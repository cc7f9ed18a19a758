/*
 * Concrete markup creation action. containerId comes from MarkupActionData and the other eight
 * properties from PostMarkupActionData. create forwards nine values, and JSON output uses the
 * inherited toJsonString.
 */
package com.evrinex.bim.docs.data.model.action.data;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class CreateMarkupActionData extends PostMarkupActionData implements Parcelable {
    public static CreateMarkupActionData create(final String containerId, final String id,
                                                final String markupMetadata, final String revisionNumber,
                                                final String screenContent, final String svgContent,
                                                final Integer startingVersion, final String status,
                                                final String targetUrn) {
        // startingVersion is a boxed Integer and may be null, like the other properties marked
        // nullable in PostMarkupActionData.
        return new AutoValue_CreateMarkupActionData(containerId, id,
                markupMetadata, revisionNumber,
                screenContent, svgContent, startingVersion, status, targetUrn);
    }

    public static TypeAdapter<CreateMarkupActionData> typeAdapter(final Gson gson) {
        return new $AutoValue_CreateMarkupActionData.GsonTypeAdapter(gson);
    }
}
