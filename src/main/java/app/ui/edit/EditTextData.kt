/*
 * Carries a text edit's title, content, hint, character limit and required flag.
 */
package app.ui.edit

data class EditTextData(val title: String?, val content: String?, val hint: String?, val maxChars: Int, val isRequired: Boolean = false)
