package com.evrinex.bim.docs.data.model.action.data;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.action.ActionData;
import com.evrinex.bim.docs.data.model.checklist.request.EditSectionItemRequest;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import app.util.AppUtils2;

/**
 * Value object containing data used by pending actions to update an Item in a given Checklist Section.
 */
@AutoValue
public abstract class UpdateChecklistSectionItemActionData implements ActionData {

    public static UpdateChecklistSectionItemActionData create(String checklistId,
                                                              String containerId,
                                                              String id,
                                                              Integer sectionIndex,
                                                              String sectionId,
                                                              EditSectionItemRequest req,
                                                              String issueTmpId,
                                                              String lineageUrn) {
        return new AutoValue_UpdateChecklistSectionItemActionData(containerId, checklistId, sectionId, sectionIndex, id,
                req, issueTmpId, lineageUrn);
    }

    /**
     * This type is not Parcelable, so the adapter lives on AutoValue_ rather than on the
     * $-prefixed class.
     */
    public static TypeAdapter<UpdateChecklistSectionItemActionData> typeAdapter(Gson gson) {
        return new AutoValue_UpdateChecklistSectionItemActionData.GsonTypeAdapter(gson);
    }

    @Override
    public String toJsonString() {
        return AppUtils2.getAutoValueGson().toJson(this);
    }

    @SerializedName("checklist_id")
    public abstract String checklistId();

    /**
     * The id of the project where the Checklist exists.
     */
    @SerializedName("container_id")
    public abstract String containerId();

    /**
     * The id of the checklist item object.
     */
    @SerializedName("id")
    public abstract String id();

    /**
     * The index of the section that contains the item.
     */
    @SerializedName("section_index")
    public abstract Integer sectionIndex();

    /**
     * The id of the section that contains the item.
     */
    @SerializedName("section_id")
    public abstract String sectionId();

    /**
     * The object containing the update details for the item.
     */
    @SerializedName("request")
    public abstract EditSectionItemRequest request();

    @SerializedName("issue_tmp_id")
    @Nullable
    public abstract String issueTmpId();

    /**
     * This key is camel-case, unlike the snake-case keys around it, and must stay that way for
     * JSON from toJsonString to read back.
     */
    @SerializedName("lineageUrn")
    @Nullable
    public abstract String lineageUrn();
}
