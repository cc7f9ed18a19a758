/*
 * Holds four nullable signature details as one immutable value: a signed name, a signed company, a
 * signed-at string and a SignatureGraphic. The class also gives these values a text form,
 * value-based equality and a matching hash. Its Builder collects the four values through chained
 * setters and passes them to the AutoValue_ChecklistFormalSignatureAttributes constructor.
 * toBuilder starts a Builder from an existing value, so callers can change one field and keep the
 * other three.
 */
package com.evrinex.bim.docs.data.model.checklistsignature;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.checklist.SignatureGraphic;

abstract class $$$$AutoValue_ChecklistFormalSignatureAttributes extends ChecklistFormalSignatureAttributes {

  private final String signedName;

  private final String signedCompany;

  private final String signedAt;

  private final SignatureGraphic graphic;

  /**
   * Each argument is stored as passed, with no null checks. An instance with all four fields null
   * is valid, and every accessor on it then returns null.
   */
  $$$$AutoValue_ChecklistFormalSignatureAttributes(
      @Nullable String signedName,
      @Nullable String signedCompany,
      @Nullable String signedAt,
      @Nullable SignatureGraphic graphic) {
    this.signedName = signedName;
    this.signedCompany = signedCompany;
    this.signedAt = signedAt;
    this.graphic = graphic;
  }

  @Nullable
  @Override
  public String signedName() {
    return signedName;
  }

  @Nullable
  @Override
  public String signedCompany() {
    return signedCompany;
  }

  @Nullable
  @Override
  public String signedAt() {
    return signedAt;
  }

  @Nullable
  @Override
  public SignatureGraphic graphic() {
    return graphic;
  }

  @Override
  public String toString() {
    return "ChecklistFormalSignatureAttributes{"
        + "signedName=" + signedName + ", "
        + "signedCompany=" + signedCompany + ", "
        + "signedAt=" + signedAt + ", "
        + "graphic=" + graphic
        + "}";
  }

  /**
   * Two values are equal when all four fields match, and two nulls count as a match. The other
   * object is read through its accessors, so any ChecklistFormalSignatureAttributes can be equal
   * to this one, not only this class.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ChecklistFormalSignatureAttributes) {
      ChecklistFormalSignatureAttributes that = (ChecklistFormalSignatureAttributes) o;
      return (this.signedName == null ? that.signedName() == null : this.signedName.equals(that.signedName()))
           && (this.signedCompany == null ? that.signedCompany() == null : this.signedCompany.equals(that.signedCompany()))
           && (this.signedAt == null ? that.signedAt() == null : this.signedAt.equals(that.signedAt()))
           && (this.graphic == null ? that.graphic() == null : this.graphic.equals(that.graphic()));
    }
    return false;
  }

  /**
   * Each field in declaration order is folded in by multiplying by 1000003 and then XOR-ing in
   * that field's hash, with 0 for null. Starting from 1, the first step gives 1000003 when
   * signedName is null. The next multiply passes the int range and wraps silently. Equal values
   * from equals get equal hashes because both methods use the same four fields.
   */
  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (signedName == null) ? 0 : signedName.hashCode();
    h$ *= 1000003;
    h$ ^= (signedCompany == null) ? 0 : signedCompany.hashCode();
    h$ *= 1000003;
    h$ ^= (signedAt == null) ? 0 : signedAt.hashCode();
    h$ *= 1000003;
    h$ ^= (graphic == null) ? 0 : graphic.hashCode();
    return h$;
  }

  /**
   * The new Builder starts with this value's four fields, so build() with no setter calls returns
   * a value equal to this one.
   */
  @Override
  public ChecklistFormalSignatureAttributes.Builder toBuilder() {
    return new Builder(this);
  }

  /**
   * A Builder made with the no-argument constructor starts with all fields null. None of its
   * setters rejects null, so build() never fails for missing values.
   */
  static class Builder extends ChecklistFormalSignatureAttributes.Builder {
    private String signedName;
    private String signedCompany;
    private String signedAt;
    private SignatureGraphic graphic;
    Builder() {
    }
    private Builder(ChecklistFormalSignatureAttributes source) {
      this.signedName = source.signedName();
      this.signedCompany = source.signedCompany();
      this.signedAt = source.signedAt();
      this.graphic = source.graphic();
    }
    @Override
    public ChecklistFormalSignatureAttributes.Builder setSignedName(@Nullable String signedName) {
      this.signedName = signedName;
      return this;
    }
    @Override
    public ChecklistFormalSignatureAttributes.Builder setSignedCompany(@Nullable String signedCompany) {
      this.signedCompany = signedCompany;
      return this;
    }
    @Override
    public ChecklistFormalSignatureAttributes.Builder setSignedAt(@Nullable String signedAt) {
      this.signedAt = signedAt;
      return this;
    }
    @Override
    public ChecklistFormalSignatureAttributes.Builder setGraphic(@Nullable SignatureGraphic graphic) {
      this.graphic = graphic;
      return this;
    }
    /**
     * build() reads the Builder's current fields each time it is called, so the same Builder can
     * be changed and built again without affecting values it built earlier.
     */
    @Override
    public ChecklistFormalSignatureAttributes build() {
      return new AutoValue_ChecklistFormalSignatureAttributes(
          this.signedName,
          this.signedCompany,
          this.signedAt,
          this.graphic);
    }
  }

}
