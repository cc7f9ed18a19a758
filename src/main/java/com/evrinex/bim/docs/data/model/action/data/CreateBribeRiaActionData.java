/*
 * Creation action for a BribeRiaEntity issue. The issue type string comes from the entity itself.
 * toJsonString uses the exposed AutoValue Gson, not the default instance the base class uses.
 */
package com.evrinex.bim.docs.data.model.action.data;

import android.os.Parcelable;

import com.evrinex.bim.docs.data.model.action.ActionData;
import com.evrinex.bim.docs.data.model.issue.entity.BribeRiaEntity;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.gabrielittner.auto.value.cursor.ColumnName;
import app.util.AppUtils2;

public abstract class CreateBribeRiaActionData extends BaseCreateIssueActionData<BribeRiaEntity> implements ActionData, Parcelable {
    public static CreateBribeRiaActionData create(final BribeRiaEntity issue, final String containerId) {
        // The issue must be non-null, because its issue type is read to fill the inherited
        // issueType before construction.
        return new AutoValue_CreateBribeRiaActionData(issue.getIssueType().value(), containerId, issue);
    }

    /**
     * Overridden to narrow the return type to BribeRiaEntity, so serialization uses the concrete
     * entity type.
     */
    @Override
    @ColumnName("issue")
    public abstract BribeRiaEntity issue();

    public static TypeAdapter<CreateBribeRiaActionData> typeAdapter(final Gson gson) {
        return new $AutoValue_CreateBribeRiaActionData.GsonTypeAdapter(gson);
    }

    @Override
    public String toJsonString() {
        return AppUtils2.getExposedAutoValueGson().toJson(this);
    }
}
