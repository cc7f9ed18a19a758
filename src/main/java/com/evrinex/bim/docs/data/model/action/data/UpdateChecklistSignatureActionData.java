/*
 * Describes one checklist signature update, built either through create or through the AutoValue
 * Builder, and written to JSON with the shared AppUtils2 Gson. toBuilder copies an instance into a
 * builder, so a single value can be changed without supplying the rest again.
 */
package com.evrinex.bim.docs.data.model.action.data;

import com.evrinex.bim.docs.data.model.action.ActionData;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import app.util.AppUtils2;

/**
 * ActionData value type for updating a checklist signature
 */
@AutoValue
public abstract class UpdateChecklistSignatureActionData implements ActionData {

    public static UpdateChecklistSignatureActionData create(String checklistId,
                                                          String containerId,
                                                          String request,
                                                          String signatureId,
                                                          boolean isForceUpdate) {
        // The primitive isForceUpdate is boxed into the Boolean property, so this path never
        // stores null. Every other argument throws NullPointerException when null.
        return new AutoValue_UpdateChecklistSignatureActionData(containerId, checklistId, signatureId, request,
                isForceUpdate);
    }

    public static Builder builder() {
        return new $AutoValue_UpdateChecklistSignatureActionData.Builder();
    }

    public abstract Builder toBuilder();

    public static TypeAdapter<UpdateChecklistSignatureActionData> typeAdapter(Gson gson) {
        return new AutoValue_UpdateChecklistSignatureActionData.GsonTypeAdapter(gson);
    }

    @Override
    public String toJsonString() {
        return AppUtils2.getAutoValueGson().toJson(this);
    }

    @SerializedName("checklist_id")
    public abstract String checklistId();

    @SerializedName("container_id")
    public abstract String containerId();

    @SerializedName("request")
    public abstract String request();

    @SerializedName("signature_id")
    public abstract String signatureId();

    /**
     * Serialized under the key force, not isForceUpdate.
     */
    @SerializedName("force")
    public abstract Boolean isForceUpdate();

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder setChecklistId(String value);

        public abstract Builder setContainerId(String value);

        public abstract Builder setRequest(String value);

        public abstract Builder setSignatureId(String value);

        public abstract Builder setIsForceUpdate(Boolean value);

        public abstract UpdateChecklistSignatureActionData build();
    }
}
