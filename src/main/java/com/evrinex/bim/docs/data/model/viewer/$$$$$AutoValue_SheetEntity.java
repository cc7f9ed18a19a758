/*
 * Stores the nineteen properties of a SheetEntity in final fields and requires the eight
 * properties fileUrn, urn, guid, role, type, mime, translationStatus and fileLatestVersion to be
 * non-null, checked both in the constructor and in the Builder. Accessors return the stored
 * fields, and equals, hashCode and toString cover every property. toBuilder copies an instance
 * into a Builder so some properties can be changed and build called again. build checks the
 * required properties once more and then constructs an AutoValue_SheetEntity from the collected
 * values.
 */
package com.evrinex.bim.docs.data.model.viewer;

import androidx.annotation.Nullable;

/**
 * Package-private and abstract, so it cannot be instantiated on its own; instances come only from
 * its subclasses.
 */
abstract class $$$$$AutoValue_SheetEntity extends SheetEntity {

  /**
   * Required property: the constructor throws NullPointerException before assigning if it is null,
   * so the accessor for a constructed object never returns null.
   */
  private final String fileUrn;
  private final String urn;
  private final String guid;
  /**
   * Optional properties such as this one are stored as given, including null, and equals and
   * hashCode treat two nulls as matching.
   */
  @Nullable
  private final String name;
  private final String role;
  private final String type;
  private final String mime;
  @Nullable
  private final String title;
  private final String translationStatus;
  @Nullable
  private final String leafletZipUrn;
  @Nullable
  private final Boolean isSheetInNewPdfFormat;
  @Nullable
  private final String pdfStringsUrn;
  @Nullable
  private final String pdfLinksUrn;
  @Nullable
  private final String pdfPageUrn;
  @Nullable
  private final String bubbleUrn;
  /**
   * Boxed rather than int, so a value that was never supplied shows up as null and is caught by
   * the same null checks as the String properties.
   */
  private final Integer fileLatestVersion;
  @Nullable
  private final Integer revisionNumber;
  @Nullable
  private final Integer order;
  @Nullable
  private final Boolean isVectorPdf;

  /**
   * Checks and assigns each property in parameter order, so when several required values are null
   * only the first is reported: with both urn and guid null the message is "Null urn". All
   * nineteen arguments are positional and fourteen of them are Strings, so callers must keep this
   * exact order, because the compiler cannot catch two swapped Strings.
   */
  $$$$$AutoValue_SheetEntity(
      String fileUrn,
      String urn,
      String guid,
      @Nullable String name,
      String role,
      String type,
      String mime,
      @Nullable String title,
      String translationStatus,
      @Nullable String leafletZipUrn,
      @Nullable Boolean isSheetInNewPdfFormat,
      @Nullable String pdfStringsUrn,
      @Nullable String pdfLinksUrn,
      @Nullable String pdfPageUrn,
      @Nullable String bubbleUrn,
      Integer fileLatestVersion,
      @Nullable Integer revisionNumber,
      @Nullable Integer order,
      @Nullable Boolean isVectorPdf) {
    if (fileUrn == null) {
      throw new NullPointerException("Null fileUrn");
    }
    this.fileUrn = fileUrn;
    if (urn == null) {
      throw new NullPointerException("Null urn");
    }
    this.urn = urn;
    if (guid == null) {
      throw new NullPointerException("Null guid");
    }
    this.guid = guid;
    // No check here because name is optional, unlike guid just before it and role just after it.
    this.name = name;
    if (role == null) {
      throw new NullPointerException("Null role");
    }
    this.role = role;
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    if (mime == null) {
      throw new NullPointerException("Null mime");
    }
    this.mime = mime;
    this.title = title;
    if (translationStatus == null) {
      throw new NullPointerException("Null translationStatus");
    }
    this.translationStatus = translationStatus;
    this.leafletZipUrn = leafletZipUrn;
    // The PDF and bubble values below are optional and stored unchecked; among the rest, only
    // fileLatestVersion must be non-null.
    this.isSheetInNewPdfFormat = isSheetInNewPdfFormat;
    this.pdfStringsUrn = pdfStringsUrn;
    this.pdfLinksUrn = pdfLinksUrn;
    this.pdfPageUrn = pdfPageUrn;
    this.bubbleUrn = bubbleUrn;
    if (fileLatestVersion == null) {
      throw new NullPointerException("Null fileLatestVersion");
    }
    this.fileLatestVersion = fileLatestVersion;
    this.revisionNumber = revisionNumber;
    this.order = order;
    this.isVectorPdf = isVectorPdf;
  }

