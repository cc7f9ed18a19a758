package app.text

/**
 * True when the text is null or has no characters, like TextUtils.isEmpty; blank text is not empty.
 */
fun isEmptyText(text: CharSequence?): Boolean = text == null || text.length == 0
