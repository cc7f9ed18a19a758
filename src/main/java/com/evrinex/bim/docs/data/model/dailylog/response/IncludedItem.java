/*
 * One included item in daily-log responses. It is stored with its raw server type string and typed
 * only on demand. create takes the enum and saves its server name, and getType converts back, so
 * items of unknown types can still be parsed and kept.
 */
package com.evrinex.bim.docs.data.model.dailylog.response;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.base.BaseEmptyColumnAdapter;
import com.evrinex.bim.docs.data.model.base.BaseIncludedItem;
import com.evrinex.bim.docs.data.model.checklist.response.ChecklistRelationships;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.JsonObject;

/**
 * Include items for daily logs
 */
public abstract class IncludedItem extends BaseIncludedItem {

  public static IncludedItem create(String id, IncludedItemType type, JsonObject attributes,
      DailyLogIncludedItemRelationships relationships) {
    // type must be non-null, because its server name is read here; for example, NOTE is stored as
    // "notes".
    return new AutoValue_IncludedItem(id, type.getServerName(), attributes, relationships);
  }

  public static TypeAdapter<IncludedItem> typeAdapter(Gson gson) {
    return new AutoValue_IncludedItem.GsonTypeAdapter(gson);
  }

  @Nullable
  public IncludedItemType getType() {
    // Returns null, after a logged error, when typeRaw is null or matches no enum constant.
    return IncludedItemType.findByServerName(typeRaw());
  }

  /**
   * Nullable because the adapter leaves relationships null when the key is absent, and writing
   * then omits it.
   */
  @Nullable
  public abstract DailyLogIncludedItemRelationships relationships();

  /**
   * Empty column adapter for relationships
   */
  public static class RelationshipsEmptyColumnAdapter extends
      BaseEmptyColumnAdapter<ChecklistRelationships>{}
}
