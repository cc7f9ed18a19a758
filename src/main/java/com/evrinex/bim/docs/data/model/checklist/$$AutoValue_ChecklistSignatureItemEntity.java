/*
 * Converts a checklist signature item into ContentValues for a database write, one column per
 * accessor. The signature graphic is expanded by SignatureGraphicAdapter instead of a single put.
 * Column names such as extra_container_id, extra_checklist_id and extra_section_idx are the same
 * ones the section entities in this package read.
 */
package com.evrinex.bim.docs.data.model.checklist;

import android.content.ContentValues;

import com.evrinex.bim.docs.data.model.checklistsignature.adapter.SignatureGraphicAdapter;

abstract class $$AutoValue_ChecklistSignatureItemEntity
    extends $$$AutoValue_ChecklistSignatureItemEntity {

  $$AutoValue_ChecklistSignatureItemEntity(
      final String id,
      final String containerId,
      final String checklistId,
      final String instanceSectionId,
      final String ossUrn,
      final String updatedAt,
      final String instructions,
      final String createdAt,
      final String deletedAt,
      final String requiredBy,
      final String signedAt,
      final String signedCompany,
      final String signedName,
      final String submittedBy,
      final Boolean isRequired,
      final Integer index,
      final Integer sectionIndex,
      final SignatureGraphic graphic,
      final String uuid,
      final String errorMessage) {
    super(
        id,
        containerId,
        checklistId,
        instanceSectionId,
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
        index,
        sectionIndex,
        graphic,
        uuid,
        errorMessage);
  }

  @Override
  public ContentValues toContentValues() {
    // The capacity of 20 matches the twenty constructor fields. It is only a starting size, and
    // the map grows if the graphic adapter adds more keys than one.
    ContentValues values = new ContentValues(20);
    SignatureGraphicAdapter graphicAdapter = new SignatureGraphicAdapter();

    values.put("id", id());
    values.put("extra_container_id", containerId());
    values.put("extra_checklist_id", checklistId());
    values.put("instance_section_id", instanceSectionId());
    values.put("oss_urn", ossUrn());
    values.put("updated_at", updatedAt());
    values.put("instructions", instructions());
    values.put("created_at", createdAt());
    values.put("deleted_at", deletedAt());
    values.put("required_by", requiredBy());
    values.put("signed_at", signedAt());
    values.put("signed_company", signedCompany());
    values.put("signed_name", signedName());
    values.put("submitted_by", submittedBy());
    // put(String, Boolean) keeps isRequired as a Boolean entry rather than turning it into 0 or 1
    // here.
    values.put("is_required", isRequired());
    // index() is written to idx and sectionIndex() to extra_section_idx, the same column names the
    // section item code reads its indexes from.
    values.put("idx", index());
    values.put("extra_section_idx", sectionIndex());
    // The adapter receives the map, the key name and the graphic, and writes into the map itself
    // instead of returning a value.
    graphicAdapter.toContentValues(values, "graphic", graphic());
    values.put("uuid", uuid());
    values.put("error_message", errorMessage());

    return values;
  }
}
