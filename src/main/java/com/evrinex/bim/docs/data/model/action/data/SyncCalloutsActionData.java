package com.evrinex.bim.docs.data.model.action.data;

import com.evrinex.bim.docs.data.model.action.ActionData;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.gabrielittner.auto.value.cursor.ColumnName;
import app.util.AppUtils2;

/**
 * Column names are camelCase, unlike the snake_case used by most other action data.
 */
public abstract class SyncCalloutsActionData implements ActionData {

    @ColumnName("fileUrn")
    public abstract String fileUrn();

    @ColumnName("folderUrn")
    public abstract String folderUrn();

    @ColumnName("projectId")
    public abstract String projectId();


    /**
     * Creates a new {@link SyncCalloutsActionData} object.
     *
     * @param fileUrn   the urn of the file.
     * @param folderUrn the urn of the folder.
     * @param projectId the id of the project.
     * @return an instance of the {@link SyncCalloutsActionData}.
     */
    public static ActionData create(final String fileUrn, final String folderUrn, final String projectId) {
        // The declared return type is ActionData, so callers need a cast to reach fileUrn,
        // folderUrn or projectId.
        return new AutoValue_SyncCalloutsActionData(fileUrn, folderUrn, projectId);
    }

    /**
     * Creates a new {@link SyncCalloutsActionData} from its JSON form.
     *
     * @param json the action as JSON.
     * @return an instance of the {@link SyncCalloutsActionData}.
     */
    public static SyncCalloutsActionData create(final String json) {
        // A single String argument selects this overload, while three strings select the other. A
        // null json yields null.
        return AppUtils2.getAutoValueGson().fromJson(json, SyncCalloutsActionData.class);
    }

    public static TypeAdapter<SyncCalloutsActionData> typeAdapter(final Gson gson) {
        return new AutoValue_SyncCalloutsActionData.GsonTypeAdapter(gson);
    }


    @Override
    public String toJsonString() {
        return AppUtils2.getAutoValueGson().toJson(this);
    }
}
