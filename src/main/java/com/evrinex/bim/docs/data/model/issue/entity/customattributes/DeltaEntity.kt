/*
 * Lets code read or set deletedAt on any implementing entity.
 */
package com.evrinex.bim.docs.data.model.issue.entity.customattributes

interface DeltaEntity {
    var deletedAt: String?
}
