/*
 * Base for attachments wrapping a stored file; always typed Document, with the request code
 * defaulting to zero.
 */
package com.evrinex.bim.docs.data.model.attachments

import com.evrinex.bim.docs.data.model.storage.FileEntity

abstract class BaseDocumentAttachment(
    open val file: FileEntity,
    override val source: Attachment.Source,
    open val requestCode: Int = 0
) : Attachment(Attachment.Type.Document, source)
