/*
 * Defines what an assignable party exposes: an optional profile image URL and a kind. The UserType
 * enum ties each kind to a wire string, a numeric code and a display string resource.
 */
package com.evrinex.bim.docs.data.model.user;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import logging.AppLogger;
import com.evrinex.bim360.docs.R;

public interface Assignee {

  enum UserType {
    /**
     * The numeric codes do not follow declaration order: USER is 1, COMPANY 2, ROLE 3. So
     * ordinal() differs from type(), and code that needs the number should call type().
     */
    USER("user", 1, R.string.object_ui_viewer_user),
    ROLE("role", 3, R.string.role),
    COMPANY("company", 2, R.string.company);

    private final String mName;

    private final int mType;

    @StringRes
    private final int mStringResId;

    UserType(final String name, final int type, @StringRes final int stringResId) {
      mName = name;
      mType = type;
      mStringResId = stringResId;
    }

    @Nullable
    public static UserType findByValue(final String name) {
      for (final UserType userType : values()) {
        if (userType.mName.equals(name)) {
          return userType;
        }
      }

      AppLogger.e("Type %s is not an assignee type.", name);
      return null;
    }

    /**
     * Enum constants are singletons, so this equals check behaves like ==.
     */
    public boolean isCompany() {
      return COMPANY.equals(this);
    }

    public boolean isRole() {
      return ROLE.equals(this);
    }

    public boolean isUser() {
      return USER.equals(this);
    }

    @StringRes
    public int stringResId() {
      return mStringResId;
    }

    public int type() {
      return mType;
    }

    @NonNull
    public String value() {
      return mName;
    }
  }

  @Nullable String getProfileImageUrl();

  @NonNull UserType getUserType();
}
