/*
 * Base for attachments wrapping a local file entity; typed Oss rather than Document, with the
 * request code defaulting to zero.
 */
package com.evrinex.bim.docs.data.model.attachments

import com.evrinex.bim.docs.data.model.storage.FileEntity

abstract class BaseLocalDocumentAttachment(
    open val localEntity: FileEntity,
    override val source: Attachment.Source,
    open val requestCode: Int = 0
) : Attachment(Attachment.Type.Oss, source)
