/*
 * Wraps a template entity as a list item of type CUSTOM_HEADER. Headers are ordered among
 * themselves by their entity's title and id, and are placed before any item of another class.
 */
package com.evrinex.bim.docs.data.model.milelio;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class MileLioHeaderItem implements MileLioItem {

  /**
   * creates a {@link MileLioHeaderItem} for the given template
   */
  public static MileLioHeaderItem create(final MileLioEntity item) {
    return new AutoValue_MileLioHeaderItem(item);
  }

  public static TypeAdapter<MileLioHeaderItem> typeAdapter(final Gson gson) {
    return new AutoValue_MileLioHeaderItem.GsonTypeAdapter(gson);
  }

  @Override
  public MileLioItemType type() {
    return MileLioItemType.CUSTOM_HEADER;
  }

  public abstract MileLioEntity mileLioEntity();

  /**
   * Any non-header returns -1. Two headers defer to MileLioEntity.compareTo.
   */
  @Override public int compareTo(@NonNull MileLioItem other) {
    // header always comes before any other item
    if (other instanceof MileLioHeaderItem) {
      return mileLioEntity().compareTo(
          ((MileLioHeaderItem) other).mileLioEntity());
    } else {
      return -1;
    }
  }
}
