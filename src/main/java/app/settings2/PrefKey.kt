package app.settings2

import androidx.annotation.StringRes

/**
 * A preference key. The stored key is the text of the string resource that [key] names.
 */
interface PrefKey {
    @get:StringRes
    val key: Int
}
