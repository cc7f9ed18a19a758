/*
 * Declares what every widget's attributes must give: a sort index, an optional title, and a
 * ContentValues form for database writes.
 */
package com.evrinex.bim.docs.data.model.dailylog.widgets.base;

import android.content.ContentValues;
import android.os.Parcelable;

import androidx.annotation.Nullable;

public abstract class BaseWidgetAttributes implements Parcelable {

  @Nullable
  @Deprecated
  public abstract String title();

  public abstract int index();

  public abstract ContentValues toContentValues();
}
