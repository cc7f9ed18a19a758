/*
 * Immutable pair of a primitive int index and an optional title; no argument is checked, since
 * index cannot be null and title may be.
 */
package com.evrinex.bim.docs.data.model.dailylog.widgets.labor;

import androidx.annotation.Nullable;

abstract class $$$$AutoValue_LaborWidgetAttributes extends LaborWidgetAttributes {

  private final int index;
  private final @Nullable String title;

  $$$$AutoValue_LaborWidgetAttributes(
      int index,
      @Nullable String title) {
    this.index = index;
    this.title = title;
  }

  @Override
  public int index() {
    return index;
  }

  @Nullable
  @Override
  public String title() {
    return title;
  }

  @Override
  public String toString() {
    return "LaborWidgetAttributes{"
        + "index=" + index + ", "
        + "title=" + title
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LaborWidgetAttributes) {
      LaborWidgetAttributes that = (LaborWidgetAttributes) o;
      // index compares with ==; title compares null-safely, so two instances with the same index
      // and both titles null are equal.
      return (this.index == that.index())
          && ((this.title == null) ? (that.title() == null) : this.title.equals(that.title()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // The int index is XORed in directly, e.g. index 2 gives 1000003 ^ 2 = 1000001 before the
    // title is folded in.
    h ^= index;
    h *= 1000003;
    h ^= (title == null) ? 0 : title.hashCode();
    return h;
  }

}
