/*
 * Stores a checklist template in the "checklist_template" table as an id, its attributes and
 * optional metadata. Templates are ordered by title and then by id. The class also feeds the
 * filter interface: only the updated date and the assignee string carry values, and every other
 * filter getter returns null.
 */
package com.evrinex.bim.docs.data.model.milelio;

import android.content.res.Resources;
import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.DbEntity;
import com.evrinex.bim.docs.data.model.Selectable;
import com.evrinex.bim.docs.data.model.base.BaseStatus;
import com.evrinex.bim.docs.data.model.checklist.ChecklistAssignee;
import com.evrinex.bim.docs.data.model.filter.Filterable;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import com.gabrielittner.auto.value.cursor.ColumnName;

@AutoValue
public abstract class MileLioEntity
    implements DbEntity, Comparable<MileLioEntity>, Selectable, Filterable {

  public static MileLioEntity create(Cursor cursor) {
    return $$AutoValue_MileLioEntity.createFromCursor(cursor);
  }

  public static TypeAdapter<MileLioEntity> typeAdapter(Gson gson) {
    return new AutoValue_MileLioEntity.GsonTypeAdapter(gson);
  }

  public static MileLioEntity create(String id, MileLioAttributes attrs,
                                               MileLioMeta meta) {
    return new AutoValue_MileLioEntity(id, attrs, meta);
  }

  @Override public String getId() {
    return id();
  }

  @Override public String tableName() {
    return "checklist_template";
  }

  public abstract String id();

  /**
   * The whole attributes object is kept under the single column "attributes".
   */
  @ColumnName("attributes") public abstract MileLioAttributes attrs();

  @Nullable public abstract MileLioMeta meta();

  /**
   * Uses String.compareTo, so the order is lexicographic and case-sensitive: "Zone" sorts before
   * "attic". For two templates both titled "Roof" with ids "a1" and "b2", the title comparison
   * gives 0 and the id comparison returns a negative number.
   */
  @Override public int compareTo(@NonNull MileLioEntity item) {
    // AutoValue equals compares id, attrs and meta, so identical entities skip the string
    // comparisons.
    if (this.equals(item)) {
      return 0;
    }
    // compare by title first
    int result = attrs().title().compareTo(item.attrs().title());
    if (result != 0) {
      return result;
    }
    // compare by id if titles are equal
    return id().compareTo(item.id());
  }

  @Override
  public String getDisplayTitle(@Nullable Resources resources) {
    return attrs().title();
  }

  @Nullable @Override public String getFilterLocation() {
    return null;
  }

  @Nullable @Override public BaseStatus getFilterStatus() {
    return null;
  }

  @Nullable @Override public String getFilterDueDate() {
    return null;
  }

  @Nullable @Override public String getFilterCreationDate() {
    return null;
  }

  @Nullable @Override public String getFilterUpdatedDate() {
    return attrs().updatedAt();
  }

  //Returns assignees of checklist and sections as a comma-separated string
  @Override public String getFilterAssignee() {
    // Appends the section assignee ids first and then each checklist assignee's oxygenId, each
    // followed by a comma. Duplicates are kept and there is a trailing comma. For a map {s1:[u1]}
    // and assignees [u2] the result is "u1,u2,". With neither present it returns "".
    final Map<String, Set<String>> delimiterSeparatedAssigneesMap =
        attrs().delimiterSeparatedChecklistAndSectionAssignees();
    // A null map is replaced by an empty one, so the loop below simply runs zero times.
    final Map<String, Set<String>> sectionAssigneesMap =
        delimiterSeparatedAssigneesMap == null ?
            new HashMap<>() : delimiterSeparatedAssigneesMap;
    final StringBuilder stringBuilder = new StringBuilder();

    for (final Set<String> s : sectionAssigneesMap.values()) {
      for (final String userId : s) {
        stringBuilder.append(userId).append(',');
      }
    }

    if (attrs().assignees() != null) {
      for (final ChecklistAssignee checklistAssignee : attrs().assignees()) {
        stringBuilder.append(checklistAssignee.oxygenId()).append(',');
      }
    }

    return stringBuilder.toString();
  }

  @Nullable @Override public String getFilterCreatedBy() {
    return null;
  }
}
