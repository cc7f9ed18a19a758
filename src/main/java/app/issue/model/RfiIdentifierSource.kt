package app.issue.model

import io.reactivex.ObservableSource
/**
 * Title and subtitle arrive as streams, while text is read directly.
 */
interface RfiIdentifierSource {
    fun observeSubtitle(): ObservableSource<String>
    fun observeTitle(): ObservableSource<String>
    val text: String
}
