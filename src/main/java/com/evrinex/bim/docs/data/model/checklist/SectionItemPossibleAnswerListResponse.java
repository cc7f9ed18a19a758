/*
 * Pairs an id with the ordered list of possible answers for a list-type response. It is the
 * payload that SectionItemResponseType.getPossibleAnswers extracts from response metadata.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

@AutoValue
public abstract class SectionItemPossibleAnswerListResponse implements Parcelable {

    public SectionItemPossibleAnswerListResponse() {
    }

    public abstract String id();

    /**
     * Each element carries its own index(), which can be used for display order independently of
     * list position.
     */
    public abstract List<SectionItemPossibleAnswer> possibleAnswers();

    public static SectionItemPossibleAnswerListResponse create(String id, List<SectionItemPossibleAnswer> possibleAnswers) {
        return new AutoValue_SectionItemPossibleAnswerListResponse(id, possibleAnswers);
    }

    public static TypeAdapter<SectionItemPossibleAnswerListResponse> typeAdapter(Gson gson) {
        return new $AutoValue_SectionItemPossibleAnswerListResponse.GsonTypeAdapter(gson);
    }
}
