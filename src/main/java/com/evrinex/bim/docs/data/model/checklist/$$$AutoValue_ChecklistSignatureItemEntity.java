/*
 * Maps one database cursor row to a checklist signature item of twenty properties, read by column
 * name and passed to the AutoValue_ChecklistSignatureItemEntity constructor. MAPPER wraps
 * createFromCursor as an RxJava Func1, so a query result can be mapped row by row. The constructor
 * here only forwards its arguments to the superclass. The cursor must already sit on a row, and
 * every named column must be present in it.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.database.Cursor;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.checklistsignature.adapter.SignatureGraphicAdapter;

abstract class $$$AutoValue_ChecklistSignatureItemEntity extends $$$$AutoValue_ChecklistSignatureItemEntity {

  /**
   * All twenty values go to the superclass by position, so the parameter order here must agree
   * with createFromCursor and with the subclass constructor; many neighbours are Strings, so a
   * swap compiles without error.
   */
  $$$AutoValue_ChecklistSignatureItemEntity(
      @Nullable String id,
      @Nullable String containerId,
      String checklistId,
      @Nullable String sectionId,
      @Nullable String ossUrn,
      @Nullable String updatedAt,
      @Nullable String instructions,
      @Nullable String createdAt,
      @Nullable String deletedAt,
      @Nullable String requiredBy,
      @Nullable String signedAt,
      @Nullable String signedCompany,
      @Nullable String signedName,
      @Nullable String submittedBy,
      @Nullable Boolean isRequired,
      @Nullable Integer idx,
      @Nullable Integer extraSectionIdx,
      @Nullable SignatureGraphic graphic,
      @Nullable String uuid,
      @Nullable String errorMessage) {
    super(
      id,
      containerId,
      checklistId,
      sectionId,
      ossUrn,
      updatedAt,
      instructions,
      createdAt,
      deletedAt,
      requiredBy,
      signedAt,
      signedCompany,
      signedName,
      submittedBy,
      isRequired,
      idx,
      extraSectionIdx,
      graphic,
      uuid,
      errorMessage);
  }

  /**
   * Holds no state and only delegates, so one shared instance serves every row.
   */
  static final rx.functions.Func1<Cursor, ChecklistSignatureItemEntity> MAPPER = new rx.functions.Func1<Cursor, ChecklistSignatureItemEntity>() {

    @Override
    public AutoValue_ChecklistSignatureItemEntity call(final Cursor cursor) {
      return $$$AutoValue_ChecklistSignatureItemEntity.createFromCursor(cursor);
    }
  };

  static AutoValue_ChecklistSignatureItemEntity createFromCursor(final Cursor cursor) {
    // A new adapter is made on each call; the adapter decides how the graphic column becomes a
    // SignatureGraphic.
    SignatureGraphicAdapter graphicAdapter = new SignatureGraphicAdapter();
    // getColumnIndexOrThrow throws IllegalArgumentException when the query did not select a
    // column, and an SQL NULL turns into Java null rather than a default value.
    int idIdx = cursor.getColumnIndexOrThrow("id");
    @Nullable String id = cursor.isNull(idIdx) ? null : cursor.getString(idIdx);
    // Several column names differ from their property names: containerId comes from
    // extra_container_id, checklistId from extra_checklist_id and sectionId from
    // instance_section_id.
    int containerIdIdx = cursor.getColumnIndexOrThrow("extra_container_id");
    @Nullable String containerId = cursor.isNull(containerIdIdx) ? null : cursor.getString(containerIdIdx);
    int checklistIdIdx = cursor.getColumnIndexOrThrow("extra_checklist_id");
    String checklistId = cursor.isNull(checklistIdIdx) ? null : cursor.getString(checklistIdIdx);
    int sectionIdIdx = cursor.getColumnIndexOrThrow("instance_section_id");
    @Nullable String sectionId = cursor.isNull(sectionIdIdx) ? null : cursor.getString(sectionIdIdx);
    int ossUrnIdx = cursor.getColumnIndexOrThrow("oss_urn");
    @Nullable String ossUrn = cursor.isNull(ossUrnIdx) ? null : cursor.getString(ossUrnIdx);
    int updatedAtIdx = cursor.getColumnIndexOrThrow("updated_at");
    @Nullable String updatedAt = cursor.isNull(updatedAtIdx) ? null : cursor.getString(updatedAtIdx);
    int instructionsIdx = cursor.getColumnIndexOrThrow("instructions");
    @Nullable String instructions = cursor.isNull(instructionsIdx) ? null : cursor.getString(instructionsIdx);
    int createdAtIdx = cursor.getColumnIndexOrThrow("created_at");
    @Nullable String createdAt = cursor.isNull(createdAtIdx) ? null : cursor.getString(createdAtIdx);
    int deletedAtIdx = cursor.getColumnIndexOrThrow("deleted_at");
    @Nullable String deletedAt = cursor.isNull(deletedAtIdx) ? null : cursor.getString(deletedAtIdx);
    int requiredByIdx = cursor.getColumnIndexOrThrow("required_by");
    @Nullable String requiredBy = cursor.isNull(requiredByIdx) ? null : cursor.getString(requiredByIdx);
    int signedAtIdx = cursor.getColumnIndexOrThrow("signed_at");
    @Nullable String signedAt = cursor.isNull(signedAtIdx) ? null : cursor.getString(signedAtIdx);
    int signedCompanyIdx = cursor.getColumnIndexOrThrow("signed_company");
    @Nullable String signedCompany = cursor.isNull(signedCompanyIdx) ? null : cursor.getString(signedCompanyIdx);
    int signedNameIdx = cursor.getColumnIndexOrThrow("signed_name");
    @Nullable String signedName = cursor.isNull(signedNameIdx) ? null : cursor.getString(signedNameIdx);
    int submittedByIdx = cursor.getColumnIndexOrThrow("submitted_by");
    @Nullable String submittedBy = cursor.isNull(submittedByIdx) ? null : cursor.getString(submittedByIdx);
    int isRequiredIdx = cursor.getColumnIndexOrThrow("is_required");
    // The flag is stored as an integer: 1 gives true, any other non-null value, whether 0 or 2,
    // gives false, and NULL stays null.
    @Nullable Boolean isRequired = cursor.isNull(isRequiredIdx) ? null : cursor.getInt(isRequiredIdx) == 1;
    int idxIdx = cursor.getColumnIndexOrThrow("idx");
    // getInt runs only for non-NULL values, so a NULL index yields null rather than 0.
    @Nullable Integer idx = cursor.isNull(idxIdx) ? null : cursor.getInt(idxIdx);
    int extraSectionIdxIdx = cursor.getColumnIndexOrThrow("extra_section_idx");
    @Nullable Integer extraSectionIdx = cursor.isNull(extraSectionIdxIdx) ? null : cursor.getInt(extraSectionIdxIdx);
    // Unlike every other property, graphic is read through the adapter by column name, with no
    // index lookup or null check here.
    @Nullable SignatureGraphic graphic = graphicAdapter.fromCursor(cursor, "graphic");
    int uuidIdx = cursor.getColumnIndexOrThrow("uuid");
    @Nullable String uuid = cursor.isNull(uuidIdx) ? null : cursor.getString(uuidIdx);
    int errorMessageIdx = cursor.getColumnIndexOrThrow("error_message");
    @Nullable String errorMessage = cursor.isNull(errorMessageIdx) ? null : cursor.getString(errorMessageIdx);
    // Arguments follow the constructor's order, with graphic placed between extraSectionIdx and
    // uuid.
    return new AutoValue_ChecklistSignatureItemEntity(
      id,
      containerId,
      checklistId,
      sectionId,
      ossUrn,
      updatedAt,
      instructions,
      createdAt,
      deletedAt,
      requiredBy,
      signedAt,
      signedCompany,
      signedName,
      submittedBy,
      isRequired,
      idx,
      extraSectionIdx,
      graphic,
      uuid,
      errorMessage
    );
  }

}
