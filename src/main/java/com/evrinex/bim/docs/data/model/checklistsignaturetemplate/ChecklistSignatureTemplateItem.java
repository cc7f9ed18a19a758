/*
 * Public entry point for template signature items. The factory, the builders and the Gson adapter
 * hook all produce the same Parcelable value type. As a MileLioItem it reports the section-item
 * signature type. Items of this type are ordered by index, and against any other MileLioItem this
 * item sorts after.
 */
package com.evrinex.bim.docs.data.model.checklistsignaturetemplate;

import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.milelio.MileLioItem;
import com.evrinex.bim.docs.data.model.milelio.MileLioItemType;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class ChecklistSignatureTemplateItem implements Parcelable, MileLioItem {
  public static Builder builder() {
    return new $$AutoValue_ChecklistSignatureTemplateItem.Builder();
  }

  /**
   * Skips the builder, but the constructor still rejects a null index.
   */
  public static ChecklistSignatureTemplateItem create(Integer index, @Nullable Integer displayIndex,
      @Nullable String requiredBy) {
    return new AutoValue_ChecklistSignatureTemplateItem(index, displayIndex, requiredBy);
  }

  public static TypeAdapter<ChecklistSignatureTemplateItem> typeAdapter(Gson gson) {
    return new $AutoValue_ChecklistSignatureTemplateItem.GsonTypeAdapter(gson);
  }

  public abstract Builder toBuilder();

  /**
   * Static form of toBuilder, used to copy an existing item and then change some of its fields.
   */
  public static Builder builder(ChecklistSignatureTemplateItem checklistSignatureTemplateItem) {
    return checklistSignatureTemplateItem.toBuilder();
  }

  public abstract Integer index();

  @Nullable
  public abstract Integer displayIndex();

  @Nullable
  public abstract String requiredBy();

  @Override
  public MileLioItemType type() {
    return MileLioItemType.SECTION_ITEM_SIGNATURE;
  }

  @Override
  public int compareTo(@NonNull MileLioItem other) {
    // Example: items with indexes 2 and 5 compare negative. Against any other kind of item the
    // result is 1.
    if (other instanceof ChecklistSignatureTemplateItem) {
      return this.index().compareTo(((ChecklistSignatureTemplateItem) other).index());
    }
    return 1;
  }

  public static abstract class Builder {
    public abstract Builder setIndex(Integer index);

    public abstract Builder setDisplayIndex(Integer displayIndex);

    public abstract Builder setRequiredBy(@Nullable String requiredBy);

    public abstract ChecklistSignatureTemplateItem build();
  }
}
