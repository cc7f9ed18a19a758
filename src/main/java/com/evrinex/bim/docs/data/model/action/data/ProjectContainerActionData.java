/*
 * Action scoped to both a project and a container, with the ids stored under "project_id" and
 * "container_id". The factory is called createNew, and JSON output goes through the shared
 * AutoValue Gson.
 */
package com.evrinex.bim.docs.data.model.action.data;

import android.os.Parcelable;

import com.evrinex.bim.docs.data.model.action.ActionData;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.gabrielittner.auto.value.cursor.ColumnName;
import app.util.AppUtils2;

public abstract class ProjectContainerActionData implements ActionData, Parcelable {

    @ColumnName("container_id")
    public abstract String containerId();

    @ColumnName("project_id")
    public abstract String projectId();

    /**
     * Arguments are passed in the same order as the properties are declared: container id first,
     * then project id.
     */
    public static ProjectContainerActionData createNew(final String containerId, final String projectId) {
        return new AutoValue_ProjectContainerActionData(containerId, projectId);
    }

    public static TypeAdapter<ProjectContainerActionData> typeAdapter(final Gson gson) {
        return new $AutoValue_ProjectContainerActionData.GsonTypeAdapter(gson);
    }

    @Override
    public String toJsonString() {
        return AppUtils2.getAutoValueGson().toJson(this);
    }
}
