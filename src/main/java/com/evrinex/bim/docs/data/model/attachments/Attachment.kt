/*
 * Base for attachable items, fixing a kind and an origin at construction; subclasses choose the
 * kind and override source.
 */
package com.evrinex.bim.docs.data.model.attachments

import app.issue.model.AttachableItem

abstract class Attachment(
    val type: Type,
    open val source: Source
) : AttachableItem {

    enum class Type {
        Document,
        Photo,
        Oss,
        Other,
        Local
    }

    enum class Source {
        None,
        MileLio,
        Checklist,
        DocsIssue,
        BribeRia,
        RFI,
        ChecklistInstance,
        ChecklistItem
    }
}
