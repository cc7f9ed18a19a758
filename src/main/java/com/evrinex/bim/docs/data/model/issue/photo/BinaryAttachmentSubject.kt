/*
 * Declares a BaseSubject specialised for BinaryAttachmentAnalytics, adding no members of its own.
 */
package com.evrinex.bim.docs.data.model.issue.photo

import com.evrinex.bim.docs.data.model.attachments.photos.BinaryAttachmentAnalytics
import com.evrinex.bim.docs.data.model.base.subject.BaseSubject

class BinaryAttachmentSubject :
    BaseSubject<BinaryAttachmentAnalytics>()
