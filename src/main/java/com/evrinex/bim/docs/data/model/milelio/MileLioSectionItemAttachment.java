package com.evrinex.bim.docs.data.model.milelio;

import com.google.auto.value.AutoValue;
import com.google.gson.annotations.SerializedName;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class MileLioSectionItemAttachment {

    /**
     * Creates instance of {@link MileLioSectionItemAttachment}.
     */
    public static MileLioSectionItemAttachment create(String urn) {
        // Holds only the URN read from the "lineageUrn" key. The section item adapter keeps these
        // URNs and nothing else of the attachment.
        return new AutoValue_MileLioSectionItemAttachment(urn);
    }

    /**
     * Creates type adapter for {@link MileLioSectionItemAttachment} entity.
     * @param gson GSON instance.
     * @return type adapter.
     */
    public static TypeAdapter<MileLioSectionItemAttachment> typeAdapter(final Gson gson) {
        return new AutoValue_MileLioSectionItemAttachment.GsonTypeAdapter(gson);
    }

    /**
     * URN of the attachment (Gets its lineage URN)
     *
     * @return urn
     */
    @SerializedName("lineageUrn")
    public abstract String urn();

}
