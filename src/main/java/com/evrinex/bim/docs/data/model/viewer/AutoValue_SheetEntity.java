/*
 * Makes SheetEntity Parcelable with the same scheme as the other parcelable models here. For each
 * of the nineteen fields in declaration order, writeToParcel writes a flag int, 1 for null and 0
 * for present, followed by the value only when present, and CREATOR reads them back in that order.
 * Booleans travel as ints, strings as strings, and the three Integer fields as ints. Adding or
 * moving a field means changing both methods in the same way.
 */
package com.evrinex.bim.docs.data.model.viewer;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

final class AutoValue_SheetEntity extends $AutoValue_SheetEntity {

  public static final Parcelable.Creator<AutoValue_SheetEntity> CREATOR = new Parcelable.Creator<AutoValue_SheetEntity>() {
    @Override
    public AutoValue_SheetEntity createFromParcel(Parcel in) {
      // The reading order is: ten strings from fileUrn to leafletZipUrn, the isSheetInNewPdfFormat
      // Boolean, four strings from pdfStringsUrn to bubbleUrn, three ints (fileLatestVersion,
      // revisionNumber and order), and then isVectorPdf.
      return new AutoValue_SheetEntity(
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? (Boolean) (in.readInt() == 1) : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readInt() : null,
          in.readInt() == 0 ? in.readInt() : null,
          in.readInt() == 0 ? in.readInt() : null,
          in.readInt() == 0 ? (Boolean) (in.readInt() == 1) : null
      );
    }

    @Override
    public AutoValue_SheetEntity[] newArray(int size) {
      return new AutoValue_SheetEntity[size];
    }
  };

  AutoValue_SheetEntity(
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
    super(fileUrn, urn, guid, name, role, type, mime, title, translationStatus, leafletZipUrn, isSheetInNewPdfFormat, pdfStringsUrn, pdfLinksUrn, pdfPageUrn, bubbleUrn, fileLatestVersion, revisionNumber, order, isVectorPdf);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // For example, a fileUrn of "u" writes 0 and then "u", and a null fileUrn writes only 1, which
    // createFromParcel turns back into null.
    if (fileUrn() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(fileUrn());
    }
    if (urn() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(urn());
    }
    if (guid() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(guid());
    }
    if (name() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(name());
    }
    if (role() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(role());
    }
    if (type() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(type());
    }
    if (mime() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(mime());
    }
    if (title() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(title());
    }
    if (translationStatus() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(translationStatus());
    }
    if (leafletZipUrn() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(leafletZipUrn());
    }
    // true is written as 0 then 1, false as 0 then 0, and null as a lone 1; createFromParcel maps
    // the second int back through == 1.
    if (isSheetInNewPdfFormat() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(isSheetInNewPdfFormat() ? 1 : 0);
    }
    if (pdfStringsUrn() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(pdfStringsUrn());
    }
    if (pdfLinksUrn() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(pdfLinksUrn());
    }
    if (pdfPageUrn() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(pdfPageUrn());
    }
    if (bubbleUrn() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(bubbleUrn());
    }
    // fileLatestVersion is unboxed for writeInt only after the null test, so a null value writes
    // just the flag and is never unboxed.
    if (fileLatestVersion() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(fileLatestVersion());
    }
    if (revisionNumber() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(revisionNumber());
    }
    // For example, an order of 3 writes 0 and then 3, while a null order writes only 1.
    if (order() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(order());
    }
    if (isVectorPdf() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeInt(isVectorPdf() ? 1 : 0);
    }
  }

  @Override
  public int describeContents() {
    // Returns 0 because no field holds a file descriptor.
    return 0;
  }
}
