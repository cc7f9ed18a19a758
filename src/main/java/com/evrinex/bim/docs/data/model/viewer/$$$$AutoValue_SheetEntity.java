/*
 * Extends $$$$$AutoValue_SheetEntity without adding state. The constructor forwards all nineteen
 * values, so the parent's null checks still apply. equals and hashCode are replaced by final
 * versions that read each value through the accessors instead of the fields. Both leave out
 * isSheetInNewPdfFormat, so they agree with each other while ignoring that property.
 */
package com.evrinex.bim.docs.data.model.viewer;

abstract class $$$$AutoValue_SheetEntity extends $$$$$AutoValue_SheetEntity {

  /**
   * Forwards the arguments unchanged and in the same order, so the required-property null checks
   * run in the parent constructor.
   */
  $$$$AutoValue_SheetEntity(
      String fileUrn,
      String urn,
      String guid,
      String name,
      String role,
      String type,
      String mime,
      String title,
      String translationStatus,
      String leafletZipUrn,
      Boolean isSheetInNewPdfFormat,
      String pdfStringsUrn,
      String pdfLinksUrn,
      String pdfPageUrn,
      String bubbleUrn,
      Integer fileLatestVersion,
      Integer revisionNumber,
      Integer order,
      Boolean isVectorPdf) {
    super(
        fileUrn,
        urn,
        guid,
        name,
        role,
        type,
        mime,
        title,
        translationStatus,
        leafletZipUrn,
        isSheetInNewPdfFormat,
        pdfStringsUrn,
        pdfLinksUrn,
        pdfPageUrn,
        bubbleUrn,
        fileLatestVersion,
        revisionNumber,
        order,
        isVectorPdf);
  }

  /**
   * Final, so no subclass can change equality. Compares eighteen properties and skips
   * isSheetInNewPdfFormat: two sheets that differ only in whether that flag is true, false or null
   * are equal here. Because it calls accessors, a subclass that overrides an accessor changes what
   * is compared.
   */
  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SheetEntity) {
      SheetEntity that = (SheetEntity) o;
      return (this.fileUrn().equals(that.fileUrn()))
          && (this.urn().equals(that.urn()))
          && (this.guid().equals(that.guid()))
          && ((this.name() == null) ? (that.name() == null) : this.name().equals(that.name()))
          && (this.role().equals(that.role()))
          && (this.type().equals(that.type()))
          && (this.mime().equals(that.mime()))
          && ((this.title() == null) ? (that.title() == null) : this.title().equals(that.title()))
          && (this.translationStatus().equals(that.translationStatus()))
          && ((this.leafletZipUrn() == null) ? (that.leafletZipUrn() == null) : this.leafletZipUrn().equals(that.leafletZipUrn()))
          && ((this.pdfStringsUrn() == null) ? (that.pdfStringsUrn() == null) : this.pdfStringsUrn().equals(that.pdfStringsUrn()))
          && ((this.pdfLinksUrn() == null) ? (that.pdfLinksUrn() == null) : this.pdfLinksUrn().equals(that.pdfLinksUrn()))
          && ((this.pdfPageUrn() == null) ? (that.pdfPageUrn() == null) : this.pdfPageUrn().equals(that.pdfPageUrn()))
          && ((this.bubbleUrn() == null) ? (that.bubbleUrn() == null) : this.bubbleUrn().equals(that.bubbleUrn()))
          && (this.fileLatestVersion().equals(that.fileLatestVersion()))
          && ((this.revisionNumber() == null) ? (that.revisionNumber() == null) : this.revisionNumber().equals(that.revisionNumber()))
          && ((this.order() == null) ? (that.order() == null) : this.order().equals(that.order()))
          && ((this.isVectorPdf() == null) ? (that.isVectorPdf() == null) : this.isVectorPdf().equals(that.isVectorPdf()));
    }
    return false;
  }

  /**
   * Uses the same multiply-by-1000003-then-XOR scheme as the parent, with null counting as 0, over
   * the same eighteen properties as equals. Sheets that differ only in isSheetInNewPdfFormat
   * therefore also get the same hash code, as equals requires.
   */
  @Override
  public final int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= fileUrn().hashCode();
    h *= 1000003;
    h ^= urn().hashCode();
    h *= 1000003;
    h ^= guid().hashCode();
    h *= 1000003;
    h ^= (name() == null) ? 0 : name().hashCode();
    h *= 1000003;
    h ^= role().hashCode();
    h *= 1000003;
    h ^= type().hashCode();
    h *= 1000003;
    h ^= mime().hashCode();
    h *= 1000003;
    h ^= (title() == null) ? 0 : title().hashCode();
    h *= 1000003;
    h ^= translationStatus().hashCode();
    h *= 1000003;
    h ^= (leafletZipUrn() == null) ? 0 : leafletZipUrn().hashCode();
    h *= 1000003;
    h ^= (pdfStringsUrn() == null) ? 0 : pdfStringsUrn().hashCode();
    h *= 1000003;
    h ^= (pdfLinksUrn() == null) ? 0 : pdfLinksUrn().hashCode();
    h *= 1000003;
    h ^= (pdfPageUrn() == null) ? 0 : pdfPageUrn().hashCode();
    h *= 1000003;
    h ^= (bubbleUrn() == null) ? 0 : bubbleUrn().hashCode();
    h *= 1000003;
    h ^= fileLatestVersion().hashCode();
    h *= 1000003;
    h ^= (revisionNumber() == null) ? 0 : revisionNumber().hashCode();
    h *= 1000003;
    h ^= (order() == null) ? 0 : order().hashCode();
    h *= 1000003;
    h ^= (isVectorPdf() == null) ? 0 : isVectorPdf().hashCode();
    return h;
  }

}
