/*
 * Template signature section as a MileLioItem carrying a total signature count, with a factory and
 * a Gson adapter hook.
 */
package com.evrinex.bim.docs.data.model.checklistsignaturetemplate;

import androidx.annotation.NonNull;

import com.evrinex.bim.docs.data.model.milelio.MileLioItem;
import com.evrinex.bim.docs.data.model.milelio.MileLioItemType;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class ChecklistSignatureTemplateSection implements MileLioItem {
  public static ChecklistSignatureTemplateSection create(Integer totalSignatures) {
    return new AutoValue_ChecklistSignatureTemplateSection(totalSignatures);
  }

  public static TypeAdapter<ChecklistSignatureTemplateSection> typeAdapter(Gson gson) {
    return new AutoValue_ChecklistSignatureTemplateSection.GsonTypeAdapter(gson);
  }

  public abstract Integer totalSignatures();

  @Override
  public MileLioItemType type() {
    return MileLioItemType.SECTION_SIGNATURE;
  }

  @Override
  public int compareTo(@NonNull MileLioItem other) {
    // Returns -1 against any template signature item, so the section sorts before it, and 1
    // against every other MileLioItem.
    if (other instanceof ChecklistSignatureTemplateItem) {
      return -1;
    }
    return 1;
  }
}