  /**
   * Each accessor returns the stored reference. Every property is a String, Integer or Boolean,
   * and these cannot be modified, so there is no copy to make.
   */
  @Override
  @Nullable
  public String bubbleUrn() {
    return bubbleUrn;
  }

  @Override
  public String fileUrn() {
    return fileUrn;
  }

  @Override
  public String guid() {
    return guid;
  }

  @Override
  @Nullable
  public Boolean isSheetInNewPdfFormat() {
    return isSheetInNewPdfFormat;
  }

  @Override
  @Nullable
  public Boolean isVectorPdf() {
    return isVectorPdf;
  }

  @Override
  @Nullable
  public String leafletZipUrn() {
    return leafletZipUrn;
  }

  @Override
  public String mime() {
    return mime;
  }

  @Override
  @Nullable
  public String name() {
    return name;
  }

  @Override
  @Nullable
  public Integer order() {
    return order;
  }

  @Override
  @Nullable
  public String pdfLinksUrn() {
    return pdfLinksUrn;
  }

  @Override
  @Nullable
  public String pdfPageUrn() {
    return pdfPageUrn;
  }

  @Override
  @Nullable
  public String pdfStringsUrn() {
    return pdfStringsUrn;
  }

  @Override
  @Nullable
  public Integer revisionNumber() {
    return revisionNumber;
  }

  @Override
  public String role() {
    return role;
  }

  @Override
  @Nullable
  public String title() {
    return title;
  }

  @Override
  public String translationStatus() {
    return translationStatus;
  }

  @Override
  public String type() {
    return type;
  }

  @Override
  public String urn() {
    return urn;
  }

  @Override
  public Integer fileLatestVersion() {
    return fileLatestVersion;
  }

  /**
   * String concatenation prints an absent optional value as the word null, so a missing title and
   * a title whose text is null look the same in this output.
   */
  @Override
  public String toString() {
    return "SheetEntity{"
        + "fileUrn=" + fileUrn + ", "
        + "urn=" + urn + ", "
        + "guid=" + guid + ", "
        + "name=" + name + ", "
        + "role=" + role + ", "
        + "type=" + type + ", "
        + "mime=" + mime + ", "
        + "title=" + title + ", "
        + "translationStatus=" + translationStatus + ", "
        + "leafletZipUrn=" + leafletZipUrn + ", "
        + "isSheetInNewPdfFormat=" + isSheetInNewPdfFormat + ", "
        + "pdfStringsUrn=" + pdfStringsUrn + ", "
        + "pdfLinksUrn=" + pdfLinksUrn + ", "
        + "pdfPageUrn=" + pdfPageUrn + ", "
        + "bubbleUrn=" + bubbleUrn + ", "
        + "fileLatestVersion=" + fileLatestVersion + ", "
        + "revisionNumber=" + revisionNumber + ", "
        + "order=" + order + ", "
        + "isVectorPdf=" + isVectorPdf
        + "}";
  }

