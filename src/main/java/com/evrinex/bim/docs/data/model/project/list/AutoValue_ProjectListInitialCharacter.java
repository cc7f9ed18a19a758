/*
 * Immutable value for a letter header in the project list, holding the row type, the group and the
 * character. The constructor rejects null for all three fields, so equals and hashCode dereference
 * them freely. Equality holds for any ProjectListInitialCharacter with equal accessor values,
 * whatever its concrete class.
 */
package com.evrinex.bim.docs.data.model.project.list;

import androidx.annotation.NonNull;

final class AutoValue_ProjectListInitialCharacter extends ProjectListInitialCharacter {

  private final ProjectListItemType type;

  private final ProjectListGroup group;

  private final Character character;

  AutoValue_ProjectListInitialCharacter(
      ProjectListItemType type,
      ProjectListGroup group,
      Character character) {
    // A null argument throws NullPointerException whose message names the field, checked in
    // declaration order.
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    if (group == null) {
      throw new NullPointerException("Null group");
    }
    this.group = group;
    if (character == null) {
      throw new NullPointerException("Null character");
    }
    this.character = character;
  }

  @NonNull
  @Override
  public ProjectListItemType type() {
    return type;
  }

  @NonNull
  @Override
  public ProjectListGroup group() {
    return group;
  }

  @Override
  public Character character() {
    return character;
  }

  @Override
  public String toString() {
    return "ProjectListInitialCharacter{"
        + "type=" + type + ", "
        + "group=" + group + ", "
        + "character=" + character
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ProjectListInitialCharacter) {
      ProjectListInitialCharacter that = (ProjectListInitialCharacter) o;
      return (this.type.equals(that.type()))
           && (this.group.equals(that.group()))
           && (this.character.equals(that.character()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    // Same mixing as the other list values: multiply by 1000003, then XOR in the next field's
    // hash, letting int overflow wrap.
    h$ *= 1000003;
    h$ ^= type.hashCode();
    h$ *= 1000003;
    h$ ^= group.hashCode();
    h$ *= 1000003;
    h$ ^= character.hashCode();
    return h$;
  }

}
