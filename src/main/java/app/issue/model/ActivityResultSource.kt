package app.issue.model

import androidx.core.util.Pair
import rx.f_2

interface ActivityResultSource {
    /**
     * This is androidx.core.util.Pair, not the kotlin.Pair used elsewhere in this package.
     */
    fun observeActivityResult(): f_2<Pair<Int, Int>>
    fun clearResult()
}
