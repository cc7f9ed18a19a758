package com.evrinex.bim.docs.data.model.markup;

import com.evrinex.bim.docs.data.model.base.BaseResponse;
import com.evrinex.bim.docs.data.model.base.PaginationMetadata;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

import app.util.AppUtils2;

/**
 * <b>MarkupsResponse: </b> Markups response container object used for JSON serialization.
 */
@AutoValue
public abstract class MarkupsResponse extends BaseResponse {

    /**
     * Custom type adapter for the response object.
     *
     * @param gson Gson instance to be used.
     * @return Returns the TypeAdapter so it is type safe.
     */
    public static TypeAdapter<MarkupsResponse> typeAdapter(Gson gson) {
        // Lets Gson read and write this AutoValue type using the given Gson instance.
        return new AutoValue_MarkupsResponse.GsonTypeAdapter(gson);
    }

    /**
     * The markup entity objects.
     *
     * @return Returns the list of markup entity objects in the response.
     */
    @com.google.gson.annotations.SerializedName("data")
    public abstract List<MarkupEntity> markups();

    /**
     * Convenience method to create the markups response container object.
     *
     * @param markups the list of Markup Entity objects.
     * @return returns the markups response container object.
     */
    public static MarkupsResponse create(List<MarkupEntity> markups) {
        // No pagination metadata is passed, so it is null.
        return create(null, markups);
    }

    /**
     * Convenience method for creating a markups response object.
     *
     * @param paginationMetadata the pagination metadata.
     * @param markups the list of markup entity objects.
     * @return the generated markups response container object.
     */
    public static MarkupsResponse create(PaginationMetadata paginationMetadata, List<MarkupEntity> markups) {
        return new AutoValue_MarkupsResponse(paginationMetadata, markups);
    }

    /**
     * Method which converts the markupList to a string. Utility Method.
     *
     * @param markupList The markups.
     * @return Returns string representation of markups.
     */
    public static String convertToJsonString(List<MarkupEntity> markupList) {
        // An empty list yields "{}" rather than a response with an empty data list. A null list
        // throws NullPointerException.
        if (markupList.size() < 1) {
            return "{}";
        }

        // A non-empty list is wrapped with null pagination metadata before serializing.
        MarkupsResponse markupsResponse = MarkupsResponse.create(markupList);
        return AppUtils2.getAutoValueGson().toJson(markupsResponse);
    }
}
