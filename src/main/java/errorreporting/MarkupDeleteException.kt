package errorreporting

/**
 * Reported when the server refused to delete a markup; carries the markup id and the HTTP code.
 */
class MarkupDeleteException(val markupId: String?, val statusCode: Int) :
    RuntimeException("Markup $markupId delete failed with code $statusCode")
