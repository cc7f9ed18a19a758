/*
 * Base cache for issue type attributes: it keys each item by its id and returns snapshots sorted
 * by order index, while subclasses supply fetchSource.
 */
package app.data.repository

import com.evrinex.bim.docs.data.local.db.DatabaseHelper
import com.evrinex.bim.docs.data.model.issue.entity.IssueTypeAttr

abstract class IssueTypeAttrRepository<T : IssueTypeAttr>(databaseHelper: DatabaseHelper) :
    SelectableCache<T>() {

    var databaseHelper: DatabaseHelper = databaseHelper
        private set

    override fun keyOf(issueTypeEntity: T): String =
        issueTypeEntity.id()

    // Objects sorted by their order index
    override fun snapshot(): List<T> {
        val s = super.snapshot().sortedWith(OrderIndexComparator<T>())
        return s
    }
    class OrderIndexComparator<T> : Comparator<T> {
        override fun compare(o1: T, o2: T): Int {
            // The casts are needed because the comparator's T has no bound; an item that isn't an
            // IssueTypeAttr throws ClassCastException.
            return compareValues((o1 as IssueTypeAttr).orderIndex(), (o2 as IssueTypeAttr).orderIndex())
        }
    }


}
