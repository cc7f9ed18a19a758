/*
 * Groups the seven lists of one template payload, each nullable, so a missing JSON key leaves that
 * list null.
 */
package com.evrinex.bim.docs.data.model.milelio

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TemplateData(
    @Json(name = "templateVersions") val templateVersions: List<TemplateVersionEntity>?,
    @Json(name = "containterTemplates") val containterTemplates: List<TemplateEntity>?,
    @Json(name = "items") val sectionItems:  List<TemplateSectionItem>?,
    @Json(name = "sections") val sections:  List<TemplateSection>?,
    @Json(name = "signatures") val signatures: List<TemplateSignature>?,
    @Json(name = "itemIssues") val itemIssues: List<MileLioIssuesData>?,
    @Json(name = "sectionSignatures") val sectionSignatures: List<MileLioSectionSignatureData>?
)
