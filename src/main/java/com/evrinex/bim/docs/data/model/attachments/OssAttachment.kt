/*
 * Attachment that refers to a stored object by urn and display name, typed Oss.
 */
package com.evrinex.bim.docs.data.model.attachments

data class OssAttachment(
    val urn: String,
    val name: String,
    override val source: Attachment.Source,
) : Attachment(Attachment.Type.Oss, source)
