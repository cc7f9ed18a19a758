/*
 * Immutable value for a template signature section holding a single required count. Its equality,
 * hashing and text form depend on that count alone.
 */
package com.evrinex.bim.docs.data.model.checklistsignaturetemplate;

abstract class $AutoValue_ChecklistSignatureTemplateSection extends ChecklistSignatureTemplateSection {

  private final Integer totalSignatures;

  $AutoValue_ChecklistSignatureTemplateSection(
      Integer totalSignatures) {
    // A null count fails here, which lets equals and hashCode call methods on it without checks.
    if (totalSignatures == null) {
      throw new NullPointerException("Null totalSignatures");
    }
    this.totalSignatures = totalSignatures;
  }

  @Override
  public Integer totalSignatures() {
    return totalSignatures;
  }

  @Override
  public String toString() {
    return "ChecklistSignatureTemplateSection{"
        + "totalSignatures=" + totalSignatures
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any ChecklistSignatureTemplateSection with an equal count is equal, whatever its concrete
    // class.
    if (o instanceof ChecklistSignatureTemplateSection) {
      ChecklistSignatureTemplateSection that = (ChecklistSignatureTemplateSection) o;
      return (this.totalSignatures.equals(that.totalSignatures()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= totalSignatures.hashCode();
    return h$;
  }

}
