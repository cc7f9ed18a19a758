/*
 * Turns one row of a database Cursor into an AutoValue_SheetEntity, either directly through
 * createFromCursor or through the MAPPER function that wraps it for RxJava. The constructor adds
 * no state and passes its 19 values unchanged up the chain, so only the reading logic lives here.
 * Columns are looked up by name, so the query may return them in any order, but every column name
 * read here must be present in it.
 */
package com.evrinex.bim.docs.data.model.viewer;

import rx.functions.Func1;

import android.database.Cursor;

import com.evrinex.bim.docs.data.model.adapters.NoDbBooleanColumnAdapter;

abstract class $$$AutoValue_SheetEntity extends $$$$AutoValue_SheetEntity {

    /**
     * A function that map a {@link Cursor} into a {@link SheetEntity}.
     */
    static final Func1<Cursor, SheetEntity> MAPPER = new Func1<Cursor, SheetEntity>() {
        // Delegates each row to createFromCursor. The override narrows the return type to
        // AutoValue_SheetEntity, which Java allows because that type is a SheetEntity.
        @Override
        public AutoValue_SheetEntity call(Cursor cursor) {
            return $$$AutoValue_SheetEntity.createFromCursor(cursor);
        }
    };

    /**
     * Parameters must stay in the same order as the superclass constructor and as the arguments
     * built in createFromCursor. Most of them are Strings, so swapping two would still compile but
     * would store values in the wrong properties.
     */
    $$$AutoValue_SheetEntity(
            final String fileUrn,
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
     * Reads only the row the cursor currently points at, so the caller must move it onto a valid
     * row first; this method neither moves nor closes the cursor. getColumnIndexOrThrow throws
     * IllegalArgumentException when a column name is absent from the query.
     */
    static AutoValue_SheetEntity createFromCursor(Cursor cursor) {
        // A fresh adapter is made on each call and used for one column only,
        // isSheetInNewPdfFormat, whose value is read through it rather than straight from the
        // cursor.
        NoDbBooleanColumnAdapter booleanColumnAdapter = new NoDbBooleanColumnAdapter();
        // Arguments follow constructor order, and some column names differ from their parameter
        // names: type feeds sheetType, mime feeds mimeType, and extra_row_order feeds order.
        // Columns wrapped in an isNull check become null on SQL NULL, while the others are read
        // directly. file_latest_version has no such check, so it is always boxed from getInt,
        // whereas file_revision_number and extra_row_order can be null. is_vector_pdf maps NULL to
        // null, 1 to true, and any other integer, such as 0 or 2, to false.
        return new AutoValue_SheetEntity(cursor.getString(cursor.getColumnIndexOrThrow("file_urn")),
                                         cursor.getString(cursor.getColumnIndexOrThrow("sheet_urn")),
                                         cursor.getString(cursor.getColumnIndexOrThrow("guid")),
                                         cursor.isNull(cursor.getColumnIndexOrThrow("sheet_name")) ?
                                         null :
                                         cursor.getString(cursor.getColumnIndexOrThrow("sheet_name")),
                                         cursor.getString(cursor.getColumnIndexOrThrow("role")),
                                         cursor.getString(cursor.getColumnIndexOrThrow("type")),
                                         cursor.getString(cursor.getColumnIndexOrThrow("mime")),
                                         cursor.isNull(cursor.getColumnIndexOrThrow("title")) ?
                                         null :
                                         cursor.getString(cursor.getColumnIndexOrThrow("title")),
                                         cursor.getString(cursor.getColumnIndexOrThrow("translation_status")),
                                         cursor.isNull(cursor.getColumnIndexOrThrow("leaflet_zip_urn")) ?
                                         null :
                                         cursor.getString(cursor.getColumnIndexOrThrow("leaflet_zip_urn")),
                                         booleanColumnAdapter.fromCursor(cursor, "isSheetInNewPdfFormat"),
                                         cursor.isNull(cursor.getColumnIndexOrThrow("pdf_strings_urn")) ?
                                         null :
                                         cursor.getString(cursor.getColumnIndexOrThrow("pdf_strings_urn")),
                                         cursor.isNull(cursor.getColumnIndexOrThrow("pdf_links_urn")) ?
                                         null :
                                         cursor.getString(cursor.getColumnIndexOrThrow("pdf_links_urn")),
                                         cursor.isNull(cursor.getColumnIndexOrThrow("pdf_page_urn")) ?
                                         null :
                                         cursor.getString(cursor.getColumnIndexOrThrow("pdf_page_urn")),
                                         cursor.isNull(cursor.getColumnIndexOrThrow("bubble_urn")) ?
                                         null :
                                         cursor.getString(cursor.getColumnIndexOrThrow("bubble_urn")),
                                         cursor.getInt(cursor.getColumnIndexOrThrow("file_latest_version")),
                                         cursor.isNull(cursor.getColumnIndexOrThrow("file_revision_number")) ?
                                         null :
                                         cursor.getInt(cursor.getColumnIndexOrThrow("file_revision_number")),
                                         cursor.isNull(cursor.getColumnIndexOrThrow("extra_row_order")) ?
                                         null :
                                         cursor.getInt(cursor.getColumnIndexOrThrow("extra_row_order")),
                                         cursor.isNull(cursor.getColumnIndexOrThrow("is_vector_pdf")) ?
                                         null :
                                         cursor.getInt(cursor.getColumnIndexOrThrow("is_vector_pdf")) == 1);
    }
}
