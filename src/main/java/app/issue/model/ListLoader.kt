package app.issue.model

import com.evrinex.bim.docs.data.model.lbs.LbsEntity
import rx.Observable

/**
 * Loads the location tree of the selected project.
 */
interface ListLoader {
    fun fetchSource(): Observable<Collection<LbsEntity>>
}
