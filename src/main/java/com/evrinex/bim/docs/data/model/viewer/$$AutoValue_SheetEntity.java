/*
 * Adds the write side of SheetEntity storage. toContentValues turns the entity's accessor values
 * into a ContentValues row whose column names match those read back by createFromCursor in
 * $$$AutoValue_SheetEntity. The constructor only forwards its 19 values up the chain.
 */
package com.evrinex.bim.docs.data.model.viewer;

import android.content.ContentValues;

import com.evrinex.bim.docs.data.model.adapters.NoDbBooleanColumnAdapter;

abstract class $$AutoValue_SheetEntity extends $$$AutoValue_SheetEntity {

    /**
     * Parameter order must match the superclass constructor exactly, since most parameters share
     * the same type.
     */
    $$AutoValue_SheetEntity(final String fileUrn,
                            final String sheetUrn,
                            final String guid,
                            final String sheetName,
                            final String role,
                            final String sheetType,
                            final String mimeType,
                            final String title,
                            final String translationStatus,
                            final String leafletZipUrn,
                            final Boolean isSheetInNewPdfFormat,
                            final String pdfStringsUrn,
                            final String pdfLinksUrn,
                            final String pdfPageUrn,
                            final String bubbleUrn,
                            final Integer fileLatestVersion,
                            final Integer fileRevisionNumber,
                            final Integer order,
                            final Boolean isVectorPdf) {
        super(fileUrn,
              sheetUrn,
              guid,
              sheetName,
              role,
              sheetType,
              mimeType,
              title,
              translationStatus,
              leafletZipUrn,
              isSheetInNewPdfFormat,
              pdfStringsUrn,
              pdfLinksUrn,
              pdfPageUrn,
              bubbleUrn,
              fileLatestVersion,
              fileRevisionNumber,
              order,
              isVectorPdf);
    }

    /**
     * Several accessor names differ from their column names: urn goes to sheet_urn, name to
     * sheet_name, revisionNumber to file_revision_number, and order to extra_row_order. Renaming a
     * column here without the matching change in createFromCursor would break reading the row
     * back.
     */
    @Override
    public ContentValues toContentValues() {
        // The initial capacity matches the 19 columns named in this method.
        final ContentValues contentValues = new ContentValues(19);
        NoDbBooleanColumnAdapter booleanColumnAdapter = new NoDbBooleanColumnAdapter();
        contentValues.put("file_urn", fileUrn());
        contentValues.put("sheet_urn", urn());
        contentValues.put("guid", guid());
        contentValues.put("sheet_name", name());
        contentValues.put("role", role());
        contentValues.put("type", type());
        contentValues.put("mime", mime());
        contentValues.put("title", title());
        contentValues.put("translation_status", translationStatus());
        contentValues.put("leaflet_zip_urn", leafletZipUrn());
        // This value goes through the same adapter type that createFromCursor uses to read it
        // back, so the two sides must stay paired.
        booleanColumnAdapter.toContentValues(contentValues,
                                             "isSheetInNewPdfFormat",
                                             isSheetInNewPdfFormat());
        contentValues.put("pdf_strings_urn", pdfStringsUrn());
        contentValues.put("pdf_links_urn", pdfLinksUrn());
        contentValues.put("pdf_page_urn", pdfPageUrn());
        contentValues.put("bubble_urn", bubbleUrn());
        contentValues.put("file_latest_version", fileLatestVersion());
        contentValues.put("file_revision_number", revisionNumber());
        contentValues.put("extra_row_order", order());
        // Stored as a Boolean. On the read side only the integer 1 becomes true, and a null value
        // stays null.
        contentValues.put("is_vector_pdf", isVectorPdf());
        return contentValues;
    }
}
