/*
 * Value type for one viewable sheet of a file, stored in the "sheet" table and also convertible to
 * JSON and Parcel. Instances come from a database cursor, from Gson via typeAdapter, from the
 * builder, or from newSheet, which merges a FileEntity with one BubbleChild resource. Sorting uses
 * the order property, and three helpers classify a sheet by its role or mime string.
 */
package com.evrinex.bim.docs.data.model.viewer;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.DbEntity;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class SheetEntity implements Comparable<SheetEntity>, Parcelable, DbEntity {

    /**
     * Public so callers can compare roles against the same value is3DSheet uses.
     */
    public static final String SHEET_ROLE_3D = "3d";
    private static final String MIME_F2D = "application/autodesk-f2d";
    private static final String MIME_SVF = "application/autodesk-svf";
    private static final String TABLE_NAME_SHEET = "sheet";

    public static Builder builder() {
        return new $$$$$AutoValue_SheetEntity.Builder();
    }

    /**
     * Reads the cursor's current row, so the caller must position the cursor on a row first.
     */
    public static SheetEntity create(Cursor cursor) {
        return $$$AutoValue_SheetEntity.createFromCursor(cursor);
    }

    /**
     * Role, type, guid and status come from the resource, and resource.name() fills both title and
     * name; bubbleUrn and revisionNumber come from the file's current version while
     * fileLatestVersion comes from file.latestVersion(). urn and mime are taken from the
     * arguments, not from the resource.
     */
    public static SheetEntity newSheet(final FileEntity file,
                                       final BubbleChild resource,
                                       final String urn,
                                       final String mime,
                                       String leafletZipUrn,
                                       String pdfStringsUrn,
                                       String pdfLinksUrn,
                                       String pdfPageUrn,
                                       Integer order,
                                       boolean isSheetInNewPdfFormat,
                                       Boolean isVectorPdf) {
        // The primitive isSheetInNewPdfFormat is boxed here, so this path never stores null for
        // it, unlike the cursor or JSON paths.
        return SheetEntity.builder()
                .setFileUrn(file.urn())
                .setRole(resource.role())
                .setType(resource.type())
                .setTitle(resource.name())
                .setTranslationStatus(resource.status())
                .setGuid(resource.guid())
                .setName(resource.name())
                .setUrn(urn)
                .setMime(mime)
                .setLeafletZipUrn(leafletZipUrn)
                .setIsSheetInNewPdfFormat(isSheetInNewPdfFormat)
                .setBubbleUrn(file.currentVersion().bubbleUrn())
                .setFileLatestVersion(file.latestVersion())
                .setRevisionNumber(file.currentVersion().revisionNumber())
                .setPdfStringsUrn(pdfStringsUrn)
                .setPdfLinksUrn(pdfLinksUrn)
                .setPdfPageUrn(pdfPageUrn)
                .setOrder(order)
                .setIsVectorPdf(isVectorPdf)
                .build();
    }

    /**
     * Each call returns a new adapter bound to the given Gson.
     */
    public static TypeAdapter<SheetEntity> typeAdapter(Gson gson) {
        return new $AutoValue_SheetEntity.GsonTypeAdapter(gson);
    }

    @Override
    public String tableName() {
        return TABLE_NAME_SHEET;
    }

    public abstract String fileUrn();

    public abstract String urn();

    public abstract String guid();

    @Nullable
    public abstract String name();

    public abstract String role();

    public abstract String type();

    public abstract String mime();

    @Nullable
    public abstract String title();

    public abstract String translationStatus();

    @Nullable
    public abstract String leafletZipUrn();

    @Nullable
    public abstract Boolean isSheetInNewPdfFormat();

    @Nullable
    public abstract String pdfStringsUrn();

    @Nullable
    public abstract String pdfLinksUrn();

    @Nullable
    public abstract String pdfPageUrn();

    @Nullable
    public abstract String bubbleUrn();

    public abstract Integer fileLatestVersion();

    @Nullable
    public abstract Integer revisionNumber();

    @Nullable
    public abstract Integer order();

    @Nullable
    public abstract Boolean isVectorPdf();

    /**
     * Calling equals on the constant means a null role simply yields false instead of throwing.
     */
    public boolean is3DSheet() {
        return SHEET_ROLE_3D.equals(role());
    }

    /**
     * Same pattern as is3DSheet, matched against the f2d mime string; isSvfSheet does the same for
     * the svf one.
     */
    public boolean isF2dSheet() {
        return MIME_F2D.equals(mime());
    }

    public boolean isSvfSheet() {
        return MIME_SVF.equals(mime());
    }

    /**
     * Sorts ascending by order, so a sheet with order 2 comes before one with order 5; both orders
     * must be non-null, because Integer.compareTo is called on them.
     */
    @Override
    public int compareTo(@NonNull SheetEntity another) {
        return this.order().compareTo(another.order());
    }

    /**
     * Produces the column values used when writing this sheet into its table.
     */
    @Override
    public abstract ContentValues toContentValues();

    /**
     * Returns a builder prefilled with this sheet's values, so one property can be changed while
     * keeping the rest.
     */
    public abstract Builder toBuilder();

    public abstract static class Builder {

        public abstract Builder setFileUrn(String fileUrn);

        public abstract Builder setUrn(String urn);

        public abstract Builder setGuid(String guid);

        public abstract Builder setName(String name);

        public abstract Builder setRole(String role);

        public abstract Builder setType(String type);

        public abstract Builder setMime(String mime);

        public abstract Builder setTitle(String title);

        public abstract Builder setTranslationStatus(String translationStatus);

        public abstract Builder setIsSheetInNewPdfFormat(Boolean isSheetInNewPdfFormat);

        public abstract Builder setLeafletZipUrn(String leafletZipUrn);

        public abstract Builder setPdfStringsUrn(String pdfStringsUrn);

        public abstract Builder setPdfLinksUrn(String pdfLinksUrn);

        public abstract Builder setPdfPageUrn(String pdfPageUrn);

        public abstract Builder setBubbleUrn(String bubbleUrn);

        public abstract Builder setFileLatestVersion(Integer fileLatestVersion);

        public abstract Builder setRevisionNumber(Integer revisionNumber);

        public abstract Builder setOrder(Integer order);

        public abstract Builder setIsVectorPdf(Boolean isVectorPdf);

        public abstract SheetEntity build();
    }
}
