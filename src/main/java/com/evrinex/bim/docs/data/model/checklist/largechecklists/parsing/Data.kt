/*
 * Holds the lists that make up the checklist payload, each read from the JSON key named in its
 * @Json annotation. The "items" key is mapped to sectionItems. Every list is nullable, and none
 * has a default value.
 */
package com.evrinex.bim.docs.data.model.checklist.largechecklists.parsing

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Data(
    @Json(name = "attachments") val attachments: List<Attachment>?,
    @Json(name = "instances") val instances: List<Instance>?,
    @Json(name = "instancesIssues") val instancesIssues: List<InstancesIssue>?,
    @Json(name = "items") val sectionItems: List<SectionItem>?,
    @Json(name = "sections") val sections: List<Section>?,
    @Json(name = "signatures") val signatures: List<Signature>?,
    @Json(name = "supplementalAttachments") val supplementalAttachments: List<SupplementalAttachment>?,
    @Json(name = "removedInstances") val removedInstances: List<RemovedInstances>?
)
