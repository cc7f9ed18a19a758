/*
 * Base for markup actions. It supplies containerId under "container_id" and a toJsonString that
 * uses the shared AutoValue Gson.
 */
package com.evrinex.bim.docs.data.model.action.data;

import com.evrinex.bim.docs.data.model.action.ActionData;

import com.gabrielittner.auto.value.cursor.ColumnName;
import app.util.AppUtils2;

public abstract class MarkupActionData implements ActionData {
    @ColumnName("container_id")
    public abstract String containerId();

    @Override
    public String toJsonString() {
        return AppUtils2.getAutoValueGson().toJson(this);
    }
}