  /**
   * Accepts any SheetEntity, not only instances of this class, and reads the other side through
   * its accessors. Required fields call equals directly because they are never null on this side.
   * Optional fields use the null-safe form, in which null matches only null.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // A null argument fails instanceof, so equals(null) returns false instead of throwing.
    if (o instanceof SheetEntity) {
      SheetEntity that = (SheetEntity) o;
      return (this.fileUrn.equals(that.fileUrn()))
          && (this.urn.equals(that.urn()))
          && (this.guid.equals(that.guid()))
          && ((this.name == null) ? (that.name() == null) : this.name.equals(that.name()))
          && (this.role.equals(that.role()))
          && (this.type.equals(that.type()))
          && (this.mime.equals(that.mime()))
          && ((this.title == null) ? (that.title() == null) : this.title.equals(that.title()))
          && (this.translationStatus.equals(that.translationStatus()))
          && ((this.leafletZipUrn == null) ? (that.leafletZipUrn() == null) : this.leafletZipUrn.equals(that.leafletZipUrn()))
          && ((this.isSheetInNewPdfFormat == null) ? (that.isSheetInNewPdfFormat() == null) : this.isSheetInNewPdfFormat.equals(that.isSheetInNewPdfFormat()))
          && ((this.pdfStringsUrn == null) ? (that.pdfStringsUrn() == null) : this.pdfStringsUrn.equals(that.pdfStringsUrn()))
          && ((this.pdfLinksUrn == null) ? (that.pdfLinksUrn() == null) : this.pdfLinksUrn.equals(that.pdfLinksUrn()))
          && ((this.pdfPageUrn == null) ? (that.pdfPageUrn() == null) : this.pdfPageUrn.equals(that.pdfPageUrn()))
          && ((this.bubbleUrn == null) ? (that.bubbleUrn() == null) : this.bubbleUrn.equals(that.bubbleUrn()))
          && (this.fileLatestVersion.equals(that.fileLatestVersion()))
          && ((this.revisionNumber == null) ? (that.revisionNumber() == null) : this.revisionNumber.equals(that.revisionNumber()))
          && ((this.order == null) ? (that.order() == null) : this.order.equals(that.order()))
          && ((this.isVectorPdf == null) ? (that.isVectorPdf() == null) : this.isVectorPdf.equals(that.isVectorPdf()));
    }
    return false;
  }

  /**
   * Folds every property into h by multiplying by 1000003 and then XOR-ing in the property's hash,
   * with null counting as 0; int overflow simply wraps around. As an example of the first step: h
   * = 1 times 1000003 gives 1000003, and with fileUrn "a" (hash 97) the XOR gives 999970. Because
   * a multiply comes before each property, field order matters. The hash covers the same nineteen
   * properties as equals above.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= fileUrn.hashCode();
    h *= 1000003;
    h ^= urn.hashCode();
    h *= 1000003;
    h ^= guid.hashCode();
    h *= 1000003;
    h ^= (name == null) ? 0 : name.hashCode();
    h *= 1000003;
    h ^= role.hashCode();
    h *= 1000003;
    h ^= type.hashCode();
    h *= 1000003;
    h ^= mime.hashCode();
    h *= 1000003;
    h ^= (title == null) ? 0 : title.hashCode();
    h *= 1000003;
    h ^= translationStatus.hashCode();
    h *= 1000003;
    h ^= (leafletZipUrn == null) ? 0 : leafletZipUrn.hashCode();
    h *= 1000003;
    h ^= (isSheetInNewPdfFormat == null) ? 0 : isSheetInNewPdfFormat.hashCode();
    h *= 1000003;
    h ^= (pdfStringsUrn == null) ? 0 : pdfStringsUrn.hashCode();
    h *= 1000003;
    h ^= (pdfLinksUrn == null) ? 0 : pdfLinksUrn.hashCode();
    h *= 1000003;
    h ^= (pdfPageUrn == null) ? 0 : pdfPageUrn.hashCode();
    h *= 1000003;
    h ^= (bubbleUrn == null) ? 0 : bubbleUrn.hashCode();
    h *= 1000003;
    h ^= fileLatestVersion.hashCode();
    h *= 1000003;
    h ^= (revisionNumber == null) ? 0 : revisionNumber.hashCode();
    h *= 1000003;
    h ^= (order == null) ? 0 : order.hashCode();
    h *= 1000003;
    h ^= (isVectorPdf == null) ? 0 : isVectorPdf.hashCode();
    return h;
  }

  /**
   * Starts a Builder pre-filled from this instance, so a caller can change a few properties and
   * build a new entity while this one stays unchanged.
   */
  @Override
  public SheetEntity.Builder toBuilder() {
    return new $$$$$AutoValue_SheetEntity.Builder(this);
  }

