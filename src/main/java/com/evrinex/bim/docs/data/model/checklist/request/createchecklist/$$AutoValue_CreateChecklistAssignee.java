/*
 * Immutable assignee entry for a create-checklist request, holding an assignee id, a type and a
 * name, all required. The constructor checks each one in parameter order and throws a
 * NullPointerException naming the first null it finds. Because of that check, equals and hashCode
 * compare the fields without null guards, and two assignees are equal only when id, type and name
 * all match.
 */
package com.evrinex.bim.docs.data.model.checklist.request.createchecklist;

abstract class $$AutoValue_CreateChecklistAssignee extends CreateChecklistAssignee {

  private final String assigneeId;
  private final CreateChecklistAssigneeType type;
  private final String name;

  $$AutoValue_CreateChecklistAssignee(
      String assigneeId,
      CreateChecklistAssigneeType type,
      String name) {
    // Checks run in parameter order, so with assigneeId and name both null the message reads Null
    // assigneeId and name is never checked.
    if (assigneeId == null) {
      throw new NullPointerException("Null assigneeId");
    }
    this.assigneeId = assigneeId;
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
  }

  @Override
  public String assigneeId() {
    return assigneeId;
  }

  @Override
  public CreateChecklistAssigneeType type() {
    return type;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public String toString() {
    return "CreateChecklistAssignee{"
        + "assigneeId=" + assigneeId + ", "
        + "type=" + type + ", "
        + "name=" + name
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CreateChecklistAssignee) {
      CreateChecklistAssignee that = (CreateChecklistAssignee) o;
      return (this.assigneeId.equals(that.assigneeId()))
          && (this.type.equals(that.type()))
          && (this.name.equals(that.name()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The hash folds the fields in the same order equals compares them: h starts at 1, and each
    // field multiplies it by 1000003 and then XORs in its own hash.
    int h = 1;
    h *= 1000003;
    h ^= assigneeId.hashCode();
    h *= 1000003;
    h ^= type.hashCode();
    h *= 1000003;
    h ^= name.hashCode();
    return h;
  }

}
