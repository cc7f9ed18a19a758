/*
 * Maps the numeric type ids 1, 6, 11 and 15 to constants, each paired with a string resource for
 * its display name. Two lookups resolve a constant, one from a MileLioTypeRaw and one from an id
 * string, and both return null when nothing matches.
 */
package com.evrinex.bim.docs.data.model.milelio;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import app.res.ResourceIds;

/**
 * Checklist template types.
 */
public enum MileLioTypeEnum {
  QUALITY(1 /* id */, ResourceIds.qualityName),
  PUNCH_LIST(6 /* id */, ResourceIds.punchListName),
  SAFETY(11 /* id */, ResourceIds.safetyName),
  COMMISSIONING(15 /* id */, ResourceIds.commissioningName);

  private final int mId;

  @StringRes
  private final int mNameResId;

  MileLioTypeEnum(int id, @StringRes int nameResId) {
    mId = id;
    mNameResId = nameResId;
  }

  @Nullable
  public static MileLioTypeEnum from(MileLioTypeRaw type) {
    // Linear scan over all constants; type.id() is unboxed for the comparison, so it must not be
    // null. An id of 6 gives PUNCH_LIST, while an id of 2 logs an error and returns null.
    for (MileLioTypeEnum ctte : MileLioTypeEnum.values()) {
      if (ctte.mId == type.id()) {
        return ctte;
      }
    }

    timber.log.Timber.e(
        "Unsupported template type with ID '%s' and name '%s', please add support to the "
            + "MileLioTypeEnum enum. Returning null value.",
        type.id(), type.name());
    return null;
  }

  public int id() {
    return mId;
  }

  @StringRes
  public int nameResId() {
    return mNameResId;
  }

  /**
   * Get the enum by the checklist type ID
   */
  public static MileLioTypeEnum from(String typeId) {
    try {
      // parseInt accepts only a decimal integer, so "11" gives SAFETY. Both "abc" and null throw
      // and log a warning, while a valid but unknown id such as "3" returns null without logging.
      int parsedTypeId = Integer.parseInt(typeId);
      for (MileLioTypeEnum ctt : MileLioTypeEnum.values()) {
        if (parsedTypeId == ctt.mId) {
          return ctt;
        }
      }
    } catch (NumberFormatException e) {
      timber.log.Timber.w("Can't parse checklist template type id %s", typeId);
    }

    return null;
  }
}
