/*
 * Base for database-backed assignees that presents one identity through several interfaces. id()
 * serves as the primary key value and as getId(), and nameRaw() serves as both name and display
 * title. Subclasses supply the fields, the two user-type accessors and the inherited flag.
 */
package com.evrinex.bim.docs.data.model.user;

import android.content.res.Resources;
import android.os.Parcelable;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.Selectable;
import com.evrinex.bim.docs.data.model.UpdatableDbEntity;

import org.jetbrains.annotations.NotNull;

public abstract class AssigneeEntity implements UpdatableDbEntity, Parcelable, Assignee, app.issue.model.AssigneeInfo,
        Selectable {
  /**
   * The Resources argument is ignored, so the name is not localised and a null res is accepted.
   */
  @Override public String name(@Nullable Resources res) {
    return nameRaw();
  }

  /**
   * This must name the column that primaryKeyValue reads, which is the id.
   */
  @Override public String primaryKeyColumnName() {
    return "id";
  }

  @Override public String primaryKeyValue() {
    return id();
  }

  public abstract String id();

  public abstract String projectId();

  @Override public abstract String nameRaw();

  @Override public abstract String oxygenId();

  @Nullable public abstract Boolean isInherited();

  @CheckResult public abstract AssigneeEntity setIsInherited(boolean inherited);

  /**
   * Returns null here, so subclasses that have an image must override this.
   */
  @Nullable @Override public String getProfileImageUrl() {
    return null;
  }

  @NonNull @Override public abstract Assignee.UserType getUserType();

  @Override public String getId() {
    return id();
  }

  @NotNull @Override public abstract app.issue.model.UserType getUserTypeAbs();

  @Override public String getDisplayTitle(@Nullable Resources res) {
    return nameRaw();
  }
}
