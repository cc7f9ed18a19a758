/*
 * Orders elements by createdAt using compareValues, so null dates sort first. Every compared
 * element must be an RfiAttachmentEntity.
 */
package app.sync

import com.evrinex.rfi.model.entity.RfiAttachmentEntity

class RfiAttachmentCreatedAtComparator<T> : Comparator<T> {

    override fun compare(o1: T, o2: T): Int {
        return compareValues(
            (o1 as RfiAttachmentEntity).createdAt,
            (o2 as RfiAttachmentEntity).createdAt
        )
    }
}
