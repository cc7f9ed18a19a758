/*
 * Holds one checklist as an immutable AutoValue record made of its attributes, optional meta and
 * relationships, a map of assignee sets, and a raw error code. Instances come from the builder,
 * which presets both tree counters to zero, from a Gson type adapter, or from a database cursor.
 * The class also supplies a display title, a sort order by title and then id, signature counts,
 * and the values used when filtering checklists.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.content.res.Resources;
import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gabrielittner.auto.value.cursor.ColumnName;

import com.evrinex.bim.docs.data.model.Selectable;
import com.evrinex.bim.docs.data.model.action.enums.ErrorType;
import com.evrinex.bim.docs.data.model.base.BaseEmptyColumnAdapter;
import com.evrinex.bim.docs.data.model.base.BaseStatus;
import com.evrinex.bim.docs.data.model.checklist.response.ChecklistRelationships;
import com.evrinex.bim.docs.data.model.filter.Filterable;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import app.widget.WidgetItemData;

/**
 * Checklist POJO
 */
@AutoValue
public abstract class ChecklistEntity extends BaseChecklistEntity
        implements Comparable<ChecklistEntity>, WidgetItemData, Filterable, Selectable, ChecklistErrorMessagingItem {

    @Override
    public abstract Builder toBuilder();

    public static Builder builder() {
        // Both tree counters start at zero, so callers only need to set them when the values
        // differ.
        return new $$$AutoValue_ChecklistEntity.Builder()
                .setTreeErrorCounter(0)
                .setTreeSyncCounter(0);
    }

    public static TypeAdapter<ChecklistEntity> typeAdapter(Gson gson) {
        return new AutoValue_ChecklistEntity.GsonTypeAdapter(gson);
    }

    public static ChecklistEntity create(Cursor cursor) {
        return $$AutoValue_ChecklistEntity.createFromCursor(cursor);
    }

    /**
     * Maps this property to the "attributes" column when it is read from a cursor.
     */
    @Override
    @ColumnName("attributes")
    public abstract ChecklistAttributes attrs();

    @Nullable
    public abstract ChecklistMeta meta();

    @Nullable
    public abstract ChecklistRelationships relationships();

    @Nullable
    public abstract Map<String, Set<String>> delimiterSeparatedChecklistAndSectionAssignees();

    /**
     * Raw error code; getErrorType maps it, and a null code is treated as 0.
     */
    @Nullable
    public abstract Integer errorType();

    @Override
    public String getId() {
        return id();
    }

    @Override
    public String getDisplayTitle(@Nullable Resources resources) {
        return attrs().title();
    }

    @Override
    public String tableName() {
        return "checklist";
    }

    /**
     * Titles are compared ignoring case, and the id breaks ties; for example "Alpha" and "alpha"
     * compare equal by title, so their ids decide the order.
     */
    @Override
    public int compareTo(@NonNull ChecklistEntity o) {
        int compare = attrs().title().compareToIgnoreCase(o.attrs().title());
        if (compare == 0) {
            compare = id().compareTo(o.id());
        }
        return compare;
    }

    @Override
    public Type getType() {
        return Type.CHECKLIST;
    }

    /**
     * True only when meta exists and its required signature total is above zero; missing meta or a
     * null total gives false.
     */
    public boolean isSignatureRequired() {
        Integer signatures = meta() != null
                ? meta().totalRequiredSignatures()
                : null;
        return signatures != null && signatures > 0;
    }

    /**
     * Falls back to 0 when meta or its total is missing, so callers always get a number.
     */
    public int getSignaturesTotalCount() {
        Integer signatures = meta() != null
                ? meta().totalRequiredSignatures()
                : null;
        return signatures != null ? signatures : 0;
    }

    /**
     * Checklists supply no updated-date or creator value for filtering, so both getters return
     * null.
     */
    @Override
    public String getFilterUpdatedDate() {
        return null;
    }

    @Override
    public String getFilterCreatedBy() {
        return null;
    }

    /**
     * Joins assignee ids into one comma-terminated string: the assignee sets in the map come
     * first, then each attribute assignee's oxygenId. For example, sets {"a"} and {"b"} plus
     * assignee "c" give "a,b,c,". Duplicate ids are kept, and the result is an empty string when
     * there are no assignees.
     */
    @Override
    public String getFilterAssignee() {
        Map<String, Set<String>> assignees = delimiterSeparatedChecklistAndSectionAssignees();
        if (assignees == null) {
            assignees = new HashMap<>();
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (Set<String> assigneeSet : assignees.values()) {
            for (String assignee : assigneeSet) {
                stringBuilder.append(assignee).append(',');
            }
        }
        for (ChecklistAssignee assignee : attrs().assignees()) {
            stringBuilder.append(assignee.oxygenId()).append(',');
        }
        return stringBuilder.toString();
    }

    @Override
    public String getFilterDueDate() {
        return attrs().scheduledDate();
    }

    @Override
    public String getFilterLocation() {
        return attrs().lbsLocationId();
    }

    @Override
    public String getFilterCreationDate() {
        return attrs().createdAt();
    }

    @Override
    public BaseStatus getFilterStatus() {
        return attrs().getStatus();
    }

    @Override
    public ChecklistItemType getErrorItemType() {
        return ChecklistItemType.CHECKLIST;
    }

    /**
     * A null code is replaced with 0 before the lookup, so the ErrorType lookup is given 0 rather
     * than null.
     */
    public ErrorType getErrorType() {
        return ErrorType.getErrorType(errorType() == null ? 0 : errorType());
    }

    @AutoValue.Builder
    public abstract static class Builder extends BaseBuilder<Builder, ChecklistAttributes> {

        public abstract Builder setAttrs(ChecklistAttributes attrs);

        public abstract Builder setMeta(ChecklistMeta meta);

        public abstract Builder setRelationships(ChecklistRelationships relationships);

        public abstract ChecklistEntity build();

        public abstract Builder setDelimiterSeparatedChecklistAndSectionAssignees(Map<String, Set<String>> assignees);

        public abstract Builder setErrorType(Integer errorType);
    }

    /**
     * Binds the base empty-column adapter to ChecklistRelationships.
     */
    public static class RelationshipEmptyColumnAdapter extends BaseEmptyColumnAdapter<ChecklistRelationships> {
    }
}
