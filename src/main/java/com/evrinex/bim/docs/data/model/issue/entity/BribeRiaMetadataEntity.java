package com.evrinex.bim.docs.data.model.issue.entity;

import android.content.res.Resources;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.Selectable;
import com.evrinex.bim.docs.data.model.issue.BribeRiaType;
import com.evrinex.bim.docs.data.model.issue.entity.attributes.BribeRiaMetadataAttributes;

/**
 * Base for field issue metadata rows. It exposes id and attributes and supplies Selectable's id
 * and display title.
 */
public abstract class BribeRiaMetadataEntity implements Parcelable, Selectable {

  abstract public String id();

  @com.google.gson.annotations.SerializedName("attributes")
  public abstract BribeRiaMetadataAttributes attrs();

  @Override
  public String getId() {
    return id();
  }

  @Override
  public String getDisplayTitle(@androidx.annotation.Nullable Resources resources) {
    // Uses the localized name only when the title matches a BribeRiaType and resources are
    // given. Otherwise it returns the raw title, so null resources never fail.
    final BribeRiaType type = BribeRiaType.findByName(attrs().title());
    return (type != null && resources != null) ? type.getName(resources) : attrs().title();
  }
}
