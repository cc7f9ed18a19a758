package com.evrinex.bim.docs.data.model.project;

import androidx.annotation.NonNull;

/**
 * Defines custom types of project access.
 */
public enum ProjectAccessType {

  /**
   * Indicates that the user is a project admin.
   */
  ProjectAdmin("project_admin"),

  /**
   * Indicates that the user is a project team member.
   */
  TeamMember("team_member");

  /**
   * Holds the string value of this access type.
   */
  @NonNull
  private final String mValue;

  /**
   * Constructs a new object by setting the value of access for the user.
   *
   * @param value access for the user, valid values are TeamMember='team_member',
   * ProjectAdmin='project_admin'
   */
  ProjectAccessType(@NonNull final String value) {
    this.mValue = value;
  }

  /**
   * Return the project access type for a given value.
   *
   * @param value the value to use for determining the access type.
   * @return the ProjectAccessType if the value mapped to a known type, or returns the default type
   * ProjectAccessType.TeamMember.
   */
  public static ProjectAccessType getByValue(String value) {
    // Scans both constants. Matching is exact and case-sensitive, so "PROJECT_ADMIN" does not
    // match "project_admin".
    for (ProjectAccessType type : ProjectAccessType.values()) {
      // Calling equals on mValue keeps a null argument from throwing; null simply matches nothing.
      if (type.mValue.equals(value)) {
        return type;
      }
    }

    // An unknown or null value is logged and mapped to TeamMember, so this method never returns
    // null.
    logging.Logger.e("ProjectAccessType.getByValue: Unable to find matching type for value '%s', returning default type.",
        value);
    return TeamMember;
  }

}