  /**
   * Mutable staging area in which every field starts null. Required setters reject null at once,
   * and build checks again because a required property that was never set is still null.
   */
  static class Builder extends SheetEntity.Builder {
    private String fileUrn;
    private String urn;
    private String guid;
    private String name;
    private String role;
    private String type;
    private String mime;
    private String title;
    private String translationStatus;
    private String leafletZipUrn;
    private Boolean isSheetInNewPdfFormat;
    private String pdfStringsUrn;
    private String pdfLinksUrn;
    private String pdfPageUrn;
    private String bubbleUrn;
    private Integer fileLatestVersion;
    private Integer revisionNumber;
    private Integer order;
    private Boolean isVectorPdf;
    /**
     * Fresh builder with every property null, so all eight required setters must be called before
     * build succeeds.
     */
    Builder() {
    }
    /**
     * Copies through the source's accessors, so any SheetEntity can serve as the source; optional
     * nulls are copied as nulls.
     */
    private Builder(SheetEntity source) {
      this.fileUrn = source.fileUrn();
      this.urn = source.urn();
      this.guid = source.guid();
      this.name = source.name();
      this.role = source.role();
      this.type = source.type();
      this.mime = source.mime();
      this.title = source.title();
      this.translationStatus = source.translationStatus();
      this.leafletZipUrn = source.leafletZipUrn();
      this.isSheetInNewPdfFormat = source.isSheetInNewPdfFormat();
      this.pdfStringsUrn = source.pdfStringsUrn();
      this.pdfLinksUrn = source.pdfLinksUrn();
      this.pdfPageUrn = source.pdfPageUrn();
      this.bubbleUrn = source.bubbleUrn();
      this.fileLatestVersion = source.fileLatestVersion();
      this.revisionNumber = source.revisionNumber();
      this.order = source.order();
      this.isVectorPdf = source.isVectorPdf();
    }
    /**
     * Required setters fail fast with a NullPointerException naming the property, so a null is
     * reported at the call that passed it rather than later in build.
     */
    @Override
    public SheetEntity.Builder setFileUrn(String fileUrn) {
      if (fileUrn == null) {
        throw new NullPointerException("Null fileUrn");
      }
      this.fileUrn = fileUrn;
      return this;
    }
    @Override
    public SheetEntity.Builder setUrn(String urn) {
      if (urn == null) {
        throw new NullPointerException("Null urn");
      }
      this.urn = urn;
      return this;
    }
    @Override
    public SheetEntity.Builder setGuid(String guid) {
      if (guid == null) {
        throw new NullPointerException("Null guid");
      }
      this.guid = guid;
      return this;
    }
    /**
     * Optional setters accept null, which also clears a value that toBuilder copied in.
     */
    @Override
    public SheetEntity.Builder setName(String name) {
      this.name = name;
      return this;
    }
    @Override
    public SheetEntity.Builder setRole(String role) {
      if (role == null) {
        throw new NullPointerException("Null role");
      }
      this.role = role;
      return this;
    }
    @Override
    public SheetEntity.Builder setType(String type) {
      if (type == null) {
        throw new NullPointerException("Null type");
      }
      this.type = type;
      return this;
    }
    @Override
    public SheetEntity.Builder setMime(String mime) {
      if (mime == null) {
        throw new NullPointerException("Null mime");
      }
      this.mime = mime;
      return this;
    }
    @Override
    public SheetEntity.Builder setTitle(String title) {
      this.title = title;
      return this;
    }
    @Override
    public SheetEntity.Builder setTranslationStatus(String translationStatus) {
      if (translationStatus == null) {
        throw new NullPointerException("Null translationStatus");
      }
      this.translationStatus = translationStatus;
      return this;
    }
    @Override
    public SheetEntity.Builder setLeafletZipUrn(String leafletZipUrn) {
      this.leafletZipUrn = leafletZipUrn;
      return this;
    }
    @Override
    public SheetEntity.Builder setIsSheetInNewPdfFormat(Boolean isSheetInNewPdfFormat) {
      this.isSheetInNewPdfFormat = isSheetInNewPdfFormat;
      return this;
    }
    @Override
    public SheetEntity.Builder setPdfStringsUrn(String pdfStringsUrn) {
      this.pdfStringsUrn = pdfStringsUrn;
      return this;
    }
    @Override
    public SheetEntity.Builder setPdfLinksUrn(String pdfLinksUrn) {
      this.pdfLinksUrn = pdfLinksUrn;
      return this;
    }
    @Override
    public SheetEntity.Builder setPdfPageUrn(String pdfPageUrn) {
      this.pdfPageUrn = pdfPageUrn;
      return this;
    }
    @Override
    public SheetEntity.Builder setBubbleUrn(String bubbleUrn) {
      this.bubbleUrn = bubbleUrn;
      return this;
    }
    /**
     * Rejects null like the other required setters, but has no range check, so zero or negative
     * versions are accepted.
     */
    @Override
    public SheetEntity.Builder setFileLatestVersion(Integer fileLatestVersion) {
      if (fileLatestVersion == null) {
        throw new NullPointerException("Null fileLatestVersion");
      }
      this.fileLatestVersion = fileLatestVersion;
      return this;
    }
    /**
     * No bounds are enforced on revisionNumber or order either; null simply means absent.
     */
    @Override
    public SheetEntity.Builder setRevisionNumber(Integer revisionNumber) {
      this.revisionNumber = revisionNumber;
      return this;
    }
    @Override
    public SheetEntity.Builder setOrder(Integer order) {
      this.order = order;
      return this;
    }
    @Override
    public SheetEntity.Builder setIsVectorPdf(Boolean isVectorPdf) {
      this.isVectorPdf = isVectorPdf;
      return this;
    }
    /**
     * Tests all required fields in one expression first, so a complete builder skips the
     * message-building work. Only on failure does it list every missing name, in declaration
     * order. For example, with urn and mime unset the message is "Missing required properties: urn
     * mime", because each name is appended with its own leading space.
     */
    @Override
    public SheetEntity build() {
      if (this.fileUrn == null
          || this.urn == null
          || this.guid == null
          || this.role == null
          || this.type == null
          || this.mime == null
          || this.translationStatus == null
          || this.fileLatestVersion == null) {
        StringBuilder missing = new StringBuilder();
        if (this.fileUrn == null) {
          missing.append(" fileUrn");
        }
        if (this.urn == null) {
          missing.append(" urn");
        }
        if (this.guid == null) {
          missing.append(" guid");
        }
        if (this.role == null) {
          missing.append(" role");
        }
        if (this.type == null) {
          missing.append(" type");
        }
        if (this.mime == null) {
          missing.append(" mime");
        }
        if (this.translationStatus == null) {
          missing.append(" translationStatus");
        }
        if (this.fileLatestVersion == null) {
          missing.append(" fileLatestVersion");
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Passes all nineteen values positionally: the required ones are now known to be non-null
      // and the optional ones may still be null. Since many of them are Strings, a reordering here
      // would not be caught by the compiler.
      return new AutoValue_SheetEntity(
          this.fileUrn,
          this.urn,
          this.guid,
          this.name,
          this.role,
          this.type,
          this.mime,
          this.title,
          this.translationStatus,
          this.leafletZipUrn,
          this.isSheetInNewPdfFormat,
          this.pdfStringsUrn,
          this.pdfLinksUrn,
          this.pdfPageUrn,
          this.bubbleUrn,
          this.fileLatestVersion,
          this.revisionNumber,
          this.order,
          this.isVectorPdf);
    }
  }

}
