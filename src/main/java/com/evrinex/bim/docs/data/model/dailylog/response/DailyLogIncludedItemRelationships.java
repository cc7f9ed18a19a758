/*
 * Holds an included item's relationships as an optional RelationshipList and is Parcelable. create
 * builds AutoValue_DailyLogIncludedItemRelationships, whose parcel code writes a presence flag
 * before items. typeAdapter returns the Gson adapter nested in the $AutoValue_ superclass.
 */
package com.evrinex.bim.docs.data.model.dailylog.response;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.base.RelationshipList;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class DailyLogIncludedItemRelationships implements Parcelable {

  public static DailyLogIncludedItemRelationships create(RelationshipList items) {
    return new AutoValue_DailyLogIncludedItemRelationships(items);
  }

  public static TypeAdapter<DailyLogIncludedItemRelationships> typeAdapter(Gson gson) {
    return new $AutoValue_DailyLogIncludedItemRelationships.GsonTypeAdapter(gson);
  }

  @Nullable
  public abstract RelationshipList items();

}
