/*
 * Wrapper that Gson fills from a response type's metadata JSON. Its single listResponse property
 * holds the possible-answer list.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class SectionItemPossibleAnswerMetadata implements Parcelable {

    public SectionItemPossibleAnswerMetadata() {
    }

    /**
     * getPossibleAnswers in SectionItemResponseType returns this value after parsing the metadata
     * string.
     */
    public abstract SectionItemPossibleAnswerListResponse listResponse();

    public static SectionItemPossibleAnswerMetadata create(SectionItemPossibleAnswerListResponse listResponse) {
        return new AutoValue_SectionItemPossibleAnswerMetadata(listResponse);
    }

    public static TypeAdapter<SectionItemPossibleAnswerMetadata> typeAdapter(Gson gson) {
        return new $AutoValue_SectionItemPossibleAnswerMetadata.GsonTypeAdapter(gson);
    }
}
