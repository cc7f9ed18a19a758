package app.issue.model

/**
 * The displayed fields of an attachment: its file name, its download url and whether it was
 * removed.
 */
interface AttachmentItemAttributes {
    fun name(): String?

    fun url(): String?

    fun isRemoved(): Boolean?
}
